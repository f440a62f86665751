/*
 * Sets session values in the app's preference storage, clears it, and checks what survives.
 */
package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.jaldevex.app.WiseWebApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's preferences (the DI graph's PreferenceStorage). */
@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {

    @Test
    fun clearWipesTheSessionButKeepsTheApiKeyAndMarksAFirstLaunch() {
        val app = ApplicationProvider.getApplicationContext<WiseWebApplication>()
        val prefs = app.preferenceStorage
        prefs.setXApiKey("key-1")
        prefs.setToken("Bearer tok-1")
        prefs.setRole("teacher")
        prefs.setFirstTimeLaunch(false)

        prefs.clear()

        // Read straight from the wiseapp-prefs file rather than through the storage, so the key
        // must survive on disk.
        assertEquals("key-1", app.getSharedPreferences("wiseapp-prefs", Context.MODE_PRIVATE).getString("x_api_key", null))
        assertEquals("", prefs.getToken())
        // After clear, the cleared values read back as their defaults: an empty token, the role
        // student, and first launch true.
        assertEquals("student", prefs.getRole())
        assertTrue(prefs.isFirstTimeLaunch())
    }
}
