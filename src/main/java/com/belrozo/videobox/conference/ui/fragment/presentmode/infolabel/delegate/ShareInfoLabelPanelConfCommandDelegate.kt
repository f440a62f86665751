package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.delegate

import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.ShareInfoLabelStatusChangedListener

/** Takes the meeting's commands for the label panel (through ShareInfoLabelWrapper.runWithConfCommandDelegate). */
class ShareInfoLabelPanelConfCommandDelegate internal constructor(
    private val statusChangedListener: ShareInfoLabelStatusChangedListener
) {
    /** The toolbar was shown or hidden, or edit mode began or ended. */
    fun onConfStatusChanged() {
        statusChangedListener.onStatusChanged()
    }
}
