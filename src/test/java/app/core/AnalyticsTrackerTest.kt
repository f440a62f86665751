/*
 * Runs AnalyticsTracker against Firebase Analytics with a Robolectric shadow. The shadow records
 * each logged event, with its bundle read back as strings, and each user id and user property that
 * is set.
 */
package app.core

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.jaldevex.app.WiseWebApplication
import com.jaldevex.sdk.data.User
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The analytics events and user properties, as Firebase Analytics receives them (recorded by a shadow). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnalyticsTrackerTest.RecordingAnalytics::class])
class AnalyticsTrackerTest {

    @Implements(FirebaseAnalytics::class)
    class RecordingAnalytics {
        companion object {
            /**
             * Kept in the companion object so the shadow instance and the test share the same
             * lists; both are cleared before each test.
             */
            val events = mutableListOf<Pair<String, Map<String, Any?>>>()
            val user = mutableMapOf<String, String?>()
        }

        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            // Every value is read with getString, so the expected maps hold text. An event with no
            // bundle is recorded with an empty map.
            events += name to (params?.keySet()?.associateWith { params.getString(it) } ?: emptyMap())
        }

        @Implementation
        fun setUserId(id: String?) {
            user["id"] = id
        }

        @Implementation
        fun setUserProperty(name: String, value: String?) {
            user[name] = value
        }
    }

    private val app = ApplicationProvider.getApplicationContext<WiseWebApplication>()
    private val tracker = AnalyticsTracker(app, app.preferenceStorage)

    @Before
    fun reset() {
        RecordingAnalytics.events.clear()
        RecordingAnalytics.user.clear()
    }

    @Test
    fun eventsCarryTheirPropertiesAsText() {
        // Booleans arrive as the text true or false, and the null url arrives as the text null.
        tracker.trackAppOpen(isLoggedIn = true, isNotificationDisabled = false)
        tracker.logVideoPlayerError("decoder failed", null)
        tracker.logNotificationClicked("n-1")
        tracker.logInstituteDetails("inst-1")
        // The recorded list keeps call order, with one entry per tracker call.
        assertEquals(
            listOf(
                "app_open" to mapOf("is_logged_in" to "true", "is_notification_disabled" to "false"),
                "video_player_error" to mapOf("error_message" to "decoder failed", "url" to "null"),
                "notification_clicked" to mapOf("error_message" to "n-1"),
                "institute_details_received" to mapOf("institute_details" to "inst-1"),
            ),
            RecordingAnalytics.events,
        )
    }

    @Test
    fun userIsNamedToAnalytics() {
        // The same user id is set both as the analytics user id and as the user_id property. The
        // email is recorded as null.
        tracker.setUser(User("user-1", "Asha", "student", false, null, null, "+911234", null))
        assertEquals(
            mapOf("id" to "user-1", "user_id" to "user-1", "name" to "Asha", "phone" to "+911234", "email" to null),
            RecordingAnalytics.user,
        )
    }
}
