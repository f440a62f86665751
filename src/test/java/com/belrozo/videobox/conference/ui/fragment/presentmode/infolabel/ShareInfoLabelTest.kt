/*
 * Hosts PresentModeFragment in a ZMActivity and checks the visibility and text of its
 * ShareInfoLabelPanelView's labels as users in ZmVideoMultiInstHelper's list start, receive and
 * stop shares. Before each test, the helper is cleared and a ZmMeetingServiceStandIn is registered
 * with MeetingServiceProvider. After each test, registering null removes it. The label timers run
 * on the main looper, so tests move device time on with idleFor and check the labels on either
 * side of the 5-second hide.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper
import com.belrozo.videobox.conference.ui.fragment.presentmode.fragment.PresentModeFragment
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.view.ShareInfoLabelPanelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.module.api.meeting.IZmMeetingService
import us.zoom.module.api.meeting.ZmMeetingServiceStandIn
import us.zoom.proguard.MeetingServiceProvider
import us.zoom.uicommon.activity.ZMActivity
import java.time.Duration

/** The share-info labels of the present-mode view, in the meeting screen's activity, over the engine stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShareInfoLabelTest {
    /**
     * The waiting-label test sets its toolbarShowing flag to keep the sharer label hidden.
     */
    private val meetingService = ZmMeetingServiceStandIn()
    /**
     * A getter, so each use looks the list up again instead of keeping one fetched before
     * presentMode clears the helper.
     */
    private val users get() = ZmVideoMultiInstHelper.getUserList(1)
    private lateinit var panel: ShareInfoLabelPanelView

    @Before
    fun presentMode() {
        // Removes users and shares left by an earlier test so that none of them reach the panel.
        ZmVideoMultiInstHelper.clear()
        // Registered before the activity and fragment exist.
        MeetingServiceProvider.getInstance().registerService(IZmMeetingService::class.java, meetingService)
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        val fragment = PresentModeFragment.newInstance()
        // commitNow, so the fragment's view exists for the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The panel is the fragment root's first child; the cast fails if that layout changes.
        panel = (fragment.requireView() as ViewGroup).getChildAt(0) as ShareInfoLabelPanelView
    }

    @After
    fun noMeetingService() = MeetingServiceProvider.getInstance().registerService(IZmMeetingService::class.java, null)

    /**
     * Runs main-looper tasks due within millis of device time; idleFor(0) runs only tasks already
     * due.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun shown(label: View) = label.visibility == View.VISIBLE

    /**
     * Starts and receives a share for a new user, then runs the posted work so the labels show it.
     * Returns the user so a test can stop that share.
     */
    private fun share(userId: Long, name: String) = users.addUser(userId, name).apply {
        startShare()
        receiveShare()
        idleFor(0)
    }

    @Test
    fun aSharersLabelShowsThenHidesAfterFiveSeconds() {
        share(1L, "Ann")
        assertEquals(true, shown(panel.shareUserLabel))
        assertEquals("Ann is sharing", panel.shareUserLabel.text.toString())

        idleFor(4_900)
        // At 4.9 s the label is still shown, and at 5.1 s it is hidden, so the hide falls in
        // between.
        assertEquals(true, shown(panel.shareUserLabel))
        idleFor(200)
        assertEquals(false, shown(panel.shareUserLabel))
    }

    @Test
    fun aStoppedShareCancelsItsHideTimer() {
        val ann = share(1L, "Ann")
        // Ann stops sharing 2 s in, before her 5 s hide is due.
        idleFor(2_000)
        ann.stopShare()
        idleFor(0)
        assertEquals(false, shown(panel.shareUserLabel))

        // Bob starts 2 s after Ann, so Ann's timer would have fired 3 s into Bob's share.
        share(2L, "Bob")
        // Ann's timer would have hidden Bob's label at 5 s.
        idleFor(3_500)
        assertEquals("Bob is sharing", panel.shareUserLabel.text.toString())
        assertEquals(true, shown(panel.shareUserLabel))
        // 3.5 + 2 = 5.5 s after Bob started, past his own 5 s hide.
        idleFor(2_000)
        assertEquals(false, shown(panel.shareUserLabel))
    }

    @Test
    fun theWaitingLabelShowsUntilTheShareArrivesAndNoSharerLabelOverTheToolbar() {
        // With the toolbar showing, the sharer label stays hidden from start to end.
        meetingService.toolbarShowing = true
        val ann = users.addUser(1L, "Ann")
        ann.startShare()
        // The share has started but not been received, so only the waiting label names Ann.
        idleFor(0)
        assertEquals("Waiting for Ann to share", panel.waitingLabel.text.toString())
        assertEquals(true, shown(panel.waitingLabel))
        assertEquals(false, shown(panel.shareUserLabel))

        // Receiving the share hides the waiting label; the toolbar still keeps the sharer label
        // hidden.
        ann.receiveShare()
        idleFor(0)
        assertEquals(false, shown(panel.waitingLabel))
        assertEquals(false, shown(panel.shareUserLabel))
    }
}
