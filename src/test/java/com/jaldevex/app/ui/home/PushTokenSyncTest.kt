/*
 * Signs a user in on the backend, writes the preferences the way sign-in leaves them, and starts
 * HomeActivity to watch the push token reach user/addFCMToken. It counts those requests: one at
 * start, none after a pause and resume, and one more after the messaging service receives a
 * NEW_TOKEN intent. The test, the activity and the service share state through the "wiseapp-prefs"
 * preferences, in particular the "fcm_token" and "is_fcm_token_synced" keys.
 */
package com.jaldevex.app.ui.home

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.jaldevex.app.service.WiseWebFirebaseMessagingService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The push token of the "secondary" Firebase app reaches user/addFCMToken once per token sync. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"])
class PushTokenSyncTest {
    /**
     * One backend serves every test in the class. Its recorded requests and tokens are read by the
     * assertions.
     */
    companion object {
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The backend URL is set as a system property before any activity starts.
            System.setProperty("wise.backend.url", backend.start())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun tokenIsSentOnceThenSkippedUntilTheServiceGetsANewOne() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = app.getSharedPreferences("wiseapp-prefs", Context.MODE_PRIVATE)
        // The user must exist on the backend before signIn can return a token for it.
        val user = backend.addUser("Asha")
        // Signed in as the sign-in flow leaves it.
        prefs.edit().putBoolean("is_first_time_launch", false).putBoolean("pref_is_registered", true)
            .putString("pref_token", "Bearer " + backend.signIn(user)).commit()
        // This is a lambda, so each call recounts the backend's recorded requests for that path at
        // that moment.
        val sent = { backend.requests.count { it.path == "user/addFCMToken" } }

        val home = Robolectric.buildActivity(HomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // The repository stores the token last, after the synced flag.
        idleUntil { prefs.getString("fcm_token", "") != "" }
        // single() fails if the backend recorded no token, or more than one, for this user.
        val token = backend.fcmTokens[user]!!.single()
        assertEquals(token, prefs.getString("fcm_token", ""))
        assertTrue(prefs.getBoolean("is_fcm_token_synced", false))
        assertEquals(1, sent())

        home.pause().resume()
        // The condition never holds, so this just runs the main looper for one second, giving any
        // unwanted second send time to arrive before the count is checked.
        idleUntil(1_000) { false }
        assertEquals(1, sent())

        val service = Robolectric.buildService(WiseWebFirebaseMessagingService::class.java).create().get()
        // The same token value is delivered again, yet the synced flag still turns false. A
        // new-token event therefore forces a resend even when the token has not changed.
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token))
        assertFalse(prefs.getBoolean("is_fcm_token_synced", true))
        home.pause().resume()
        // The next resume sends again, because the flag is now false.
        idleUntil { sent() == 2 }
        assertEquals(2, sent())
    }
}
