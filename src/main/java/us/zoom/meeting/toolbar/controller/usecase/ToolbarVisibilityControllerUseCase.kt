/*
 * Turns toolbar intents into cold flows of ToolbarState values, asking the repository at each step
 * whether to show, hide or skip. Most public methods return a flow that emits nothing, one state,
 * or a show state followed by a delayed hide state. The repository checks run only when the flow
 * is collected, not when the method is called, so each collection sees the repository's state at
 * that moment. Every emitted state reads isAutoHideAllowed from the repository afresh, except
 * where a branch fixes it.
 */
package us.zoom.meeting.toolbar.controller.usecase

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import us.zoom.proguard.AutoHideIntent
import us.zoom.proguard.DelayHideIntent
import us.zoom.proguard.HideToolbarIntent
import us.zoom.proguard.Logger
import us.zoom.proguard.SwitchVisibilityIntent
import us.zoom.proguard.ToolbarIntent
import us.zoom.proguard.ToolbarState
import us.zoom.proguard.ToolbarVisibilityRepository

class ToolbarVisibilityControllerUseCase(
    private val toolbarVisibilityRepository: ToolbarVisibilityRepository,
) {

    companion object {
        private const val TAG = "ToolbarVisibilityControllerUseCase"
    }

    /**
     * Show tool bar in a given time only if no action within this time, the tool bar will be hidden automatically.
     */
    fun showToolbarWithAutoHide(intent: AutoHideIntent): Flow<ToolbarState> {
        Logger.info(TAG, "[showToolbarWithAutoHide] intent:$intent")
        // The log line above runs once per call, while this block runs again on every collection
        // of the returned flow.
        return flow {
            emit(
                ToolbarState(
                    shouldShowToolbar = true,
                    isAutoHideAllowed = isAutoHideAllowed()
                )
            )
            // The second state carries the intent's delay, so a collector sees a show state and
            // then a pending hide. isAutoHideAllowed is read again here and can differ from the
            // first state's value.
            if (toolbarVisibilityRepository.isAutoHideEnabled()) {
                emit(
                    ToolbarState(
                        shouldShowToolbar = false,
                        isAutoHideAllowed = isAutoHideAllowed(),
                        delayMillis = intent.delayMillis()
                    )
                )
            }
        }
    }

    /**
     * Refresh the tool bar when it is exist or from auto hide to show
     */
    fun refreshToolbar(): Flow<ToolbarState> {
        Logger.info(TAG, "[refreshToolbar]")
        return flow {
            // shouldHideToolbar wins over the show branch. If neither condition holds, the flow
            // completes without emitting.
            if (toolbarVisibilityRepository.shouldHideToolbar()) {
                emit(
                    ToolbarState(
                        shouldShowToolbar = false,
                        isAutoHideAllowed = isAutoHideAllowed()
                    )
                )
            } else if (toolbarVisibilityRepository.canShowToolbar() && !isAutoHideAllowed()) {
                // The toolbar is shown on refresh only when the repository allows showing and
                // auto-hide is not currently allowed.
                Logger.debug(TAG, "[refreshToolbar] should show tool bar when refrsh")
                emit(
                    ToolbarState(
                        shouldShowToolbar = true,
                        isAutoHideAllowed = false
                    )
                )
            }
        }
    }

    /**
     * Hide toolbar from callers directly
     *
     * @param intent param inputs from different scenes
     */
    fun hideToolbar(intent: HideToolbarIntent): Flow<ToolbarState> = flow {
        // The keep rule never blocks a None intent. For example, None with shouldKeepToolbar true
        // still emits a hide with isImmediate false. An Immediate intent with auto-hide disabled
        // is skipped whatever shouldKeepToolbar returns.
        var skip = toolbarVisibilityRepository.shouldKeepToolbar() && intent != HideToolbarIntent.None
        // Only Immediate yields an immediate hide; Scheduled and every other intent produce a
        // non-immediate one.
        val isImmediate = when (intent) {
            is HideToolbarIntent.Scheduled -> {
                if (!toolbarVisibilityRepository.isAutoHideEnabled()) {
                    skip = true
                }
                false
            }

            is HideToolbarIntent.Immediate -> {
                if (!toolbarVisibilityRepository.isAutoHideEnabled()) {
                    skip = true
                }
                true
            }

            else -> false
        }
        Logger.info(TAG, "[hideToolbar] intent:$intent, skip:$skip")
        if (!skip) {
            emit(
                ToolbarState(
                    shouldShowToolbar = false,
                    isAutoHideAllowed = isAutoHideAllowed(),
                    isImmediate = isImmediate
                )
            )
        }
    }

    /**
     * Show toolbar from callers directly
     *
     * @param intent param inputs from different scenes
     */
    fun showToolbar(intent: ToolbarIntent): Flow<ToolbarState> = flow {
        // Direct user gestures are gated by canShowOnUserAction, and Scroll and Zoom by
        // canShowToolbar. Any other intent is never skipped.
        val skip = when (intent) {
            is ToolbarIntent.Tap,
            is ToolbarIntent.Drag,
            is ToolbarIntent.Pinch,
            is ToolbarIntent.Swipe,
            is ToolbarIntent.Hover,
            is ToolbarIntent.Press,
                -> {
                !toolbarVisibilityRepository.canShowOnUserAction()
            }

            is ToolbarIntent.Scroll, is ToolbarIntent.Zoom -> {
                !toolbarVisibilityRepository.canShowToolbar()
            }

            else -> false
        }
        Logger.info(TAG, "[showToolbar] intent:$intent, skip:$skip")
        if (!skip) {
            emit(
                ToolbarState(
                    shouldShowToolbar = true,
                    isAutoHideAllowed = isAutoHideAllowed()
                )
            )
        }
    }

    fun delayHideToolbar(intent: DelayHideIntent): Flow<ToolbarState> = flow {
        // When not skipped, the flow emits a single non-immediate hide carrying the intent's
        // delay. There is no show state first, unlike showToolbarWithAutoHide.
        val skip = toolbarVisibilityRepository.shouldSkipDelayHide()
        Logger.info(TAG, "[delayHideToolbar] intent:$intent, skip:$skip")
        if (!skip) {
            emit(
                ToolbarState(
                    shouldShowToolbar = false,
                    isAutoHideAllowed = isAutoHideAllowed(),
                    isImmediate = false,
                    delayMillis = intent.delayMillis()
                )
            )
        }
    }

    /**
     * Switches the toolbar's visibility.
     *
     * This function shows or hides the toolbar based on the current visibility state.
     * If the toolbar becomes visible and auto-hide is enabled, it schedules a delay hide.
     *
     * @param intent perform different actions when hiding the toolbar
     * @see ToolbarState
     */
    fun switchToolbarVisibility(intent: SwitchVisibilityIntent): Flow<ToolbarState> = flow {
        // If any of these three checks holds, a hide is emitted whatever the current visibility.
        if (toolbarVisibilityRepository.isInDriveScene() ||
            toolbarVisibilityRepository.shouldStayHidden() ||
            toolbarVisibilityRepository.shouldHideToolbar()
        ) {
            Logger.info(TAG, "[switchToolbarVisibility] in drive scene")
            emit(
                ToolbarState(
                    shouldShowToolbar = false,
                    isAutoHideAllowed = isAutoHideAllowed(),
                )
            )
        } else {
            // isAutoHideAllowed serves as the visibility signal. When it is true, the toolbar is
            // hidden. When it is false, the toolbar is shown and locked; if auto-hide is then
            // enabled, a second, delayed hide follows.
            val isCurrentlyVisible = isAutoHideAllowed()
            emit(
                ToolbarState(
                    shouldShowToolbar = !isCurrentlyVisible,
                    isAutoHideAllowed = false,
                    isLocked = !isCurrentlyVisible,
                )
            )
            // the toolbar was just shown, so start the auto hide
            if (!isCurrentlyVisible && toolbarVisibilityRepository.isAutoHideEnabled()) {
                // This state sets isAutoHideAllowed to true directly instead of reading the
                // repository.
                emit(
                    ToolbarState(
                        shouldShowToolbar = false,
                        isAutoHideAllowed = true,
                        delayMillis = intent.delayMillis()
                    )
                )
            }
        }
    }

    /**
     * The value is not cached, so two states emitted by one flow may carry different values.
     */
    private fun isAutoHideAllowed(): Boolean =
        toolbarVisibilityRepository.isAutoHideAllowed()

    /**
     * Returns true only for these seven intent types; the gesture intents checked in showToolbar
     * are not tested here.
     */
    fun isToolbarIntent(intent: ToolbarIntent): Boolean {
        return intent is ToolbarIntent.Pointer
                || intent is ToolbarIntent.Keyboard
                || intent is ToolbarIntent.Mouse
                || intent is ToolbarIntent.Touch
                || intent is ToolbarIntent.Pen
                || intent is ToolbarIntent.Voice
                || intent is ToolbarIntent.Gesture
    }

    /**
     * The use case keeps no reference to the activity; binding is left entirely to the repository.
     */
    fun attachToActivity(fragmentActivity: FragmentActivity) {
        toolbarVisibilityRepository.bindActivity(fragmentActivity)
    }
}
