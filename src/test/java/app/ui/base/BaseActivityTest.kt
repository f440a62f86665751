/*
 * Checks the floating return-to-meeting button on ApkUpdateActivity. It is hidden at first, shown
 * on resume once the Zoom SDK has joined a meeting, and starts WiseMeetingActivity on click.
 * ZoomEvent values are then posted on the default EventBus. An end by the host makes the backend's
 * class-1 stop, using a teacher's token given to WiseSDK, and the button stays shown. A plain
 * MEETING_ENDED hides the button. The backend's URL is set as a property before any test, and the
 * backend stops after all of them.
 */
package app.ui.base

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.jaldevex.app.R
import com.jaldevex.app.ui.apkupdate.ApkUpdateActivity
import com.jaldevex.app.ui.home.idleUntil
import com.jaldevex.sdk.core.WiseSDK
import com.jaldevex.sdk.data.ZoomEvent
import com.jaldevex.sdk.data.ZoomMeetingStatus
import com.jaldevex.sdk.meeting.WiseMeetingActivity
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import us.zoom.sdk.JoinMeetingParams
import us.zoom.sdk.ZoomSDK

/** The return-to-meeting button of the app's screens and the meeting-ended events (own sandbox: it joins a meeting). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "us.zoom.sdk", "app.ui.base"])
class BaseActivityTest {
    companion object {
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            System.setProperty("wise.backend.url", backend.start())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun meetingButtonShowsWhileInMeetingReturnsToItAndFollowsTheEndEvents() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val controller = Robolectric.buildActivity(ApkUpdateActivity::class.java).setup()
        val button = controller.get().findViewById<View>(R.id.floatingLayout)
        // With no meeting joined, the button starts hidden.
        assertEquals(View.GONE, button.visibility)

        // A meeting joined as WiseZoomManager joins it; the next resume shows the button.
        ZoomSDK.getInstance().zoomUIService.setNewMeetingUI(WiseMeetingActivity::class.java)
        ZoomSDK.getInstance().meetingService.joinMeetingWithParams(app, JoinMeetingParams().apply { meetingNo = "1000000001"; password = "pass-1"; displayName = "Asha" }, null)
        // Lets the join's main-looper callbacks run before the activity resumes.
        shadowOf(Looper.getMainLooper()).idle()
        // Visibility is decided on resume, so a pause and resume picks up the joined meeting.
        controller.pause().resume()
        assertEquals(View.VISIBLE, button.visibility)
        // Clears earlier started intents so the next one read comes from the click.
        shadowOf(app).clearNextStartedActivities()
        button.performClick()
        assertEquals(WiseMeetingActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        // Ended by the host: the meeting is ended on the backend through the SDK's worker.
        WiseSDK.getInstance(app).setAuthToken(backend.signIn(backend.addUser("Host", "teacher")))
        // The meeting number matches the one joined above.
        EventBus.getDefault().post(ZoomEvent(ZoomMeetingStatus.MEETING_ENDED_BY_HOST, "1000000001"))
        // The end reaches the backend asynchronously, so this polls until class-1 is no longer
        // started.
        idleUntil { backend.classes["class-1"]?.started == false }
        assertFalse(backend.classes["class-1"]!!.started)
        // An end by the host does not hide the button.
        assertEquals(View.VISIBLE, button.visibility)

        EventBus.getDefault().post(ZoomEvent(ZoomMeetingStatus.MEETING_ENDED, null))
        // The assertion follows the post with no idling, so the button is hidden during the post
        // itself.
        assertEquals(View.GONE, button.visibility)
        controller.pause().stop().destroy()
    }
}
