/*
 * Drives the meeting screen from WiseSDK join and start calls through to WiseMeetingActivity, then
 * exercises its lens panel WebView by posting bridge messages and reading back the URLs that the
 * LoadingWebView shadow records. One backend serves the whole class, but the setup before each
 * test renews the singletons and signs in a new user, so SDK state does not carry between tests. A
 * test first waits for the meeting to be in progress, builds the activity from the intent the SDK
 * started, and then reaches the panel's WebView through the private lensSheet field. Answers and
 * events come back to the page as "javascript:publishEvent" loads, which published() picks out of
 * the recorded URLs.
 */
package com.jaldevex.sdk.meeting

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.bridge.JsBridge
import backend.BackendStandIn
import com.jaldevex.sdk.R
import com.jaldevex.sdk.SdkTestSupport
import com.jaldevex.sdk.SdkTestSupport.idleUntil
import com.jaldevex.sdk.core.WiseSDK
import com.jaldevex.sdk.core.WiseSDKMeetingFlowsTest
import com.jaldevex.sdk.data.GoLiveResponse
import com.jaldevex.sdk.data.JoinLiveClassResponse
import com.jaldevex.sdk.data.LensDetails
import com.jaldevex.sdk.data.MeetingFeedbackEvent
import com.jaldevex.sdk.utils.LiveClassUtils.Companion.encodeQueryParam
import com.jaldevex.sdk.webview.BottomSheetWebView
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWebView
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK

/** A WebView whose pages load completely (progress 100) and that keeps every URL it is asked to load. */
@Implements(WebView::class)
class LoadingWebView : ShadowWebView() {
    /**
     * The first entry is the lens page the activity loads; later entries include the javascript:
     * calls that published() filters by event name.
     */
    val urls = CopyOnWriteArrayList<String>()

    @Implementation
    protected fun getProgress(): Int = 100

    @Implementation
    override fun loadUrl(url: String) {
        urls += url
        // Calling the ShadowWebView implementation keeps its own record of the last loaded URL as
        // well.
        super.loadUrl(url)
    }
}

/**
 * The meeting screen as the meeting SDK stand-in starts it on a join or start through
 * WiseSDK, with its lens panel page, that page's actions and events, host commands by chat and the
 * leave events. A sandbox of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "us.zoom.sdk"], shadows = [LoadingWebView::class])
class WiseMeetingActivityTest {
    companion object {
        /**
         * Started once before any test and stopped after all of them, so every test in the class
         * talks to the same server.
         */
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private lateinit var app: Application
    private lateinit var sdk: WiseSDK
    private lateinit var token: String
    /**
     * A getter rather than a stored value, so each use reads the in-meeting service of whatever
     * ZoomSDK instance exists at that moment.
     */
    private val meeting get() = ZoomSDK.getInstance().inMeetingService
    private val webapp get() = backend.baseUrl + "webapp/"

    @Before
    fun configureAsTheAppDoes() {
        // Both URLs are set before the singletons are renewed and the SDK is created, so anything
        // built afterwards reads the local backend's address.
        System.setProperty("wise.backend.url", backend.baseUrl)
        System.setProperty("wise.meetings.url", backend.baseUrl)
        SdkTestSupport.renewSingletons()
        app = ApplicationProvider.getApplicationContext()
        // The same token is given to the SDK and expected, URL-encoded, in the lens page address.
        token = backend.signIn(backend.addUser("Asha"))
        sdk = WiseSDK.getInstance(app).apply {
            init(backend.vendorId, "sampleacademy")
            setAuthToken(token)
            setUUID("uuid-1", true)
        }
    }

    /** The meeting screen that the stand-in asked to start, created as the system would. */
    private fun meetingScreen(): ActivityController<WiseMeetingActivity> {
        // The started intent is only read once the meeting service reports it is in the meeting;
        // nextStartedActivity removes the intent from the queue, so a second read would return a
        // different one.
        idleUntil("the meeting") { ZoomSDK.getInstance().meetingService.meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WiseMeetingActivity::class.java.name, intent.component?.className)
        // setup() runs create, start, postCreate, resume and visible, as the system would when it
        // shows the screen.
        return Robolectric.buildActivity(WiseMeetingActivity::class.java, intent).setup()
    }

    private fun joinAsStudent(): ActivityController<WiseMeetingActivity> {
        // lensDetails.userId "lens-1" and the display name "Asha B" are the values the student
        // page URL must carry.
        sdk.joinMeeting(
            JoinLiveClassResponse(
                null, null, "1000000001", "pass-1", "Asha B", null, null, true, participantId = "p-1",
                lensEnabled = true, lensDetails = LensDetails(userId = "lens-1"), sessionId = "session-1", classId = "class-1",
            ),
            true, null,
        )
        return meetingScreen()
    }

    /** The lens panel's page: its WebView, as loaded. */
    private fun lensPage(screen: WiseMeetingActivity): WebView {
        // Reads the private field by name, so renaming lensSheet in the activity breaks every test
        // that uses this helper.
        val sheet = WiseMeetingActivity::class.java.getDeclaredField("lensSheet").apply { isAccessible = true }.get(screen)
        return (sheet as BottomSheetWebView).findViewById(R.id.webView)
    }

    private fun shadow(page: WebView) = Shadow.extract<LoadingWebView>(page)

    /** The page finishes loading, as the WebView reports it. */
    private fun finishLoading(page: WebView) {
        // Passes the first recorded URL, which is the lens page itself, so the client sees the
        // page it actually loaded finishing.
        shadow(page).webViewClient.onPageFinished(page, shadow(page).urls.first())
    }

    /** The page posts a message through its "WebView" bridge; the answers go out after a short delay. */
    private fun post(page: WebView, message: String) {
        (shadow(page).getJavascriptInterface("WebView") as JsBridge).postMessage(message)
        // Moving the main looper clock forward 300 ms runs the delayed answers, which show up as
        // new entries in urls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** The payloads of the events published to the page under this name. */
    private fun published(page: WebView, event: String) =
        shadow(page).urls.filter { it.startsWith("javascript:publishEvent('$event', ") }

    @Test
    fun studentLensPanelAnswersThePageFollowsHostCommandsAndReportsTheLeave() {
        val screen = joinAsStudent()
        val activity = screen.get()
        // The screen must open with FLAG_SECURE set on its window.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        val page = lensPage(activity)
        // Expected page for a student: the encoded meeting id, then token, lens userId and the
        // encoded display name as query parameters.
        assertEquals(
            "${webapp}lens/meetings/${encodeQueryParam(meeting.currentMeetingID)}/student" +
                "?token=${encodeQueryParam(token)}&userId=lens-1&userName=${encodeQueryParam("Asha B")}",
            shadow(page).urls.first(),
        )
        finishLoading(page)

        // Users, lens and meeting actions, each answered or acted on.
        post(page, "lens:getSelfData|data:")
        // single() also checks that exactly one GET_SELF_DATA event was published.
        assertTrue(published(page, "GET_SELF_DATA").single().contains("\"userName\":\"Asha B\""))
        val lensButton = activity.findViewById<View>(R.id.btn_lens)
        // Unlocking the student lens is what makes btn_lens visible; clicking it then opens the
        // sheet.
        post(page, "lens:unlockStudentLens|data:")
        assertEquals(View.VISIBLE, lensButton.visibility)
        lensButton.performClick()
        val sheet = WiseMeetingActivity::class.java.getDeclaredField("lensSheet").apply { isAccessible = true }.get(activity) as BottomSheetWebView
        assertTrue(sheet.isSheetShowing())
        // The data value false closes the sheet that the click opened.
        post(page, "lens:updateLensDialogVisibility|data:false")
        assertFalse(sheet.isSheetShowing())
        post(page, "lens:meetingStarted|data:")
        // The meeting number is given as the string "1000000001" when joining but must be
        // published as an unquoted JSON number.
        assertTrue(published(page, "MEETING_STARTED").single().contains("\"meetingNumber\":1000000001"))
        // The start is also reported to the backend; the wait passes once a meetingStatus request
        // carries the success message.
        idleUntil("the start metric") { backend.requests.any { it.path == "sdk/meetingStatus" && it.body.contains("Meeting started successfully!") } }

        // The host shares this student's screen by chat: capture consent, then the overlay permission.
        val host = meeting.arrive("Teacher", "t-1", true)
        // Overlays are refused, so after capture consent the activity must ask for the overlay
        // permission before sharing can start.
        ShadowSettings.setCanDrawOverlays(false)
        meeting.inMeetingChatController.receive(host, "Host shared your screen")
        val consent = shadowOf(activity).nextStartedActivityForResult
        // The consent result carries a capture intent, and after it the next request for a result
        // must be the overlay settings screen.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, Intent("capture"))
        val overlay = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.action)
        shadowOf(activity).receiveResult(overlay.intent, Activity.RESULT_OK, null)
        assertTrue(meeting.inMeetingShareController.isSharingScreen)
        // Shared again after a stop: consent is asked anew, a capture token serving one projection.
        meeting.inMeetingChatController.receive(host, "Host stopped your screen sharing")
        meeting.inMeetingChatController.receive(host, "Host shared your screen")
        // filterEquals compares action, data, type, class and categories but not extras, so this
        // checks that the same consent request is started again.
        assertTrue(shadowOf(activity).nextStartedActivityForResult.intent.filterEquals(consent.intent))

        // Each host command reaches its own branch: the video one does not unmute the audio.
        meeting.inMeetingAudioController.connectAudioWithVoIP()
        meeting.inMeetingChatController.receive(host, "Mute All")
        meeting.inMeetingChatController.receive(host, "Host unmuted your video")
        // Runs the main-thread work queued by the chat commands before the audio and video states
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(meeting.myUserInfo.videoStatus.isSending)
        assertTrue(meeting.myUserInfo.audioStatus.isMuted)

        sdk.leaveCurrentMeeting(false)
        // The leave is complete once the lens page has been sent MEETING_ENDED.
        idleUntil("the leave") { published(page, "MEETING_ENDED").isNotEmpty() }
        // removeStickyEvent both returns the feedback event and clears it from the default
        // EventBus, which lives for the whole process, so it cannot leak into another test.
        val feedback = EventBus.getDefault().removeStickyEvent(MeetingFeedbackEvent::class.java)
        assertEquals("class-1", feedback.payload.getString("class_id"))
        assertEquals("session-1", feedback.payload.getString("session_id"))
    }

    @Test
    fun hostLensPanelHearsJoinsAndMakesCohosts() {
        // Calls records the listener's callbacks as strings, and the last one is checked once the
        // meeting ends.
        val calls = WiseSDKMeetingFlowsTest.Calls()
        sdk.startMeeting(
            GoLiveResponse(meetingId = "2000000002", zakToken = "zak-1", participantIdPrefix = "p-", displayName = "Teacher", lensEnabled = true),
            listener = calls,
        )
        val page = lensPage(meetingScreen().get())
        // Host page: participants with role=teacher, and an empty userId because the start
        // response carries no lens details.
        assertEquals(
            "${webapp}lens/meetings/${encodeQueryParam(meeting.currentMeetingID)}/participants?role=teacher" +
                "&token=${encodeQueryParam(token)}&userId=&userName=Teacher",
            shadow(page).urls.first(),
        )
        finishLoading(page)

        // The id returned for the waiting-room arrival is the userId the page uses in its cohost
        // messages.
        val student = meeting.inMeetingWaitingRoomController.arrive("Ravi", "p-7")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(published(page, "PARTICIPANT_JOINED").single().contains("\"userName\":\"Ravi\""))

        post(page, "lens:makeCohost|data:{\"userId\":\"$student\"}")
        // The userId is sent quoted in the request but must be published unquoted in
        // COHOST_CHANGED.
        assertTrue(published(page, "COHOST_CHANGED").single().contains("\"userId\":$student"))

        // The student's co-host change leaves this device the host: it ends the class as the host.
        post(page, "lens:removeCohost|data:{\"userId\":\"$student\"}")
        // The argument true asks to end the meeting for everyone rather than just leave it.
        sdk.leaveCurrentMeeting(true)
        idleUntil("the end") { calls.isNotEmpty() && calls.last().startsWith("ended") }
        // The final callback must be endedByHost with exactly this value.
        assertEquals("endedByHost:2", calls.last())
    }

    @Test
    fun lensPanelLinksGoToTheirAppsAndWebLinksLoadInPlace() {
        val activity = joinAsStudent().get()
        val page = lensPage(activity)
        val client = shadow(page).webViewClient
        // A minimal main-frame GET request with a user gesture, built only to call
        // shouldOverrideUrlLoading.
        fun open(url: String) = client.shouldOverrideUrlLoading(page, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        // true means the client handled the link itself; tel: has to start a dial intent.
        assertTrue(open("tel:+911234567890"))
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
        assertTrue(open("mailto:office@example.org"))
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)
        // Taking the count of loads first shows that the web link is not re-sent through loadUrl:
        // returning false leaves the WebView to load it.
        val loads = shadow(page).urls.size
        assertFalse(open("${webapp}lens/help"))
        assertEquals(loads, shadow(page).urls.size)
        // A web link must not start any activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
