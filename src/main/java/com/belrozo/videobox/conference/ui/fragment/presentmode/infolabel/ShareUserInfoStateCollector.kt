/*
 * Forwards each ShareUserInfoData emitted by the view model into the wrapper's shared proxy,
 * logging the value first. Only its shareUser field reaches the proxy.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel

import kotlinx.coroutines.flow.FlowCollector

import us.zoom.proguard.Logger
import us.zoom.proguard.ShareUserInfoData

internal class ShareUserInfoStateCollector(
    private val wrapper: ShareInfoLabelWrapper
) : FlowCollector<ShareUserInfoData> {

    companion object {
        private const val TAG: String = "ShareInfoLabelWrapper"
    }

    override suspend fun emit(value: ShareUserInfoData) {
        handleShareUserInfoState(value)
    }

    private suspend fun handleShareUserInfoState(shareUserInfoViewState: ShareUserInfoData) {
        Logger.e(TAG, "[shareUserInfoViewState] $shareUserInfoViewState")
        // The proxy is read through the wrapper each time, so emissions always update the instance
        // the panel view holds.
        wrapper.shareInfoLabelProxy.updateShareUserInfo(shareUserInfoViewState.shareUser)
    }

}
