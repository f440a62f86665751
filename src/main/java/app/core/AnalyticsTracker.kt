/*
 * Sends app events and the signed-in user's identity to Firebase Analytics and Crashlytics. Each
 * public log method builds a map of properties and passes it to logEvent, which turns every value
 * into a string in a Bundle before handing it to the analytics instance. setUser writes the same
 * user fields both as Crashlytics custom keys and as analytics user properties. The tracker keeps
 * no Firebase state of its own, and the constructor's context must be non-null by the time any
 * analytics call runs.
 */
package app.core

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaldevex.sdk.data.User

class AnalyticsTracker(
    private val context: Context?,
    private val preferenceStorage: PreferenceStorage
) {
    /**
     * Fetched on every read, for the constructor's context.
     */
    private val analytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(context!!)

    private fun logEvent(
        event: String,
        eventProps: Map<String, Any?>,
        includeCampaignProps: Boolean = false
    ) {
        // Every value, booleans and nulls included, is stored with putString after toString(). So
        // false becomes "false" and a null message becomes the text "null".
        analytics.logEvent(event, Bundle().apply {
            for ((key, value) in eventProps.entries) {
                putString(key, value.toString())
            }
        })
    }

    fun setUser(user: User) {
        // Reads the getter once so that all the user properties below go to the same instance.
        val firebaseAnalytics = analytics
        firebaseAnalytics.setUserId(user.id)
        FirebaseCrashlytics.getInstance().setCustomKey("user_id", user.id)
        // toString() means a null name, phone or email reaches Crashlytics as the text "null",
        // while the user properties below receive the raw value.
        FirebaseCrashlytics.getInstance().setCustomKey("name", user.name.toString())
        FirebaseCrashlytics.getInstance().setCustomKey("phone", user.phoneNumber.toString())
        FirebaseCrashlytics.getInstance().setCustomKey("email", user.email.toString())

        firebaseAnalytics.setUserProperty("user_id", user.id)
        firebaseAnalytics.setUserProperty("name", user.name)
        firebaseAnalytics.setUserProperty("phone", user.phoneNumber)
        firebaseAnalytics.setUserProperty("email", user.email)
    }

    fun trackAppOpen(
        isLoggedIn: Boolean,
        isNotificationDisabled: Boolean
    ) {
        // Example: a logged-in user with notifications on is logged as app_open with is_logged_in
        // "true" and is_notification_disabled "false".
        val eventProps = hashMapOf<String, Any?>()
        with(eventProps) {
            put("is_logged_in", isLoggedIn)
            put("is_notification_disabled", isNotificationDisabled)
        }

        logEvent(
            "app_open",
            eventProps = eventProps,
            includeCampaignProps = false
        )
    }

    fun recordException(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    fun logGenericError(message: String?) {
        val eventProps = hashMapOf<String, Any?>(
            "error_message" to message
        )
        logEvent(
            "generic_error",
            eventProps,
            includeCampaignProps = false
        )
    }

    fun logInAppUpdateError( message: String?) {
        val eventProps = hashMapOf<String, Any?>(
            "error_message" to message
        )
        logEvent(
            "in_app_update_error",
            eventProps,
            includeCampaignProps = false
        )
    }

    fun logInstituteDetails(instituteDetails: String?) {
        val eventProps = hashMapOf<String, Any?>(
            "institute_details" to instituteDetails
        )
        logEvent(
            "institute_details_received",
            eventProps,
            includeCampaignProps = false
        )
    }

    fun logNotificationClicked(message: String?) {
        val eventProps = hashMapOf<String, Any?>(
            "error_message" to message
        )
        logEvent(
            "notification_clicked",
            eventProps,
            includeCampaignProps = false
        )
    }

    fun logVideoPlayerError(message: String?,  url: String?) {
        val eventProps = hashMapOf<String, Any?>(
            "error_message" to message,
            "url" to url
        )
        logEvent(
            "video_player_error",
            eventProps,
            includeCampaignProps = false
        )
    }
}
