package com.belrozo.videobox.conference.ui.fragment.selector.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import us.zoom.meeting.sharesource.viewmodel.ShareSourceViewModel.Companion.get
import us.zoom.proguard.ShareViewerSelectorViewModel

/** Makes the selector's view model over the share sources of [fragmentActivity], when there is one. */
class ShareViewerSelectorViewModelFactory(private val fragmentActivity: FragmentActivity?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ShareViewerSelectorViewModel(fragmentActivity?.get()) as T
}
