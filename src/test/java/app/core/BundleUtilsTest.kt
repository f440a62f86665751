/*
 * Exercises the app's extensions for Bundle, EditText, TextView and link strings, using the
 * application context.
 */
package app.core

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's bundle, input, view and link helpers (app/core/BundleUtils.kt). */
@RunWith(RobolectricTestRunner::class)
class BundleUtilsTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun bundleToMapLeavesOutNullValues() {
        val bundle = Bundle().apply {
            putString("title", "Class at 5")
            putString("body", null)
            putInt("type", 2)
        }
        // The null body is left out, and the int keeps its type in the map.
        assertEquals(mapOf("title" to "Class at 5", "type" to 2), bundle.bundleToMap())
    }

    @Test
    fun inputFilterRejectsBlockedCharactersAndCapsTheLength() {
        val name = EditText(context)
        // The filter blocks @ and # and caps the text at five characters.
        name.applyInputFilter("@#", 5)
        name.setText("Asha")
        // A blocked character is dropped: Asha plus @ stays Asha.
        name.append("@")
        assertEquals("Asha", name.text.toString())
        name.append("Rao")
        // Only the R of Rao fits: Asha has 4 characters, and 5 minus 4 leaves room for one.
        assertEquals("AshaR", name.text.toString())
    }

    @Test
    fun setTextOrHideHidesBlankText() {
        val label = TextView(context)
        label.setTextOrHide("Saved")
        assertEquals(View.VISIBLE, label.visibility)
        // Blank text counts as empty: the text is cleared and the view is set to gone.
        label.setTextOrHide("  ")
        assertEquals("", label.text.toString())
        assertEquals(View.GONE, label.visibility)
    }

    @Test
    fun youtubeLinksAreToldApart() {
        assertTrue("https://www.youtube.com/watch?v=dQw4w9WgXcQ".isYoutubeVideoUrl())
        assertTrue("https://youtu.be/dQw4w9WgXcQ".isYoutubeVideoUrl())
        assertTrue("https://www.youtube.com/playlist?list=PL123abc".isYoutubeListUrl())
        assertTrue("https://www.youtube.com/channel/UC123".isYoutubeChannelUrl())
        // A plain video file link is neither a video link nor a list link.
        assertFalse("https://cdn.example/video.m3u8".isYoutubeVideoUrl())
        assertFalse("https://cdn.example/video.m3u8".isYoutubeListUrl())
    }
}
