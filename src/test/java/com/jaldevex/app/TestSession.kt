package com.jaldevex.app

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.core.PreferenceStorage
import backend.BackendStandIn
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The state the app's start and the page's sign-in leave in the preferences, and waiting on the app's background work. */
object TestSession {
    val prefs: PreferenceStorage
        get() = ApplicationProvider.getApplicationContext<Application>().let { (it as WiseWebApplication).preferenceStorage }

    /** Stores the backend's app config and signs a new user in as the page does; returns the session token. */
    fun signIn(backend: BackendStandIn, profile: String = "student"): String {
        prefs.setAppConfig(JsonParser.parseString(URL(backend.baseUrl + "v2/appConfig").readText()).asJsonObject["data"].toString())
        val id = backend.addUser("Asha", profile)
        val token = backend.signIn(id)
        prefs.setUser(Gson().toJson(backend.users[id]))
        prefs.setRole(profile)
        prefs.setToken("Bearer $token")
        return token
    }

    /**
     * Runs the main looper until [done], for at most 20 s in real time (requests go over loopback);
     * each round moves the device's clock on by [step].
     */
    fun idleUntil(what: String, step: Duration = Duration.ZERO, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", done())
    }
}
