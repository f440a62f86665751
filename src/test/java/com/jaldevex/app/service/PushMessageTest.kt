/*
 * Opens HomeActivity from the launcher intent against a BackendStandIn started once for the class,
 * and waits for its WebView to load a page. It then hands a data message to
 * WiseWebFirebaseMessagingService.handleIntent. The WebView must next be given a javascript: URL
 * calling onNotificationReceived with a JSON object of the message's title, type and body. The
 * notification channel and enabled notifications are checked first, once the home screen is up.
 */
package com.jaldevex.app.service

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.core.AppUtils
import backend.BackendStandIn
import com.google.gson.JsonParser
import com.jaldevex.app.R
import com.jaldevex.app.ui.home.HomeActivity
import com.jaldevex.app.ui.home.idleUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push message's data, received by the manifest's push service, reaches the open page. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"])
class PushMessageTest {
    companion object {
        /**
         * One backend for every test in the class; its URL is set in wise.backend.url before any
         * activity is built.
         */
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // start returns the base URL that the app is pointed at.
            System.setProperty("wise.backend.url", backend.start())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun dataMessageReachesThePageAsOnNotificationReceived() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val home = Robolectric.buildActivity(HomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val webView = home.get().findViewById<WebView>(R.id.progressWebView)
        // Waits for a first URL, so any later javascript: URL can only come from the push.
        idleUntil { shadowOf(webView).lastLoadedUrl != null }
        val manager = app.getSystemService(NotificationManager::class.java)
        // The default channel exists by now, made during the app's start.
        assertNotNull(manager.getNotificationChannel(app.getString(R.string.default_notification_channel_id)))
        assertTrue(AppUtils.areNotificationsEnabled(app))

        // Only create() is run; handleIntent is then called directly, the messaging service's
        // entry point for a received message intent.
        val service = Robolectric.buildService(WiseWebFirebaseMessagingService::class.java).create().get()
        // The RECEIVE action and google.message_id make it a message; title, type and body are the
        // data keys expected in the JSON.
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m-1")
            .putExtra("title", "Quiz").putExtra("type", "test").putExtra("body", "Quiz opens now"))
        // idleUntil comes from the home tests' package and waits for the javascript: call.
        idleUntil { shadowOf(webView).lastLoadedUrl!!.startsWith("javascript:") }

        val call = shadowOf(webView).lastLoadedUrl!!
        // The call's text before the first brace must be the function name and opening
        // parenthesis.
        assertEquals("javascript:onNotificationReceived(", call.substringBefore('{'))
        val json = JsonParser.parseString(call.substringAfter('(').removeSuffix(")")).asJsonObject
        // Exactly the three data keys, so the message id is not passed on to the page.
        assertEquals(setOf("title", "type", "body"), json.keySet())
        assertEquals("Quiz opens now", json["body"].asString)
        // Takes the home activity down so it does not outlive the test.
        home.pause().stop().destroy()
    }
}
