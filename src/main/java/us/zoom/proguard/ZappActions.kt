package us.zoom.proguard

/** An item chosen in an in-meeting app's action sheet. */
sealed interface IActionSheetAction {
    data object Refresh : IActionSheetAction
    data object Close : IActionSheetAction
}

/** A button pressed in an in-meeting apps page's title bar. */
enum class ZappTitleBarAction { Refresh, Close }

/** The load state of an in-meeting app's page. */
enum class ZappPageState { Loading, Loaded, Failed }
