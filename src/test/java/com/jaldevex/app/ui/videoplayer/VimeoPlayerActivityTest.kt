package com.jaldevex.app.ui.videoplayer

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.jaldevex.app.R
import com.jaldevex.app.TestSession
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web resource viewer, as AppUtils.playVideo opens it for a Vimeo link. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"])
class VimeoPlayerActivityTest {
    companion object {
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The address returned by start() is stored before any test runs, because the loaded
            // URL is expected to begin with backend.baseUrl.
            System.setProperty("wise.backend.url", backend.start())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * setup() takes the activity through create, start and resume, so the WebView has already
     * loaded its page when get() returns.
     */
    private fun open(file: String) = Robolectric.buildActivity(
        VimeoPlayerActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), VimeoPlayerActivity::class.java)
            .putExtra("videoId", 76979871).putExtra("file", file).putExtra("entityId", "entity-7").putExtra("class_id", "class-1"),
    ).setup().get()

    @Test
    fun loadsTheResourceViewerAndSecuresTheWindowExceptForStaff() {
        TestSession.signIn(backend)
        TestSession.prefs.setInstituteDetails("""{"_id":"inst-1","settings":{"disableScreenRecording":true}}""")
        val file = "https://vimeo.com/76979871?h=9f2c1e&autoplay=1"

        val viewer = open(file)
        val webView = viewer.findViewById<WebView>(R.id.webView)
        val loaded = Uri.parse(shadowOf(webView).lastLoadedUrl)
        // The query is stripped so that only the scheme, host and path are compared; the file path
        // is checked on its own below.
        assertEquals(backend.baseUrl + "webapp/resource-viewer", loaded.buildUpon().clearQuery().build().toString())
        assertEquals(file, loaded.getQueryParameter("filePath"))
        // Masking with FLAG_SECURE isolates that one bit: the result equals the flag when it is
        // set and is 0 when it is not.
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, viewer.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)

        TestSession.signIn(backend, profile = "teacher")
        // The same file opened under a teacher profile is expected to leave the bit clear.
        assertEquals(0, open(file).window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }

    @Test
    fun aHideAfterASecondFullscreenRequestLeavesTheViewerPortrait() {
        TestSession.signIn(backend)
        val viewer = open("https://vimeo.com/76979871")
        val chrome = shadowOf(viewer.findViewById<WebView>(R.id.webView)).webChromeClient
        chrome.onShowCustomView(View(viewer)) {}
        // The second request is expected to hide the first custom view, so the single hide below
        // must still restore portrait.
        chrome.onShowCustomView(View(viewer)) {}  // hides the first view
        chrome.onHideCustomView()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, viewer.requestedOrientation)
    }
}
