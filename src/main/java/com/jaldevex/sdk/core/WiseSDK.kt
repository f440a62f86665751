/*
 * Drives a client's path into an online class meeting: public calls store settings and meeting
 * data in wiseSDKPreferenceStorage, then initialize starts a fixed chain. The chain fetches app
 * config, fetches a JWT, initialises the meeting SDK with retries, and ends in a host start or a
 * participant join through meetingHelper. Only the listener and the start/join flag pass between
 * steps; every other input is read back from storage, so whatever is stored before initialize is
 * what each step sees. Each failing stage reports its own onSDKError errorType: 4 for config, 1
 * for JWT, 2 for init and 3 for join lookup. Callbacks may arrive on the main thread or on
 * background dispatchers, depending on the step.
 */
package com.jaldevex.sdk.core

import feedback.MeetingFeedbackDialog
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.Gson
import com.jaldevex.sdk.data.GoLiveResponse
import com.jaldevex.sdk.data.JoinLiveClassResponse
import com.jaldevex.sdk.data.SSOLoginRequest
import com.jaldevex.sdk.meeting.MeetingInitException
import com.jaldevex.sdk.network.result.BaseResult
import com.jaldevex.sdk.network.result.getResponseData
import com.jaldevex.sdk.utils.AppLifecycleListener
import com.jaldevex.sdk.utils.AppUtils
import com.jaldevex.sdk.utils.LiveClassUtils
import com.jaldevex.sdk.utils.SingletonHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import us.zoom.sdk.ZoomSDK
import wise.zoom.MeetingCallback

/**
 * Meeting data, settings and tokens live in wiseSDKPreferenceStorage and meeting control lives in
 * meetingHelper, both inherited from BaseWiseSDK. The methods here coordinate them through
 * separately launched coroutines, so public calls return before their work finishes.
 */
@Keep
class WiseSDK(context: Context) : BaseWiseSDK(context) {

    /**
     * Receives meeting lifecycle and error events. In this file onSDKError's errorType is 1 for a
     * JWT failure, 2 for SDK initialisation, 3 for a join or class lookup and 4 for app config; -1
     * fills any code that has no source.
     */
    interface WiseSDKMeetingListener {
        fun onMeetingStarted(isHost: Boolean)

        fun onMeetingConnecting()

        fun onMeetingNeedPasswordOrDisplayName()

        /**
         * userId is the id held in storage when the meeting ends, not a value reported by the
         * meeting.
         */
        fun onMeetingEnded(userId: String,meetingNumber: Long)

        fun onMeetingEndedByHost(meetingNumber: Long)

        fun onMeetingEndedWithError(message: String, errorCode: Int, internalErrorCode: Int)

        fun onSDKError(errorType: Int, errorCode: Int, internalErrorCode: Int)

        /**
         * Called when apiKey or namespace is blank at the time initialize runs.
         */
        fun onVendorIdError()

        /**
         * Fired as soon as credentials are present, before any network step, so it does not mean
         * the meeting SDK is ready.
         */
        fun onInitialised()

        /**
         * Called when a class lookup returns a non-200 status, or when a join lookup reports no
         * meeting id or meetingStarted false.
         */
        fun onMeetingNotStartedByHostError()
    }

    /**
     * First network step: fetches app config on IO, stores it as JSON, then goes on to
     * getJwtToken. A thrown error reports errorType 4 from the collector's main context, while a
     * non-200 status reports it from a separate Default coroutine. A 200 with no data stops the
     * chain with no callback.
     */
    private fun getAppConfig(listener: WiseSDKMeetingListener?= null, isStartMeeting: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            getAppConfigFlow()
                .flowOn(Dispatchers.IO)
                .catch {
                    listener?.onSDKError(
                        4,
                        -1,
                        -1
                    )
                }.collect {
                    // A null response data falls into the else branch, like any non-200 status.
                    when (it.getResponseData()?.status) {
                        200 -> {
                            it.getResponseData()?.data?.let { appConfig ->
                                wiseSDKPreferenceStorage.setAppConfigJson(Gson().toJson(appConfig))
                                getJwtToken(listener, isStartMeeting)
                            }
                        }
                        else -> {
                            CoroutineScope(Dispatchers.Default).launch {
                                listener?.onSDKError(
                                    4,
                                    -1,
                                    -1
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Second step, with the same shape as getAppConfig but errorType 1. On a 200 with data the JWT
     * is stored first, and only then is initialiseAndJoinMeeting called, so the meeting step never
     * runs before the token is saved.
     */
    private fun getJwtToken(listener: WiseSDKMeetingListener?= null, isStartMeeting: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            getJwtTokenFlow()
                .flowOn(Dispatchers.IO)
                .catch {
                    listener?.onSDKError(
                        1,
                        -1,
                        -1
                    )
                }.collect {
                    when (it.getResponseData()?.status) {
                        200 -> {
                            it.getResponseData()?.data?.let { jwtTokenResponse ->
                                wiseSDKPreferenceStorage.setJwtToken(jwtTokenResponse.jwtToken)
                                initialiseAndJoinMeeting(listener, isStartMeeting)
                            }
                        }
                        else -> {
                            CoroutineScope(Dispatchers.Default).launch {
                                listener?.onSDKError(
                                    1,
                                    -1,
                                    -1
                                )
                            }


                        }
                    }
                }
        }
    }

    private fun initialiseAndJoinMeeting(listener: WiseSDKMeetingListener?= null, isStartMeeting: Boolean) {
        // Without an auth token the chain stops here and no listener method is called. The token
        // is set by setAuthToken or a successful SSO login and blanked by logoutSSO.
        if(wiseSDKPreferenceStorage.authToken.isBlank()){
            return
        }
        // The start time is recorded before initialisation, so the time spent on init retries
        // counts toward the join.
        wiseSDKPreferenceStorage.setJoinMeetingStartTime(System.currentTimeMillis())
        CoroutineScope(Dispatchers.Main).launch {
            // This is local to one launch, so every new chain restarts the backoff at one second.
            var delayDuration = 1000L
            // Resetting here keeps a previous chain's retry join mode from carrying over.
            meetingHelper.resetJoinMode()
            meetingHelper
                .initializeSdkFlow(context)
                .flowOn(Dispatchers.Default)
                .retryWhen { cause, attempt ->
                    if(cause is MeetingInitException)
                        // The else below pairs with this attempt check. attempt starts at 0, so a
                        // MeetingInitException allows five retries after the first run, waiting 1,
                        // 2, 4, 8 and 16 seconds and setting join mode 2 through 6 before each.
                        // Any other cause, or a sixth MeetingInitException, stops retrying and
                        // reaches catch.
                        if (attempt <= 4) {
                            delay(delayDuration)
                            delayDuration *= 2
                            meetingHelper.setJoinMode(attempt.toInt()+2)
                            return@retryWhen true
                        }
                    else {
                        return@retryWhen false
                    }
                    return@retryWhen false
                }
                .catch {
                    // Init failed (after the retries) or was aborted: errorType 2.
                    listener?.onSDKError(2, -1, -1)
                }
                .collect {
                    // 0 means the SDK was initialised successfully
                    if (it == 0) {
                        // A start uses the stored go-live data. A join prefers a stored join-class
                        // response and only sends the stored user token to look up the class when
                        // that response is blank.
                        if (isStartMeeting)
                            startMeetingAsTeacher(listener)
                        else{
                            if (!wiseSDKPreferenceStorage.joinClassResponseJson.isBlank())
                                joinMeeting(
                                    Gson().fromJson(wiseSDKPreferenceStorage.joinClassResponseJson,
                                        JoinLiveClassResponse::class.java), listener)
                            else
                                joinMeetingAsStudent(token = wiseSDKPreferenceStorage.userToken, userId = "", vendorUserId = "", displayName = wiseSDKPreferenceStorage.displayName, listener = listener)
                        }
                    }
                }
        }
    }

    /**
     * Entry point for every start and join call. Both apiKey and namespace must be non-blank;
     * otherwise the call logs, reports onVendorIdError and stops.
     */
    private fun initialize(listener: WiseSDKMeetingListener?= null, isStartMeeting: Boolean) {
        if (!wiseSDKPreferenceStorage.apiKey.isBlank() && !wiseSDKPreferenceStorage.namespace.isBlank()) {
            // onInitialised runs synchronously on the caller's thread, before the asynchronous
            // chain begins.
            listener?.onInitialised()
            if (!wiseSDKPreferenceStorage.apiKey.isBlank()) {
                getAppConfig(listener, isStartMeeting)
            }
            return
        }
        Log.e("WiseSDK", "Vendor ID or namespace is missing. Please provide required data to SDK's init() method.")
        listener?.onVendorIdError()
    }

    fun disableScreenCapture(disableScreenCapture: Boolean) {
        wiseSDKPreferenceStorage.setScreenCaptureDisabled(disableScreenCapture)
    }

    fun enableEvents(enable: Boolean) {
        wiseSDKPreferenceStorage.setEventBusEnabled(enable)
    }

    /**
     * Returns null until the meeting SDK reports itself initialised.
     */
    fun getCurrentMeetingNumber(): Long? {
        return if (ZoomSDK.getInstance().isInitialized) {
            ZoomSDK.getInstance().inMeetingService.currentMeetingNumber
        } else {
            null
        }
    }

    fun getCurrentMeetingUrl(): String? {
        return if (ZoomSDK.getInstance().isInitialized) {
            ZoomSDK.getInstance().meetingService.currentMeetingUrl
        } else {
            null
        }
    }

    /**
     * Needs both a non-blank meeting id and a non-blank password, otherwise returns null. With
     * webappUrl W, id 123 and password abc the result is W followed by
     * lens/meetings/123/review?meetingPassword=abc, with both values passed through
     * LiveClassUtils.encodeQueryParam; no slash is inserted before lens.
     */
    fun getMeetingFeedbackUrl(): String? {
        return if(wiseSDKPreferenceStorage.meetingId.isBlank().not()
            && wiseSDKPreferenceStorage.meetingPassword.isBlank().not()){
            "${wiseSDKPreferenceStorage.appConfigData?.displayConfig?.webappUrl}lens/meetings/${
                LiveClassUtils.encodeQueryParam(wiseSDKPreferenceStorage.meetingId)
            }/review?meetingPassword=${LiveClassUtils.encodeQueryParam(wiseSDKPreferenceStorage.meetingPassword)}"
        }else null
    }

    fun getZoomSDKVersion(): String?{
        return ZoomSDK.getInstance().getVersion(context)
    }

    fun hideMeetingInfo() {
        meetingHelper.hideInviteUrl()
    }

    /**
     * Only stores the vendor id as apiKey, plus the namespace. initialize checks both, so this
     * must run before any start or join call.
     */
    fun init(vendorId: String,namespace: String) {
        wiseSDKPreferenceStorage.setApiKey(vendorId)
        wiseSDKPreferenceStorage.setNamespace(namespace)
    }

    fun isMeetingInProgress(): Boolean {
        return meetingHelper.isMeetingActive()
    }

    /**
     * Storing the response makes initialiseAndJoinMeeting take the stored-response branch instead
     * of a token lookup.
     */
    fun joinMeeting(data: JoinLiveClassResponse,disableScreenCapture: Boolean, listener: WiseSDKMeetingListener?, classId: String? = null, sessionId: String? = null) {
        wiseSDKPreferenceStorage.setScreenCaptureDisabled(disableScreenCapture)
        wiseSDKPreferenceStorage.setJoinClassResponseJson(Gson().toJson(data))
        if (classId != null) wiseSDKPreferenceStorage.setClassId(classId)
        if (sessionId != null) wiseSDKPreferenceStorage.setSessionId(sessionId)
        // These run after the explicit arguments, so ids inside data override classId and
        // sessionId when both are given.
        data.classId?.let {
            wiseSDKPreferenceStorage.setClassId(it)
        }
        data.sessionId?.let {
            wiseSDKPreferenceStorage.setSessionId(it)
        }
        initialize(listener, false)
    }

    /**
     * Does nothing when the meeting SDK is not initialised.
     */
    fun leaveCurrentMeeting(leave: Boolean) {
        if (ZoomSDK.getInstance().isInitialized) ZoomSDK.getInstance().meetingService.leaveCurrentMeeting(
            leave
        )
    }

    /**
     * Exchanges an external JWT for the auth token that initialiseAndJoinMeeting requires. Every
     * failure reports errorCode 3: a thrown error gives a null message, and a non-200 status
     * passes the response's errorFlag or, failing that, the error result's exception errorFlag. A
     * 200 without data calls neither callback.
     */
    fun loginUsingSSOToken(token: String,listener: SSOTokenLoginListener?) {
        CoroutineScope(Dispatchers.Main).launch {
            loginUsingSSOTokenFlow(SSOLoginRequest(jwtToken = token))
                .flowOn(Dispatchers.IO)
                .catch {
                    listener?.onError(
                        3,
                        null
                    )
                }.collect {
                    when (it.getResponseData()?.status) {
                        200 -> {
                            it.getResponseData()?.data?.let { loginResponse ->
                                wiseSDKPreferenceStorage.setAuthToken(loginResponse.token)
                                listener?.onSuccess()
                            }
                        }
                        else -> {
                            listener?.onError(
                                3,
                                it.getResponseData()?.errorFlag ?: (it as? BaseResult.Error)?.exception?.errorFlag
                            )

                        }
                    }
                }
        }
    }

    /**
     * A blank token makes any later start or join chain stop silently in initialiseAndJoinMeeting.
     */
    fun logoutSSO() {
       wiseSDKPreferenceStorage.setAuthToken("")
    }

    fun makeHost(){
        meetingHelper.setHostRole()
    }

    fun makeParticipant(){
        meetingHelper.setParticipantRole()
    }

    fun returnToMeeting(){
        meetingHelper.returnToMeeting(context)
    }

    fun setAuthToken(authToken: String) {
        wiseSDKPreferenceStorage.setAuthToken(authToken)
    }

    fun setLensIcon(iconResId: Int,lensInMeetingIcon: String) {
        wiseSDKPreferenceStorage.setLensIconResId(iconResId)
        wiseSDKPreferenceStorage.setLensInMeetingIcon(lensInMeetingIcon)
    }

    fun setNotificationTitleRes(titleRes: Int) {
        wiseSDKPreferenceStorage.setNotificationTitleResId(titleRes)
    }

    /**
     * Writes only when no uuid is stored or when force is true. With "a" stored, setUUID("b")
     * keeps "a", while setUUID("b", true) stores "b".
     */
    fun setUUID(uuid: String,force: Boolean = false) {
        if(wiseSDKPreferenceStorage.uuid.isBlank() || force)
            wiseSDKPreferenceStorage.setUuid(uuid)
    }

    /**
     * Shows nothing when getMeetingFeedbackUrl returns null. Any exception while building or
     * showing the dialog is logged, not thrown.
     */
    fun showMeetingFeedbackDialog(activity: AppCompatActivity){
        try {
            val url = getMeetingFeedbackUrl()
            if(url != null){
                val dialog: MeetingFeedbackDialog = MeetingFeedbackDialog.newInstance(url)
                AppUtils.logError("showMeetingFeedbackDialog")
                dialog.show(activity.supportFragmentManager, dialog.tag)
            }
        } catch (e: Exception) {
            AppUtils.logError("Error in showing meeting feedback form ${e.message}")
        }
    }

    fun showMeetingInfo() {
        meetingHelper.showInviteUrl()
    }

    /**
     * Writes every go-live field a start needs, storing nullable fields as blank or false. The
     * optional arguments are written only when non-null, so passing null keeps the value from an
     * earlier call.
     */
    fun startMeeting(data: GoLiveResponse, disableScreenCapture: Boolean = false, listener: WiseSDKMeetingListener?,classId: String? = null, sessionId: String? = null, meetingPassword: String? = null, meetingToken: String ?= null,userIdentifier: String? = null) {
        wiseSDKPreferenceStorage.setScreenCaptureDisabled(disableScreenCapture)
        wiseSDKPreferenceStorage.setLensEnabled(data.lensEnabled?: false)
        wiseSDKPreferenceStorage.setGoLiveResponseJson(Gson().toJson(data))
        wiseSDKPreferenceStorage.setDisplayName(data.displayName?: "")
        wiseSDKPreferenceStorage.setCustomerKey(data.customerKey ?: "")
        wiseSDKPreferenceStorage.setLensUserId(data.lensUserId ?: "")
        // Participant hiding is always reset for host starts; only the join path can turn it on.
        wiseSDKPreferenceStorage.setHideMeetingParticipants(false)
        if (classId != null) wiseSDKPreferenceStorage.setClassId(classId)
        if (sessionId != null) wiseSDKPreferenceStorage.setSessionId(sessionId)
        if (meetingPassword != null) wiseSDKPreferenceStorage.setMeetingPassword(meetingPassword)
        if (meetingToken != null) wiseSDKPreferenceStorage.setMeetingToken(meetingToken)
        if (userIdentifier != null) wiseSDKPreferenceStorage.setUserIdentifier(userIdentifier)
        initialize(listener,true)
    }

    /**
     * Unlike startMeeting, this writes only the go-live JSON and the capture setting. Class id, session
     * id, password and similar values stored by earlier calls stay in place. streamingUrl and
     * developerKey have no GoLiveResponse field.
     */
    fun startMeetingWithParams(hostMeetingNumber: String?,streamingUrl: String?,meetingPassword: String?,meetingToken: String?,
                               zoomUserId: String?,hostStartUrl: String?,developerKey: String? = null,displayName: String?,
                               disableScreenCapture: Boolean = false,lensUserId: String? = null,listener: WiseSDKMeetingListener?= null){
        // Named, so each value lands in the GoLiveResponse field of its meaning.
        val data = GoLiveResponse(
            startUrl = hostStartUrl,
            meetingId = hostMeetingNumber,
            meetingPassword = meetingPassword,
            zoomUserId = zoomUserId,
            zakToken = meetingToken,
            displayName = displayName,
            lensUserId = lensUserId,
        )
        wiseSDKPreferenceStorage.setScreenCaptureDisabled(disableScreenCapture)
        wiseSDKPreferenceStorage.setGoLiveResponseJson(Gson().toJson(data))
        // With isStartMeeting true, the chain ends in startMeetingAsTeacher, which reads this JSON
        // back.
        initialize(listener,true)
    }

    /**
     * Each call adds one more AppLifecycleListener observer to the process lifecycle, built from
     * the context argument rather than the SDK's own.
     */
    fun trackAttentiveness(context: Context) {
        ProcessLifecycleOwner.get()
            .lifecycle.addObserver(AppLifecycleListener(context))
    }

    /**
     * Final host step. The go-live data is read before the coroutine clears the stored JSON, so
     * this start keeps its data while a later start cannot reuse it. Events are forwarded to the
     * listener; JWT errors map to errorType 1 and SDK initialisation errors to 2 with their codes.
     */
    private fun startMeetingAsTeacher(listener: WiseSDKMeetingListener?= null) {
        val goLiveResponse = wiseSDKPreferenceStorage.goLiveResponse
        CoroutineScope(Dispatchers.Default).launch {
            wiseSDKPreferenceStorage.setGoLiveResponseJson("")
            meetingHelper.startLiveMeeting(context,goLiveResponse,goLiveResponse.classId, goLiveResponse.displayName, callback = object : MeetingCallback {
                override fun onJwtTokenError() {
                    listener?.onSDKError(
                        1,
                        -1,
                        -1
                    )
                }

                override fun onMeetingConnecting() {
                    listener?.onMeetingConnecting()
                }

                override fun onMeetingEnded(meetingNumber: Long) {
                    listener?.onMeetingEnded(wiseSDKPreferenceStorage.userId,meetingNumber)
                }

                override fun onMeetingEndedByHost(meetingNumber: Long) {
                    listener?.onMeetingEndedByHost(meetingNumber)
                }

                override fun onMeetingEndedWithError(
                    message: String,
                    errorCode: Int,
                    internalErrorCode: Int
                ) {
                    listener?.onMeetingEndedWithError(message,errorCode, internalErrorCode)
                }

                override fun onMeetingNeedPasswordOrDisplayName() {
                    listener?.onMeetingNeedPasswordOrDisplayName()
                }

                override fun onMeetingStarted(isHost: Boolean) {
                    listener?.onMeetingStarted(isHost)
                }

                override fun onSdkInitializationError(
                    message: String,
                    errorCode: Int,
                    internalErrorCode: Int
                ) {
                    listener?.onSDKError(2,errorCode, internalErrorCode)
                }
            })
        }
    }

    /**
     * Looks up the join-class response by class id on IO. A 200 stores the response when data is
     * present and starts the chain in join mode. A non-200 status is treated as the host not
     * having started, and a thrown error reports errorType 3.
     */
    fun joinMeeting(classId: String?, disableScreenCapture: Boolean,
                            listener: WiseSDKMeetingListener?) {
        wiseSDKPreferenceStorage.setScreenCaptureDisabled(disableScreenCapture)
        CoroutineScope(Dispatchers.Main).launch {
            fetchJoinClassResponseByClassId(classId)
                .flowOn(Dispatchers.IO)
                .catch {
                    listener?.onSDKError(3,-1,-1)
                }.collect {
                    when (it.getResponseData()?.status) {
                        200 -> {
                            it.getResponseData()?.data?.let { meetingInfo ->
                                wiseSDKPreferenceStorage.setJoinClassResponseJson(Gson().toJson(meetingInfo))
                            }
                            // Runs even when the 200 carried no data; in that case an earlier
                            // stored response, or else the token path, is used.
                            initialize(listener, false)
                        }
                        else -> {
                            listener?.onMeetingNotStartedByHostError()
                        }
                    }
                }
        }
    }

    /**
     * Stores the credentials the token path uses. initialiseAndJoinMeeting sends this token only
     * while no join-class response JSON is stored, and that JSON is cleared only when a joined
     * meeting starts.
     */
    fun joinMeeting(token: String, userId: String?, displayName: String, listener: WiseSDKMeetingListener? = null) {
        wiseSDKPreferenceStorage.setUserId(userId ?: "")
        wiseSDKPreferenceStorage.setUserToken(token)
        wiseSDKPreferenceStorage.setDisplayName(displayName)
        initialize(listener, false)
    }


    /**
     * Asks the server for the live class by token. A missing meeting id or meetingStarted false
     * reports onMeetingNotStartedByHostError, while a null meetingStarted counts as started.
     * Errors report errorType 3 from a Default coroutine.
     */
    private fun joinMeetingAsStudent(token: String?,userId: String? = null,vendorUserId: String?=null,displayName: String?, listener: WiseSDKMeetingListener?= null) {
        CoroutineScope(Dispatchers.Main).launch {
            joinLiveClassFlow(token,userId,vendorUserId, displayName)
                .flowOn(Dispatchers.IO)
                .catch {
                    CoroutineScope(Dispatchers.Default).launch {
                        listener?.onSDKError(3,-1,
                            -1
                        )
                    }
                }.collect {
                    when (it.getResponseData()?.status) {
                        200 -> {
                            it.getResponseData()?.data?.let { meetingInfo ->
                                if(meetingInfo.meetingId.isNullOrBlank() || meetingInfo.meetingStarted == false){
                                    listener?.onMeetingNotStartedByHostError()
                                }else
                                    Handler(Looper.getMainLooper()).post {
                                        joinMeeting(meetingInfo,listener)
                                    }
                            }
                        }
                        else -> {
                            CoroutineScope(Dispatchers.Default).launch {
                                listener?.onSDKError(3,-1,
                                    -1
                                )
                            }


                        }
                    }
                }
        }
    }

    /**
     * Copies the response's display and lens settings to storage before joining, so they are in
     * place when meetingHelper runs. Lens is on only for an explicit true. Participants are hidden
     * only when instituteDetails.settings.hideMeetingParticipants is true, and any null along that
     * path stores false.
     */
    private fun joinMeeting(data: JoinLiveClassResponse,listener: WiseSDKMeetingListener?= null) {
        CoroutineScope(Dispatchers.Default).launch {
            wiseSDKPreferenceStorage.setDisplayName(data.displayName ?: "")
            wiseSDKPreferenceStorage.setCustomerKey(data.customerKey ?: "")
            // A missing lensDetails stores an empty value.
            wiseSDKPreferenceStorage.setLensUserId(data.lensDetails?.userId ?: "")
            wiseSDKPreferenceStorage.setLensEnabled(data.lensEnabled == true)
            wiseSDKPreferenceStorage.setHideMeetingParticipants(data.instituteDetails != null
                    && data.instituteDetails?.settings != null
                    && data.instituteDetails?.settings?.hideMeetingParticipants == true)
            // isHostJoin is read from storage at this moment, not when the join was requested.
            meetingHelper.joinLiveClass(context, data,wiseSDKPreferenceStorage.isHostJoin, object :
                MeetingCallback {
                override fun onJwtTokenError() {
                    listener?.onSDKError(
                        1,
                        -1,
                        -1
                    )
                }

                override fun onMeetingConnecting() {
                    listener?.onMeetingConnecting()
                }

                override fun onMeetingEnded(meetingNumber: Long) {
                    listener?.onMeetingEnded(wiseSDKPreferenceStorage.userId,meetingNumber)
                }

                override fun onMeetingEndedByHost(meetingNumber: Long) {
                    listener?.onMeetingEndedByHost(meetingNumber)
                }

                override fun onMeetingEndedWithError(
                    message: String,
                    errorCode: Int,
                    internalErrorCode: Int
                ) {
                    listener?.onMeetingEndedWithError(message,errorCode, internalErrorCode)
                }

                override fun onMeetingNeedPasswordOrDisplayName() {
                    listener?.onMeetingNeedPasswordOrDisplayName()
                }

                override fun onMeetingStarted(isHost: Boolean) {
                    listener?.onMeetingStarted(isHost)
                    // Cleared after the listener is told, so a later join without new data goes
                    // through the token lookup instead of reusing this response.
                    wiseSDKPreferenceStorage.setJoinClassResponseJson("")
                }

                override fun onSdkInitializationError(
                    message: String,
                    errorCode: Int,
                    internalErrorCode: Int
                ) {
                    listener?.onSDKError(2,errorCode, internalErrorCode)
                }
            })

        }
    }

    /**
     * In this file onError always receives errorCode 3; message is the server's errorFlag when one
     * exists, else null.
     */
    interface SSOTokenLoginListener {
        fun onSuccess()
        fun onError(errorCode: Int, message: String?)
    }

    /**
     * Resolves a resource name to an id, trying drawable first and falling back to mipmap when
     * getIdentifier returns 0, meaning not found. If neither exists, 0 is stored; an exception
     * leaves the stored id unchanged.
     */
    @SuppressLint("DiscouragedApi")
    fun setLensIcon(iconName: String) {
        try {
            var iconResId = context.resources.getIdentifier(iconName, "drawable", context.packageName)
            if (iconResId <= 0) {
                iconResId = context.resources.getIdentifier(iconName, "mipmap", context.packageName)
            }
            wiseSDKPreferenceStorage.setLensIconResId(
               iconResId
            )
        }catch (_: Exception){

        }
    }

    /**
     * Hands the constructor reference to SingletonHolder, which builds instances from a Context.
     */
    @Keep
    companion object : SingletonHolder<WiseSDK, Context>(::WiseSDK)
}
