/*
 * Checks the ToolbarState flows that ToolbarVisibilityControllerUseCase returns for each action,
 * by collecting each flow into a list; an empty list means the use case emitted nothing. The
 * policy is set through mutable flags on the repository the use case was built with. Flags stay
 * set for the rest of a test, so each assertion depends on the ones set before it. Some decisions
 * also depend on an attached activity, on whether one is attached at all and whether it is in
 * picture-in-picture mode.
 */
package us.zoom.meeting.toolbar.controller.usecase

import android.app.PictureInPictureParams
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.proguard.AutoHideIntent
import us.zoom.proguard.DelayHideIntent
import us.zoom.proguard.HideToolbarIntent
import us.zoom.proguard.SwitchVisibilityIntent
import us.zoom.proguard.ToolbarIntent
import us.zoom.proguard.ToolbarState
import us.zoom.proguard.ToolbarVisibilityRepository

/** Each flow's decisions over the toolbar policy of a bound meeting screen. */
@RunWith(RobolectricTestRunner::class)
class ToolbarVisibilityControllerUseCaseTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a fresh repository, and flag
     * changes never leak between tests.
     */
    private val repository = ToolbarVisibilityRepository()
    private val useCase = ToolbarVisibilityControllerUseCase(repository)

    /**
     * Collects the whole flow on the test thread. This returns only because each flow completes
     * after its last state.
     */
    private fun Flow<ToolbarState>.states() = runBlocking { toList() }

    /**
     * Takes an activity through setup to the resumed state and hands it to the use case, whose
     * decisions can then depend on it.
     */
    private fun attachStartedActivity(): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also { useCase.attachToActivity(it) }

    /**
     * The two most expected states, shown or hidden, with auto-hide allowed and every other field
     * at its default.
     */
    private val shown = ToolbarState(shouldShowToolbar = true, isAutoHideAllowed = true)
    private val hidden = ToolbarState(shouldShowToolbar = false, isAutoHideAllowed = true)

    @Test
    fun showWithAutoHideSchedulesTheHideOnlyWhenAutoHideIsOn() {
        // With auto-hide on, the show is followed by a hide carrying the intent's 500 ms delay.
        // With auto-hide off, only the show remains.
        assertEquals(listOf(shown, hidden.copy(delayMillis = 500)), useCase.showToolbarWithAutoHide(AutoHideIntent(500)).states())
        repository.autoHideEnabled = false
        assertEquals(listOf(shown), useCase.showToolbarWithAutoHide(AutoHideIntent(500)).states())
    }

    @Test
    fun refreshHidesInPictureInPictureAndShowsAStartedScreenThatIsNotAutoHidden() {
        repository.autoHideAllowed = false
        // Auto-hide is not allowed but no activity is attached, so refresh emits nothing.
        assertEquals(emptyList<ToolbarState>(), useCase.refreshToolbar().states())
        val activity = attachStartedActivity()
        // With a started activity attached, refresh shows the toolbar and keeps auto-hide off.
        assertEquals(listOf(ToolbarState(true, false)), useCase.refreshToolbar().states())
        repository.autoHideAllowed = true
        assertEquals(emptyList<ToolbarState>(), useCase.refreshToolbar().states())
        activity.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        // In picture-in-picture mode, refresh hides the toolbar even though auto-hide is allowed.
        assertEquals(listOf(hidden), useCase.refreshToolbar().states())
    }

    @Test
    fun hideIsKeptOrDroppedByIntent() {
        repository.keepToolbar = true
        // With keepToolbar set, a hide without a specific intent still goes through, but an
        // immediate hide is dropped.
        assertEquals(listOf(hidden), useCase.hideToolbar(HideToolbarIntent.None).states())
        assertEquals(emptyList<ToolbarState>(), useCase.hideToolbar(HideToolbarIntent.Immediate).states())
        repository.keepToolbar = false
        assertEquals(listOf(hidden), useCase.hideToolbar(HideToolbarIntent.Scheduled).states())
        // Not kept: an immediate hide emits the hidden state marked isImmediate, while a scheduled
        // hide emits the plain hidden state.
        assertEquals(listOf(hidden.copy(isImmediate = true)), useCase.hideToolbar(HideToolbarIntent.Immediate).states())
        repository.autoHideEnabled = false
        // With auto-hide off, a scheduled hide is dropped, but a hide without a specific intent
        // still hides.
        assertEquals(emptyList<ToolbarState>(), useCase.hideToolbar(HideToolbarIntent.Scheduled).states())
        assertEquals(listOf(hidden), useCase.hideToolbar(HideToolbarIntent.None).states())
    }

    @Test
    fun gesturesAreGatedByUserActionAndScrollByTheScreen() {
        repository.showOnUserAction = false
        // With showOnUserAction off, taps and scrolls are ignored while the keyboard still shows
        // the toolbar.
        assertEquals(emptyList<ToolbarState>(), useCase.showToolbar(ToolbarIntent.Tap).states())
        assertEquals(emptyList<ToolbarState>(), useCase.showToolbar(ToolbarIntent.Scroll).states())
        assertEquals(listOf(shown), useCase.showToolbar(ToolbarIntent.Keyboard).states())
        attachStartedActivity()
        // A scroll is accepted once an activity is attached, even though showOnUserAction is still
        // off.
        assertEquals(listOf(shown), useCase.showToolbar(ToolbarIntent.Scroll).states())
        repository.showOnUserAction = true
        assertEquals(listOf(shown), useCase.showToolbar(ToolbarIntent.Tap).states())
        // Of the two intents checked, only Keyboard counts as a toolbar intent.
        assertTrue(useCase.isToolbarIntent(ToolbarIntent.Keyboard))
        assertFalse(useCase.isToolbarIntent(ToolbarIntent.Tap))
    }

    @Test
    fun delayedHideIsSkippedOnlyWhenThePolicySaysSo() {
        repository.autoHideEnabled = false
        // Auto-hide being off does not stop a delayed hide, which keeps its 300 ms delay. Only
        // skipDelayHide stops it, and then nothing is emitted.
        assertEquals(listOf(hidden.copy(delayMillis = 300)), useCase.delayHideToolbar(DelayHideIntent(300)).states())
        repository.skipDelayHide = true
        assertEquals(emptyList<ToolbarState>(), useCase.delayHideToolbar(DelayHideIntent(300)).states())
    }

    @Test
    fun switchIsForcedHiddenInDriveSceneElseToggles() {
        repository.autoHideAllowed = false
        repository.inDriveScene = true
        // The drive scene forces a single hidden state with auto-hide off, whatever the toolbar
        // showed before.
        assertEquals(listOf(ToolbarState(false, false)), useCase.switchToolbarVisibility(SwitchVisibilityIntent(400)).states())
        repository.inDriveScene = false
        repository.stayHidden = true
        // stayHidden gives the same forced state.
        assertEquals(listOf(ToolbarState(false, false)), useCase.switchToolbarVisibility(SwitchVisibilityIntent(400)).states())
        repository.stayHidden = false
        // Not auto-hidden: shown and locked, then hidden again after the delay.
        assertEquals(
            listOf(ToolbarState(true, false, isLocked = true), hidden.copy(delayMillis = 400)),
            useCase.switchToolbarVisibility(SwitchVisibilityIntent(400)).states(),
        )
        // Shown: hidden and no longer auto-hidden, so the next switch shows it again.
        repository.autoHideAllowed = true
        // A single state with no delayed follow-up, unlike the previous switch.
        assertEquals(listOf(ToolbarState(false, false)), useCase.switchToolbarVisibility(SwitchVisibilityIntent(400)).states())
    }
}
