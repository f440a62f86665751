package com.jaldevex.sdk.core

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.settings.SdkPreferences
import com.jaldevex.sdk.R
import com.jaldevex.sdk.data.JoinLiveClassResponse
import com.jaldevex.sdk.meeting.WiseMeetingActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK

// A sandbox of its own (another instrumentation set): WiseSDK.getInstance must create the SDK for
// this test's Application, not hand back one that an earlier test's app start created.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["us.zoom.sdk"])
class WiseSDKConfigTest {

    @Test
    fun homeScreenConfigurationDrivesTheBackendCallsAndTheJoin() {
        val requests = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
        // Port 0 lets the system choose a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            requests += exchange.requestURI.toString() to exchange.requestHeaders.mapValues { it.value.first() }
            val body = if (exchange.requestURI.path.endsWith("jwtToken")) """{"status":200,"data":{"sdk_token":"e30.e30.sig"}}"""
            else """{"status":200,"data":{}}"""
            // body.length serves as the byte count only because both bodies are plain ASCII.
            exchange.sendResponseHeaders(200, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        // The SDK reads its backend address from this property, so it must be set before
        // getInstance.
        System.setProperty("wise.backend.url", "http://localhost:${server.address.port}/")
        val app = ApplicationProvider.getApplicationContext<Application>()

        // As HomeFragment.initSdk configures the SDK, then a student join from the web page.
        WiseSDK.getInstance(app).apply {
            init("vendor-1", "sampleacademy")
            setLensIcon(android.R.drawable.star_on, "https://cdn.example/lens.png")
            disableScreenCapture(true)
            // The Bearer prefix is stripped here, yet the Authorization header is expected to
            // carry it again.
            setAuthToken("Bearer tok-1".replace("Bearer ", ""))
            enableEvents(true)
            setUUID("uuid-1", true)
            setNotificationTitleRes(R.string.app_name)
            // The join uses meeting number "123" and password "pw", with no listener.
            joinMeeting(JoinLiveClassResponse(null, null, "123", "pw", "Asha", null, null, true), true, null)
        }
        val meetingService = ZoomSDK.getInstance().meetingService
        val deadline = System.currentTimeMillis() + 10_000
        // Loops until the user is in the meeting or the 10 s deadline passes; the status check
        // below then reports a timeout.
        while (meetingService.meetingStatus != MeetingStatus.MEETING_STATUS_INMEETING && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        server.stop(0)

        // There must be exactly two requests in this order: the app config, then the token with
        // the vendor key and UUID in its query.
        assertEquals(listOf("/v2/appConfig", "/sdk/jwtToken?apiKey=vendor-1&uuid=uuid-1"), requests.map { it.first })
        val headers = requests[0].second
        assertEquals("Bearer tok-1", headers["Authorization"])
        assertEquals("uuid-1", headers["X-wise-uuid"])
        assertEquals("sampleacademy", headers["X-wise-namespace"])
        assertEquals(MeetingStatus.MEETING_STATUS_INMEETING, meetingService.meetingStatus)
        assertEquals(WiseMeetingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // What WiseZoomManager and WiseMeetingActivity read back.
        val prefs = SdkPreferences(app)
        // These stored settings are what the meeting manager and the meeting screen read back
        // later.
        assertTrue(prefs.isEventBusEnabled && prefs.isScreenCaptureDisabled)
        assertEquals(android.R.drawable.star_on, prefs.lensIconResId)
        assertEquals("https://cdn.example/lens.png", prefs.lensInMeetingIcon)
        assertEquals(R.string.app_name, prefs.notificationTitleResId)
    }
}
