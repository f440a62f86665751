package us.zoom.proguard

import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.datasource.ShareInfoLabelDataSource

/** The share-info label's texts for the meeting's current share: who shares once its data arrives, who is awaited before. */
class ShareInfoLabelRepository(private val shareInfoLabelDataSource: ShareInfoLabelDataSource) {

    /** "<name> is sharing" while the share's data arrives and the label may show; else null. */
    fun getShareUserInfoText(): String? {
        val source = shareInfoLabelDataSource.getCurrentNormalShareUser() ?: return null
        if (!shareInfoLabelDataSource.isReceivingShare(source) || !shareInfoLabelDataSource.canShowShareUserInfoLabel()) {
            return null
        }
        return shareInfoLabelDataSource.getShareUserInfoContent(source)
    }

    /** The waiting text while a share started but its data has not arrived; else null. */
    fun getWaitingInfoText(): String? {
        val source = shareInfoLabelDataSource.getCurrentNormalShareUser() ?: return null
        if (shareInfoLabelDataSource.isReceivingShare(source)) return null
        return shareInfoLabelDataSource.getWaitingInfoContent(source)
    }

    fun bindTo(fragmentActivity: FragmentActivity) {
        shareInfoLabelDataSource.attachHost(fragmentActivity)
    }
}
