/*
 * Checks that the application's start fetches the API key from Remote Config and the installation
 * id into its preferences. It also checks that a later fetch with a bad template keeps the stored
 * key. The template is set as a system property before any test and cleared after all of them. The
 * second test overwrites it and publishes it again in finally. Both tests pump the main looper
 * while polling, because the fetch finishes asynchronously.
 */
package app.core

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jaldevex.app.WiseWebApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start fetches the API key from Remote Config (the stand-in's published template) and the installation id. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigFetcherTest {
    companion object {
        private const val TEMPLATE = "firebase.remoteconfig.template"

        @BeforeClass
        @JvmStatic
        fun publish() {
            System.setProperty(TEMPLATE, """{"x_apikey":{"key":"key-1"}}""")
        }

        @AfterClass
        @JvmStatic
        fun unpublish() {
            System.clearProperty(TEMPLATE)
        }
    }

    private val app = ApplicationProvider.getApplicationContext<WiseWebApplication>()

    /**
     * Reads the key straight from the prefs file the app writes. An unset key reads as the empty
     * default, which never equals key-1.
     */
    private fun apiKey() = app.getSharedPreferences("wiseapp-prefs", Context.MODE_PRIVATE).getString("x_api_key", "")

    /**
     * Runs pending main-looper tasks and sleeps 20 ms between checks, stopping when done is true
     * or after 20 seconds. It does not fail on timeout, so the assertions after it report the
     * failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    @Test
    fun startStoresTheApiKeyAndTheInstallationId() {
        idleUntil { apiKey() == "key-1" && app.preferenceStorage.getXWiseFid().isNotBlank() }
        assertEquals("key-1", apiKey())
        assertTrue(app.preferenceStorage.getXWiseFid().isNotBlank())
    }

    @Test
    fun aTemplateWithoutTheKeyOrAFailedFetchKeepsTheStoredKey() {
        idleUntil { apiKey() == "key-1" }
        try {
            // An empty object has no x_apikey, and the second string does not parse: both must
            // leave key-1 in place.
            for (template in listOf("{}", "not a template")) {
                System.setProperty(TEMPLATE, template)
                app.remoteConfigFetcher.fetchRemoteConfig(app.preferenceStorage)
                shadowOf(Looper.getMainLooper()).idle()
                // The template is the assertion message, so a failure names which case broke.
                assertEquals(template, "key-1", apiKey())
            }
        } finally {
            // Restores the good template so later tests in the same JVM start from it.
            publish()
        }
    }
}
