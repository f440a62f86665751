/*
 * Builds the text for a label naming who is sharing screen content or whose share is being waited
 * for, and decides whether that label may be shown. Each text method finds the user by the
 * source's instanceId and userId in that instance's user list, then formats a string resource with
 * the user's screen name through the host activity. getCurrentNormalShareUser supplies a Source
 * for those lookups, and canShowShareUserInfoLabel asks the meeting service about the host's
 * toolbar and edit state. The lifecycle overrides only delegate to BaseLifecycleDataSource.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.datasource

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper

import us.zoom.module.api.meeting.IZmMeetingService
import us.zoom.proguard.Logger
import us.zoom.proguard.MeetingServiceProvider
import us.zoom.proguard.ShareSourceHelper
import us.zoom.proguard.ShareSourceModel
import us.zoom.uicommon.datasource.BaseLifecycleDataSource
import us.zoom.videomeetings.R

class ShareInfoLabelDataSource(activity: FragmentActivity) :
    BaseLifecycleDataSource<FragmentActivity>(activity) {

    companion object {
        private const val TAG = "ShareInfoLabelDataSource"
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Returns null when the user is not found, the screen name is empty or whitespace-only (for
     * example "  "), or the host is gone; otherwise it returns the sharing message with the name
     * filled in.
     */
    fun getShareUserInfoContent(shareSource: ShareSourceModel.Source): String? {
        val cmmUser = ZmVideoMultiInstHelper.getUserList(shareSource.instanceId)
            .getUserById(shareSource.userId)
        val userName = cmmUser?.screenName
        if (userName == null || userName.isBlank()) {
            Logger.w(TAG, "[getShareUserInfoContent] screen name is null or blank")
            return null
        }

        // getHost() is called with a safe call, so a null host yields null here and that null is
        // logged and returned.
        val res = getHost()?.getString(R.string.zm_msg_sharing, userName)
        Logger.i(TAG, "[getShareUserInfoContent] result:$res")
        return res
    }

    /**
     * Same lookup and null rules as getShareUserInfoContent; only the string resource differs.
     */
    fun getWaitingInfoContent(shareSource: ShareSourceModel.Source): String? {
        val cmmUser = ZmVideoMultiInstHelper.getUserList(shareSource.instanceId)
            .getUserById(shareSource.userId)
        val userName = cmmUser?.screenName
        if (userName == null || userName.isBlank()) {
            Logger.w(TAG, "[getWaitingInfoContent] screen name is null or blank")
            return null
        }

        val res = getHost()?.getString(R.string.zm_msg_waiting_share, userName)
        Logger.i(TAG, "[getWaitingInfoContent] result:$res")
        return res
    }

    /**
     * Returns false for a null source, an unknown user or a user without a share status object,
     * and otherwise returns that status's isReceiving flag.
     */
    fun isReceivingShare(source: ShareSourceModel.Source?): Boolean {
        if (source == null) {
            Logger.d(TAG, "[isReceivingShare] share source is null")
            return false
        }

        val cmmUser = ZmVideoMultiInstHelper.getUserList(source.instanceId)
            .getUserById(source.userId)
        val shareStatus = cmmUser?.shareStatusObj
        if (shareStatus == null) {
            Logger.d(TAG, "[isReceivingShare] share status is null")
            return false
        }

        val result = shareStatus.isReceiving
        Logger.d(TAG, "[isReceivingShare] result:${result}")
        return result
    }

    /**
     * Returns true only when the meeting service exists, the toolbar is hidden and edit mode is
     * off. The checks run in that order, and the first one that fails returns false.
     */
    fun canShowShareUserInfoLabel(): Boolean {
        val meetingService =
            MeetingServiceProvider.getInstance().getService(IZmMeetingService::class.java)
        if (meetingService == null) {
            Logger.d(TAG, "[canShowShareUserInfoLabel] meetingServiceProvider is null")
            return false
        }

        // The view model is taken for this host activity, so both following checks refer to the
        // host's conference screen.
        val mainConfViewModel = meetingService.getMainConfViewModel(getHost())
        if (meetingService.isToolbarShowing(mainConfViewModel)) {
            Logger.d(TAG, "[canShowShareUserInfoLabel] toolbar is shown")
            return false
        }

        if (meetingService.isInEdit(mainConfViewModel)) {
            Logger.d(TAG, "[canShowShareUserInfoLabel] is in edit")
            return false
        }


        Logger.i(TAG, "[canShowShareUserInfoLabel] can show share user label")
        return true
    }

    fun getCurrentNormalShareUser(): ShareSourceModel.Source? {
        // Yields null when no normal share is found; otherwise it returns a copy of the found
        // source rather than the found instance.
        val shareSource = ShareSourceHelper.findNormalShare(getHost())
            ?.copy()
        Logger.i(TAG, "[getCurrentNormalShareUser] result:${shareSource}")
        return shareSource
    }
}
