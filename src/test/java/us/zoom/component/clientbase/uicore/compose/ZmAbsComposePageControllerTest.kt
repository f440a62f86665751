/*
 * Drives a recording ZmAbsComposePageController by hand through attach, detach, ensureLoaded and
 * release, and checks the order of the callbacks each step produces. Work launched in loadScope
 * and activeScope runs only when the main looper is idled, so it appears after the callbacks that
 * launched it. Release while attached defers the teardown to detach, and a controller cleared by
 * release prepares again on its next attach.
 */
package us.zoom.component.clientbase.uicore.compose

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page controller's lifecycle, as a page entering and leaving the composition drives it. */
@RunWith(RobolectricTestRunner::class)
class ZmAbsComposePageControllerTest {
    /**
     * Records each callback and, as separate entries, the work each scope launches, so the list
     * shows both call order and when each scope runs.
     */
    private class RecordingController : ZmAbsComposePageController() {
        override val context: Context = ApplicationProvider.getApplicationContext()
        val calls = mutableListOf<String>()

        override fun onPrepare() { calls += "prepare" }
        override fun onLoad() { calls += "load"; loadScope.launch { calls += "load work" } }
        override fun onActivate() { calls += "activate"; activeScope.launch { calls += "active work" } }
        override fun onDeactivate() { calls += "deactivate" }
        override fun onUnload() { calls += "unload" }
        override fun onClear() { calls += "clear" }

        /**
         * Returns the calls so far and empties the list, so each assertion sees only what happened
         * since the last take.
         */
        fun take(): List<String> = calls.toList().also { calls.clear() }
    }

    /**
     * Runs the queued main-looper tasks, where the work launched in both scopes waits.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun releaseWhileActiveWaitsForDetachAndAPreloadedControllerClearsAtOnce() {
        val controller = RecordingController()
        controller.attach()
        idle()
        assertEquals(listOf("prepare", "load", "activate", "load work", "active work"), controller.take())

        controller.release()
        assertEquals(emptyList<String>(), controller.take())
        // Detach then runs deactivate, unload and clear, undoing the start-up steps in reverse.
        controller.detach()
        assertEquals(listOf("deactivate", "unload", "clear"), controller.take())

        val preloaded = RecordingController()
        // Loaded but never attached, so never activated: release tears it down at once, with no
        // deactivate.
        preloaded.ensureLoaded()
        preloaded.release()
        assertEquals(listOf("prepare", "load", "unload", "clear"), preloaded.take())
    }

    @Test
    fun aReactivatedControllerRunsItsWorkAgain() {
        val controller = RecordingController()
        controller.attach()
        idle()
        controller.detach()
        // Discards the first cycle. A detach without release unloads but does not clear, which is
        // why the next attach skips prepare.
        controller.take()

        // back on screen after a detach: a new active scope
        controller.attach()
        idle()
        assertEquals(listOf("load", "activate", "load work", "active work"), controller.take())

        // prepared and loaded again after being cleared: a new load scope too
        controller.release()
        // This time the release was recorded before detach, so detach clears the controller and
        // the next attach starts again from prepare.
        controller.detach()
        controller.take()
        controller.attach()
        idle()
        assertEquals(listOf("prepare", "load", "activate", "load work", "active work"), controller.take())
    }
}
