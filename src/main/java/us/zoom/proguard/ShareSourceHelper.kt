package us.zoom.proguard

import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper

/** Finds who shares in the meeting's conference instances (users with a share status). */
object ShareSourceHelper {

    /** Every share, instance by instance and in the users' order; none without a host activity. */
    @JvmStatic
    fun findShares(host: FragmentActivity?): List<ShareSourceModel.Source> {
        if (host == null) return emptyList()
        return ZmVideoMultiInstHelper.getInstTypes().flatMap { instanceId ->
            ZmVideoMultiInstHelper.getUserList(instanceId).getUsers()
                .filter { it.shareStatusObj != null }
                .map { ShareSourceModel.Source(instanceId, it.userId) }
        }
    }

    /** The first share, the one shown when nothing else is chosen. */
    @JvmStatic
    fun findNormalShare(host: FragmentActivity?): ShareSourceModel.Source? = findShares(host).firstOrNull()
}
