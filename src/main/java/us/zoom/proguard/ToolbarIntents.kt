package us.zoom.proguard

/** Show the toolbar, then hide it after the given delay when auto-hide is on. */
data class AutoHideIntent(private val delay: Long) {
    fun delayMillis(): Long = delay
}

/** Hide the toolbar after the given delay. */
data class DelayHideIntent(private val delay: Long) {
    fun delayMillis(): Long = delay
}

/** Toggle the toolbar; a shown toolbar hides again after the given delay when auto-hide is on. */
data class SwitchVisibilityIntent(private val delay: Long) {
    fun delayMillis(): Long = delay
}

/** How a caller hides the toolbar: unconditionally, on the auto-hide schedule, or at once. */
sealed class HideToolbarIntent {
    data object None : HideToolbarIntent()
    data object Scheduled : HideToolbarIntent()
    data object Immediate : HideToolbarIntent()
}

/** The user action or input that asks to show the toolbar. */
sealed class ToolbarIntent {
    data object Tap : ToolbarIntent()
    data object Drag : ToolbarIntent()
    data object Pinch : ToolbarIntent()
    data object Swipe : ToolbarIntent()
    data object Hover : ToolbarIntent()
    data object Press : ToolbarIntent()
    data object Scroll : ToolbarIntent()
    data object Zoom : ToolbarIntent()
    data object Pointer : ToolbarIntent()
    data object Keyboard : ToolbarIntent()
    data object Mouse : ToolbarIntent()
    data object Touch : ToolbarIntent()
    data object Pen : ToolbarIntent()
    data object Voice : ToolbarIntent()
    data object Gesture : ToolbarIntent()
}
