package us.zoom.proguard

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

/**
 * The meeting toolbar's policy, as the visibility use case asks for it. The toolbar settings are kept here; the
 * screen's part comes from the activity it is bound to: nothing shows before a screen is bound or while it is not
 * started, and the toolbar hides in picture-in-picture.
 */
class ToolbarVisibilityRepository {
    var autoHideEnabled = true
    var keepToolbar = false
    var showOnUserAction = true
    var skipDelayHide = false
    var inDriveScene = false
    var stayHidden = false
    var autoHideAllowed = true
    private var activity: FragmentActivity? = null

    fun bindActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    fun isAutoHideEnabled(): Boolean = autoHideEnabled

    fun shouldHideToolbar(): Boolean = activity?.isInPictureInPictureMode == true

    fun canShowToolbar(): Boolean = activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true

    fun shouldKeepToolbar(): Boolean = keepToolbar

    fun canShowOnUserAction(): Boolean = showOnUserAction

    fun shouldSkipDelayHide(): Boolean = skipDelayHide

    fun isInDriveScene(): Boolean = inDriveScene

    fun shouldStayHidden(): Boolean = stayHidden

    fun isAutoHideAllowed(): Boolean = autoHideAllowed
}
