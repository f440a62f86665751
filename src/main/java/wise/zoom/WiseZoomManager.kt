/*
 * Drives the Zoom SDK for the app's meetings. It initialises the SDK with a JWT from
 * PreferenceStorage and applies meeting settings. It then joins either as host with a ZAK token
 * (startLiveMeeting) or as participant with a meeting number and password (joinLiveClass), and
 * relays status to a MeetingCallback and, when enabled, to EventBus. Both join routes run
 * initializeSdk, then an SdkInitListener, then joinLiveMeeting or joinMeeting, which store the
 * callback and reinstall the status and in-meeting listeners before calling joinMeetingWithParams.
 * The host route also registers a waiting-room listener that admits users by customer-key prefix,
 * while initializeSdkFlow only initialises.
 */
package wise.zoom

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import app.settings.PreferenceStorage
import com.jaldevex.sdk.R
import com.jaldevex.sdk.data.GoLiveResponse
import com.jaldevex.sdk.data.JoinLiveClassResponse
import com.jaldevex.sdk.data.ZoomEvent
import com.jaldevex.sdk.data.ZoomMeetingStatus
import com.jaldevex.sdk.meeting.MeetingInitException
import com.jaldevex.sdk.meeting.WiseMeetingActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import us.zoom.sdk.CameraControlRequestResult
import us.zoom.sdk.CameraControlRequestType
import us.zoom.sdk.ChatMessageDeleteType
import us.zoom.sdk.CustomizedNotificationData
import us.zoom.sdk.FreeMeetingNeedUpgradeType
import us.zoom.sdk.ICameraControlRequestHandler
import us.zoom.sdk.IMeetingArchiveConfirmHandler
import us.zoom.sdk.IMeetingInputUserInfoHandler
import us.zoom.sdk.IRequestLocalRecordingPrivilegeHandler
import us.zoom.sdk.InMeetingAudioController
import us.zoom.sdk.InMeetingChatController
import us.zoom.sdk.InMeetingChatMessage
import us.zoom.sdk.InMeetingEventHandler
import us.zoom.sdk.InMeetingService
import us.zoom.sdk.InMeetingServiceListener
import us.zoom.sdk.InMeetingWaitingRoomController
import us.zoom.sdk.JoinMeetingOptions
import us.zoom.sdk.JoinMeetingParam4WithoutLogin
import us.zoom.sdk.JoinMeetingParams
import us.zoom.sdk.LocalRecordingRequestPrivilegeStatus
import us.zoom.sdk.MeetingParameter
import us.zoom.sdk.MeetingServiceListener
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.MobileRTCFocusModeShareType
import us.zoom.sdk.VideoQuality
import us.zoom.sdk.ZoomError
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.ZoomSDKFileReceiver
import us.zoom.sdk.ZoomSDKFileSender
import us.zoom.sdk.ZoomSDKFileTransferInfo
import us.zoom.sdk.ZoomSDKInitParams

class WiseZoomManager(
    private val preferenceStorage: PreferenceStorage
) {

    /**
     * Set only by joinLiveMeeting and read by WaitingRoomAdmitListener; while it is null no
     * waiting-room user is admitted, and the participant route leaves whatever value an earlier
     * host join stored.
     */
    private var participantIdPrefix: String? = null
    /**
     * The SDK singleton, fetched once when the manager is built and shared by every method here.
     */
    private val zoomSdk: ZoomSDK = ZoomSDK.getInstance()
    /**
     * One shared instance, so the remove-then-add pairs in the join methods never stack duplicate
     * registrations of it.
     */
    private val meetingServiceListener = MeetingStatusListener()

    /**
     * The callback of the latest join or initialisation; MeetingStatusListener and
     * initializeSdkFlow report through it, so a newer join redirects their reports.
     */
    private var callback: MeetingCallback? = null

    /**
     * The in-meeting listener of the current join; each join removes the previous one from the
     * in-meeting service before creating its own.
     */
    private var meetingListener: ZoomMeetingEventListener? = null

    /**
     * Non-null once the admit listener has been registered, which keeps
     * registerWaitingRoomListener from adding a second one.
     */
    private var waitingRoomListener: InMeetingWaitingRoomController.InMeetingWaitingRoomListener? = null

    /**
     * Starts at 1; both start routes set it to 0 and resetJoinMode restores 1.
     */
    private var joinMode = 1

    // --- SDK Functions ---
    private fun applyAudioSettings(context: Context?) {
        // Voice settings are applied only with a context and a granted RECORD_AUDIO permission;
        // otherwise the helper keeps whatever auto-connect and mute settings it already had.
        if (context != null) {
            val hasPermission = ContextCompat.checkSelfPermission(
                context, Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
            if (hasPermission) {
                zoomSdk.meetingSettingsHelper.apply {
                    setAutoConnectVoIPWhenJoinMeeting(true)
                    setMuteMyMicrophoneWhenJoinMeeting(true)
                }
            }
        }
    }

    private fun setInviteUrlHidden(isHidden: Boolean) {
        zoomSdk.zoomUIService.hideMeetingInviteUrl(isHidden)
    }

    private fun applyGalleryViewSettings() {
        zoomSdk.meetingSettingsHelper.setGalleryVideoViewDisabled(preferenceStorage.isGalleryViewDisabled())
    }

    private fun enableMicOriginalInput() {
        zoomSdk.meetingSettingsHelper.enableMicOriginalInput(true)
    }

    private fun applyNotificationSettings() {
        val customizedNotificationData = CustomizedNotificationData().apply {
            // A stored title resource id is used only when positive; for example 0 falls back to
            // R.string.notification_title.
            setContentTitleId(if (preferenceStorage.getNotificationTitleResId() > 0) preferenceStorage.getNotificationTitleResId() else R.string.notification_title)
            setContentTextId(R.string.notification_context)
            setLargeIconId(preferenceStorage.getNotificationIconId())
            setSmallIconForLorLaterId(preferenceStorage.getNotificationIconId())
            setSmallIconId(preferenceStorage.getNotificationIconId())
        }
        zoomSdk.meetingSettingsHelper.setCustomizedNotificationData(customizedNotificationData, null)
    }

    /**
     * Runs at the start of both join methods, so every setting, including the invite-URL choice
     * and the PIP preference, is applied before joinMeetingWithParams is called.
     */
    private fun prepareMeeting(context: Context?, hideInviteUrl: Boolean) {
        applyAudioSettings(context)
        applyNotificationSettings()
        setInviteUrlHidden(hideInviteUrl)
        applyGalleryViewSettings()
        enableMicOriginalInput()
        zoomSdk.zoomUIService.disablePIPMode(preferenceStorage.isPipModeDisabled())
    }

    /**
     * Fetches the in-meeting service from the singleton and scans its user list, returning true at
     * the first participant whose customer key equals the given one; with no service or no user
     * list it returns false.
     */
    private fun isCustomerInMeeting(customerKey: String?): Boolean {
        // Check if any participant has the same customerKey
        val inMeetingService = ZoomSDK.getInstance().inMeetingService
        inMeetingService?.inMeetingUserList?.let { userList ->
            for (userId in userList) {
                val userInfo = inMeetingService.getUserInfoById(userId!!)
                if (userInfo.customerKey == customerKey) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Options for the participant route: invite, dial-in and dial-out entries are switched off and
     * the view flags follow the gallery-view preference.
     */
    private fun createJoinOptions(): JoinMeetingOptions {
        return JoinMeetingOptions().apply {
            no_invite = true
            no_dial_in_via_phone = true
            no_dial_out_to_phone = true
            // Meeting view flags; one more flag (8) is set when the gallery view is disabled
            meeting_views_options =
                if (preferenceStorage.isGalleryViewDisabled()) 104 else 96
        }
    }

    private fun createLiveJoinOptions(isRecording: Boolean): JoinMeetingOptions {
        return JoinMeetingOptions().apply {
            no_invite = true
        }
    }

    /**
     * Only logs the two codes; every caller gets the same fixed message whatever the codes are.
     */
    private fun buildErrorMessage(errorCode: Int, internalErrorCode: Int): String {
        Log.d(TAG, "Get error message errorCode:$errorCode internalErrorCode:$internalErrorCode")
        return "Some connectivity issue while initializing. Please try again!"
    }

    /**
     * Changes the role of the current in-meeting listener only; it does nothing before the first
     * join, and the next join replaces the listener with the role of its own route.
     */
    fun setParticipantRole() {
        meetingListener?.run {
            setUserRole()
        }
    }

    fun setHostRole() {
        meetingListener?.run {
            setAdminRole()
        }
    }

    /**
     * A suspending route that initialises without joining. It emits 0 when the SDK is ready and
     * ends with an exception otherwise, so collectors must handle failure as an error, not as a
     * value.
     */
    fun initializeSdkFlow(context: Context): Flow<Int> {
        Log.i(TAG, "Zoom SDK version: ${zoomSdk.getVersion(context)}")
        return flow {
            // Already initialised: emit 0 at once without reading the JWT.
            if (zoomSdk.isInitialized) {
                emit(0)
                return@flow
            }

            Log.d(TAG, "Initialising zoom SDK ...")
            // A blank JWT notifies the stored callback, which may still be null, and fails the
            // flow with IllegalStateException before the SDK is called.
            if (preferenceStorage.getJwtToken().isBlank()) {
                callback?.onJwtTokenError()
                Log.d(TAG, "JWT Token error. Aborting initialisation!")
                throw IllegalStateException("JWT token is blank")
            }

            val initParams = ZoomSDKInitParams().apply {
                domain = "zoom.us"
                enableLog = true
                jwtToken = preferenceStorage.getJwtToken()
            }

            val errCode = initializeSdkAwait(context, initParams)
            // initializeSdkAwait yields only 0 or 1, so 1 becomes MeetingInitException and only 0
            // is ever emitted here.
            if (errCode != 0) {
                throw MeetingInitException()
            }
            emit(errCode)
        }
    }

    /**
     * Wraps the listener-based initialize call in a coroutine that resumes with 0 for success and
     * 1 for failure.
     */
    private suspend fun initializeSdkAwait(context: Context?, params: ZoomSDKInitParams): Int =
        suspendCancellableCoroutine { cont ->
            zoomSdk.initialize(context, object : SdkInitListener {
                // A non-success error code resumes with 1 and returns early, so the success resume
                // below is skipped.
                override fun onZoomSDKInitializeResult(errorCode: Int, internalErrorCode: Int) {
                    if (errorCode != ZoomError.ZOOM_ERROR_SUCCESS) {
                        Log.d(
                            TAG,
                            "Zoom SDK initialization error errorCode:$errorCode internalErrorCode: $internalErrorCode"
                        )
                        cont.resume(1)
                        return
                    }
                    Log.d(TAG, "Zoom SDK initialized successfully!")
                    cont.resume(0)
                }

                // Readiness reported through this hook counts as success, the same as a successful
                // result code.
                override fun onSdkReady() {
                    Log.d(TAG, "Zoom SDK initialized successfully!")
                    cont.resume(0)
                }

                // Resumes with 1 only while the coroutine is still waiting, so an expiry after a
                // result does not resume a second time; any exception from resuming is swallowed.
                override fun onZoomAuthIdentityExpired() {
                    try {
                        if (cont.isActive) {
                            cont.resume(1)
                        }
                    } catch (_: Exception) {
                    }
                }
            }, params)
        }

    /**
     * Sends the outcome through sdkInitListener in every case but a blank JWT. When the SDK is
     * already up, onSdkReady runs at once on the caller's thread and the callback argument is not
     * stored here; the join methods store it later.
     */
    private fun initializeSdk(
        context: Context?, callback: MeetingCallback?, sdkInitListener: SdkInitListener
    ) {
        if (!zoomSdk.isInitialized) {
            this.callback = callback
            // A blank JWT reports onJwtTokenError and returns without touching the listener, so no
            // join follows.
            if (preferenceStorage.getJwtToken().isBlank()) {
                this.callback?.onJwtTokenError()
                Log.d(TAG, "JWT token is blank. Can't start the meeting!")
                return
            }

            val initParams = ZoomSDKInitParams().apply {
                domain = "zoom.us"
                enableLog = true
                jwtToken = preferenceStorage.getJwtToken()
            }

            // The result arrives through sdkInitListener; both start routes join from onSdkReady
            // or from a successful result code.
            zoomSdk.initialize(context, sdkInitListener, initParams)
        } else {
            sdkInitListener.onSdkReady()
        }
    }

    /**
     * Only the host route calls this, right after joining; later host joins reuse the first
     * listener because it reads participantIdPrefix from this manager.
     */
    private fun registerWaitingRoomListener() {
        // Added once: the listener reads the participant prefix of the latest start.
        if (waitingRoomListener != null) return
        val inMeetingService = ZoomSDK.getInstance().inMeetingService
        // Admit waiting-room users whose customer key carries the participant prefix
        inMeetingService.inMeetingWaitingRoomController.addListener(
            WaitingRoomAdmitListener(inMeetingService, this).also { waitingRoomListener = it }
        )
    }

    private fun joinLiveMeeting(
        context: Context?, response: GoLiveResponse, classId: String?, displayName: String?, callback: MeetingCallback?
    ) {
        // Host joins keep the invite URL visible, unlike the participant route.
        prepareMeeting(context, false)
        val meetingService = zoomSdk.meetingService
        val inMeetingService = ZoomSDK.getInstance().inMeetingService

        // A null canRecordMeeting is passed as false.
        val options = createLiveJoinOptions(response.canRecordMeeting ?: false)
        val joinParams = JoinMeetingParam4WithoutLogin().apply {
            this.displayName = displayName
            this.meetingNo = response.meetingId
            this.userType = 0
            this.zoomAccessToken = response.zakToken
        }

        // Stored before the join so the admit listener compares waiting-room keys against this
        // meeting's prefix.
        this.participantIdPrefix = response.participantIdPrefix
        this.callback = callback

        // Removing before adding keeps exactly one registration of the shared status listener
        // across repeated joins.
        meetingService.removeListener(meetingServiceListener)
        meetingService.addListener(meetingServiceListener)

        // Drops the previous join's listener so its callback and role stop receiving leave events.
        meetingListener?.let {
            inMeetingService.removeListener(it)
        }

        // Role "admin" makes leaving report onMeetingEndedByHost and post MEETING_ENDED_BY_HOST
        // with this meeting id.
        meetingListener = ZoomMeetingEventListener(response.meetingId, callback, "admin")
        inMeetingService.addListener(meetingListener)
        // Joined once the listeners are in place, so that no early status is missed.
        meetingService.joinMeetingWithParams(context, joinParams, options)
        // Called after joinMeetingWithParams; waiting-room users who arrive before this call has
        // added the listener are not admitted by it.
        registerWaitingRoomListener()
    }

    private fun joinMeeting(
        context: Context?, displayName: String?, meetingId: String?, meetingPassword: String?,
        participantId: String?, registrantToken: String?, callback: MeetingCallback?
    ) {
        // Participants join with the invite URL hidden.
        prepareMeeting(context, true)
        val meetingService = zoomSdk.meetingService
        val inMeetingService = ZoomSDK.getInstance().inMeetingService

        val options = createJoinOptions()
        // The participant id is sent as the customer key, the value that isCustomerInMeeting and
        // WaitingRoomAdmitListener read from participants.
        options.customer_key = participantId
        val param = JoinMeetingParams().apply {
            this.displayName = displayName
            this.meetingNo = meetingId
            this.password = meetingPassword
            // The webinar token is set only when one was given; otherwise the default of
            // JoinMeetingParams stays.
            if (null != registrantToken) this.webinarToken = registrantToken
        }

        this.callback = callback

        meetingService.removeListener(meetingServiceListener)
        meetingService.addListener(meetingServiceListener)

        meetingListener?.let {
            inMeetingService.removeListener(it)
        }

        // Role "user" makes leaving report onMeetingEnded and post MEETING_ENDED.
        meetingListener = ZoomMeetingEventListener(meetingId, callback, "user")
        inMeetingService.addListener(meetingListener)
        meetingService.joinMeetingWithParams(context, param, options)
    }

    /**
     * Host route: initialise if needed, install WiseMeetingActivity as the meeting UI, then join
     * with the ZAK token from the response; init errors go to the callback and no join happens.
     */
    fun startLiveMeeting(
        context: Context?, goLiveResponse: GoLiveResponse, classId: String?, displayName: String? = null, callback: MeetingCallback
    ) {
        joinMode = 0
        initializeSdk(context, callback, object : SdkInitListener {
            override fun onSdkReady() {
                // Set the custom Meeting Activity
                zoomSdk.zoomUIService.setNewMeetingUI(WiseMeetingActivity::class.java)
                joinLiveMeeting(context, goLiveResponse, classId, displayName, callback)
            }

            override fun onZoomAuthIdentityExpired() {
                callback.onJwtTokenError()
            }

            override fun onZoomSDKInitializeResult(errorCode: Int, internalErrorCode: Int) {
                if (errorCode != ZoomError.ZOOM_ERROR_SUCCESS) {
                    // On failure the callback gets the fixed message with both codes and no join
                    // is attempted.
                    callback.onSdkInitializationError(buildErrorMessage(errorCode, internalErrorCode), errorCode, internalErrorCode)
                    Log.d(TAG, "Zoom SDK initialization error errorCode:$errorCode internalErrorCode: $internalErrorCode")
                } else {
                    zoomSdk.zoomUIService.setNewMeetingUI(WiseMeetingActivity::class.java)
                    joinLiveMeeting(context, goLiveResponse, classId, displayName, callback)
                }
            }
        })
    }

    /**
     * Participant route: stores the chat preference, initialises if needed, installs
     * WiseMeetingActivity and joins with the meeting number, password and participant id from the
     * response.
     */
    fun joinLiveClass(
        context: Context?, joinLiveClassResponse: JoinLiveClassResponse, enableChat: Boolean?, callback: MeetingCallback
    ) {
        joinMode = 0
        // A null enableChat is stored as false; it is stored before initialisation, so it is saved
        // even when init fails.
        preferenceStorage.setChatEnabled(enableChat ?: false)
        initializeSdk(context, callback, object : SdkInitListener {
            override fun onSdkReady() {
                // Set the custom Meeting Activity
                zoomSdk.zoomUIService.setNewMeetingUI(WiseMeetingActivity::class.java)
                joinMeeting(
                    context,
                    joinLiveClassResponse.displayName,
                    joinLiveClassResponse.meetingId,
                    joinLiveClassResponse.meetingPassword,
                    joinLiveClassResponse.participantId,
                    joinLiveClassResponse.registrantToken,
                    callback
                )
            }

            override fun onZoomAuthIdentityExpired() {
                callback.onJwtTokenError()
            }

            override fun onZoomSDKInitializeResult(errorCode: Int, internalErrorCode: Int) {
                if (errorCode != ZoomError.ZOOM_ERROR_SUCCESS) {
                    callback.onSdkInitializationError(buildErrorMessage(errorCode, internalErrorCode), errorCode, internalErrorCode)
                    Log.d(TAG, "Zoom SDK initialization error errorCode:$errorCode internalErrorCode: $internalErrorCode")
                } else {
                    zoomSdk.zoomUIService.setNewMeetingUI(WiseMeetingActivity::class.java)
                    joinMeeting(
                        context,
                        joinLiveClassResponse.displayName,
                        joinLiveClassResponse.meetingId,
                        joinLiveClassResponse.meetingPassword,
                        joinLiveClassResponse.participantId,
                        joinLiveClassResponse.registrantToken,
                        callback
                    )
                }
            }
        })
    }

    /**
     * True for in-meeting, connecting, reconnecting, waiting-room and waiting-for-host states; any
     * other status, or no meeting service, gives false.
     */
    fun isMeetingActive(): Boolean {
        var isMeetingActive = false
        zoomSdk.meetingService?.run {
            val status = meetingStatus
            isMeetingActive = status == MeetingStatus.MEETING_STATUS_INMEETING ||
                    status == MeetingStatus.MEETING_STATUS_CONNECTING ||
                    status == MeetingStatus.MEETING_STATUS_IN_WAITING_ROOM ||
                    status == MeetingStatus.MEETING_STATUS_RECONNECTING ||
                    status == MeetingStatus.MEETING_STATUS_WAITINGFORHOST
        }
        return isMeetingActive
    }

    fun showInviteUrl() {
        setInviteUrlHidden(false)
    }

    fun hideInviteUrl() {
        setInviteUrlHidden(true)
    }

    fun setJoinMode(joinMode: Int) {
        this.joinMode = joinMode
    }

    /**
     * Does nothing when the SDK has no meeting service.
     */
    fun returnToMeeting(context: Context?) {
        zoomSdk.meetingService?.returnToMeeting(context)
    }

    fun resetJoinMode() {
        this.joinMode = 1
    }

    // --- Listener Inner Utils ---
    private class WaitingRoomAdmitListener(
        private val meetingService: InMeetingService, private val wiseZoomManager: WiseZoomManager
    ) : InMeetingWaitingRoomController.InMeetingWaitingRoomListener {
        override fun onWaitingRoomUserJoin(attendeeUserId: Long) {
            // A missing controller or unknown user id leaves the key null, and such users are
            // never admitted.
            val waitingRoomUserInfo = meetingService.inMeetingWaitingRoomController?.getWaitingRoomUserInfoByID(attendeeUserId)
            val customerKey = waitingRoomUserInfo?.customerKey

            // Example: with prefix "p-", key "p-42" is admitted unless a participant with key
            // "p-42" is already in the meeting; key "q-42" stays waiting.
            if (wiseZoomManager.participantIdPrefix != null && customerKey != null &&
                customerKey.startsWith(wiseZoomManager.participantIdPrefix!!) && !wiseZoomManager.isCustomerInMeeting(customerKey)
            ) meetingService.inMeetingWaitingRoomController.admitToMeeting(attendeeUserId)
        }

        override fun onWaitingRoomUserNameChanged(userId: Long, userName: String?) {}
        override fun onWaitingRoomUserLeft(userId: Long) {}
        override fun onWaitingRoomEntranceEnabled(isEnabled: Boolean) {}
        override fun onWaitingRoomPresetAudioStatusChanged(isAudioOn: Boolean) {}
        override fun onWaitingRoomPresetVideoStatusChanged(isVideoOn: Boolean) {}
        override fun onCustomWaitingRoomDataUpdated(
            customWaitingRoomData: InMeetingWaitingRoomController.CustomWaitingRoomData?,
            iWaitingRoomDataDownloadHandler: InMeetingWaitingRoomController.IWaitingRoomDataDownloadHandler?
        ) {
        }
    }

    /**
     * Maps SDK meeting-status changes to the stored callback and, when the EventBus preference is
     * on, to ZoomEvent posts; statuses not listed are ignored.
     */
    inner class MeetingStatusListener : MeetingServiceListener {
        override fun onMeetingStatusChanged(meetingStatus: MeetingStatus?, errorCode: Int, internalErrorCode: Int) {
            when (meetingStatus) {
                MeetingStatus.MEETING_STATUS_CONNECTING -> {
                    // Zoom Call Connecting
                    callback?.onMeetingConnecting()
                    if (preferenceStorage.isEventBusEnabled()) {
                        EventBus.getDefault().post(
                            ZoomEvent(
                                ZoomMeetingStatus.MEETING_CONNECTING, "Meeting connecting!"
                            )
                        )
                    }
                }

                MeetingStatus.MEETING_STATUS_INMEETING -> {
                    // Zoom Call Connected
                    callback?.onMeetingStarted(zoomSdk.inMeetingService.isHostUser(zoomSdk.inMeetingService.myUserID))
                    if (preferenceStorage.isEventBusEnabled()) {
                        EventBus.getDefault().post(
                            ZoomEvent(
                                ZoomMeetingStatus.MEETING_STARTED, "MEETING_STATUS_INMEETING"
                            )
                        )
                    }
                }

                // A failed status is reported as an ending with error, with the SDK codes passed
                // through unchanged.
                MeetingStatus.MEETING_STATUS_FAILED -> {
                    // Zoom Call Failed
                    val errorMessage = "This meeting is already ended or not yet started."
                    Log.e(TAG, "MeetingStatus.MEETING_STATUS_FAILED $errorCode $internalErrorCode")
                    callback?.onMeetingEndedWithError(errorMessage, errorCode, internalErrorCode)
                    if (preferenceStorage.isEventBusEnabled()) {
                        EventBus.getDefault().post(
                            ZoomEvent(
                                ZoomMeetingStatus.MEETING_ERROR, errorMessage
                            )
                        )
                    }
                }

                // An unknown status is reported the same way as a failure, only with a different
                // message.
                MeetingStatus.MEETING_STATUS_UNKNOWN -> {
                    // Zoom Call Unknown
                    val errorMessage = "Some connectivity issue while initializing. Please wait..."
                    callback?.onMeetingEndedWithError(errorMessage, errorCode, internalErrorCode)
                    if (preferenceStorage.isEventBusEnabled()) {
                        EventBus.getDefault().post(
                            ZoomEvent(
                                ZoomMeetingStatus.MEETING_ERROR, errorMessage
                            )
                        )
                    }
                }
                else -> {

                }
            }
        }

        override fun onMeetingParameterNotification(meetingParameter: MeetingParameter?) {
            // Zoom Meeting Parameter Notification
        }
    }

    /**
     * Holds the callback and role given at join time; of all the in-meeting events it acts only on
     * leave completion and on password or name requests.
     */
    inner class ZoomMeetingEventListener(
        private val meetingID: String?, private val callback: MeetingCallback?, private var currentRole: String?
    ) : InMeetingServiceListener {

        /**
         * Switches leave reporting to the host callback and event; setUserRole switches it back to
         * the participant ones.
         */
        fun setAdminRole() {
            this.currentRole = "admin"
        }

        fun setUserRole() {
            this.currentRole = "user"
        }

        override fun onAICompanionActiveChangeNotice(isAICompanionActive: Boolean) {
        }

        override fun onActiveSpeakerVideoUserChanged(userId: Long) {
            // user who is speaking changed
        }

        override fun onActiveVideoUserChanged(userId: Long) {
            // active video user changed
        }

        override fun onAllHandsLowered() {
        }

        override fun onAllowParticipantsRenameNotification(isAllow: Boolean) {
        }

        override fun onAllowParticipantsRequestCloudRecording(isAllow: Boolean) {
        }

        override fun onAllowParticipantsShareWhiteBoardNotification(isAllow: Boolean) {
        }

        override fun onAllowParticipantsStartVideoNotification(isAllow: Boolean) {
        }

        override fun onAllowParticipantsUnmuteSelfNotification(isAllow: Boolean) {
        }

        override fun onCameraControlRequestReceived(
            userId: Long, requestType: CameraControlRequestType?, handler: ICameraControlRequestHandler?
        ) {
        }

        override fun onCameraControlRequestResult(userId: Long, result: CameraControlRequestResult?) {
        }

        override fun onChatMessageReceived(chatMsg: InMeetingChatMessage?) {
        }

        override fun onChatMsgDeleteNotification(msgID: String?, deleteBy: ChatMessageDeleteType?) {
        }

        override fun onClosedCaptionReceived(
            closedCaptionMessage: String?, senderId: Long
        ) {
        }

        override fun onCloudRecordingStorageFull(gracePeriodDate: Long) {
        }

        override fun onFileReceived(receiver: ZoomSDKFileReceiver?) {
        }

        override fun onFileSendStart(sender: ZoomSDKFileSender?) {
        }

        override fun onFileTransferProgress(info: ZoomSDKFileTransferInfo?) {
        }

        override fun onFocusModeShareTypeChanged(shareType: MobileRTCFocusModeShareType?) {
        }

        override fun onFocusModeStateChanged(isOn: Boolean) {
        }

        override fun onFollowHostVideoOrderChanged(isFollow: Boolean) {
            // is the follow host video order enabled
        }

        override fun onFreeMeetingNeedToUpgrade(
            type: FreeMeetingNeedUpgradeType?, giftUrl: String?
        ) {
        }

        override fun onFreeMeetingReminder(
            isOrignalHost: Boolean, canUpgrade: Boolean, isFirstGift: Boolean
        ) {
        }

        override fun onFreeMeetingUpgradeToGiftFreeTrialStart() {}
        override fun onFreeMeetingUpgradeToGiftFreeTrialStop() {
        }

        override fun onFreeMeetingUpgradeToProMeeting() {
        }

        override fun onHostAskStartVideo(userId: Long) {
            // when host ask participant to start video by itself
        }

        override fun onHostAskUnMute(userId: Long) {
            // when host asks the participant to unmute by itself
        }

        override fun onHostVideoOrderUpdated(orderList: List<Long>?) {
            // changed to host video order
        }

        override fun onInMeetingUserAvatarPathUpdated(userId: Long) {
        }

        override fun onInvalidReclaimHostkey() {
            // when host key is invalid
        }

        override fun onJoinMeetingNeedUserInfo(handler: IMeetingInputUserInfoHandler?) {
        }

        override fun onJoinWebinarNeedUserNameAndEmail(handler: InMeetingEventHandler?) {
        }

        override fun onLocalRecordingPrivilegeRequested(handler: IRequestLocalRecordingPrivilegeHandler?) {
        }

        override fun onLocalRecordingStatus(userId: Long, status: InMeetingServiceListener.RecordingStatus?) {
            // method triggers when the state of recording changed
        }

        override fun onLocalVideoOrderUpdated(orderList: List<Long>?) {
            // local video order updated
        }

        override fun onLowOrRaiseHandStatusChanged(userId: Long, isRaiseHand: Boolean) {
            // user raised or lowered the hand
        }

        override fun onMeetingActiveVideo(userId: Long) {
        }

        override fun onMeetingCoHostChange(userId: Long, isCoHost: Boolean) {
            // status to cohost changed
        }

        override fun onMeetingFail(errorCode: Int, internalErrorCode: Int) {
        }

        override fun onMeetingHostChanged(userId: Long) {
            // meeting host changed
        }

        /**
         * The leave status decides which callback fires: role "user" reports onMeetingEnded, role
         * "admin" reports onMeetingEndedByHost, and any other role, null included, reports
         * nothing.
         */
        override fun onMeetingLeaveComplete(status: Long) {
            Log.e("xxx", "onMeetingLeaveComplete $status 2, 0")
            // method triggers when you leave meeting
            if (currentRole == "user") {
                callback?.onMeetingEnded(status)
                if (preferenceStorage.isEventBusEnabled()) EventBus.getDefault().post(
                    ZoomEvent(
                        ZoomMeetingStatus.MEETING_ENDED, "Meeting ended"
                    )
                )
            }
            if (currentRole == "admin") {
                callback?.onMeetingEndedByHost(status)
                if (preferenceStorage.isEventBusEnabled()) EventBus.getDefault().post(
                    ZoomEvent(
                        ZoomMeetingStatus.MEETING_ENDED_BY_HOST, meetingID
                    )
                )
            }
        }

        override fun onMeetingLockStatus(isLocked: Boolean) {
        }

        override fun onMeetingNeedCloseOtherMeeting(handler: InMeetingEventHandler?) {
        }

        /**
         * When a password is needed the meeting is left, but the callback is notified in both
         * cases; the handler is never used, so no password or name is supplied.
         */
        override fun onMeetingNeedPasswordOrDisplayName(
            needPassword: Boolean, needDisplayName: Boolean, handler: InMeetingEventHandler?
        ) {
            if (needPassword) ZoomSDK.getInstance().meetingService.leaveCurrentMeeting(true)
            this.callback?.onMeetingNeedPasswordOrDisplayName()
        }

        override fun onMeetingTopicChanged(topic: String?) {
        }

        override fun onMeetingUserJoin(userList: List<Long>?) {
            // when users join meeting
        }

        override fun onMeetingUserLeave(userList: List<Long>?) {
            // when user leave the meeting
        }

        override fun onMeetingUserUpdated(userId: Long) {
            // user status changed
        }

        override fun onMicrophoneStatusError(error: InMeetingAudioController.MobileRTCMicrophoneError?) {
        }

        override fun onMuteOnEntryStatusChange(enable: Boolean) {
        }

        override fun onMyAudioSourceTypeChanged(type: Int) {
        }

        override fun onParticipantProfilePictureStatusChange(hidden: Boolean) {
        }

        override fun onPermissionRequested(permissions: Array<String>?) {
        }

        override fun onRecordingStatus(status: InMeetingServiceListener.RecordingStatus?) {
        }

        override fun onRequestLocalRecordingPrivilegeChanged(status: LocalRecordingRequestPrivilegeStatus?) {
        }

        override fun onShareMeetingChatStatusChanged(start: Boolean) {
        }

        override fun onSilentModeChanged(inSilentMode: Boolean) {
        }

        override fun onSinkAllowAttendeeChatNotification(privilege: Int) {
        }

        override fun onSinkAttendeeChatPriviledgeChanged(privilege: Int) {
        }

        override fun onSinkJoin3rdPartyTelephonyAudio(audioInfo: String?) {
        }

        override fun onSinkMeetingVideoQualityChanged(
            videoQuality: VideoQuality?, userId: Long
        ) {
        }

        override fun onSinkPanelistChatPrivilegeChanged(
            privilege: InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege?
        ) {
        }

        override fun onSpotlightVideoChanged(userList: List<Long>?) {
            // when spotlight video changed
        }

        override fun onSuspendParticipantsActivities() {
        }

        override fun onUVCCameraStatusChange(cameraId: String?, status: InMeetingServiceListener.UVCCameraStatus?) {
        }

        override fun onUserAudioStatusChanged(userId: Long, audioStatus: InMeetingServiceListener.AudioStatus?) {
        }

        override fun onUserAudioTypeChanged(userId: Long) {
        }

        override fun onUserConfirmToStartArchive(handler: IMeetingArchiveConfirmHandler?) {
        }

        override fun onUserNamesChanged(userList: List<Long>?) {
            // screen name of user changed
        }

        override fun onUserVideoStatusChanged(userId: Long, videoStatus: InMeetingServiceListener.VideoStatus?) {
        }

        override fun onVideoAlphaChannelStatusChanged(isAlphaModeOn: Boolean) {
        }

        override fun onWebinarNeedInputScreenName(handler: InMeetingEventHandler?) {
        }

        override fun onWebinarNeedRegister(registerUrl: String?) {
        }

        override fun onCameraControlRequestResult(userId: Long, isApproved: Boolean) {
        }
    }

    companion object {
        private const val TAG = "WiseSDK"
    }
}
