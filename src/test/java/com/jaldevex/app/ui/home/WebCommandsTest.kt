/*
 * Drives HomeFragment's handling of the messages a page posts, one fresh WebPage per test. Each
 * effect is checked through Robolectric shadows: WebView history calls, started intents, the
 * clipboard, the fragment back stack, registered receivers, and the last script run in the page.
 * Most messages are "wise:<command>", optionally followed by "|data:<payload>". "playVideo:" and
 * "CLOSE_WEBVIEW" use their own forms. post waits for the background posting thread and then idles
 * the main looper, so synchronous effects can be asserted right after it.
 */
package com.jaldevex.app.ui.home

import android.content.ClipboardManager
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import backend.BackendStandIn
import com.jaldevex.app.ui.videoplayer.VimeoPlayerActivity
import com.jaldevex.app.ui.videoplayer.WiseVideoPlayerActivity
import com.jaldevex.app.ui.videoplayer.YoutubeFullscreenPlayer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** The page's navigation, device-helper, one-time-code and video commands through HomeFragment.onJavascriptCall. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"])
class WebCommandsTest {
    /**
     * All tests in the class share one backend.
     */
    companion object {
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The URL is set before any WebPage builds the activity.
            System.setProperty("wise.backend.url", backend.start())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun navigationCommandsMoveThePageAndTheScreen() {
        val page = WebPage()
        val web = shadowOf(page.webView)
        // Two history entries are pushed, so the history holds a page to go back to.
        // goBackInvocations then counts the single goBack call.
        web.pushEntryToHistory(page.webView.url)
        web.pushEntryToHistory(backend.baseUrl + "webapp/notes")
        page.post("wise:goBack")
        assertEquals(1, web.goBackInvocations)

        page.post("wise:clearHistory")
        // clearHistory is not applied when the command arrives. It is deferred to the next page
        // load.
        assertFalse(web.wasClearHistoryCalled())
        page.fragment.pageFinished(backend.baseUrl + "webapp/home")
        // The deferred clear runs when pageFinished reports the next page.
        assertTrue(web.wasClearHistoryCalled())

        // The url field of the JSON payload becomes the data of an ACTION_VIEW intent.
        page.post("wise:openInBrowser|data:{\"url\":\"https://example.org/timetable\"}")
        val browser = shadowOf(page.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.org/timetable", browser.dataString)

        // webviewLoaded with a session: the screens over the page close
        page.fragment.preferenceStorage.setToken("Bearer token-1")
        // A plain Fragment shown as "over" adds a back stack entry. Idling lets that transaction
        // commit before the command arrives.
        page.activity.showFragment(Fragment(), "over")
        page.idle()
        page.post("wise:webviewLoaded")
        // The back stack is popped asynchronously, so the test waits until no entry is left.
        page.waitFor { page.activity.supportFragmentManager.backStackEntryCount == 0 }

        // CLOSE_WEBVIEW has no "wise:" prefix and finishes the activity.
        page.post("CLOSE_WEBVIEW")
        assertTrue(page.activity.isFinishing)
    }

    @Test
    fun deviceHelpersCopyOpenSettingsAndAnswerTheDeepLink() {
        val page = WebPage()
        // The message field of the payload becomes the clipboard's first item.
        page.post("wise:copyToClipboard|data:{\"message\":\"Room 4, 10:30\"}")
        val clipboard = page.activity.getSystemService(ClipboardManager::class.java)
        assertEquals("Room 4, 10:30", clipboard.primaryClip!!.getItemAt(0).text)

        page.post("wise:openNotificationSettings")
        // The settings intent names this app's package in EXTRA_APP_PACKAGE.
        val settings = shadowOf(page.app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(page.app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // The stored dynamic link is what getDeepLinkDetails reports.
        page.fragment.preferenceStorage.setDynamicLink("https://example.org/classes/7")
        page.post("wise:getDeepLinkDetails")
        // The answer is a deepLinkOpened call. It carries the stored link, the platform, the
        // version fields shown, and an empty joinToken.
        assertEquals("deepLinkOpened({\"link\":\"https://example.org/classes/7\",\"platform\":\"android\"," +
            "\"currentVersion\":20,\"versionName\":\"3.0\",\"joinToken\":\"\"})", page.answer)
        // The link is cleared once it has been reported.
        assertEquals("", page.fragment.preferenceStorage.getDynamicLink())
    }

    @Test
    fun playVideoOpensThePlayerThatFitsTheLink() {
        val page = WebPage()
        // For a YouTube watch link, the v query parameter becomes the videoId extra and classId
        // becomes class_id.
        page.post("playVideo:{\"src\":\"https://www.youtube.com/watch?v=dQw4w9WgXcQ\",\"entityId\":\"e1\",\"classId\":\"c1\"}")
        val youtube = shadowOf(page.app).nextStartedActivity
        assertEquals(YoutubeFullscreenPlayer::class.java.name, youtube.component!!.className)
        assertEquals("dQw4w9WgXcQ", youtube.getStringExtra("videoId"))
        assertEquals("c1", youtube.getStringExtra("class_id"))

        page.post("playVideo:{\"src\":\"https://vimeo.com/76979871\",\"entityId\":\"e2\",\"classId\":\"c1\"}")
        val vimeo = shadowOf(page.app).nextStartedActivity
        assertEquals(VimeoPlayerActivity::class.java.name, vimeo.component!!.className)
        // For a Vimeo link, the numeric path segment is passed as an int extra, so 76979871
        // arrives as a number, not a string.
        assertEquals(76979871, vimeo.getIntExtra("videoId", 0))
        assertEquals("e2", vimeo.getStringExtra("entityId"))

        val hls = "https://cdn.example.org/v/master.m3u8"
        // Here the player link carries the HLS address URL-encoded in its url parameter. The
        // native player must receive it decoded, equal to hls.
        page.post("playVideo:{\"src\":\"https://player.example.org/play?url=${java.net.URLEncoder.encode(hls, "UTF-8")}\",\"entityId\":\"e3\",\"classId\":\"c1\"}")
        val native = shadowOf(page.app).nextStartedActivity
        assertEquals(WiseVideoPlayerActivity::class.java.name, native.component!!.className)
        assertEquals(hls, native.getStringExtra("video_url"))
        assertEquals("e3", native.getStringExtra("entityId"))
        assertEquals("c1", native.getStringExtra("class_id"))
    }

    @Test
    fun aReceivedSmsCodeIsFilledIntoThePage() {
        val page = WebPage()
        page.post("wise:startReadingOTP")
        // retrieving is true while any receiver for SMS_RETRIEVED_ACTION is registered. Starting
        // the retriever is asynchronous, hence the 5-second wait.
        val retrieving = { shadowOf(page.app).registeredReceivers.any { it.intentFilter.hasAction(SmsRetriever.SMS_RETRIEVED_ACTION) } }
        page.waitFor(5) { retrieving() }

        // A broadcast with SUCCESS status and a message text. The code is taken out of the message
        // and handed to the page.
        page.app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your sign-in code is 482913\nFA+9qCX9VSu"))
        page.idle()
        assertEquals("autofillOTP(\"482913\")", page.answer)

        page.post("wise:stopReadingOTP")
        // Stopping unregisters the receiver straight away, so no idling is needed before the
        // check.
        assertFalse(retrieving())

        // Stopped before the retriever answered the start
        thread { page.bridge.postMessage("wise:startReadingOTP"); page.bridge.postMessage("wise:stopReadingOTP") }.join()
        page.idle()
        assertFalse(retrieving())
    }
}
