/*
 * Tests ShareSourceViewModel against the user list that ZmVideoMultiInstHelper holds. Each test
 * resets that list to two users, starts or stops their shares, sends control and status intents,
 * and reads currentShareSourceFlow and shareSourceListFlow. The view model is bound to a freshly
 * set-up ZMActivity, and the main looper is idled after binding and after every intent, so the
 * flows show the state once the intent is handled. Share changes in the user list reach the view
 * model only when a status intent is sent.
 */
package us.zoom.meeting.sharesource

import android.os.Looper
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.meeting.sharesource.viewmodel.ShareSourceViewModel
import us.zoom.proguard.ShareSourceControlIntent
import us.zoom.proguard.ShareSourceInfo
import us.zoom.proguard.ShareSourceIntent
import us.zoom.proguard.ShareSourceStatusIntent
import us.zoom.uicommon.activity.ZMActivity

/** The meeting screen's share-source view model over the conference engine stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShareSourceSelectionTest {
    /**
     * The two expected sources differ only in their second value, which matches the ids given to
     * addUser in meeting().
     */
    private val ann = ShareSourceInfo(1, 1L)
    private val bob = ShareSourceInfo(1, 2L)
    /**
     * A getter rather than a stored value, so each use fetches the list from the helper again.
     */
    private val users get() = ZmVideoMultiInstHelper.getUserList(1)

    @Before
    fun meeting() {
        // The helper's state outlives a single test, so it is cleared first; every test then
        // starts with the same two users and no shares.
        ZmVideoMultiInstHelper.clear()
        users.addUser(1L, "Ann")
        users.addUser(2L, "Bob")
    }

    private fun viewModel(): ShareSourceViewModel {
        val activity = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        // Binding can leave work on the main looper. Idling once lets the view model take its
        // first reading before any flow is read.
        return ShareSourceViewModel.bindToActivity(activity).also { idle() }
    }

    /**
     * Every intent is followed by an idle, so the line after send sees the handled result.
     */
    private fun ShareSourceViewModel.send(intent: ShareSourceIntent) {
        sendIntent(intent)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aSelectionReachesTheCurrentShareSource() {
        users.getUserById(1L)!!.startShare()
        users.getUserById(2L)!!.startShare()
        val viewModel = viewModel()
        // With both users sharing and nothing selected, the first user's share is current.
        assertEquals(ann, viewModel.currentShareSourceFlow.value)

        viewModel.send(ShareSourceControlIntent.Select(bob))
        assertEquals(bob, viewModel.currentShareSourceFlow.value)

        // A refresh keeps the selection.
        viewModel.send(ShareSourceStatusIntent.Started)
        assertEquals(bob, viewModel.currentShareSourceFlow.value)
    }

    @Test
    fun aChangeOfTheShareListRefreshesTheCurrentShareSource() {
        val viewModel = viewModel()
        // Bound before anyone shares, so there is no current source.
        assertEquals(null, viewModel.currentShareSourceFlow.value)

        users.getUserById(1L)!!.startShare()
        users.getUserById(2L)!!.startShare()
        // The started shares are seen only once Started is sent; after that the list holds both
        // sources in user order.
        viewModel.send(ShareSourceStatusIntent.Started)
        assertEquals(ann, viewModel.currentShareSourceFlow.value)
        assertEquals(listOf(ann, bob), viewModel.shareSourceListFlow.value?.sources)

        // The selected sharer stops: the meeting's recommended share is shown again.
        viewModel.send(ShareSourceControlIntent.Select(bob))
        users.getUserById(2L)!!.stopShare()
        viewModel.send(ShareSourceStatusIntent.Stopped)
        assertEquals(ann, viewModel.currentShareSourceFlow.value)

        // Once no user shares, a Stopped status leaves no current source.
        users.getUserById(1L)!!.stopShare()
        viewModel.send(ShareSourceStatusIntent.Stopped)
        assertEquals(null, viewModel.currentShareSourceFlow.value)
    }

    @Test
    fun hideAndDismissDropTheShownShareUntilItIsShownAgain() {
        users.getUserById(1L)!!.startShare()
        users.getUserById(2L)!!.startShare()
        val viewModel = viewModel()

        // Hide drops the current share while both still share. The Started below brings the first
        // share back, so hide holds only until the next refresh.
        viewModel.send(ShareSourceControlIntent.Hide)
        assertEquals(null, viewModel.currentShareSourceFlow.value)

        viewModel.send(ShareSourceStatusIntent.Started)
        assertEquals(ann, viewModel.currentShareSourceFlow.value)

        viewModel.send(ShareSourceControlIntent.Select(bob))
        viewModel.send(ShareSourceControlIntent.Dismiss)
        assertEquals(null, viewModel.currentShareSourceFlow.value)

        // A sharer who does not share cannot be selected.
        users.getUserById(2L)!!.stopShare()
        viewModel.send(ShareSourceControlIntent.Select(bob))
        // The failed selection does not restore the first user's share either; the current source
        // stays null.
        assertEquals(null, viewModel.currentShareSourceFlow.value)
    }

    @Test
    fun hideAndDismissDropASelectedShareThatStaysInTheList() {
        users.getUserById(1L)!!.startShare()
        users.getUserById(2L)!!.startShare()
        val viewModel = viewModel()

        viewModel.send(ShareSourceControlIntent.Select(bob))
        // Here the selected sharer is still in the list, yet Hide still drops the selection.
        viewModel.send(ShareSourceControlIntent.Hide)
        assertEquals(null, viewModel.currentShareSourceFlow.value)

        viewModel.send(ShareSourceControlIntent.Select(bob))
        // Dismiss drops a fresh selection of the same still-present sharer in the same way.
        viewModel.send(ShareSourceControlIntent.Dismiss)
        assertEquals(null, viewModel.currentShareSourceFlow.value)
    }
}
