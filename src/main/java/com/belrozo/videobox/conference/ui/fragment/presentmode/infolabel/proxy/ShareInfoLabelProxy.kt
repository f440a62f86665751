package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.proxy

/** Holds the label texts for the panel view, which shows them once it exists. */
class ShareInfoLabelProxy {
    var shareUserInfo: String? = null
        private set
    var waitingInfo: String? = null
        private set

    /** Called on each change; the panel view sets it. */
    var onChanged: (() -> Unit)? = null

    fun updateShareUserInfo(info: String?) {
        shareUserInfo = info
        onChanged?.invoke()
    }

    fun updateWaitingInfo(info: String?) {
        waitingInfo = info
        onChanged?.invoke()
    }
}
