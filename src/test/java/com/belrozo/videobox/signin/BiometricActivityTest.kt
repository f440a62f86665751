/*
 * Drives BiometricActivity under Robolectric, with the shadowed BiometricManager set to enrolled
 * or not, and checks what it shows and which activity it starts next. The SHOW_PROMPT extra
 * decides between the compose screens and the biometric prompt. The success and failure callbacks
 * are called directly, with BiometricAuthHelper's failed count set beforehand. The tests then
 * check whether the activity is finishing and which intent was started. After each test, the count
 * is reset and every activity built is taken down.
 */
package com.belrozo.videobox.signin

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.provider.Settings
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.belrozo.videobox.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowLooper
import us.zoom.proguard.BiometricAuthHelper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BiometricActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Every controller built by start, destroyed in tearDown.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // The failed count is kept in BiometricAuthHelper, outside any activity, so it is reset
        // here to keep it from reaching the next test.
        BiometricAuthHelper.setFailedCount(0)
        // runCatching keeps one failing teardown from skipping the rest.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * Makes the shadowed manager report enrolled or not, with strong biometrics as the
     * authenticator type.
     */
    private fun enrol(enrolled: Boolean) {
        val manager = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(BiometricManager::class.java)
        val shadow = Shadow.extract<ShadowBiometricManager>(manager)
        shadow.setCanAuthenticate(enrolled)
        shadow.setAuthenticatorType(BIOMETRIC_STRONG)
    }

    private fun start(extras: Boolean? = null): BiometricActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), BiometricActivity::class.java)
        // With no argument, no SHOW_PROMPT key is put at all, which differs from putting false.
        if (extras != null) intent.putExtra("SHOW_PROMPT", extras)
        return Robolectric.buildActivity(BiometricActivity::class.java, intent).also { controllers.add(it) }.setup().get()
    }

    /**
     * Returns the next intent the activity started, oldest first; each one is returned once, then
     * removed.
     */
    private fun nextStarted(activity: BiometricActivity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun withoutEnrolmentTheSetupScreenOpensSecuritySettings() {
        enrol(false)
        val activity = start(extras = true)
        compose.onNodeWithText("Verify your identity to continue").assertExists()
        compose.onNodeWithText("Cancel").assertExists()
        // Without enrolment, OK opens the security settings while this activity stays open.
        compose.onNodeWithText("OK").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, nextStarted(activity)?.action)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun enrolledWithoutThePromptExtraTheRetryScreenRelaunchesWithThePrompt() {
        enrol(true)
        val activity = start(extras = false)
        // Enrolled but without the prompt extra, Retry starts this activity again with SHOW_PROMPT
        // true and finishes the current one.
        compose.onNodeWithText("Retry").performSemanticsAction(SemanticsActions.OnClick)
        val relaunch = nextStarted(activity)!!
        assertEquals(BiometricActivity::class.java.name, relaunch.component?.className)
        assertTrue(relaunch.getBooleanExtra("SHOW_PROMPT", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun enrolledWithThePromptExtraTheBiometricPromptIsShown() {
        enrol(true)
        val activity = start(extras = true)
        // Runs posted work so the prompt's fragment has been added.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.any { it.javaClass.name.startsWith("androidx.biometric.") })
    }

    @Test
    fun aSuccessfulCheckFinishesTheLock() {
        enrol(true)
        val activity = start()
        // The constructor is made accessible by reflection to build a result with no crypto object
        // and the biometric result type.
        val result = BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        activity.onBiometricAuthenticateSuccess(result)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailureWithRetriesLeftOpensTheRetryScreen() {
        enrol(true)
        val activity = start()
        // One short of MAX_FAILED_COUNT, so this failure leads to the retry screen rather than
        // logout.
        BiometricAuthHelper.setFailedCount(BiometricAuthHelper.MAX_FAILED_COUNT - 1)
        activity.onAuthenticationFailed()
        val relaunch = nextStarted(activity)!!
        // The default is true, so the extra must be present and false for this to pass.
        assertFalse(relaunch.getBooleanExtra("SHOW_PROMPT", true))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailurePastTheRetriesLogsOutAndShowsWelcome() {
        enrol(true)
        // A second BiometricActivity, started first, to show that going past the limit finishes
        // other open screens too.
        val other = start(extras = false)
        val activity = start()
        // At the limit, the failure finishes the other screen at once; this one finishes only
        // after the delayed welcome start.
        BiometricAuthHelper.setFailedCount(BiometricAuthHelper.MAX_FAILED_COUNT)
        activity.onAuthenticationFailed()
        ShadowLooper.idleMainLooper()
        assertTrue(other.isFinishing)
        assertFalse(activity.isFinishing)
        // Moves the looper on 500 ms, so the delayed start of WelcomeActivity runs.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val welcome = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, welcome?.component?.className)
        assertTrue(activity.isFinishing)
        // canRetry is true again, so passing the limit also reset the failed count.
        assertTrue(BiometricAuthHelper.canRetry())
    }
}
