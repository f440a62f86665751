/*
 * Starts HomeActivity from the launcher intent, under the manifest's Application, and checks the
 * first page load. That load must carry the web app URL with a generated UUID, capabilities, and
 * app and SDK versions. The app config must have been fetched, the stale token cleared, and the
 * first-launch flag turned off.
 */
package com.jaldevex.app.ui.home

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.google.gson.Gson
import com.jaldevex.app.R
import com.jaldevex.app.WiseWebApplication
import com.jaldevex.app.data.CapabilitiesEvent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app starts from its manifest's Application and launcher, and opens the web app. In a
 * sandbox of its own (another instrumentation set): the start leaves process-wide singletons (WiseSDK
 * bound to this test's Application) that later test classes would otherwise inherit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"])
class HomeStartTest {
    companion object {
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Records the backend's URL in the wise.backend.url property before the test starts
            // the app.
            System.setProperty("wise.backend.url", backend.start())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun firstStartResetsPreferencesAndLoadsTheConfiguredWebApp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is WiseWebApplication)
        val prefs = app.getSharedPreferences("wiseapp-prefs", Context.MODE_PRIVATE)
        // A stale token stored before the start, which a first start must clear.
        prefs.edit().putString("pref_token", "Bearer stale").commit()

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(HomeActivity::class.java, launcher).setup().get()
        val webView = activity.findViewById<WebView>(R.id.progressWebView)
        // The config arrives from a background request: idle the main looper until the page loads.
        val deadline = System.currentTimeMillis() + 20_000
        // Stops at the first loaded URL or after 20 s. A timeout fails at the error below rather
        // than here.
        while (shadowOf(webView).lastLoadedUrl == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val url = Uri.parse(shadowOf(webView).lastLoadedUrl ?: error("no page loaded"))
        assertEquals(backend.baseUrl + "webapp/", url.buildUpon().clearQuery().build().toString())
        // The UUID stored at start must be non-blank and must match the wiseUUID query parameter.
        val uuid = prefs.getString("lensUUID", "")
        assertTrue(!uuid.isNullOrBlank())
        assertEquals(uuid, url.getQueryParameter("wiseUUID"))
        // capabilities must equal the JSON Gson writes for a default CapabilitiesEvent.
        assertEquals(Gson().toJson(CapabilitiesEvent()), url.getQueryParameter("capabilities"))
        assertEquals("20", url.getQueryParameter("appVersion"))
        assertEquals("6.1.10.23878", url.getQueryParameter("sdkVersion"))
        // The config request must have reached the backend.
        assertNotNull(backend.requests.firstOrNull { it.path == "v2/appConfig" })
        assertEquals("", prefs.getString("pref_token", ""))
        // The default of true makes a missing key fail this check.
        assertFalse(prefs.getBoolean("is_first_time_launch", true))
    }
}
