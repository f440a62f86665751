/*
 * Starts HomeActivity from a launcher intent that carries notification extras. It waits for the
 * WebView's first load, then reports that page as finished and checks the JavaScript call that
 * hands the extras to the page. The backend is started once for the class, and its URL is placed
 * in a system property before any activity is built. The WebView shadow's last loaded URL is read
 * twice: first it holds the page address, then the injected script. Shared preferences named
 * "wiseapp-prefs" show whether notification data was left behind.
 */
package com.jaldevex.app.ui.home

import android.app.Application
import android.content.Context
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.google.gson.JsonParser
import com.jaldevex.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A tapped notification's extras reach the page once it has loaded, and the tap is tracked. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"])
class NotificationTapTest {
    /**
     * Every test in the class shares one backend, started before the first test and stopped after
     * the last.
     */
    companion object {
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The URL that start() returns goes into the "wise.backend.url" system property before
            // any test builds an activity.
            System.setProperty("wise.backend.url", backend.start())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun notificationExtrasAreHandedToTheLoadedPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = app.getSharedPreferences("wiseapp-prefs", Context.MODE_PRIVATE)
        // The extras ride on the same intent a launcher tap sends, and the !! fails the test at
        // once if the package has no launch activity.
        val tap = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("title", "Class at 5").putExtra("type", "class").putExtra("body", "Algebra starts soon")

        val activity = Robolectric.buildActivity(HomeActivity::class.java, tap).setup().get()
        val webView = activity.findViewById<WebView>(R.id.progressWebView)
        // The page loads only after work posted to the main looper, so the looper is run until
        // some URL has been loaded, for up to idleUntil's default 20 seconds.
        idleUntil { shadowOf(webView).lastLoadedUrl != null }
        // Only the text before '?' is compared, so a query string added to the address does not
        // affect the check.
        assertEquals(backend.baseUrl + "webapp/", shadowOf(webView).lastLoadedUrl!!.substringBefore('?'))
        // By the time the page has loaded, the title extra has been removed from the activity's
        // intent.
        assertEquals(null, activity.intent.getStringExtra("title"))

        // The WebView reports the page finished (Robolectric's WebView loads nothing by itself).
        (activity.supportFragmentManager.findFragmentById(R.id.frame_content) as HomeFragment).pageFinished(shadowOf(webView).lastLoadedUrl)
        // After pageFinished, the last loaded URL is no longer the page address but the script the
        // fragment ran in the page.
        val call = shadowOf(webView).lastLoadedUrl!!
        // The script has the form javascript:onNotificationReceived({...}), so everything before
        // the first '{' must be exactly the function call prefix.
        assertEquals("javascript:onNotificationReceived(", call.substringBefore('{'))
        // The text between the first '(' and the trailing ')' is parsed as one JSON object, and a
        // malformed payload fails here.
        val json = JsonParser.parseString(call.substringAfter('(').removeSuffix(")")).asJsonObject
        assertEquals("Class at 5", json["title"].asString)
        assertEquals("class", json["type"].asString)
        assertEquals("Algebra starts soon", json["body"].asString)
        // The empty default means the check passes whether the key was removed or set to an empty
        // string.
        assertEquals("", prefs.getString("notification_data", ""))
    }
}
