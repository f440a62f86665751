package com.jaldevex.sdk.core

import android.Manifest
import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.settings.SdkPreferences
import backend.BackendStandIn
import com.jaldevex.app.ui.apkupdate.ApkUpdateActivity
import com.jaldevex.sdk.data.BaseRepository
import com.jaldevex.sdk.data.GoLiveResponse
import com.jaldevex.sdk.data.JoinLiveClassResponse
import com.jaldevex.sdk.data.MeetingFeedbackEvent
import com.jaldevex.sdk.data.ZoomEvent
import com.jaldevex.sdk.data.ZoomMeetingStatus
import com.jaldevex.sdk.meeting.WiseMeetingActivity
import com.jaldevex.sdk.network.result.BaseResult
import com.jaldevex.sdk.utils.LiveClassUtils
import com.jaldevex.sdk.SdkTestSupport
import com.sun.net.httpserver.HttpServer
import feedback.MeetingFeedbackDialog
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK
import wise.zoom.MeetingCallback
import wise.zoom.WiseZoomManager

/**
 * WiseSDK's meeting calls as a caller makes them, on the backend and meeting SDK stand-ins.
 * A sandbox of its own; the process-wide singletons (WiseSDK, ApiClient, the meeting SDK) are made
 * anew for each test's Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "us.zoom.sdk"])
class WiseSDKMeetingFlowsTest {
    companion object {
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Only started here; the address properties are set before each test instead, since
            // some tests point them elsewhere.
            backend.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** Every listener call, as "name:args". */
    open class Calls : CopyOnWriteArrayList<String>(), WiseSDK.WiseSDKMeetingListener, WiseSDK.SSOTokenLoginListener {
        /**
         * Each entry carries its arguments so a check can match one exact call, such as
         * "ended::0". The class is open so that a test can override a single callback.
         */
        override fun onMeetingStarted(isHost: Boolean) { add("started:$isHost") }
        override fun onMeetingConnecting() { add("connecting") }
        override fun onMeetingNeedPasswordOrDisplayName() { add("needPassword") }
        override fun onMeetingEnded(userId: String, meetingNumber: Long) { add("ended:$userId:$meetingNumber") }
        override fun onMeetingEndedByHost(meetingNumber: Long) { add("endedByHost:$meetingNumber") }
        override fun onMeetingEndedWithError(message: String, errorCode: Int, internalErrorCode: Int) { add("endedWithError") }
        override fun onSDKError(errorType: Int, errorCode: Int, internalErrorCode: Int) { add("sdkError:$errorType") }
        override fun onVendorIdError() { add("vendorIdError") }
        override fun onInitialised() { add("initialised") }
        override fun onMeetingNotStartedByHostError() { add("notStartedByHost") }
        override fun onSuccess() { add("ssoSuccess") }
        override fun onError(errorCode: Int, message: String?) { add("ssoError:$errorCode:$message") }
    }

    class ZoomEvents : CopyOnWriteArrayList<ZoomMeetingStatus>() {
        @Subscribe
        fun onEvent(event: ZoomEvent) { add(event.status) }
    }

    private lateinit var app: Application
    private lateinit var sdk: WiseSDK
    private lateinit var userId: String
    private lateinit var token: String
    private val calls = Calls()
    /**
     * These are getters rather than stored values, because the meeting SDK singleton is renewed
     * for each test and must be looked up afresh.
     */
    private val meeting get() = ZoomSDK.getInstance().inMeetingService
    private val status get() = ZoomSDK.getInstance().meetingService.meetingStatus

    @Before
    fun configureAsTheAppDoes() {
        System.setProperty("wise.backend.url", backend.baseUrl)
        System.setProperty("wise.meetings.url", backend.baseUrl)
        backend.jwtLifetimeSeconds = 3600
        // Likewise restored, because one test marks every class as not started.
        backend.classes.values.forEach { it.started = true }
        // Must run before getInstance below; otherwise it could hand back an SDK built for an
        // earlier test's Application.
        SdkTestSupport.renewSingletons()
        app = ApplicationProvider.getApplicationContext()
        userId = backend.addUser("Asha")
        token = backend.signIn(userId)
        sdk = WiseSDK.getInstance(app).apply {
            init(backend.vendorId, "sampleacademy")
            setAuthToken(token)
            setUUID("uuid-1", true)
            enableEvents(true)
        }
    }

    /**
     * Adds the recorded calls to the timeout message, so a failure shows how far the flow got.
     */
    private fun idleUntil(what: String, done: () -> Boolean) = SdkTestSupport.idleUntil("$what; calls: $calls", done)

    private fun join(response: JoinLiveClassResponse) {
        sdk.joinMeeting(response, false, calls)
        // Returns once the meeting SDK reports the user in the meeting, and fails after the wait's
        // time limit.
        idleUntil("the meeting") { status == MeetingStatus.MEETING_STATUS_INMEETING }
    }

    private fun leave() {
        sdk.leaveCurrentMeeting(false)
        idleUntil("the leave") { status == MeetingStatus.MEETING_STATUS_IDLE }
    }

    /**
     * A lens-enabled class with the signed-in user as its customer key. The default password
     * contains a space, which the feedback URL must encode.
     */
    private fun lensClass(password: String = "pass 1") =
        JoinLiveClassResponse(null, null, "1000000001", password, "Asha", null, null, true, customerKey = userId, lensEnabled = true)

    /** The meeting screen that the stand-in asked to start, created as the system would. */
    private fun meetingScreen(): WiseMeetingActivity {
        // Robolectric records started activities without creating them, so the screen is built
        // from the recorded intent.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WiseMeetingActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(WiseMeetingActivity::class.java, intent).setup().get()
    }

    @Test
    fun hostStartAdmitsWaitingUsersWithTheParticipantPrefix() {
        sdk.startMeeting(
            GoLiveResponse(meetingId = "2000000002", zakToken = "zak-1", participantIdPrefix = "p-", displayName = "Teacher"),
            listener = calls, classId = "class-1", meetingPassword = "hp",
        )
        idleUntil("the start") { "started:true" in calls }

        // The last two backend requests must be the app config and then the JWT.
        assertEquals(listOf("v2/appConfig", "sdk/jwtToken"), backend.requests.map { it.path }.takeLast(2))
        assertEquals(2000000002L, sdk.getCurrentMeetingNumber())
        assertEquals("Teacher", meeting.myUserInfo.userName)
        assertTrue(meeting.isHostUser(meeting.myUserID))
        val waitingRoom = meeting.inMeetingWaitingRoomController
        // Users arrive in the waiting room with a name and a customer key. Only the key with the
        // "p-" participant prefix is expected to be admitted; the stranger and a second arrival
        // with the same key stay waiting.
        val student = waitingRoom.arrive("Ravi", "p-42")
        val stranger = waitingRoom.arrive("Guest", "x-1")
        val sameKey = waitingRoom.arrive("Ravi again", "p-42")
        // The meeting list holds only the host and the one admitted user.
        assertEquals(listOf(meeting.myUserID, student), meeting.inMeetingUserList)
        assertNotNull(waitingRoom.getWaitingRoomUserInfoByID(stranger))
        assertNotNull(waitingRoom.getWaitingRoomUserInfoByID(sameKey))

        sdk.makeParticipant()
        leave()
        // After a host start, the ended call carries an empty user id and meeting number 0.
        assertTrue(calls.toString(), "ended::0" in calls)
    }

    @Test
    fun startMeetingWithParamsLandsEachValueInItsField() {
        // Positional arguments; the checks below pick out the meeting number, the display name,
        // the host role and the screen-capture setting.
        sdk.startMeetingWithParams("2000000003", "https://stream", "hp", "zak-2", "zoom-1", "https://start", null, "Teacher", true, "lens-1", calls)
        idleUntil("the start") { "started:true" in calls }

        assertEquals(2000000003L, sdk.getCurrentMeetingNumber())
        assertEquals("Teacher", meeting.myUserInfo.userName)
        assertTrue(meeting.isHostUser(meeting.myUserID))
        assertTrue(SdkPreferences(app).isScreenCaptureDisabled)
    }

    @Test
    fun studentJoinsByClassIdAndByToken() {
        sdk.joinMeeting("class-1", false, calls)
        idleUntil("the class join") { "started:false" in calls }
        assertEquals(1000000001L, meeting.currentMeetingNumber)
        assertEquals("pass-1", meeting.meetingPassword)
        assertEquals("Asha", meeting.myUserInfo.userName)
        assertEquals("p-$userId", meeting.myUserInfo.customerKey)
        leave()
        assertTrue(calls.toString(), "ended::0" in calls)

        calls.clear()
        // The token form is expected to call sdk/joinLiveClass with the token as a query
        // parameter. Its ended call then carries the user id.
        sdk.joinMeeting(token, userId, "Asha B", calls)
        idleUntil("the token join") { "started:false" in calls }
        val request = backend.requests.last { it.path == "sdk/joinLiveClass" }
        assertEquals(token, request.query["token"])
        assertEquals("Asha B", meeting.myUserInfo.userName)
        assertEquals("p-$userId", meeting.myUserInfo.customerKey)
        leave()
        assertTrue(calls.toString(), "ended:$userId:0" in calls)
    }

    @Test
    fun ssoLoginStoresTheTokenAndLogoutClearsIt() {
        sdk.loginUsingSSOToken("sso-1", calls)
        idleUntil("the login") { "ssoSuccess" in calls }
        val stored = SdkPreferences(app).authToken
        assertTrue(stored != token && backend.sessions.containsKey(stored))

        sdk.logoutSSO()
        // Logout leaves an empty string behind, not null.
        assertEquals("", SdkPreferences(app).authToken)
    }

    @Test
    fun meetingStateFollowsTheMeeting() {
        // Overrides onMeetingConnecting to record isMeetingInProgress at that moment, which must
        // already be true while connecting.
        val listener = object : Calls() {
            override fun onMeetingConnecting() { add("connecting:${sdk.isMeetingInProgress()}") }
        }
        sdk.joinMeeting(lensClass(), false, listener)
        idleUntil("the meeting") { status == MeetingStatus.MEETING_STATUS_INMEETING }
        assertTrue(listener.toString(), "connecting:true" in listener)
        assertTrue(sdk.isMeetingInProgress())
        assertEquals(1000000001L, sdk.getCurrentMeetingNumber())
        // The meeting URL is expected to be built from the meeting number.
        assertEquals("https://zoom.us/j/1000000001", sdk.getCurrentMeetingUrl())
        assertEquals(ZoomSDK.getInstance().getVersion(app), sdk.getZoomSDKVersion())

        // Cleared so that the next started activity is the one returnToMeeting starts, not the
        // earlier meeting screen.
        shadowOf(app).clearNextStartedActivities()
        sdk.returnToMeeting()
        assertEquals(WiseMeetingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        val ui = ZoomSDK.getInstance().zoomUIService
        val inviteUrlHidden = ui.javaClass.getDeclaredField("inviteUrlHidden").apply { isAccessible = true }
        sdk.showMeetingInfo()
        assertFalse(inviteUrlHidden.getBoolean(ui))
        sdk.hideMeetingInfo()
        assertTrue(inviteUrlHidden.getBoolean(ui))

        // After makeHost, leaving is reported as ended by host with meeting number 0, and the
        // meeting URL goes back to null.
        sdk.makeHost()
        leave()
        assertFalse(sdk.isMeetingInProgress())
        assertEquals(null, sdk.getCurrentMeetingUrl())
        assertTrue(listener.toString(), "endedByHost:0" in listener)
    }

    @Test
    fun feedbackUrlAndDialogFollowTheLeftMeeting() {
        join(lensClass("pass 1"))
        meetingScreen()
        val url = sdk.getMeetingFeedbackUrl()
        // Both the meeting ID and the password are query-encoded; the space in "pass 1" is what
        // makes the encoding visible.
        assertEquals(
            "${backend.baseUrl}webapp/lens/meetings/${LiveClassUtils.encodeQueryParam(meeting.currentMeetingID)}" +
                "/review?meetingPassword=${LiveClassUtils.encodeQueryParam("pass 1")}",
            url,
        )

        leave()
        // ApkUpdateActivity is built as the next screen to resume after the leave, and the
        // feedback dialog is expected on it.
        val shown = Robolectric.buildActivity(ApkUpdateActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = shown.get().supportFragmentManager.fragments.filterIsInstance<MeetingFeedbackDialog>().single()
        assertEquals(url, shadowOf(dialog.view as WebView).lastLoadedUrl)
        // The sticky feedback event is removed once the dialog shows, so it cannot show a second
        // time.
        assertEquals(null, EventBus.getDefault().getStickyEvent(MeetingFeedbackEvent::class.java))
        shown.pause().stop().destroy()
    }

    @Test
    fun attentivenessIsPostedWhenTheAppGoesToBackgroundAndBack() {
        sdk.trackAttentiveness(app)
        // ProcessLifecycleOwner's lifecycle is a LifecycleRegistry, so the test moves the app
        // between foreground and background by hand.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Started first, so that the later stop is a real move to the background.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val events = { backend.requests.filter { it.path == "lens/meetingEvents" }.map { it.body } }
        val earlier = events().size
        join(lensClass())
        meetingScreen()
        // The meeting screen reports once as it resumes.
        idleUntil("the meeting screen's report") { events().size > earlier }
        // Counting starts after the screen's own report, so the next two reports are the
        // background and foreground ones.
        val before = events().size

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        idleUntil("the background report") { events().size > before }
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        idleUntil("the foreground report") { events().size > before + 1 }

        // The last two reports are the away and back ones: away carries attentive false and the
        // meeting ID, back carries attentive true and the user's name.
        val (away, back) = events().takeLast(2)
        assertTrue(away, away.contains("\"attentive\":false") && away.contains(meeting.currentMeetingID))
        assertTrue(back, back.contains("\"attentive\":true") && back.contains("\"name\":\"Asha\""))
    }

    @Test
    fun zoomManagerAppliesSettingsReportsStatusAndLeavesOnAPasswordRequest() {
        // Audio permission is granted so the manager can connect audio; the join is expected to
        // leave audio connected and muted.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val events = ZoomEvents().also { EventBus.getDefault().register(it) }
        try {
            join(lensClass())
            assertTrue(meeting.inMeetingAudioController.isAudioConnected)
            assertTrue(meeting.myUserInfo.audioStatus.isMuted)
            leave()
            // These are the statuses posted over one join and leave, in order.
            assertEquals(
                listOf(ZoomMeetingStatus.MEETING_CONNECTING, ZoomMeetingStatus.MEETING_STARTED, ZoomMeetingStatus.MEETING_ENDED),
                events.toList(),
            )

            calls.clear()
            sdk.joinMeeting(lensClass(password = ""), false, calls)
            idleUntil("the password request") { "needPassword" in calls }
            idleUntil("the leave") { status == MeetingStatus.MEETING_STATUS_IDLE }
            assertFalse("started:false" in calls)

            // An empty meeting number fails the join, and MEETING_ERROR is expected to be the last
            // status posted.
            sdk.joinMeeting(JoinLiveClassResponse(null, null, "", "pw", "Asha", null, null, true), false, calls)
            idleUntil("the failure") { "endedWithError" in calls }
            assertEquals(ZoomMeetingStatus.MEETING_ERROR, events.last())
        } finally {
            // Unregistered in finally so that a failed check does not leave the collector on the
            // default bus for later tests.
            EventBus.getDefault().unregister(events)
        }
    }

    @Test
    fun zoomManagerThatInitialisesTheSdkStartsOnTheMeetingScreen() {
        // A JWT is stored beforehand, so startLiveMeeting can initialise the SDK on its own.
        val prefs = SdkPreferences(app).apply { setJwtToken("e30.e30.sig") }
        // A proxy MeetingCallback that answers every call with null stands in for a caller that
        // ignores callbacks.
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MeetingCallback::class.java)) { _, _, _ -> null } as MeetingCallback
        WiseZoomManager(prefs).startLiveMeeting(app, GoLiveResponse(meetingId = "2000000002", zakToken = "zak-1", displayName = "Teacher"), null, "Teacher", callback)
        idleUntil("the start") { status == MeetingStatus.MEETING_STATUS_INMEETING }
        assertEquals(WiseMeetingActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    // Error paths

    @Test
    fun aClientErrorWithAnEmptyOrNonJsonBodyKeepsItsStatus() = runBlocking {
        // An anonymous BaseRepository gives the test access to getResult; Response.error builds a
        // 404 response with the given body.
        val repository = object : BaseRepository() {
            suspend fun fetch(body: String) = getResult { Response.error<Any>(404, body.toResponseBody()) }
        }
        // Neither the empty body nor plain text is JSON, yet the error must keep status 404.
        for (body in listOf("", "Not Found")) assertEquals(404, (repository.fetch(body) as BaseResult.Error).exception?.statusCode)
    }

    @Test
    fun anUnreachableBackendIsAConfigError() {
        // A loopback port that is expected to be unreachable; the startup is expected to report
        // SDK error type 4.
        System.setProperty("wise.backend.url", "http://127.0.0.1:9/")
        sdk.startMeeting(GoLiveResponse(meetingId = "2000000002", zakToken = "zak-1", displayName = "Teacher"), listener = calls)
        idleUntil("the error") { "sdkError:4" in calls }
    }

    @Test
    fun aRefusedVendorIsAJwtError() {
        // An unknown vendor is expected to fail the token step with error type 1 and leave the
        // meeting SDK uninitialised.
        sdk.init("vendor-unknown", "sampleacademy")
        sdk.joinMeeting(lensClass(), false, calls)
        idleUntil("the error") { "sdkError:1" in calls }
        assertFalse(ZoomSDK.getInstance().isInitialized)
    }

    @Test
    fun anSdkInitFailureIsRetriedThenReported() {
        // A negative lifetime gives a JWT that has already expired, so every SDK init fails.
        backend.jwtLifetimeSeconds = -60
        sdk.joinMeeting(lensClass(), false, calls)
        // Five retries, 1 + 2 + 4 + 8 + 16 s apart on the main looper's clock.
        val deadline = System.currentTimeMillis() + 20_000
        while ("sdkError:2" !in calls && System.currentTimeMillis() < deadline) {
            // Steps of 2 s let the 31 s of backoff pass in about 16 rounds, within the 20 s
            // wall-clock deadline.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            Thread.sleep(20)
        }
        assertTrue(calls.toString(), "sdkError:2" in calls)
        assertFalse(ZoomSDK.getInstance().isInitialized)
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, status)
    }

    @Test
    fun aBlankJwtAbortsTheInit() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = """{"status":200,"data":{"sdk_token":"","displayConfig":{}}}"""
            exchange.sendResponseHeaders(200, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        try {
            System.setProperty("wise.backend.url", "http://127.0.0.1:${server.address.port}/")
            sdk.joinMeeting(lensClass(), false, calls)
            idleUntil("the error") { "sdkError:2" in calls }
            assertFalse(ZoomSDK.getInstance().isInitialized)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aRefusedJoinIsAJoinError() {
        // An unknown join token is expected to be refused with error type 3, leaving the meeting
        // idle.
        sdk.joinMeeting("token-unknown", userId, "Asha", calls)
        idleUntil("the error") { "sdkError:3" in calls }
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, status)
    }

    @Test
    fun aClassNotStartedByTheHostIsReportedByEachJoinForm() {
        // Every class is marked as not started; both join forms are expected to report this the
        // same way.
        backend.classes.values.forEach { it.started = false }
        sdk.joinMeeting("class-1", false, calls)
        idleUntil("the class-id answer") { "notStartedByHost" in calls }

        calls.clear()
        sdk.joinMeeting(token, userId, "Asha", calls)
        idleUntil("the token answer") { "notStartedByHost" in calls }
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, status)
    }

    @Test
    fun aRefusedSsoTokenGivesTheServersErrorFlag() {
        // An empty SSO token is expected to give exactly one error call, code 3 with the message
        // BAD_REQUEST, and the stored token stays as it was.
        sdk.loginUsingSSOToken("", calls)
        idleUntil("the error") { calls.any { it.startsWith("ssoError") } }
        assertEquals(listOf("ssoError:3:BAD_REQUEST"), calls.toList())
        assertEquals(token, SdkPreferences(app).authToken)
    }
}
