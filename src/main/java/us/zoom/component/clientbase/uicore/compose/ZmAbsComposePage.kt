/*
 * Gives a compose page a controller whose lifecycle follows the page's time in the composition,
 * and passes host events down a tree of pages. MainPage takes one of two paths: with
 * LocalIsPreloadPage set it only loads the controller, otherwise it activates the controller on
 * entering the composition and deactivates it on leaving. Window size and fold mode changes are
 * stored in observable state and pushed to every sub page, while activity and permission results
 * go only to childPage. A new page starts with its parent's current size and fold values.
 */
package us.zoom.component.clientbase.uicore.compose

import android.content.Intent
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import kotlinx.coroutines.launch
import us.zoom.component.clientbase.uicore.ScreenFoldMode
import us.zoom.proguard.Logger
import us.zoom.proguard.ZmComposeHost

/**
 * A page that contains ui composables.
 *
 */
abstract class ZmAbsComposePage(
    private val zmComposeController: ZmAbsComposePageController,
    private val zmComposeHost: ZmComposeHost,
    private val parent: ZmAbsComposePage?,
) {
    companion object {
        private const val TAG = "ZmAbsComposePage"

        /**
         * Defaults to false, so a page takes the preload path only under a provider that sets it
         * to true.
         */
        val LocalIsPreloadPage = compositionLocalOf { false }
    }

    /**
     * Only this page receives forwarded activity and permission results; subPages instead receive
     * size, fold and destroy calls.
     */
    protected var childPage: ZmAbsComposePage? = null

    // sub pages of this page
    protected var subPages: Map<String, ZmAbsComposePage>? = null

    /**
     * Copies the parent's value once at construction; later changes arrive only through
     * onScreenFoldModeChanged.
     */
    @Suppress("LeakingThis")
    val foldModeState: MutableState<ScreenFoldMode?> = mutableStateOf(parent?.foldModeState?.value)

    /**
     * the current window size class, inherited from the parent page.
     */
    val sizeState: MutableState<WindowSizeClass?> = mutableStateOf(parent?.sizeState?.value)

    protected open fun onAddToScreen() {
        log("onAddToScreen")
    }

    protected open fun onRemoveFromScreen() {
        log("onRemoveFromScreen")
    }

    /**
     * Sub pages go first, then this controller; if the controller is still activated, release
     * defers its clearing until detach.
     */
    fun destroy() {
        subPages?.values?.forEach {
            it.destroy()
        }
        zmComposeController.release()
    }

    open fun onWindowSizeChanged(newSize: WindowSizeClass) {
        log("onWindowSizeChanged, with=${newSize.widthSizeClass}, height=${newSize.heightSizeClass}")
        sizeState.value = newSize

        // children
        subPages?.values?.forEach {
            it.onWindowSizeChanged(newSize)
        }
    }

    protected fun runWhenStarted(block: () -> Unit) {
        val activity = zmComposeHost.getAttachedActivity()
        // withStarted suspends until the activity is at least started, then runs the block; any
        // exception it throws, including cancellation of the lifecycle scope, is dropped.
        activity.lifecycleScope.launch {
            try {
                activity.withStarted {
                    block.invoke()
                }
            } catch (ex: Exception) {
                // ignore
            }
        }
    }

    @Composable
    @Suppress("ComposableNaming")
    open fun MainPage() {
        if (LocalIsPreloadPage.current) {
            // The constant key runs this once per entry into the composition, loading without
            // activating.
            LaunchedEffect(true) {
                zmComposeController.ensureLoaded()
            }
        } else {
            // Track when this composable enters or exits the composition
            DisposableEffect(true) {
                // Activating before onAddToScreen, and calling onRemoveFromScreen before detach,
                // means both hooks run while the controller is active.
                zmComposeController.attach()
                onAddToScreen()
                onDispose {
                    onRemoveFromScreen()
                    zmComposeController.detach()
                }
            }
        }
    }

    open fun onScreenFoldModeChanged(screenFoldMode: ScreenFoldMode) {
        log("onScreenFoldModeChanged, mode=${screenFoldMode}")
        foldModeState.value = screenFoldMode

        // children
        subPages?.values?.forEach {
            it.onScreenFoldModeChanged(screenFoldMode)
        }
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        log("onActivityResult, requestCode=$requestCode, resultCode=$resultCode")
        childPage?.onActivityResult(requestCode, resultCode, data)
    }

    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        log("onRequestPermissionsResult, requestCode=$requestCode")
        childPage?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun log(message: String) {
        Logger.log(TAG, "${getComposedViewName()}->$message")
    }

    private fun getComposedViewName() : String = "(${this::class.java.simpleName})"
}
