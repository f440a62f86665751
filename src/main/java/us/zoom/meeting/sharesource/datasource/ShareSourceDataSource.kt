package us.zoom.meeting.sharesource.datasource

import androidx.fragment.app.FragmentActivity
import us.zoom.proguard.ShareSourceHelper
import us.zoom.proguard.ShareSourceInfo
import us.zoom.uicommon.datasource.BaseLifecycleDataSource

/** The meeting's share sources as the meeting screen's activity sees them; none without an activity. */
class ShareSourceDataSource(activity: FragmentActivity) : BaseLifecycleDataSource<FragmentActivity>(activity) {

    fun getShareSources(): List<ShareSourceInfo> = ShareSourceHelper.findShares(getHost())

    fun getRecommendedShareSource(): ShareSourceInfo? = ShareSourceHelper.findNormalShare(getHost())
}
