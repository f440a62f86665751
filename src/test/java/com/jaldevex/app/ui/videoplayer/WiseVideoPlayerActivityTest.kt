package com.jaldevex.app.ui.videoplayer

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.jaldevex.app.R
import com.jaldevex.app.TestSession
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu

// A sandbox apart from the SDK test: the activity starts the SDK singletons that test configures.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"])
class WiseVideoPlayerActivityTest {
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

    /** The extras AppUtils.playVideo puts for a plain stream link of the page. */
    private fun playerIntent(src: String) = Intent(ApplicationProvider.getApplicationContext(), WiseVideoPlayerActivity::class.java)
        .putExtra("video_url", src).putExtra("web_video_player_url", "")
        .putExtra("entityId", "entity-7").putExtra("class_id", "class-1")

    @Test
    fun playsTheStreamWithTheTokenAndReportsTheViewOnceTheThresholdIsReached() {
        val token = TestSession.signIn(backend)
        // The request log records this path without the base address, and the waits below match on
        // exactly that text.
        val src = backend.baseUrl + "media/20.mkv"
        val activity = Robolectric.buildActivity(WiseVideoPlayerActivity::class.java, playerIntent(src)).setup().get()
        TestSession.idleUntil("the stream's request") { backend.requests.any { it.path == "media/20.mkv" } }
        // The signed-in session's token must ride on the media request as the x-wise-token header.
        assertEquals(token, backend.requests.first { it.path == "media/20.mkv" }.headers["x-wise-token"])

        // 20 s of media: the view counts after 15 s of advancing playback (min(15 s, half the duration)).
        val player = activity.findViewById<PlayerView>(R.id.videoPlayerView).player!!
        TestSession.idleUntil("the playback", Duration.ofMillis(10)) { player.isPlaying }
        // The loop ends at the first progress report or at the end of the media, so a report that
        // never comes cannot keep it running forever.
        while (backend.progress.isEmpty() && player.playbackState != Player.STATE_ENDED) {
            // The position is taken before each step so that the wait below can tell that playback
            // has moved on.
            val position = player.currentPosition
            // Quarter seconds, each until the playback thread has followed the clock, as a device's would.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            TestSession.idleUntil("the playback to follow") { player.currentPosition > position || player.playbackState == Player.STATE_ENDED }
            // Any report seen while the position is still under 14 s fails the test. The
            // one-second gap below the 15 s threshold leaves slack for the quarter-second steps
            // around it.
            if (position < 14_000) assertTrue("reported at $position ms", backend.progress.isEmpty())
        }
        TestSession.idleUntil("the progress report") { backend.progress.isNotEmpty() }
        // single() fails if more than one report was sent, so the view must be reported exactly
        // once.
        val report = backend.progress.single()
        // The report must carry the signed-in role, the class and entity extras of the intent, and
        // the VIEW type.
        assertEquals(listOf("student", "class-1", "VIEW", "entity-7"), listOf(report.role, report.classId, report.update.type, report.update.entityId))
    }

    @Test
    fun aPlaybackErrorOpensTheResourceViewerWithTheToken() {
        val token = TestSession.signIn(backend)
        // The signed query on the source must reach the viewer unchanged, inside its filePath
        // parameter.
        val src = backend.baseUrl + "media/missing.mp4?sig=k1&exp=99"
        // Launched without the web player's address: the viewer of the app config stands in.
        val intent = playerIntent(src).apply { removeExtra("web_video_player_url") }
        val activity = Robolectric.buildActivity(WiseVideoPlayerActivity::class.java, intent).setup().get()
        // The player retries the failed load a few times, a second or more apart.
        TestSession.idleUntil("the fallback", Duration.ofSeconds(1)) { activity.isFinishing }
        // The fallback finishes this activity and starts a VIEW intent, which the shadow keeps as
        // the next started activity.
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        val link = Uri.parse(viewer.dataString)
        // With the query cleared, only the viewer's address is compared; filePath and token are
        // checked next.
        assertEquals("${backend.baseUrl}webapp/resource-viewer", link.buildUpon().clearQuery().build().toString())
        assertEquals(listOf(src, token), listOf(link.getQueryParameter("filePath"), link.getQueryParameter("token")))
    }

    @Test
    fun aRecreatedPlayerKeepsItsSavedPositionAndSpeed() {
        // These are the keys the activity is expected to restore from: item 0 at 42 000 ms and
        // 1.5x speed.
        val saved = Bundle().apply { putInt("exo_item_index", 0); putLong("exo_position", 42_000); putFloat("exo_playback_speed", 1.5f) }
        val activity = Robolectric.buildActivity(WiseVideoPlayerActivity::class.java, playerIntent("https://media.example/lesson.mp4"))
            .create(saved).start().get()
        val player = activity.findViewById<PlayerView>(R.id.videoPlayerView).player!!
        assertEquals(42_000, player.currentPosition)
        assertEquals(1.5f, player.playbackParameters.speed)
    }

    @Test
    fun aReturnResultPlayerStaysLandscapeWhenTheUserComesBack() {
        // The "enabled" extra is expected to lock landscape. The second check, after pause, stop,
        // restart and resume, shows that the lock survives a return to the activity.
        val intent = playerIntent("https://media.example/lesson.mp4").putExtra("enabled", true)
        val controller = Robolectric.buildActivity(WiseVideoPlayerActivity::class.java, intent).setup()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().requestedOrientation)
        controller.pause().stop().restart().resume()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().requestedOrientation)
    }

    @Test
    fun brightnessAndVolumeGesturesStartFromTheCurrentLevels() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Music volume 7 is the starting level, so one step up is expected to give 8.
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 153)  // 0.6 of full: 18 of 30
        val activity = Robolectric.buildActivity(WiseVideoPlayerActivity::class.java, playerIntent("https://media.example/lesson.mp4")).setup().get()
        // The display metrics place each swipe just right or just left of the screen's centre, at
        // half its height.
        val metrics = Resources.getSystem().displayMetrics
        // onScroll is called directly with a move event. Its distanceY of 60 is positive, which in
        // the gesture detector's convention means the finger moved up.
        fun swipeUp(x: Int) = activity.onScroll(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x.toFloat(), metrics.heightPixels / 2f, 0), 0f, 60f)

        // A swipe right of centre works on volume: 7 goes to 8.
        swipeUp(metrics.widthPixels / 2 + 30)
        assertEquals(8, app.getSystemService(AudioManager::class.java).getStreamVolume(AudioManager.STREAM_MUSIC))
        // A swipe left of centre works on brightness. It goes one step from 18 to 19 of 30, shows
        // as "19" and is applied to the window as 19 × 1/30.
        swipeUp(metrics.widthPixels / 2 - 30)
        assertEquals("19", activity.findViewById<TextView>(R.id.volumeAndBrightness).text.toString())
        assertEquals(19 * 0.033333335f, activity.window.attributes.screenBrightness)
    }

    @Test
    fun speedMenuSetsTheRateAndShowsShortTitles() {
        // This intent carries no entity or class extras, only the stream and an empty web player
        // address.
        val intent = Intent(ApplicationProvider.getApplicationContext(), WiseVideoPlayerActivity::class.java)
            .putExtra("video_url", "https://media.example/lesson.mp4").putExtra("web_video_player_url", "")
        val controller = Robolectric.buildActivity(WiseVideoPlayerActivity::class.java, intent).setup()
        val activity = controller.get()

        activity.findViewById<ImageButton>(R.id.speedButton).performClick()
        // Menu item id 4 is expected to be the 1.25x entry.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(4, 0)

        val speedInfo = activity.findViewById<TextView>(R.id.speedInfo)
        assertEquals(View.VISIBLE, speedInfo.visibility)
        assertEquals("1.25x", speedInfo.text.toString())
        // Saving state shows that the chosen rate lands in the same exo_playback_speed key that a
        // recreated player reads back.
        val state = Bundle().also { controller.saveInstanceState(it) }
        assertEquals(1.25f, state.getFloat("exo_playback_speed"))
        controller.pause().stop().destroy()
    }
}
