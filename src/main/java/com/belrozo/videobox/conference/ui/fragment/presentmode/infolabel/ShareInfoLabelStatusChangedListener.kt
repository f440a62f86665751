package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel

import us.zoom.proguard.ShareInfoIntent

/** A change of what lets the label show (the toolbar, edit mode) makes the label view model look again. */
internal class ShareInfoLabelStatusChangedListener(private val wrapper: ShareInfoLabelWrapper) {
    fun onStatusChanged() {
        wrapper.viewModel?.sendIntent(ShareInfoIntent.Refresh)
    }
}
