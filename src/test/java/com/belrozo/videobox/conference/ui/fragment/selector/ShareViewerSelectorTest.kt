/*
 * Hosts ShareViewerSelectorFragment in a ZMActivity and checks which child fragment it holds
 * before and after a share starts. At first its only child is a ShareViewerFragment. Once a user
 * in ZmVideoMultiInstHelper's list has started sharing and ShareSourceStatusIntent.Started is sent
 * through the activity's share source view model, its only child is a PresentModeFragment in
 * chosenViewContainer. That fragment's panel already shows the waiting label for that user.
 */
package com.belrozo.videobox.conference.ui.fragment.selector

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper
import com.belrozo.videobox.conference.ui.fragment.presentmode.fragment.PresentModeFragment
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.view.ShareInfoLabelPanelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.meeting.sharesource.viewmodel.ShareSourceViewModel.Companion.get
import us.zoom.proguard.ShareSourceStatusIntent
import us.zoom.proguard.ShareViewerFragment
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/** The share viewer selector in the meeting screen's activity, following its share sources. */
@RunWith(RobolectricTestRunner::class)
class ShareViewerSelectorTest {

    @Test
    fun theViewerIsReplacedByPresentModeWhenAShareIsShown() {
        // Removes users and shares left by an earlier test.
        ZmVideoMultiInstHelper.clear()
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        val selector = ShareViewerSelectorFragment.createInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, selector).commitNow()
        // Local helpers. children reads the child list anew on each call, so it sees fragments
        // swapped in later.
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        fun children() = selector.childFragmentManager.fragments
        // Runs posted work so the selector has added its first child.
        idle()
        assertTrue(children().single() is ShareViewerFragment)

        // Ann's share is started before the intent, so present mode has a sharer to name.
        ZmVideoMultiInstHelper.getUserList(1).addUser(1L, "Ann").startShare()
        // get is the imported ShareSourceViewModel.Companion.get, called on the activity; Started
        // sent there is what the selector reacts to.
        activity.get().sendIntent(ShareSourceStatusIntent.Started)
        idle()
        assertTrue(children().single() is PresentModeFragment)
        // Exactly one view in the container: the present-mode view replaced the viewer's view
        // rather than being added beside it.
        assertEquals(1, selector.requireView().findViewById<ViewGroup>(R.id.chosenViewContainer).childCount)
        // Present mode's label shows the share that opened it, whose data has not come yet.
        val panel = (children().single().requireView() as ViewGroup).getChildAt(0) as ShareInfoLabelPanelView
        assertEquals("Waiting for Ann to share", panel.waitingLabel.text.toString())
        assertEquals(View.VISIBLE, panel.waitingLabel.visibility)
    }
}
