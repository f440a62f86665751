package us.zoom.proguard

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import us.zoom.meeting.sharesource.viewmodel.ShareSourceViewModel
import us.zoom.meeting.sharesource.viewmodel.ShareSourceViewModel.Companion.get

/** How a share is shown. */
sealed class ShareType {
    data object Viewer : ShareType()
    data object PresentMode : ShareType()
}

/**
 * Chooses how the share viewer shows the share: present mode while the meeting screen shows a share source
 * (its share-info labels tell who shares or is awaited), the plain viewer otherwise.
 */
class ShareViewerSelectorViewModel(private var shareSourceViewModel: ShareSourceViewModel?) : ViewModel() {
    private val shareTypeState = MutableStateFlow<ShareType?>(null)
    val shareTypeFlow: StateFlow<ShareType?> = shareTypeState.asStateFlow()

    /** Follows the share sources of [activity] (the meeting screen), which may be a new one after a restart. */
    fun bindToActivity(activity: FragmentActivity) {
        shareSourceViewModel = activity.get()
        refresh()
    }

    fun refresh() {
        shareTypeState.value =
            if (shareSourceViewModel?.currentShareSource != null) ShareType.PresentMode else ShareType.Viewer
    }
}
