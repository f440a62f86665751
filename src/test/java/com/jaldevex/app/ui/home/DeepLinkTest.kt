package com.jaldevex.app.ui.home

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.google.gson.JsonParser
import com.jaldevex.app.R
import com.jaldevex.app.ui.webview.JavascriptBridge
import com.jaldevex.sdk.core.WiseSDK
import com.jaldevex.sdk.data.JoinLiveClassResponse
import com.jaldevex.sdk.meeting.WiseMeetingActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK

/**
 * A link opens the web app's deeplink page, which reads the link back; with a meeting running
 * the link returns to the meeting. A sandbox of its own (instrumentation set): the meeting SDK and
 * WiseSDK are process-wide and must belong to this test's Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "us.zoom.sdk", "com.jaldevex.app.deeplink"])
class DeepLinkTest {
    companion object {
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val url = backend.start()
            System.setProperty("wise.backend.url", url)
            System.setProperty("wise.meetings.url", url)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun linkOpensTheDeeplinkPageOrReturnsToTheRunningMeeting() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = app.getSharedPreferences("wiseapp-prefs", Context.MODE_PRIVATE)
        // Signed in (the SDK joins with the user's token).
        prefs.edit().putBoolean("is_first_time_launch", false)
            .putString("pref_token", "Bearer " + backend.signIn(backend.addUser("Asha"))).commit()
        val link = "https://wiseweb.example/classes/42?join=1"
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        val webView = home.get().findViewById<WebView>(R.id.progressWebView)
        // The link is taken once the version check is through: the plain web app may load first.
        idleUntil { shadowOf(webView).lastLoadedUrl?.contains("/deeplink") == true }
        assertEquals(backend.baseUrl + "webapp/deeplink", shadowOf(webView).lastLoadedUrl!!.substringBefore('?'))

        // The page asks for the link.
        (shadowOf(webView).getJavascriptInterface("WebView") as JavascriptBridge).postMessage("wise:getDeepLinkDetails")
        shadowOf(Looper.getMainLooper()).idle()
        val answer = shadowOf(webView).lastLoadedUrl!!
        assertEquals("javascript:deepLinkOpened(", answer.substringBefore('{'))
        assertEquals(link, JsonParser.parseString(answer.substringAfter('(').removeSuffix(")")).asJsonObject["link"].asString)

        // A VIEW intent without a link stores none: the plain web app is loaded again.
        home.newIntent(Intent(Intent.ACTION_VIEW))
        assertEquals("", prefs.getString("dynamic_link", ""))
        assertEquals(backend.baseUrl + "webapp/", shadowOf(webView).lastLoadedUrl!!.substringBefore('?'))

        // Joined the way the web app's joinMeeting does; a link then returns to the meeting.
        WiseSDK.getInstance(app).joinMeeting(JoinLiveClassResponse(null, null, "1000000001", "pass-1", "Asha", null, null, true), true, null)
        idleUntil { ZoomSDK.getInstance().meetingService.meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING }
        assertEquals(MeetingStatus.MEETING_STATUS_INMEETING, ZoomSDK.getInstance().meetingService.meetingStatus)
        shadowOf(app).clearNextStartedActivities()
        home.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        assertEquals(WiseMeetingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertEquals("", prefs.getString("dynamic_link", ""))
    }
}
