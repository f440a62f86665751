/*
 * Runs YoutubeFullscreenPlayer with its served player core in a WebView, and plays the part of the
 * web player by calling the core's JavaScript bridge object directly. readyPlayer must come first
 * in each test. It reports a network to every registered callback, then reports the IFrame API and
 * the player as ready. After that, the activity is expected to call loadVideo with the id and
 * start second. Later checks read the WebView's last loaded javascript: URL to see which command
 * the native controls sent. They idle the main looper after each bridge call so the callbacks it
 * posts can run.
 */
package com.jaldevex.app.ui.videoplayer

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ListView
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.jaldevex.app.R
import com.jaldevex.app.TestSession
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The YouTube player, as AppUtils.playVideo opens it. The served player core runs in its WebView; what
 * YouTube's web player would report to it through its JavaScript bridge (ready, state, quality) comes from the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"])
class YoutubeFullscreenPlayerTest {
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

    /**
     * A startSecond of 42f is expected to appear as 42.0 in the loadVideo call.
     */
    private fun open() = Robolectric.buildActivity(
        YoutubeFullscreenPlayer::class.java,
        Intent(ApplicationProvider.getApplicationContext(), YoutubeFullscreenPlayer::class.java)
            .putExtra("videoId", "M7lc1UVf-VE").putExtra("entityId", "entity-7").putExtra("class_id", "class-1").putExtra("startSecond", 42f),
    ).setup()

    /**
     * Searches depth first for the first WebView at or under this view, because the player view
     * nests it among its own children; returns null when there is none.
     */
    private fun View.webView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).webView() }
        else -> null
    }

    /**
     * The player's WebView, once the device has reported its network (the player core waits for it) and
     * YouTube's web player has reported the IFrame API and the player ready.
     */
    private fun readyPlayer(activity: YoutubeFullscreenPlayer): WebView {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // activeNetwork!! relies on the shadow reporting a default network; every callback
        // registered so far hears it as available.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idle()
        val web = activity.findViewById<View>(R.id.youtube_player_view).webView()!!
        // The bridge is looked up under the name the core registers, and the cast fails the test
        // if another object is found.
        val bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        shadowOf(Looper.getMainLooper()).idle()
        return web
    }

    /** The list of the menu that the activity popped up last. */
    private fun latestMenu(): ListView = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView
        .let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView }

    private fun bridge(web: WebView) = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge

    @Test
    fun defaultControlsPlayTheVideoGoFullscreenAndCloseAtItsEnd() {
        TestSession.signIn(backend)
        val activity = open().get()
        val web = readyPlayer(activity)
        // Once ready, the page is told to load the intent's video id at second 42.0.
        assertEquals("javascript:loadVideo('M7lc1UVf-VE',42.0)", shadowOf(web).lastLoadedUrl)

        // A custom view shown through the chrome client is the web player asking for fullscreen.
        // The activity is expected to show its fullscreen container and turn to landscape.
        shadowOf(web).webChromeClient.onShowCustomView(View(activity), WebChromeClient.CustomViewCallback {})
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fullscreen_container).visibility)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)

        // An ENDED state from the web player is expected to close the activity.
        bridge(web).sendStateChange("ENDED")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun customControlsChangeTheRateAndOfferTheQualitiesAndTheCloseButtonClosesAndReleases() {
        TestSession.signIn(backend)
        // Turns on the custom controls by editing the stored app config text, putting the flag
        // first inside featureConfig. If the config lacks that exact text, the replace changes
        // nothing.
        TestSession.prefs.setAppConfig(TestSession.prefs.getAppConfig().replace("\"featureConfig\":{", "\"featureConfig\":{\"enableCustomYTPlayer\":true,"))
        val controller = open()
        val activity = controller.get()
        val web = readyPlayer(activity)
        assertEquals("javascript:loadVideo('M7lc1UVf-VE',42.0)", shadowOf(web).lastLoadedUrl)

        activity.findViewById<View>(R.id.playbackSpeedBtn).performClick()
        val speeds = latestMenu()
        // Position 4 of the speed list is expected to be 1.25, which the activity passes on as
        // setPlaybackRate(1.25).
        speeds.performItemClick(null, 4, 4)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:setPlaybackRate(1.25)", shadowOf(web).lastLoadedUrl)

        val qualityButton = activity.findViewById<View>(R.id.qualityBtn)
        // The quality button stays hidden until the web player reports a quality.
        assertEquals(View.GONE, qualityButton.visibility)
        bridge(web).sendPlaybackQualityChange("hd720")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, qualityButton.visibility)
        qualityButton.performClick()
        val qualities = latestMenu()
        // A reported hd720 is expected to appear as the quality_720 string in the menu's first
        // entry.
        assertEquals(activity.getString(R.string.quality_720), qualities.adapter.getItem(0).toString())

        activity.findViewById<View>(R.id.closeBtn).performClick()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        // Destroying the activity after the close button must also destroy the player's WebView.
        assertTrue(shadowOf(web).wasDestroyCalled())
    }
}
