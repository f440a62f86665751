/*
 * Plays one YouTube video in a full-screen activity, using either the library's stock iframe
 * controls or a custom overlay with speed and quality menus, picked by a feature flag in the
 * stored app config. onCreate runs in a fixed order: window feature, super call, window security,
 * layout, full-screen window, views, intent extras and then one player setup path. Both paths
 * observe the lifecycle, load or cue the video at startSecond once the player is ready, and finish
 * the activity when playback ends. Shared state links the callbacks: the quality listener fills
 * qualityOptions for the quality menu, the speed callback writes playbackRate before applying it,
 * and both fullscreen routes flip the fullscreen flag through toggleOrientation.
 */
package com.jaldevex.app.ui.videoplayer

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.PopupMenu
import app.core.AnalyticsTracker
import app.core.AppUtils
import app.core.AppUtils.Companion.isAnyOfRoles
import app.core.PreferenceStorage
import app.core.QualityMapper
import app.core.VideoQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.jaldevex.app.R
import javax.inject.Inject
import logging.Logger

class YoutubeFullscreenPlayer : BaseWebPlayerActivity() {

    private lateinit var playerView: YouTubePlayerView
    private lateinit var fullscreenPlayerView: FrameLayout
    /**
     * Stays 0 when the extra is absent or cannot be read, so playback starts at the beginning.
     */
    private var startSecond: Float = 0f
    /**
     * Built with a string template, so a missing videoId extra becomes the text null rather than a
     * Kotlin null.
     */
    lateinit var videoId: String
    private lateinit var classId: String
    /**
     * False means portrait was last requested. toggleOrientation reads and flips it, so the first
     * toggle always asks for landscape.
     */
    private var fullscreen = false
    @Inject lateinit var analyticsUtils: AnalyticsTracker
    @Inject lateinit var preferenceStorage: PreferenceStorage

    /**
     * Starts at normal speed and changes only through setPlaybackRate, when a speed menu item is
     * applied.
     */
    private var playbackRate: PlaybackRate = PlaybackRate.RATE_1
    /**
     * Filled only by the custom player's quality-change callback. It stays empty on the default
     * path, so the quality menu has nothing to show there.
     */
    private val qualityOptions: MutableList<VideoQuality> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before setContentView below, or Android rejects the
        // request.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate. The method skips all work while preferenceStorage is
        // still uninitialised.
        updateWindowSecurity()

        setContentView(R.layout.activity_youtube_fullscreen_player)

        // Enter fullscreen mode
        enterFullscreenMode()

        playerView = findViewById(R.id.youtube_player_view)
        fullscreenPlayerView = findViewById(R.id.fullscreen_container)

        // Get intent params
        readIntentExtras()

        // Use the custom player UI only when the app config enables it
        val appConfig = preferenceStorage.getAppConfigData()
        // A missing config or featureConfig counts as false and selects the default player.
        val enableCustomPlayer = appConfig?.featureConfig?.enableCustomYTPlayer ?: false

        if (enableCustomPlayer) {
            setupCustomPlayer()
        } else {
            setupDefaultPlayer()
        }

        // Back presses and the close button both go through finishWithResult, so either exit uses
        // the same fade.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishWithResult()
                }
            },
        )

        findViewById<ImageView>(R.id.closeBtn).setOnClickListener { finishWithResult() }
    }

    private fun applyWindowSecurity() {
        AppUtils.setSecureWindow(window, preferenceStorage.isScreenRecordingDisabled())
    }

    /**
     * Applies the stored secure-window setting, unless the user's profile is a staff role
     * ([AppUtils.isAnyOfRoles]).
     */
    private fun updateWindowSecurity() {
        // The isInitialized check stops an access to the lateinit field before injection, which
        // would throw.
        if (::preferenceStorage.isInitialized) {
            // Returns early only when isAnyOfRoles gives true. A missing user, a missing profile
            // or a false result all fall through and apply the stored setting.
            preferenceStorage
                .getUser()
                ?.profile
                ?.let { it.isAnyOfRoles(this) }
                ?.takeIf { it }
                ?.let { return }

            // runOnUiThread runs at once when already on the main thread, as from onCreate, and
            // posts the work otherwise.
            runOnUiThread { applyWindowSecurity() }
        }
    }

    private fun enterFullscreenMode() {
        // Enter fullscreen mode
        try {
            // From API 30 only the status bar is hidden through the insets controller. Older
            // versions use the deprecated FLAG_FULLSCREEN window flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window?.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                @Suppress("DEPRECATION")
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                )
            }
        } catch (e: Exception) {
            // A failure here is logged and the activity goes on with a normal window.
            analyticsUtils.logGenericError("Error entering ExoPlayer fullscreen mode ${e.message}")
        }
    }

    private fun finishWithResult() {
        finishAfterTransition()
        // Called after finishing, it sets the fade animations for this exit transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun readIntentExtras() {
        if (intent.hasExtra("startSecond")) {
            try {
                // The catch resets the value to 0 if reading the extra throws.
                startSecond = intent.extras!!.getFloat("startSecond")
            } catch (e: Exception) {
                startSecond = 0f
                e.printStackTrace()
            }
        }
        // The !! throws if the intent carries no extras at all.
        videoId = "${intent.extras!!.getString("videoId")}"
        classId = "${intent.extras!!.getString("class_id")}"
    }

    private fun setupDefaultPlayer() {
        // Lifecycle observer
        lifecycle.addObserver(playerView)

        // This must be false before the manual initialize call below, which passes custom options.
        playerView.enableAutomaticInitialization = false

        // controls(1) shows the iframe's own controls and fullscreen(1) shows its fullscreen
        // button, which triggers the listener added further down.
        val playerOptions =
            IFramePlayerOptions.Builder().controls(1).rel(0).fullscreen(1).apply {
                ivLoadPolicy(3)
                ccLoadPolicy(3)
            }.build()

        val youTubePlayerListener =
            object : AbstractYouTubePlayerListener() {
                override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
                    super.onStateChange(youTubePlayer, state)
                    // The view tag keeps the name of the latest state, for example PLAYING or
                    // ENDED.
                    playerView.tag = state.name
                    if (state == PlayerState.ENDED) {
                        finishWithResult()
                    }
                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
                    super.onError(youTubePlayer, error)
                    // The logged URL is rebuilt from videoId, for example watch?v=abc for the id
                    // abc.
                    analyticsUtils.logVideoPlayerError(
                        message = "Youtube player error: ${error.name}",
                        url = "https://www.youtube.com/watch?v=$videoId",
                    )
                    Logger.log("YT Player error!")
                }

                // Listen for changes in playback quality
                override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, quality: PlaybackQuality) {
                    // Default: do nothing
                }

                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // Window security is applied again once the player is ready, after the
                    // onCreate call.
                    updateWindowSecurity()

                    // Tied to the lifecycle, so the video plays at once only while the activity is
                    // resumed and is cued otherwise. It starts at startSecond.
                    youTubePlayer.loadOrCueVideo(lifecycle, videoId, startSecond)
                }
            }

        playerView.initialize(
            youTubePlayerListener,
            true,
            playerOptions,
        )

        playerView.addFullscreenListener(
            object : FullscreenListener {
                override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                    playerView.visibility = View.GONE
                    fullscreenPlayerView.visibility = View.VISIBLE
                    // The library's fullscreen view is moved into the container while the inline
                    // player is hidden.
                    fullscreenPlayerView.addView(fullscreenView)

                    toggleOrientation()
                }

                // Restore UI when exiting fullscreen
                override fun onExitFullscreen() {
                    playerView.visibility = View.VISIBLE
                    fullscreenPlayerView.visibility = View.GONE
                    // Clearing the container lets the next enter add a view that has no parent.
                    fullscreenPlayerView.removeAllViews()

                    toggleOrientation()
                }
            },
        )
    }

    private fun setupCustomPlayer() {
        // Lifecycle observer, as on the default path: the web player is released on destroy.
        lifecycle.addObserver(playerView)

        val youTubePlayerListener =
            object : AbstractYouTubePlayerListener() {
                override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
                    super.onStateChange(youTubePlayer, state)
                    playerView.tag = state.name
                    if (state == PlayerState.ENDED) {
                        finishWithResult()
                    }
                }

                // Listen for changes in playback quality
                override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, quality: PlaybackQuality) {
                    // The quality name is lowercased before parsing, so HD720 is passed as hd720.
                    // A null result keeps the previous list.
                    val parsedQualities = QualityMapper.parseQualities(quality.name.lowercase())
                    parsedQualities?.let {
                        qualityOptions.clear()
                        qualityOptions.addAll(it)
                    }

                    val qualityBtn = findViewById<View>(R.id.qualityBtn)
                    // The quality button appears only when at least one parsed option exists.
                    qualityBtn.visibility =
                        if (qualityOptions.isNotEmpty()) View.VISIBLE else View.GONE
                }

                override fun onReady(youTubePlayer: YouTubePlayer) {
                    val customPlayerUi = DefaultPlayerUiController(playerView, youTubePlayer)

                    // Modify custom player behaviour
                    customPlayerUi.showYouTubeButton(false)
                    // Here the fullscreen button only flips orientation. No container swap
                    // happens, unlike the default path's listener.
                    customPlayerUi.setFullscreenButtonClickListener { toggleOrientation() }

                    // The controller's root view is placed over the web player as its UI.
                    playerView.setCustomPlayerUi(customPlayerUi.rootView)

                    youTubePlayer.loadOrCueVideo(lifecycle, videoId, startSecond)
                }
            }

        // controls(0) hides the iframe controls, so only the overlay set in onReady is visible.
        val youTubePlayerOptions = IFramePlayerOptions.Builder()
            .controls(0)
            .build()

        playerView.initialize(
            youTubePlayerListener,
            true,
            youTubePlayerOptions,
        )

        val playbackSpeedBtn = findViewById<ImageView>(R.id.playbackSpeedBtn)
        // The speed button is made visible only on this path.
        playbackSpeedBtn.visibility = View.VISIBLE
        playbackSpeedBtn.setOnClickListener {
            showSpeedMenu(it)
        }

        // Setup quality button
        findViewById<ImageView>(R.id.qualityBtn).setOnClickListener {
            showQualityMenu(it)
        }
    }

    private fun toggleOrientation() {
        // Each call alternates the request: false leads to landscape and true back to portrait.
        if (fullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            fullscreen = false
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            fullscreen = true
        }
    }

    private fun showQualityMenu(anchor: View) {
        val popup = PopupMenu(anchor.context, anchor)
        qualityOptions.forEachIndexed { index, quality ->
            popup.menu.add(0, quality.itemId, index, QualityMapper.qualityLabelRes(quality))
        }
        popup.setOnMenuItemClickListener { item -> onQualityMenuItemSelected(item) }
        popup.show()
    }

    private fun onQualityMenuItemSelected(item: MenuItem): Boolean {
        // The callback runs at once if the player is ready, or later when it becomes ready.
        // Returning true marks the click as handled.
        playerView.getYouTubePlayerWhenReady(QualityMenuListener(item))
        return true
    }

    private fun showSpeedMenu(anchor: View) {
        val popup = PopupMenu(anchor.context, anchor)
        // The ids of the inflated speed items are what toPlaybackRate converts.
        popup.menuInflater.inflate(R.menu.youtube_playback_speeds, popup.menu)
        popup.setOnMenuItemClickListener { item -> onSpeedMenuItemSelected(item) }
        popup.show()
    }

    private fun onSpeedMenuItemSelected(item: MenuItem): Boolean {
        playerView.getYouTubePlayerWhenReady(SpeedMenuListener(this, item))
        return true
    }

    private class QualityMenuListener(
        private val item: MenuItem,
    ) : YouTubePlayerCallback {
        override fun onYouTubePlayer(player: YouTubePlayer) {
            // The item id is mapped back to a quality name through QualityMapper.qualityName.
            player.setPlaybackQuality(QualityMapper.qualityName(item.itemId))
        }
    }

    /**
     * Not inner, so the activity is passed in explicitly.
     */
    private class SpeedMenuListener(
        private val activity: YoutubeFullscreenPlayer,
        private val item: MenuItem,
    ) : YouTubePlayerCallback {
        override fun onYouTubePlayer(player: YouTubePlayer) {
            // The rate is stored on the activity first and then read back, so the field and the
            // player hold the same value.
            activity.setPlaybackRate(item.itemId)
            player.setPlaybackRate(activity.playbackRate)
        }
    }

    private fun setPlaybackRate(itemId: Int) {
        // The menu item id is converted through QualityMapper.toPlaybackRate. This is the only
        // place where playbackRate changes after start-up.
        playbackRate = QualityMapper.toPlaybackRate(itemId)
    }
}
