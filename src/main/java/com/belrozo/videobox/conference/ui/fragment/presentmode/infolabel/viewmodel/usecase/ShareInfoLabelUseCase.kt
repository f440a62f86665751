package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.usecase

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import us.zoom.proguard.Logger
import us.zoom.proguard.ShareInfoLabelRepository
import us.zoom.proguard.ShareUserInfoContent
import us.zoom.proguard.WaitingInfoContent

class ShareInfoLabelUseCase(private val shareInfoLabelRepository: ShareInfoLabelRepository) {

    companion object {
        private const val TAG = "ShareInfoLabelUseCase"
    }

    /**
     * A cold flow: each collection queries the repository again and emits exactly one content,
     * whose text may be null.
     */
    fun refreshShareUserInfo(): Flow<ShareUserInfoContent> {
        return flow<ShareUserInfoContent> {
            Logger.i(TAG, "[refreshShareUserInfo]")

            val result = shareInfoLabelRepository.getShareUserInfoText()
            val content = ShareUserInfoContent(result)

            emit(content)
        }
    }

    fun refreshWaitingInfo(): Flow<WaitingInfoContent> {
        return flow<WaitingInfoContent> {
            Logger.i(TAG, "[refreshWaitingInfo]")

            val result = shareInfoLabelRepository.getWaitingInfoText()
            val content = WaitingInfoContent(result)

            emit(content)
        }
    }

    fun bindTo(fragmentActivity: FragmentActivity) {
        shareInfoLabelRepository.bindTo(fragmentActivity)
    }

    /**
     * Hiding is expressed as a content with null text. It does not touch the repository.
     */
    fun hideShareUserInfo(): Flow<ShareUserInfoContent> {
        return flow<ShareUserInfoContent> {
            Logger.i(TAG, "[hideShareUserInfo]")

            val hideContent = ShareUserInfoContent(null)
            emit(hideContent)
        }
    }
}
