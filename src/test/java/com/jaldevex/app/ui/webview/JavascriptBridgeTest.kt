/*
 * Checks the object that the web page calls as "WebView" and the message parser behind its
 * postMessage. It works through a WebPage helper that holds the fragment, its WebView and the
 * bridge. Calls made from a background thread are expected to have no effect until the page idles
 * its main looper, which is where the bridge's work runs. Unknown messages, and messages without
 * the data they need, are expected to leave everything as it was. That means the loaded URL,
 * started activities, stored meeting parameters and queued LensApiWorker work stay unchanged.
 */
package com.jaldevex.app.ui.webview

import androidx.work.WorkManager
import backend.BackendStandIn
import com.google.gson.GsonBuilder
import com.jaldevex.app.data.CapabilitiesEvent
import com.jaldevex.app.ui.home.WebPage
import com.jaldevex.sdk.worker.LensApiWorker
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** The "WebView" object that the started app's page calls, and the rules of the messages it posts. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"])
class JavascriptBridgeTest {
    companion object {
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            System.setProperty("wise.backend.url", backend.start())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun bridgeAnswersThePageAndRunsWhatItTriggersOnTheMainThread() {
        val page = WebPage()
        val web = shadowOf(page.webView)
        assertTrue(page.bridge.isWebviewApp())
        // Gson with serializeNulls gives the exact JSON expected from getCapabilities, null fields
        // included.
        val capabilities = GsonBuilder().serializeNulls().create().toJson(CapabilitiesEvent())
        assertEquals(capabilities, page.bridge.getCapabilities())

        // Two history entries give the WebView a page to go back to.
        web.pushEntryToHistory(page.webView.url)
        web.pushEntryToHistory(backend.baseUrl + "webapp/next")
        // Joining the thread makes sure the call has returned; the go-back itself only happens
        // once the main looper runs.
        thread { page.bridge.actionGoBack() }.join()
        assertEquals(0, web.goBackInvocations)
        page.idle()
        assertEquals(1, web.goBackInvocations)

        thread { page.bridge.postMessage("wise:getCapabilities") }.join()
        assertNull(page.answer)
        page.idle()
        // The capabilities JSON reaches the page through publishEvent, wrapped in single quotes.
        assertEquals("publishEvent('GET_CAPABILITIES', '$capabilities')", page.answer)
    }

    @Test
    fun messagesAreReadWithAndWithoutData() {
        // The action is the text after "wise:" up to the bar, and the data is everything after
        // "data:", colons in it included.
        assertEquals(mapOf("action" to "userDetails", "data" to "{\"id\":\"a:b\"}"),
            WebViewHelper.parseMessage("wise:userDetails|data:{\"id\":\"a:b\"}"))
        assertEquals(mapOf("action" to "logout", "data" to null), WebViewHelper.parseMessage("wise:logout"))
        // A bare "|data" with no colon gives null data, the same as having no data part at all.
        assertEquals(mapOf("action" to "logout", "data" to null), WebViewHelper.parseMessage("wise:logout|data"))
    }

    @Test
    fun unknownCommandsAndCommandsWithoutTheirDataChangeNothing() {
        val page = WebPage()
        val loaded = shadowOf(page.webView).lastLoadedUrl
        // Counts the work tagged with the worker's class name, so any message that queued lens
        // work would raise the count.
        val work = { WorkManager.getInstance(page.app).getWorkInfosByTag(LensApiWorker::class.java.name).get().size }
        val queued = work()
        page.post("wise:noSuchCommand|data:{}")
        page.post("wise:joinMeeting")
        page.post("wise:startMeeting|data")
        page.post("wise:downloadFile")

        assertEquals(loaded, shadowOf(page.webView).lastLoadedUrl)
        assertNull(shadowOf(page.activity).nextStartedActivity)
        assertEquals("", page.fragment.preferenceStorage.getJoinMeetingParams())
        assertEquals(queued, work())
    }
}
