package us.zoom.proguard

import android.content.Context
import android.content.Intent
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/** What the app lock hears from the biometric prompt. */
interface BiometricAuthListener {
    fun onBiometricAuthenticateSuccess(result: BiometricPrompt.AuthenticationResult)
    fun onBiometricAuthenticateError(errorCode: Int, errMsg: String)
    fun onAuthenticationFailed()
}

/**
 * The app lock's biometric check over androidx.biometric: whether a biometric is enrolled, the
 * prompt, and the count of failed attempts (up to [MAX_FAILED_COUNT] may be retried).
 */
object BiometricAuthHelper {
    const val MAX_FAILED_COUNT = 3
    private var failedCount = 0
    private var prompt: BiometricPrompt? = null
    private var promptActivity: FragmentActivity? = null

    fun isBiometricEnrolled(context: Context): Boolean =
        BiometricManager.from(context.applicationContext).canAuthenticate(BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * Without a negative button the device credential is offered instead. While a prompt of this
     * activity is up, another request (a recomposition of its screen) keeps that prompt.
     */
    fun showBiometricPrompt(subtitle: String, activity: FragmentActivity, listener: BiometricAuthListener, negativeButtonText: String?) {
        if (prompt != null && promptActivity === activity) return
        cancelAuthentication()
        promptActivity = activity
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.applicationInfo.loadLabel(activity.packageManager))
            .setSubtitle(subtitle)
        if (negativeButtonText == null) {
            info.setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
        } else {
            info.setNegativeButtonText(negativeButtonText)
        }
        prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                failedCount = 0
                listener.onBiometricAuthenticateSuccess(result)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) =
                listener.onBiometricAuthenticateError(errorCode, errString.toString())

            override fun onAuthenticationFailed() {
                failedCount++
                listener.onAuthenticationFailed()
            }
        }).apply { authenticate(info.build()) }
    }

    fun cancelAuthentication() {
        prompt?.cancelAuthentication()
        prompt = null
        promptActivity = null
    }

    fun setFailedCount(count: Int) {
        failedCount = count
    }

    fun canRetry(): Boolean = failedCount < MAX_FAILED_COUNT
}

/** What the PT layer tells its screens. */
interface PTUIListener {
    fun onDataNetworkStatusChanged(connected: Boolean)
    fun onPTAppEvent(eventType: Int, eventParam: Long)
    fun onPTAppCustomEvent(eventId: Int, eventParam: Long)
    fun notifyIMDBInitEnded() {}
}

object ActivityStartHelper {
    fun startActivity(context: Context, intent: Intent) = context.startActivity(intent)
}

/** The meeting app's home screen: the launcher activity of this package. */
object HomeActivityHelper {
    fun getHomeActivityClass(): Class<*>? {
        val context = com.belrozo.videobox.VideoBoxApplication.getGlobalContext() ?: return null
        val name = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className ?: return null
        return runCatching { Class.forName(name) }.getOrNull()
    }
}

/** Subscription analytics: the subscribe clicks, by plan, to the log (no analytics service is in the tree). */
object SubscriptionEventTracker {
    fun trackSubscribeClick(isAnnualSelected: Boolean) =
        Logger.i("SubscriptionEventTracker", "subscribe click: " + if (isAnnualSelected) "annual" else "monthly")
}
