package com.jaldevex.app.ui.videoplayer

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.jaldevex.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu

// A sandbox apart from the SDK test: the activity starts the SDK singletons that test configures.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"])
class WiseVideoPlayerActivityTest {

    @Test
    fun speedMenuSetsTheRateAndShowsShortTitles() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WiseVideoPlayerActivity::class.java)
            .putExtra("video_url", "https://media.example/lesson.mp4").putExtra("web_video_player_url", "")
        val controller = Robolectric.buildActivity(WiseVideoPlayerActivity::class.java, intent).setup()
        val activity = controller.get()

        activity.findViewById<ImageButton>(R.id.speedButton).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(4, 0)

        val speedInfo = activity.findViewById<TextView>(R.id.speedInfo)
        assertEquals(View.VISIBLE, speedInfo.visibility)
        assertEquals("1.25x", speedInfo.text.toString())
        val state = Bundle().also { controller.saveInstanceState(it) }
        assertEquals(1.25f, state.getFloat("exo_playback_speed"))
        controller.pause().stop().destroy()
    }
}
