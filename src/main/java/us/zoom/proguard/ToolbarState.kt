package us.zoom.proguard

/**
 * What the meeting toolbar is to do: show or hide ([isImmediate] without animation, after [delayMillis] when
 * that is set), whether auto-hide may hide it afterwards, and whether it stays ([isLocked]) until the next toggle.
 */
data class ToolbarState(
    val shouldShowToolbar: Boolean,
    val isAutoHideAllowed: Boolean,
    val isImmediate: Boolean = false,
    val delayMillis: Long = 0L,
    val isLocked: Boolean = false,
)
