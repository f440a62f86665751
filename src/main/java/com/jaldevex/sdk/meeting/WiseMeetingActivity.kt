/*
 * Hosts an in-meeting screen that extends the Zoom SDK meeting activity and connects it to a web
 * page shown in a bottom-sheet WebView, the lens. Zoom callbacks arrive through the
 * meeting-status, in-meeting, share and emoji listeners registered from onCreate. Most of them
 * become named events pushed into the page through postEventToWeb, and many are sent only when the
 * local user is host. Messages from the page return through the JsBridge listener into
 * handleWebAction, which maps action names to Zoom controls such as muting, host changes or
 * removing users. On attendee devices, chat text from a host or co-host works as a remote command,
 * including a screen-share flow that first gets capture and overlay permission. Lifecycle
 * callbacks track whether the screen is resumed and report attentiveness, and the lens button and
 * sheet are built lazily once a meeting is in progress.
 */
package com.jaldevex.sdk.meeting

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.jaldevex.sdk.R
import com.jaldevex.sdk.core.WiseSDK
import com.jaldevex.sdk.data.AttentivenessRequest
import com.jaldevex.sdk.data.CoHostUser
import com.jaldevex.sdk.data.EmojiEvent
import com.jaldevex.sdk.data.ExternalUrl
import com.jaldevex.sdk.data.MeetingDetails
import com.jaldevex.sdk.data.MeetingEvent
import com.jaldevex.sdk.data.MeetingFeedbackEvent
import com.jaldevex.sdk.data.ScreenSharingEvent
import com.jaldevex.sdk.data.ZoomEvent
import com.jaldevex.sdk.data.ZoomMeetingStatus
import com.jaldevex.sdk.data.ZoomUserDetails
import com.jaldevex.sdk.utils.AppUtils
import com.jaldevex.sdk.utils.LiveClassUtils
import com.jaldevex.sdk.webview.BottomSheetWebView
import com.jaldevex.sdk.webview.WebViewUtils
import com.jaldevex.sdk.worker.LensApiWorkerInitializer
import app.bridge.JsBridge
import app.settings.PreferenceStorage
import app.settings.SdkPreferences
import wise.zoom.AttentivenessViewModel
import app.download.EventViewModel
import network.ApiClient
import network.MeetingEventApi
import com.bumptech.glide.request.RequestOptions
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import us.zoom.sdk.CameraControlRequestResult
import us.zoom.sdk.CameraControlRequestType
import us.zoom.sdk.ChatMessageBuilder
import us.zoom.sdk.ChatMessageDeleteType
import us.zoom.sdk.FreeMeetingNeedUpgradeType
import us.zoom.sdk.ICameraControlRequestHandler
import us.zoom.sdk.IEmojiReactionControllerEvent
import us.zoom.sdk.IMeetingArchiveConfirmHandler
import us.zoom.sdk.IMeetingInputUserInfoHandler
import us.zoom.sdk.IRequestLocalRecordingPrivilegeHandler
import us.zoom.sdk.InMeetingAudioController
import us.zoom.sdk.InMeetingChatController
import us.zoom.sdk.InMeetingChatMessage
import us.zoom.sdk.InMeetingEventHandler
import us.zoom.sdk.InMeetingService
import us.zoom.sdk.InMeetingServiceListener
import us.zoom.sdk.InMeetingShareController
import us.zoom.sdk.InMeetingUserInfo
import us.zoom.sdk.LocalRecordingRequestPrivilegeStatus
import us.zoom.sdk.MeetingParameter
import us.zoom.sdk.MeetingServiceListener
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.MobileRTCEmojiFeedbackType
import us.zoom.sdk.MobileRTCFocusModeShareType
import us.zoom.sdk.MobileRTCShareContentType
import us.zoom.sdk.NewMeetingActivity
import us.zoom.sdk.SDKEmojiReactionType
import us.zoom.sdk.ShareSettingType
import us.zoom.sdk.SharingStatus
import us.zoom.sdk.SimpleZoomUIDelegate
import us.zoom.sdk.VideoQuality
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.ZoomSDKFileReceiver
import us.zoom.sdk.ZoomSDKFileSender
import us.zoom.sdk.ZoomSDKFileTransferInfo

/**
 * Registers itself as the listener for these Zoom interfaces in setupMeetingServices and
 * unregisters in removeListeners; an override left empty means that event is ignored here.
 */
class WiseMeetingActivity : NewMeetingActivity(), InMeetingServiceListener,
    InMeetingShareController.InMeetingShareListener, JsBridge.MessageListener, IEmojiReactionControllerEvent {

    /**
     * Kept in a field so the same instance that was added can be removed again in removeListeners.
     */
    private var meetingListener: MeetingServiceListener = MeetingStatusListener()

    /**
     * Set in onCreate from LensApiWorkerInitializer and handed to eventViewModel when the
     * meeting-start timing event is published; null before onCreate.
     */
    private var workManager: WorkManager? = null
    /**
     * Caches the latest self user info, refreshed by many Zoom callbacks below and read back by
     * publishMeetingEnded.
     */
    private val attentivenessViewModel by viewModels<AttentivenessViewModel>()
    private val eventViewModel by viewModels<EventViewModel>()
    /** Primary entry point to ZoomSDK. */
    private val zoomSdk: ZoomSDK = ZoomSDK.getInstance()
    /** Service providing features available within meetings. */
    private var inMeetingService: InMeetingService? = null
    /** Controller for handling screen sharing operations. */
    private var shareController: InMeetingShareController? = null
    /**
     * Meeting ID and password are filled by buildLensUrl from the running meeting and mirrored
     * into session; they stay null until a current meeting ID is seen.
     */
    private var meetingId: String? = null
    private var meetingPassword: String? = null
    /**
     * Set when a host chat asks this attendee to share; startShareIfPermitted and the overlay
     * callback start sharing only while it is true.
     */
    private var shareRequested = false
    /**
     * Follows onResume and onPause; gates setLensDialogVisible and supplies the value sent for
     * getAttentivenessStatus.
     */
    private var isResumed = false
    /**
     * Pending flag: true when the page reported meetingStarted before it finished loading, so the
     * page-loaded callback in loadLensSheet publishes the start and clears it.
     */
    private var meetingStarted = false
    /**
     * Created only by initLensSheet, so postEventToWeb, onConfigurationChanged and openLens check
     * isInitialized before using it.
     */
    private lateinit var lensSheet: BottomSheetWebView
    /**
     * Looked up from the layout in initLensButton; alpha 1.0 marks it unlocked and 0.5 locked,
     * which its click listener checks.
     */
    private lateinit var lensButton: ShapeableImageView
    /** Launcher that handles the result from requesting screen capture permission. */
    private val screenCaptureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // Save intent for screen capture to enable sharing
                screenCaptureIntent = it.data
                // Continues to the overlay-permission check; sharing itself starts there only if
                // shareRequested is set.
                startShareIfPermitted()
            } else {
                // Show toast informing user of permission denial
                Toast.makeText(this, R.string.permission_not_granted, Toast.LENGTH_LONG).show()
                // Leave current meeting if permission denied
                zoomSdk.inMeetingService.leaveCurrentMeeting(true)
            }
        }
    /** Launcher for handling the result of requesting overlay permission. */
    private val overlayPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs after the user returns from the overlay settings screen; the result code is not
            // used, so the share is attempted whenever a share was requested.
            if (shareRequested) {
                startShareSession()
            }
        }
    /**
     * Consent token from the screen capture dialog; null means requestScreenCapture has to ask
     * again, and startShareSession clears it after each use.
     */
    private var screenCaptureIntent: Intent? = null
    /**
     * Preference store read and written throughout for lens settings, user IDs, auth token and
     * class details.
     */
    private var session: PreferenceStorage = SdkPreferences(this)

    /**
     * Parses a bridge message into a map and dispatches on its action string; data is the
     * argument, either a plain flag or ID or a JSON string that the helper methods decode. Unknown
     * actions and a null action match no branch and are ignored.
     */
    private fun handleWebAction(webData: String) {
        val data = WebViewUtils.parseMessage(webData)
        // value.toBoolean() below is true only for the text true in any letter case; for example
        // data "TRUE" shows the lens icon, while null or "1" gives false and hides it.
        val value = data["data"] as String?
        when (data["action"] as String?) {
            "getSelfData" -> {
                publishSelfData()
            }
            "updateSelfAudioStatus" -> updateSelfAudio(value.toBoolean())
            "getUserList" -> publishUsersUpdated()
            "getUserById" -> publishUserById(value)
            "updateLensIconVisibility" -> setLensButtonVisible(value.toBoolean())
            "updateLensDialogVisibility" -> setLensDialogVisible(value.toBoolean())
            "unlockStudentLens" -> {
                // Unlock and lock only change the alpha and keep the button visible in both
                // states.
                enableLensButton()
            }
            "lockStudentLens" -> {
                disableLensButton()
            }
            "removeUser" -> removeUserFromJson(value)
            "updateAudioStatus" -> updateParticipantAudio(value)
            "startVideo" -> askAttendeeToStartVideo(value)
            "stopVideo" -> stopAttendeeVideo(value)
            "makeHost" -> makeHostFromJson(value)
            "makeCohost" -> assignCohostFromJson(value)
            "removeCohost" -> revokeCohostFromJson(value)
            "getParticipantList" -> publishParticipantList()
            "meetingStarted" -> {
                // If the page is ready, the start is published now and attentive true follows 500
                // ms later; otherwise the flag defers both to the page-loaded callback.
                if (lensSheet.isPageLoaded()) {
                    meetingStarted = false
                    publishMeetingStarted()
                    sendAttentivenessDelayed(true)
                } else {
                    // Queue the event until the lens page has loaded
                    meetingStarted = true
                }
            }
            "openInBrowser" -> AppUtils.openUrlFromJson(this, value)
            "copyToClipboard" -> copyToClipboard(value)
            "goToMeeting" -> returnToMeeting()
            "getAttentivenessStatus" -> sendAttentivenessDelayed(isResumed)
            "leaveMeeting" -> leaveDuplicateMeeting(value)
        }
    }

    /**
     * Called on every resume during an active meeting and when status turns INMEETING, so the
     * steps are repeatable: button and sheet are created once and loadLensSheet returns early once
     * the page is loaded. Does nothing when the lens is disabled.
     */
    private fun onMeetingInProgress() {
        if (!session.isLensEnabled()) return
        // Stores the own Zoom user ID before the page is built, since postAttentiveness reads it
        // back from session.
        refreshSelfInfo()
        initLensButton()
        initLensSheet()
        loadLensSheet()
        // "40" is above the 30 threshold of setLensExpanded, so the sheet opens at full height.
        setLensExpanded("40")
    }

    /**
     * Delayed page events and attentiveness requests are all posted to the main looper, where the
     * WebView and views are touched.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set in setupMeetingServices; the safe call in postAttentiveness skips the request while it
     * is null.
     */
    private var meetingEventApi: MeetingEventApi? = null

    private fun refreshSelfInfo() {
        session.setZoomUserId(zoomSdk.inMeetingService.myUserInfo?.userId.toString())
        attentivenessViewModel.setMyUserInfo(zoomSdk.inMeetingService.myUserInfo)
    }

    /**
     * Posted 500 ms later, so in the meeting-start flows it runs after the 200 ms MEETING_STARTED
     * post queued just before it.
     */
    private fun sendAttentivenessDelayed(attentive: Boolean) {
        mainHandler.postDelayed({ sendAttentivenessRequest(this@WiseMeetingActivity, attentive) }, 500L)
    }

    /**
     * Reads everything through the passed activity: Zoom meeting ID and password plus the lens
     * user ID and display name from session, wrapped into a request that the view model sends.
     */
    private fun sendAttentivenessRequest(activity: WiseMeetingActivity, attentive: Boolean) {
        val meetingId = activity.zoomSdk.inMeetingService.currentMeetingID
        val meetingPassword = activity.zoomSdk.inMeetingService.meetingPassword
        val userId = activity.session.getLensUserId()
        val userName = activity.session.getDisplayName()
        val eventPayload = MeetingEvent(userId, userName, attentive = attentive)
        val attentivenessRequest = AttentivenessRequest(meetingId, meetingPassword, eventPayload)
        activity.attentivenessViewModel.sendAttentiveness(attentivenessRequest)
    }

    /**
     * Leaves only when the JSON userId text equals this device's own Zoom user ID as text; for
     * example "16778240" against own ID 16778240 matches and leaves, any other ID is ignored.
     */
    private fun leaveDuplicateMeeting(value: String?) {
        if (value == null) return
        val zoomUserDetails = Gson().fromJson(value, ZoomUserDetails::class.java)

        val userId = zoomUserDetails.userId
        val currentUserId = zoomSdk.inMeetingService.myUserInfo?.userId?.toString()
        if (userId == currentUserId) {
            Toast.makeText(this, R.string.toast_leave_meeting_duplicate_join, Toast.LENGTH_LONG).show()
            zoomSdk.inMeetingService.leaveCurrentMeeting(true)
        }
    }


    /**
     * Checks the new host ID itself, not self, before telling the page.
     */
    private fun notifyHostChanged(newHostId: Long) {
        if (!isHostUser(newHostId)) return
        postEventToWeb("HOST_CHANGED", newHostId.toString())
    }

    /**
     * Only a host device posts COHOST_CHANGED; the payload carries the user ID, the new co-host
     * flag and whether that user is host.
     */
    private fun notifyCoHostChanged(userId: Long, isCoHost: Boolean) {
        if (!isHostUser(getSelfUserId())) return
        val cohostUser = CoHostUser(userId, isCoHost, isHostUser(userId))
        postEventToWeb("COHOST_CHANGED", cohostUser)
    }

    /**
     * A null ID is checked as 0, and a missing in-meeting service gives false.
     */
    private fun isHostUser(userId: Long?) = zoomSdk.inMeetingService?.isHostUser(userId ?: 0L) ?: false

    /**
     * False when the user cannot be found, because the role comparison is then against null.
     */
    private fun isCoHost(userId: Long?): Boolean = getUserInfoById(userId)?.inMeetingUserRole == InMeetingUserInfo.InMeetingUserRole.USERROLE_COHOST

    /**
     * Plain equality on nullable Longs, so two nulls also count as self.
     */
    private fun isSelfUser(userId: Long?) = getSelfUserId() == userId

    /**
     * Numeric role codes sent to the page: host 1, co-host 2, attendee 3, panelist 4, breakout
     * moderator 5; none, null or any other role 0.
     */
    private fun mapUserRole(role: InMeetingUserInfo.InMeetingUserRole?): Int = when (role) {
        InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST -> 1
        InMeetingUserInfo.InMeetingUserRole.USERROLE_COHOST -> 2
        InMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE -> 3
        InMeetingUserInfo.InMeetingUserRole.USERROLE_PANELIST -> 4
        InMeetingUserInfo.InMeetingUserRole.USERROLE_BREAKOUTROOM_MODERATOR -> 5
        InMeetingUserInfo.InMeetingUserRole.USERROLE_NONE -> 0
        else -> 0
    }

    /**
     * Converts Zoom user info into the payload sent to the lens page.
     * Audio status is 1 when muted and 2 otherwise.
     */
    private fun toUserDetails(user: InMeetingUserInfo?): ZoomUserDetails {
        // Accepts a null user: userId then becomes the text "null", isHost is checked against ID
        // 0, audioStatus is 2, userRole 0 and the other user fields null, while isInterpreter
        // still comes from the service.
        return ZoomUserDetails(
            userId = user?.userId.toString(),
            customerKey = user?.customerKey,
            userName = user?.userName,
            isHost = isHostUser(user?.userId),
            audioStatus = if (user?.audioStatus?.isMuted == true) 1 else 2,
            userRole = mapUserRole(user?.inMeetingUserRole),
            isPurePhoneUser = user?.isPureCallInUser,
            isVideoOn = user?.videoStatus?.isSending,
            isH323User = user?.isH323User,
            isInterpreter = zoomSdk.inMeetingService?.inMeetingInterpretationController?.isInterpreter,
            isRaisingHand = user?.isRaisedHand,
            isTalking = user?.audioStatus?.isTalking,
        )
    }

    private fun getUserInfoById(uid: Long?): InMeetingUserInfo? {
        // The elvis return exits with null before calling Zoom when uid is null.
        return zoomSdk.inMeetingService?.getUserInfoById(uid ?: return null)
    }

    private fun getSelfUserId(): Long? {
        return zoomSdk.inMeetingService?.myUserID
    }

    /**
     * ------------------ COMMON METHODS ------------------
     */

    /**
     * Updates meeting info visibility based on user role
     */
    private fun updateMeetingInfoVisibility() {
        // Check if user is host
        val isHostUser = isHostUser(getSelfUserId())

        // Check if user is co-host
        val isCoHostUser = isCoHost(getSelfUserId())

        // Control meeting info visibility based on user role
        if (isHostUser || isCoHostUser) {
            // Show meeting info for hosts and co-hosts
            WiseSDK.getInstance(this).showMeetingInfo()
        } else {
            // Hide meeting info for regular participants
            WiseSDK.getInstance(this).hideMeetingInfo()
        }
    }


    private fun returnToMeeting() {
        // Determine meeting progress and return to it if active
        if (WiseSDK.getInstance(this).isMeetingInProgress()) {
            WiseSDK.getInstance(this).returnToMeeting()
        }
    }

    /**
     * Shows or hides the lens dialog while the activity is resumed
     */
    private fun setLensDialogVisible(visible: Boolean) {
        // Skip action if meeting not resumed
        if (!isResumed) return
        // The sheet methods are only reached here while resumed, never in the background.
        if (visible) lensSheet.showSheet() else lensSheet.dismissSheet()
    }

    private fun setLensButtonVisible(visible: Boolean) {
        lensButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Alpha 1.0 is the value the click listener in initLensButton treats as unlocked.
     */
    private fun enableLensButton() {
        lensButton.alpha = 1.0f
        lensButton.visibility = View.VISIBLE
    }

    /**
     * Locked means dimmed but still shown; clicks do nothing because alpha is not 1.0.
     */
    private fun disableLensButton() {
        lensButton.alpha = 0.5f
        lensButton.visibility = View.VISIBLE
    }

    /**
     * true means mute, false unmute; in both directions a disconnected audio is first connected
     * over VoIP instead of changing the mute state in that call.
     */
    private fun updateSelfAudio(value: Boolean) {
        if (value) {
            muteAudioOrConnect()
        } else {
            unmuteAudioOrConnect()
        }
    }

    private fun muteAudioOrConnect() {
        val audioController = zoomSdk.inMeetingService.inMeetingAudioController
        if (audioController.isAudioConnected) {
            audioController.muteMyAudio(true)
        } else {
            audioController.connectAudioWithVoIP()
        }
    }

    /**
     * Only the unmute path calls refreshAudioVideoState afterwards; the mute path does not.
     */
    private fun unmuteAudioOrConnect() {
        val audioController = zoomSdk.inMeetingService.inMeetingAudioController
        if (audioController.isAudioConnected) {
            audioController.muteMyAudio(false)
        } else {
            audioController.connectAudioWithVoIP()
        }
        refreshAudioVideoState()
    }

    private fun muteSelfVideo() {
        val videoController = zoomSdk.inMeetingService.inMeetingVideoController
        videoController.muteMyVideo(true)
        if (videoController.canUnmuteMyVideo()) {
            videoController.muteMyVideo(true)
        }
    }

    /**
     * When Zoom does not allow unmuting, asks for the camera permission; the grant handler in
     * requestPermission then unmutes own video.
     */
    private fun unmuteVideoOrRequest() {
        val videoController = zoomSdk.inMeetingService.inMeetingVideoController
        if (videoController.canUnmuteMyVideo()) {
            videoController.muteMyVideo(false)
        } else {
            requestPermission(Manifest.permission.CAMERA)
        }
    }

    private fun copyToClipboard(value: String?) {
        // A null value makes Gson return null, so the method returns without copying.
        val externalUrl = Gson().fromJson(value, ExternalUrl::class.java) ?: return
        val url = externalUrl.url
        // Copies the url when it has non-blank text, otherwise the message; for a url of "   " the
        // message is copied.
        AppUtils.copyToClipboard(this, if (!url.isNullOrBlank()) externalUrl.url else externalUrl.message)
    }

    /**
     * Assigns only after Zoom confirms the user can be co-host; userId must be numeric text for
     * toLong.
     */
    private fun assignCohostFromJson(value: String?) {
        val attendeeId = Gson().fromJson(value, ZoomUserDetails::class.java)?.userId ?: return
        if (zoomSdk.inMeetingService?.canBeCohost(attendeeId.toLong()) == true) {
            zoomSdk.inMeetingService?.assignCohost(attendeeId.toLong())
        }
    }

    /**
     * No canBeCohost check on revoke; the request goes straight to Zoom.
     */
    private fun revokeCohostFromJson(value: String?) {
        val attendeeId = Gson().fromJson(value, ZoomUserDetails::class.java)?.userId ?: return
        zoomSdk.inMeetingService?.revokeCohost(attendeeId.toLong())
    }

    /**
     * A null value, JSON Gson cannot parse, or a missing or non-numeric userId all end silently,
     * by return or by the swallowed exception.
     */
    private fun askAttendeeToStartVideo(value: String?) {
        try {
            if (value == null) return
            val zoomUserDetails = Gson().fromJson(value, ZoomUserDetails::class.java)
            zoomSdk.inMeetingService?.inMeetingVideoController?.askAttendeeStartVideo(zoomUserDetails.userId?.toLong() ?: return)
        } catch (_: Exception) {
        }
    }

    /**
     * Toggles by current state: a muted attendee is sent the private chat "Host unmuted you",
     * which handleChatCommand on that device turns into unmuteAudioOrConnect, while an unmuted
     * attendee is muted directly.
     */
    private fun updateParticipantAudio(value: String?) {
        try {
            if (value == null) return
            val zoomUserDetails = Gson().fromJson(value, ZoomUserDetails::class.java)
            val attendee = getUserInfoById(zoomUserDetails.userId?.toLong()) ?: return
            if (attendee.audioStatus?.isMuted == true) {
                sendChatMessage("Host unmuted you", attendee.userId)
            } else {
                zoomSdk.inMeetingService?.inMeetingAudioController?.muteAttendeeAudio(true, attendee.userId)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Same silent handling as askAttendeeToStartVideo for null, bad JSON or a missing ID.
     */
    private fun stopAttendeeVideo(value: String?) {
        try {
            if (value == null) return
            val zoomUserDetails = Gson().fromJson(value, ZoomUserDetails::class.java)
            zoomSdk.inMeetingService?.inMeetingVideoController?.stopAttendeeVideo(zoomUserDetails.userId?.toLong() ?: return)
        } catch (_: Exception) {
        }
    }

    private fun removeUserFromJson(value: String?) {
        // A null value makes Gson return null and nothing is removed.
        val attendeeId = Gson().fromJson(value, ZoomUserDetails::class.java)?.userId ?: return
        zoomSdk.inMeetingService?.removeUser(attendeeId.toLong())
    }

    private fun makeHostFromJson(value: String?) {
        // A null value or missing userId returns before makeHost is called.
        val zoomUserDetails = Gson().fromJson(value, ZoomUserDetails::class.java)
        zoomSdk.inMeetingService?.makeHost(zoomUserDetails?.userId?.toLong() ?: return)
    }

    private fun publishSelfData() {
        // emitWhenWebReady false picks the shorter 100 ms delay in postEventToWeb.
        postEventToWeb("GET_SELF_DATA", toUserDetails(zoomSdk.inMeetingService.myUserInfo), emitWhenWebReady = false)
    }

    /**
     * The value is the raw numeric ID, not JSON; non-numeric text throws in toLong and is
     * swallowed, sending nothing.
     */
    private fun publishUserById(value: String?) {
        try {
            if (value == null) return
            postEventToWeb("USER_BY_ID", toUserDetails(zoomSdk.inMeetingService.getUserInfoById(value.toLong())))
        } catch (_: Exception) {
        }
    }

    /**
     * Host-only: other devices never post USER_UPDATED, and IDs Zoom cannot resolve are skipped.
     */
    private fun publishUserUpdated(userId: Long?) {
        if (!isHostUser(getSelfUserId())) return
        val user = getUserInfoById(userId) ?: return
        postEventToWeb("USER_UPDATED", toUserDetails(user))
    }

    /**
     * Same list as publishParticipantList, under the USERS_UPDATED name that answers getUserList;
     * the !! asserts Zoom returned no null ID.
     */
    private fun publishUsersUpdated() {
        val userIds = zoomSdk.inMeetingService?.inMeetingUserList ?: return
        val users = userIds.map { zoomSdk.inMeetingService?.getUserInfoById(it!!) }
        postEventToWeb("USERS_UPDATED", users.map { toUserDetails(it) })
    }


    /**
     * Posts whatever it gets; a null list reaches the page as JSON null.
     */
    private fun publishParticipantJoined(users: List<*>?) {
        postEventToWeb("PARTICIPANT_JOINED", users)
    }

    /**
     * Unlike the join event, a null list is dropped; the payload is raw user IDs, not user
     * details.
     */
    private fun publishParticipantLeft(users: List<*>?) {
        if (users == null) return
        postEventToWeb("PARTICIPANT_LEFT", users)
    }

    private fun publishParticipantList() {
        val userIds = zoomSdk.inMeetingService?.inMeetingUserList ?: return
        val users = userIds.map { zoomSdk.inMeetingService?.getUserInfoById(it!!) }
        postEventToWeb("GET_PARTICIPANT_LIST", users.map { toUserDetails(it) })
    }

    private fun publishSpeakingStatus(users: List<*>?) {
        postEventToWeb("SPEAKING_STATUS_UPDATED", users)
    }

    /**
     * Sends meeting number, password, ID, URL and host ID, where hostId is self ID as text only
     * when self is host and null otherwise.
     */
    private fun publishMeetingStarted() {
        val meetingUrl = zoomSdk.inMeetingService.currentMeetingUrl
        val meetingNumber = zoomSdk.inMeetingService.currentMeetingNumber
        val meetingPassword = zoomSdk.inMeetingService.meetingPassword
        val meetingUUID = zoomSdk.inMeetingService.currentMeetingID
        val hostId = if (isHostUser(getSelfUserId())) { getSelfUserId().toString() } else { null }
        val meetingDetails = MeetingDetails(meetingNumber, meetingPassword, meetingUUID, meetingUrl, hostId)
        postEventToWeb("MEETING_STARTED", meetingDetails)

        // Runs only when a join start time above 0 was recorded: stores the end time and publishes
        // a ZoomEvent with the SDK version through the work manager.
        if (session.getJoinMeetingStartTime() > 0) {
            // Calculate time taken by meeting to start
            session.setJoinMeetingEndTime(System.currentTimeMillis())
            val zoomVersion = zoomSdk.getVersion(this)
            val result = ZoomEvent(status = ZoomMeetingStatus.MEETING_STARTED, message = "Meeting started successfully!", zoomSdkVersion = zoomVersion)
            eventViewModel.publishEvent(result, workManager)
        }
    }

    private fun publishMeetingEnded() {
        // Uses self details cached in attentivenessViewModel instead of asking Zoom for the
        // current user.
        postEventToWeb("MEETING_ENDED", toUserDetails(attentivenessViewModel.getSelfDetails()), emitWhenWebReady = false)
    }

    /**
     * Private chat to one receiver; a null receiver sends nothing. The text doubles as a command
     * for handleChatCommand on the receiver's device.
     */
    private fun sendChatMessage(message: String, receiver: Long?) {
        if (receiver == null) return
        val chatMessageBuilder = ChatMessageBuilder()
        chatMessageBuilder.setReceiver(receiver)
        chatMessageBuilder.setContent(message)
        zoomSdk.inMeetingService?.inMeetingChatController?.sendChatMsgTo(chatMessageBuilder.build())
    }

    /**
     * Only a granted camera permission has an effect, unmuting own video; denial does nothing, and
     * the rationale case continues the request without an explanation.
     */
    private fun requestPermission(permission: String) {
        Dexter.withContext(this)
            .withPermission(permission)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    // The camera granted, the video the host asked for is unmuted.
                    if (permission == Manifest.permission.CAMERA) {
                        zoomSdk.inMeetingService.inMeetingVideoController.muteMyVideo(false)
                    }
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                }

                override fun onPermissionRationaleShouldBeShown(
                    request: PermissionRequest?,
                    token: PermissionToken?,
                ) {
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    // ------------------ OTHER METHODS ------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The work manager is fetched before listeners are registered and window flags applied.
        workManager = LensApiWorkerInitializer.getInstance(WeakReference(this)).workManager
        // Starts by removing any earlier registrations, so the same listeners are not added twice.
        setupMeetingServices()
        // Passes the screen-capture-disabled setting from session to AppUtils for this window.
        applyWindowFlags()
    }

    override fun onResume() {
        super.onResume()
        // Set before the meeting check so setLensDialogVisible works for page messages handled
        // during this resume.
        isResumed = true
        if (LiveClassUtils.isInActiveMeeting(zoomSdk.meetingService)) {
            onMeetingInProgress()
            // Reports attentive true whenever the screen returns during an active meeting; onPause
            // reports false.
            postAttentiveness(true)
        }
        clearPendingState()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        if (LiveClassUtils.isInActiveMeeting(zoomSdk.meetingService)) {
            pauseMediaSync()
            postAttentiveness(false)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        try {
            // After a rotation or size change a showing sheet is expanded to full height again;
            // errors from the sheet are ignored.
            if (this::lensSheet.isInitialized && lensSheet.isSheetShowing()) {
                lensSheet.expandToFullHeight()
            }
        } catch (_: Exception) { }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this activity from Zoom so its callbacks stop after destruction.
        removeListeners()
    }

    override fun onBackPressed() {
        // With the lens on, back uses the Zoom activity's default handling; with it off the
        // activity simply finishes.
        if (session.isLensEnabled()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    private fun requestScreenCapture() {
        // Reuses a stored consent token when one exists; otherwise opens the system capture
        // dialog, whose result lands in screenCaptureLauncher.
        if (screenCaptureIntent == null) {
            val projectionManager = getSystemService(MediaProjectionManager::class.java)
            screenCaptureLauncher.launch(projectionManager.createScreenCaptureIntent())
        } else {
            startShareIfPermitted()
        }
    }

    override fun onSharingStatus(status: SharingStatus?, userId: Long) {
        // Host-only; the sharing status is turned into a numeric code by
        // LiveClassUtils.toSharingCode.
        if (!isHostUser(getSelfUserId())) return
        postEventToWeb("SCREEN_SHARING_CHANGED", ScreenSharingEvent(userId, LiveClassUtils.toSharingCode(status)))
    }

    private fun removeListeners() {
        // All removals share one try block and errors are ignored.
        try {
            shareController?.removeListener(this)
            zoomSdk.meetingService.removeListener(meetingListener)
            inMeetingService?.removeListener(this)
            shareController?.removeListener(this)
        } catch (_: Exception) { }
    }

    /**
     * Drops the event while the sheet does not exist. Otherwise serialises the payload with Gson
     * (HTML escaping off) and calls the page's publishEvent after 200 ms, or 100 ms when
     * emitWhenWebReady is false.
     */
    private fun postEventToWeb(event: String, payload: Any?, emitWhenWebReady: Boolean = true) {
        if (!this::lensSheet.isInitialized) return
        mainHandler.postDelayed(
            {
                AppUtils.logError("Publishing Event: $event, ${GsonBuilder().disableHtmlEscaping().create().toJson(payload)}")
                // Escape the JSON so it stays inside the single-quoted JavaScript string
                val json = GsonBuilder().disableHtmlEscaping().create().toJson(payload)
                    .replace("\\", "\\\\")
                    .replace("'", "\\'")
                lensSheet.loadUrl("javascript:publishEvent('$event', '$json')")
            }, if (emitWhenWebReady) 200L else 100L,
        )
    }

    /**
     * Runs in the lifecycle scope, which is cancelled with the activity; re-checks the active
     * meeting inside the coroutine, builds the payload from session IDs and logs any exception
     * instead of rethrowing.
     */
    private fun postAttentiveness(isAttentive: Boolean) {
        lifecycleScope.launch {
            try {
                if (!LiveClassUtils.isInActiveMeeting(ZoomSDK.getInstance().meetingService)) return@launch
                val payload = AppUtils.buildAttentivenessRequest(session.getZoomUserId(), session.getLensUserId(), session.getDisplayName(), isAttentive)
                AppUtils.logError("Payload $payload")
                AppUtils.logError("Payload api call $meetingEventApi")
                meetingEventApi?.postMeetingEvent(ApiClient.meetingEventsUrl(), payload)
            } catch (e: Exception) {
                Log.e("WiseSDK", "Error while sending attentiveness status ${e.message}")
            }
        }
    }

    private fun applyWindowFlags() {
        AppUtils.applySecureFlag(window, session.isScreenCaptureDisabled())
    }

    private fun pauseMediaSync() {
    }

    private fun refreshAudioVideoState() {
    }

    /**
     * Finds and styles the button once: 12-unit corners, then the remote icon when its URL is
     * non-blank, else a resource ID above 0, else the layout's own image.
     */
    private fun initLensButton() {
        if (!this::lensButton.isInitialized) {
            lensButton = findViewById(R.id.btn_lens)
            lensButton.shapeAppearanceModel = lensButton.shapeAppearanceModel.toBuilder().setAllCornerSizes(12.0f).build()
            if (!session.getLensInMeetingIcon().isBlank()) {
                Glide.with(this).load(session.getLensInMeetingIcon()).into(lensButton)
            } else if (session.getLensIconResId() > 0) {
                Glide.with(this).load(session.getLensIconResId()).apply(RequestOptions.centerCropTransform()).into(lensButton)
            }
        }
        // Set on every call; setOnClickListener replaces the earlier listener, so repeated calls
        // keep one handler.
        lensButton.setOnClickListener {
            // The button is only active while the lens is unlocked
            if (lensButton.alpha == 1.0f) {
                openLens()
            }
        }
    }

    /**
     * Creates the sheet once with a JsBridge that reports page messages back through this
     * activity's MessageListener methods.
     */
    private fun initLensSheet() {
        if (!this::lensSheet.isInitialized) {
            lensSheet = BottomSheetWebView(this, JsBridge(this))
        }
        setLensExpanded("40")
    }

    /** Expands the lens sheet fully when the given percentage is above 30. */
    private fun setLensExpanded(value: String?) {
        // Null counts as 0 and shows wrap content; non-numeric text throws from toInt. "40"
        // expands fully, while "30" is not above 30 and wraps.
        val percentage = value?.toInt() ?: 0
        if (percentage > 30) {
            lensSheet.expandToFullHeight()
        } else {
            lensSheet.showWrapContent()
        }
    }

    /**
     * Returns if the page is already loaded; a failing check falls through to loading.
     */
    private fun loadLensSheet() {
        try { if (lensSheet.isPageLoaded()) return } catch (_: Exception) { }

        val lensUrl = buildLensUrl()
        AppUtils.logError("Lens url: $lensUrl")
        lensSheet.loadUrl(lensUrl, object : BottomSheetWebView.PageLoadedListener {
            override fun onLoaded() {
                // Replays a meetingStarted message that arrived before load, refreshing self info
                // first.
                if (meetingStarted) {
                    refreshSelfInfo()
                    publishMeetingStarted()
                    sendAttentivenessDelayed(attentive = true)
                    meetingStarted = false
                }
            }
        })
    }

    /**
     * Hosts and co-hosts get the participants path with role=teacher, everyone else the student
     * path; both carry the encoded meeting ID, token and display name plus the lens user ID as is.
     */
    private fun buildLensUrl(): String {

        // Refreshes the fields and session only when Zoom reports an ID; otherwise earlier values
        // are used.
        if (zoomSdk.inMeetingService.currentMeetingID != null) {
            meetingId = zoomSdk.inMeetingService.currentMeetingID
            meetingPassword = zoomSdk.inMeetingService.meetingPassword
            session.setMeetingId(meetingId.toString())
            session.setMeetingPassword(meetingPassword.toString())
        }
        return if (isHostUser(getSelfUserId()) || isCoHost(getSelfUserId())) {

            // A missing app config makes the nullable base print as the text null before the path.
            session.getAppConfigData()?.displayConfig?.webappUrl + "lens/meetings/${LiveClassUtils.encodeQueryParam(meetingId)}/participants?role=teacher&token=${LiveClassUtils.encodeQueryParam(session.getAuthToken())}&userId=${session.getLensUserId()}&userName=${LiveClassUtils.encodeQueryParam(session.getDisplayName())}"

        } else {

            session.getAppConfigData()?.displayConfig?.webappUrl + "lens/meetings/${LiveClassUtils.encodeQueryParam(meetingId)}/student?token=${LiveClassUtils.encodeQueryParam(session.getAuthToken())}&userId=${session.getLensUserId()}&userName=${LiveClassUtils.encodeQueryParam(session.getDisplayName())}"
        }

    }


    /**
     * Hidden before sharing starts and shown again when sharing stops or Zoom's share button is
     * tapped.
     */
    private fun hideAnnotationToolbar() {
        zoomSdk.meetingSettingsHelper.hideAnnotationInScreenShareToolbar(true)
    }

    private fun showAnnotationToolbar() {
        zoomSdk.meetingSettingsHelper.hideAnnotationInScreenShareToolbar(false)
    }

    /**
     * Order: consent token first, then overlay permission on Android N and newer; when it is
     * missing the settings screen opens and overlayPermissionLauncher resumes the flow.
     */
    private fun startShareIfPermitted() {
        if (screenCaptureIntent == null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !Settings.canDrawOverlays(this)) {
            overlayPermissionLauncher.launch(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName"),
                ),
            )
            return
        }
        if (shareRequested) startShareSession()
    }

    private fun startShareSession() {
        // The annotation toolbar is hidden before the token is handed to Zoom.
        hideAnnotationToolbar()
        shareController?.startShareScreenSession(screenCaptureIntent)
        // A capture token serves one projection; the next share asks for consent again.
        screenCaptureIntent = null
    }

    private fun stopScreenShareIfSharing() {
        // Acts only while screen sharing, and restores the annotation toolbar afterwards.
        if (shareController?.isSharingScreen == true) {
            shareController?.stopShareScreen()
            showAnnotationToolbar()
        }
    }

    /**
     * Caches the in-meeting service and share controller, registers the status, emoji, in-meeting
     * and share listeners and creates the API client.
     */
    private fun setupMeetingServices() {
        removeListeners()
        inMeetingService = zoomSdk.inMeetingService
        shareController = inMeetingService?.inMeetingShareController
        zoomSdk.meetingSettingsHelper?.disableClearWebKitCache(true)
        zoomSdk.meetingService?.addListener(meetingListener)
        inMeetingService?.emojiReactionController?.setEvent(this)
        inMeetingService?.addListener(this)
        shareController?.addListener(this)
        meetingEventApi = ApiClient.getInstance(this).api
        // The delegate shows the annotation toolbar when Zoom's share button is tapped and keeps
        // the default handling by returning the super result.
        zoomSdk.zoomUIService.setZoomUIDelegate(object : SimpleZoomUIDelegate() {
            override fun onClickShareButton(): Boolean {
                showAnnotationToolbar()
                return super.onClickShareButton()
            }
        })
    }

    private fun clearPendingState() {
    }

    /**
     * Inner class so it can reach the activity: INMEETING starts the lens, FAILED and UNKNOWN show
     * a toast, and other states are ignored.
     */
    inner class MeetingStatusListener : MeetingServiceListener {
        override fun onMeetingStatusChanged(
            meetingStatus: MeetingStatus,
            errorCode: Int,
            internalErrorCode: Int,
        ) {
            when (meetingStatus) {
                MeetingStatus.MEETING_STATUS_INMEETING -> {
                    onMeetingInProgress()
                    // Set again here, in addition to setupMeetingServices, once the meeting is
                    // running.
                    inMeetingService?.emojiReactionController?.setEvent(this@WiseMeetingActivity)
                }
                MeetingStatus.MEETING_STATUS_FAILED ->
                    Toast.makeText(this@WiseMeetingActivity, R.string.meeting_connecting_failed, Toast.LENGTH_LONG).show()
                MeetingStatus.MEETING_STATUS_UNKNOWN ->
                    Toast.makeText(this@WiseMeetingActivity, R.string.meeting_connecting_failed_unknown, Toast.LENGTH_LONG).show()
                else -> { }
            }
        }

        override fun onMeetingParameterNotification(meetingParameter: MeetingParameter?) {
        }
    }

    // ------------------ WEBVIEW MESSAGE HANDLING ------------------
    override fun onHeader(header: String) {

    }

    override fun onPageDirty() {

    }

    override fun onExternalLink(url: String) {

    }

    override fun onImageLink(fileName: String?, imageUrl: String?) {

    }

    override fun onOtherMessage(message: String) {
        AppUtils.logError("Received WebView message: $message")
        // Dispatch moves to the UI thread because handleWebAction changes views and Zoom state.
        runOnUiThread { handleWebAction(message) }
    }

    override fun onCloseWebView() {

    }

    // ------------------ LAYOUT ------------------

    override fun getLayout(): Int {
        // Phone and tablet share one layout, which has to contain btn_lens for initLensButton.
        return R.layout.activity_my_meeting
    }

    override fun getLayoutForTablet(): Int {
        return R.layout.activity_my_meeting
    }

    // ------------------ MEETING LISTENER IMPLEMENTATION ------------------

    override fun onMeetingUserJoin(userList: MutableList<Long?>?) {
        // Host-only. Each known joiner also gets its own USER_UPDATED before the joined list is
        // posted, and unknown IDs are skipped.
        if (!isHostUser(getSelfUserId())) return
        if (userList == null) return
        val users = arrayListOf<Any?>()
        userList.forEach {
            val user = getUserInfoById(it!!)
            if (user != null) {
                users.add(toUserDetails(user))
                publishUserUpdated(user.userId)
            }
        }
        publishParticipantJoined(users)
    }

    override fun onMeetingUserLeave(userList: MutableList<Long?>?) {
        // Host-only; forwards the raw IDs of those who left.
        if (!isHostUser(getSelfUserId())) return
        publishParticipantLeft(userList)
    }

    override fun onUserAudioStatusChanged(userId: Long, status: InMeetingServiceListener.AudioStatus?) {
        // Refreshes cached self info first, since the change may concern this user.
        attentivenessViewModel.setMyUserInfo(zoomSdk.inMeetingService.myUserInfo)
        publishUserUpdated(userId)
    }

    override fun onUserVideoStatusChanged(userId: Long, status: InMeetingServiceListener.VideoStatus?) {
        attentivenessViewModel.setMyUserInfo(zoomSdk.inMeetingService.myUserInfo)
        publishUserUpdated(userId)
    }

    override fun onUserNamesChanged(userIds: MutableList<Long?>?) {
        // Each renamed user is published separately; IDs that cannot be resolved send nothing.
        userIds?.forEach {
            publishUserUpdated(it)
        }
    }

    override fun onActiveVideoUserChanged(userId: Long) {
    }

    /**
     * The host page sees every active speaker; other pages get their own ID only when they are the
     * speaker, else an empty list.
     */
    override fun onActiveSpeakerVideoUserChanged(userId: Long) {
        attentivenessViewModel.setMyUserInfo(zoomSdk.inMeetingService.myUserInfo)
        if (isHostUser(getSelfUserId())) {
            publishSpeakingStatus(listOf(userId))
        } else {
            if (getSelfUserId() == userId) {
                publishSpeakingStatus(listOf(userId))
            } else {
                publishSpeakingStatus(listOf<Long>())
            }
        }
    }

    override fun onHostAskUnMute(p0: Long) {
    }

    override fun onHostAskStartVideo(p0: Long) {
    }

    /**
     * Order: cache self, notify, update the user, toggle meeting info, then switch WiseSDK to host
     * or participant mode by whether self is now host.
     */
    override fun onMeetingHostChanged(hostId: Long) {
        attentivenessViewModel.setMyUserInfo(zoomSdk.inMeetingService.myUserInfo)
        notifyHostChanged(hostId)
        publishUserUpdated(hostId)
        updateMeetingInfoVisibility()
        if (isHostUser(getSelfUserId())) WiseSDK.getInstance(this).makeHost() else WiseSDK.getInstance(this).makeParticipant()

    }

    override fun onMeetingLeaveComplete(reason: Long) {
        // Only reasons 0 and 2 post the end event and a sticky feedback event with class and
        // session details; sticky so a subscriber registering later still gets it.
        when (reason.toInt()) {
            2, 0 -> {
                clearPendingState()
                publishMeetingEnded()
                val data = Bundle()
                data.putString("class_id", session.getClassId())
                data.putString("session_id", session.getSessionId())
                data.putString("session_host", session.getSessionHost())
                data.putString("session_start_time", session.getSessionStartTime())
                data.putString("class_and_subject", session.getClassNameAndSubject())
                EventBus.getDefault().postSticky(MeetingFeedbackEvent(data))
            }
        }
    }

    override fun onChatMessageReceived(chatMessage: InMeetingChatMessage?) {
        // A missing sender maps to 0.
        handleChatCommand(chatMessage?.senderUserId ?: 0L, chatMessage?.content)
    }

    /**
     * Acts only on a non-host device, for messages from a host or co-host other than self.
     * Matching ignores case and checks startsWith rules in order, so "Host unmuted your video" has
     * to come before "Host unmuted you", which is its prefix.
     */
    private fun handleChatCommand(senderId: Long?, content: String?) {
        AppUtils.logError("Chat message $content Self isHost: ${isHostUser(getSelfUserId())}")
        val isHost = isHostUser(senderId) || isCoHost(senderId)
        if (isHostUser(getSelfUserId()) || !isHost || isSelfUser(senderId)) return
        val message = content.toString()
        when {
            message.startsWith("Mute All", true) -> muteAudioOrConnect()
            message.startsWith("Host muted your video", true) -> muteSelfVideo()
            message.startsWith("Host unmuted your video", true) -> unmuteVideoOrRequest()
            message.startsWith("Host unmuted you", true) -> unmuteAudioOrConnect()
            message.startsWith("Host shared your screen", true) -> {
                // Flag set before capture is requested so the permission callbacks know to start
                // sharing.
                shareRequested = true
                requestScreenCapture()
            }
            message.startsWith("Host stopped your screen sharing", true) -> stopScreenShareIfSharing()
            // Poll messages use contains, so the phrase may appear anywhere in the text.
            message.contains("Host created a poll", true) -> {
                openLens()
                refreshAudioVideoState()
            }
            message.contains("Host shared poll results", true) -> {
                openLens()
                refreshAudioVideoState()
            }
        }
    }

    /**
     * Needs both button and sheet; unlocks the button and shows the sheet unless the activity is
     * finishing or the sheet is already showing.
     */
    private fun openLens() {
        if (!this::lensButton.isInitialized || !this::lensSheet.isInitialized) return
        enableLensButton()
        if (!isFinishing) {
            if (!lensSheet.isSheetShowing()) {
                lensSheet.showSheet()
            }
        }
    }

    override fun onLowOrRaiseHandStatusChanged(userId: Long, raised: Boolean) {
        attentivenessViewModel.setMyUserInfo(zoomSdk.inMeetingService.myUserInfo)
        publishUserUpdated(userId)
    }

    override fun onMeetingCoHostChange(userId: Long, isCoHost: Boolean) {
        attentivenessViewModel.setMyUserInfo(zoomSdk.inMeetingService.myUserInfo)
        notifyCoHostChanged(userId, isCoHost)
        publishUserUpdated(userId)
        updateMeetingInfoVisibility()
        // For self, becoming co-host switches WiseSDK to host mode and losing it switches to
        // participant mode.
        if (isSelfUser(userId)) { if (isCoHost) WiseSDK.getInstance(this).makeHost() else WiseSDK.getInstance(this).makeParticipant() }

    }

    override fun onInvalidReclaimHostkey() {
    }

    override fun onMeetingTopicChanged(p0: String?) {
    }

    override fun onMeetingFail(p0: Int, p1: Int) {
    }

    override fun onMeetingNeedPasswordOrDisplayName(
        p0: Boolean,
        p1: Boolean,
        p2: InMeetingEventHandler?,
    ) {
    }

    override fun onWebinarNeedRegister(p0: String?) {
    }

    override fun onJoinWebinarNeedUserNameAndEmail(p0: InMeetingEventHandler?) {
    }

    override fun onMeetingNeedCloseOtherMeeting(p0: InMeetingEventHandler?) {
    }

    override fun onRecordingStatus(p0: InMeetingServiceListener.RecordingStatus?) {
    }

    override fun onLocalRecordingStatus(
        p0: Long,
        p1: InMeetingServiceListener.RecordingStatus?,
    ) {
    }

    override fun onLocalRecordingPrivilegeRequested(
        p0: IRequestLocalRecordingPrivilegeHandler?,
    ) {
    }

    override fun onRequestLocalRecordingPrivilegeChanged(
        p0: LocalRecordingRequestPrivilegeStatus?,
    ) {
    }

    override fun onCloudRecordingStorageFull(p0: Long) {
    }

    override fun onMicrophoneStatusError(p0: InMeetingAudioController.MobileRTCMicrophoneError?) {
    }

    override fun onUserAudioTypeChanged(p0: Long) {
    }

    override fun onMyAudioSourceTypeChanged(p0: Int) {
    }

    override fun onSilentModeChanged(p0: Boolean) {
    }

    override fun onFreeMeetingReminder(p0: Boolean, p1: Boolean, p2: Boolean) {
    }

    override fun onMeetingActiveVideo(p0: Long) {
    }

    override fun onSinkMeetingVideoQualityChanged(p0: VideoQuality?, p1: Long) {
    }

    override fun onSinkAllowAttendeeChatNotification(p0: Int) {
    }

    override fun onSinkPanelistChatPrivilegeChanged(p0: InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege?) {
    }

    override fun onSinkAttendeeChatPriviledgeChanged(p0: Int) {
    }

    override fun onAllowParticipantsRenameNotification(p0: Boolean) {
    }

    override fun onAllowParticipantsUnmuteSelfNotification(p0: Boolean) {
    }

    override fun onAllowParticipantsStartVideoNotification(p0: Boolean) {
    }

    override fun onAllowParticipantsShareWhiteBoardNotification(p0: Boolean) {
    }

    override fun onAllowParticipantsRequestCloudRecording(p0: Boolean) {
    }

    override fun onMeetingLockStatus(p0: Boolean) {
    }

    override fun onFocusModeStateChanged(p0: Boolean) {
    }

    override fun onFocusModeShareTypeChanged(p0: MobileRTCFocusModeShareType?) {
    }

    override fun onVideoAlphaChannelStatusChanged(p0: Boolean) {
    }

    override fun onJoinMeetingNeedUserInfo(p0: IMeetingInputUserInfoHandler?) {
    }

    override fun onWebinarNeedInputScreenName(p0: InMeetingEventHandler?) {
    }

    override fun onFreeMeetingNeedToUpgrade(
        p0: FreeMeetingNeedUpgradeType?,
        p1: String?,
    ) {
    }

    override fun onFreeMeetingUpgradeToGiftFreeTrialStart() {
    }

    override fun onFreeMeetingUpgradeToGiftFreeTrialStop() {
    }

    override fun onFreeMeetingUpgradeToProMeeting() {
    }

    override fun onClosedCaptionReceived(p0: String?, p1: Long) {
    }

    override fun onUserConfirmToStartArchive(p0: IMeetingArchiveConfirmHandler?) {
    }

    override fun onCameraControlRequestReceived(
        p0: Long,
        p1: CameraControlRequestType?,
        p2: ICameraControlRequestHandler?,
    ) {
    }

    override fun onSpotlightVideoChanged(p0: List<Long?>?) {
    }

    override fun onHostVideoOrderUpdated(p0: List<Long?>?) {
    }

    override fun onFollowHostVideoOrderChanged(p0: Boolean) {
    }

    override fun onInMeetingUserAvatarPathUpdated(p0: Long) {
    }

    override fun onParticipantProfilePictureStatusChange(p0: Boolean) {
    }

    override fun onSinkJoin3rdPartyTelephonyAudio(p0: String?) {
    }

    override fun onAICompanionActiveChangeNotice(p0: Boolean) {
    }

    override fun onCameraControlRequestResult(p0: Long, result: CameraControlRequestResult?) {
    }

    override fun onCameraControlRequestResult(p0: Long, p1: Boolean) {
    }

    override fun onEmojiReactionReceived(senderId: Long, type: SDKEmojiReactionType?) {
        // Host-only; the reaction type goes out as its enum ordinal, and a null type as null.
        if (!isHostUser(getSelfUserId())) return
        val emojiEvent = EmojiEvent(userId = senderId, type = type?.ordinal)
        postEventToWeb("REACTION_RECEIVED", emojiEvent)
    }

    override fun onEmojiFeedbackReceived(senderId: Long, type: MobileRTCEmojiFeedbackType?) {
    }

    override fun onEmojiFeedbackCanceled(p0: Long) {
    }

    override fun onEmojiReactionReceivedInWebinar(p0: SDKEmojiReactionType?) {
    }

    override fun onMeetingUserUpdated(p0: Long) {
    }

    override fun onAllHandsLowered() {
        // Payload is an empty string, serialised as a JSON string.
        postEventToWeb("ALL_HANDS_LOWERED", "")
    }

    override fun onLocalVideoOrderUpdated(p0: MutableList<Long?>?) {
    }

    override fun onMuteOnEntryStatusChange(p0: Boolean) {

    }

    override fun onShareActiveUser(userId: Long) {
        // When this user becomes the active sharer of a screen, starts the screen content and
        // annotation.
        if (inMeetingService?.isMyself(userId) == true) {
            if (shareController?.isSharingOut == true) {
                if (shareController?.isSharingScreen == true) {
                    shareController?.startShareScreenContent()
                    zoomSdk.inMeetingService.inMeetingAnnotationController.startAnnotation()
                }
            }
        }
    }

    override fun onShareUserReceivingStatus(p0: Long) {
    }

    override fun onShareSettingTypeChanged(p0: ShareSettingType?) {
    }

    override fun onFileSendStart(p0: ZoomSDKFileSender?) {
    }

    override fun onFileTransferProgress(p0: ZoomSDKFileTransferInfo?) {
    }

    override fun onFileReceived(p0: ZoomSDKFileReceiver?) {
    }

    override fun onSuspendParticipantsActivities() {
    }

    override fun onChatMsgDeleteNotification(p0: String?, p1: ChatMessageDeleteType?) {
    }

    override fun onShareContentChanged(p0: MobileRTCShareContentType?) {
    }

    override fun onUVCCameraStatusChange(p0: String?, p1: InMeetingServiceListener.UVCCameraStatus?) {
    }

    override fun onPermissionRequested(p0: Array<out String?>?) {
    }

    override fun onShareMeetingChatStatusChanged(p0: Boolean) {
    }
}
