/*
 * Forwards each WaitingInfoData emitted by the view model into the wrapper's shared proxy after
 * logging it. Only the info field is passed on.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel

import kotlinx.coroutines.flow.FlowCollector

import us.zoom.proguard.Logger
import us.zoom.proguard.WaitingInfoData

internal class WaitingInfoStateCollector(
    private val wrapper: ShareInfoLabelWrapper
) : FlowCollector<WaitingInfoData> {

    companion object {
        private const val TAG: String = "ShareInfoLabelWrapper"
    }

    override suspend fun emit(value: WaitingInfoData) {
        handleInfoViewState(value)
    }

    private suspend fun handleInfoViewState(waitingInfoViewState: WaitingInfoData) {
        Logger.e(TAG, "[waitingInfoViewState] $waitingInfoViewState")
        // Runs in the collecting coroutine, so updates stop whenever repeatOnLifecycle cancels
        // collection below STARTED.
        wrapper.shareInfoLabelProxy.updateWaitingInfo(waitingInfoViewState.info)
    }

}
