/*
 * Wraps ShareInfoLabelRepository reads in cold flows that each emit one label data object. Nothing
 * is read until a flow is collected, and each new collection asks the repository again. bindTo
 * only forwards the activity to the repository.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.usecase

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import us.zoom.proguard.Logger
import us.zoom.proguard.ShareInfoLabelRepository
import us.zoom.proguard.ShareUserInfoData
import us.zoom.proguard.WaitingInfoData

class ShareInfoLabelUseCase(private val shareInfoLabelRepository: ShareInfoLabelRepository) {

    companion object {
        private const val TAG = "ShareInfoLabelUseCase"
    }

    /**
     * Each collection logs, reads the current sharing text and emits it wrapped in
     * ShareUserInfoData.
     */
    fun refreshShareUserInfo(): Flow<ShareUserInfoData> {
        return flow<ShareUserInfoData> {
            Logger.i(TAG, "[refreshShareUserInfo]")

            val result = shareInfoLabelRepository.getShareUserInfoText()
            val content = ShareUserInfoData(result)

            emit(content)
        }
    }

    /**
     * Works like refreshShareUserInfo but reads the waiting text and wraps it in WaitingInfoData.
     */
    fun refreshWaitingInfo(): Flow<WaitingInfoData> {
        return flow<WaitingInfoData> {
            Logger.i(TAG, "[refreshWaitingInfo]")

            val result = shareInfoLabelRepository.getWaitingInfoText()
            val content = WaitingInfoData(result)

            emit(content)
        }
    }

    fun bindTo(fragmentActivity: FragmentActivity) {
        shareInfoLabelRepository.bindTo(fragmentActivity)
    }

    /**
     * Does not touch the repository. It emits ShareUserInfoData holding null, which is the value
     * this class uses to hide the label.
     */
    fun hideShareUserInfo(): Flow<ShareUserInfoData> {
        return flow<ShareUserInfoData> {
            Logger.i(TAG, "[hideShareUserInfo]")

            val hideContent = ShareUserInfoData(null)
            emit(hideContent)
        }
    }
}
