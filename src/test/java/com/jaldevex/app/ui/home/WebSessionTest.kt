/*
 * Posts the page's session commands in order: user details, JWT token, institute details, then
 * logout. It reads the results back from HomeFragment's preference storage, from SdkPreferences,
 * and from the WebView shadow. Each command's effect is asserted right after post, which idles the
 * main looper. Logout must clear the token and user while keeping the app config, and must clear
 * the WebView cache and reload it exactly once.
 */
package com.jaldevex.app.ui.home

import app.core.AppPreferences
import app.settings.SdkPreferences
import backend.BackendStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The session the page hands to the app (user, token, institute) and its logout. In a sandbox of its
 * own: WiseSDK stays bound to the first activity of a sandbox, and this test reads what it stores.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "com.jaldevex.sdk.core"])
class WebSessionTest {
    /**
     * One backend per class.
     */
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
    fun sessionCommandsStoreWhatThePageSendsAndLogoutWipesIt() {
        val page = WebPage()
        val prefs = page.fragment.preferenceStorage
        // userDetails stores the user, marks the session logged in, and takes the role from the
        // profile field. The app then answers with a checkForAppUpdate script.
        page.post("wise:userDetails|data:{\"_id\":\"user-7\",\"name\":\"Asha\",\"profile\":\"student\"}")
        assertEquals("Asha", prefs.getUser()!!.name)
        assertTrue(prefs.isLoggedIn())
        assertEquals("student", prefs.getRole())
        assertEquals("checkForAppUpdate('{\"platform\":\"android\",\"currentVersion\":20,\"currentversionShortString\":\"3.0\"}')", page.answer)

        // The token arrives as plain text after "|data:", not as JSON.
        page.post("wise:userJWTtoken|data:Bearer token-7")
        assertEquals("Bearer token-7", prefs.getToken())
        // The SDK keeps the token without its "Bearer " prefix.
        assertEquals("token-7", SdkPreferences(page.app).authToken)

        val institute = "{\"_id\":\"inst-1\",\"name\":\"Stand-in Institute\"}"
        page.post("wise:instituteDetails|data:$institute")
        // The institute JSON is stored verbatim, string for string, and read back through the
        // AppPreferences cast.
        assertEquals(institute, (prefs as AppPreferences).getInstituteDetails())

        page.post("wise:logout")
        assertEquals("", prefs.getToken())
        assertNull(prefs.getUser())
        assertFalse(prefs.isLoggedIn())
        // The app config data survives logout.
        assertNotNull(prefs.getAppConfigData())
        assertTrue(shadowOf(page.webView).wasClearCacheCalled())
        // reloadInvocations must be exactly 1, so logout reloads the page once.
        assertEquals(1, shadowOf(page.webView).reloadInvocations)
    }
}
