/*
 * Plays one video URL in ExoPlayer, reports a viewing to the view model, and lets the user change
 * speed and resolution and lock the screen. It also adjusts brightness, volume and zoom with
 * gestures. Setup runs from initBinding: saved state is restored, intent extras are read and the
 * views are wired. The player is then built on start or resume and released on stop or pause,
 * depending on API level. Player callbacks drive the progress counter and the resolution menu. On
 * unrecoverable playback errors, the activity opens a web viewer and finishes.
 */
package com.jaldevex.app.ui.videoplayer

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.GestureDetector
import android.view.Menu
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.jaldevex.app.R
import com.jaldevex.app.data.UpdateEntityProgress
import com.jaldevex.sdk.utils.AppUtils as BrowserUtils
import app.databinding.VideoControlsBinding
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt
import logging.Logger
import app.core.AnalyticsTracker
import app.core.AppUtils
import app.core.hide
import app.core.setTextOrHide
import app.core.show
import app.videoplayer.VideoViewModel
import app.videoplayer.playbackSpeeds

class WiseVideoPlayerActivity : BaseVideoActivity(), GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {

    private lateinit var binding: VideoControlsBinding

    /**
     * Main-looper handler, so progressRunnable reads the player on the same thread that created
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var player: ExoPlayer? = null
    private lateinit var videoUrl: String
    private lateinit var webFallbackUrl: String
    private var autoPlay = true
    /**
     * A value of -1 means no seek on initialization, so playback starts at the media's default
     * position.
     */
    private var itemIndex = 0
    private var playbackPosition = 0L
    private var fullscreenButton: ImageButton? = null

    /**
     * While true, touches skip the gesture detectors, the controller is disabled and back presses
     * are refused.
     */
    private var screenLocked = false
    /**
     * Tracks only the orientation this activity requested, not the device's actual rotation.
     */
    private var landscape = false

    private var audioManager: AudioManager? = null
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private lateinit var gestureDetectorCompat: GestureDetectorCompat

    /**
     * Brightness step from 0 to 30; setScreenBrightness turns it into a window brightness
     * fraction.
     */
    private var brightnessLevel = 0
    private var volumeLevel = 0
    /**
     * Pinch zoom factor applied to zoomContainer, kept between 0.5 and 5.0 by onScale.
     */
    private var zoomScale = 1.0f
    /**
     * Vertical scroll distance gathered since the last step; onDown clears it and onScroll clears
     * it after each step.
     */
    private var scrollAccumulator = 0f

    private var zoomContainer: RelativeLayout? = null

    private var trackSelectionParameters: TrackSelectionParameters? = null
    private var trackSelector: DefaultTrackSelector? = null

    private var playbackSpeed: Float = 1.0f

    private val viewModel: VideoViewModel by viewModels()

    /**
     * From the "enabled" extra. When set, the fullscreen button hands position and speed back to
     * the caller instead of rotating.
     */
    private var returnResultOnExit = false

    private var trackMenu: PopupMenu? = null
    /**
     * Index i here matches menu item id i in trackMenu, which is how a tapped item finds its
     * override.
     */
    var resolutionOptions: ArrayList<Pair<String, TrackSelectionOverride>> = ArrayList()

    /**
     * Player position at the previous tick, used to tell advancing playback from a stall or a seek
     * back.
     */
    private var lastPosition = 0L
    /**
     * Once set, it stays set, so any later post of progressRunnable stops at its first run.
     */
    private var stopRequested = false
    /**
     * Seconds of advancing playback needed before a VIEW is reported; set on every STATE_READY.
     */
    private var playbackThreshold: Int = 0
    private var classId: String? = null
    private var entityId: String? = null
    private var trackingProgress: Boolean = true
    private var elapsedSeconds = 0L

    @Inject
    lateinit var analyticsUtils: AnalyticsTracker

    // Counts seconds of advancing playback and reports a view once playbackThreshold is reached
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (stopRequested) {
                stopProgressUpdates()
                return
            }
            // A tick counts only if the position moved forward since the last one. Example: 4000
            // ms after 3000 ms adds one second, but 3000 after 4000 does not.
            if ((player?.currentPosition ?: 0L) > lastPosition) {
                lastPosition = player?.currentPosition ?: 0L
                elapsedSeconds++
                if (elapsedSeconds >= playbackThreshold) {
                    // The flag is set before removing callbacks, so the report is sent at most
                    // once per activity instance.
                    stopRequested = true
                    stopProgressUpdates()
                    if (trackingProgress)
                        viewModel.updateEntityProgress(classId, UpdateEntityProgress("VIEW", entityId))
                } else {
                    handler.postDelayed(this, 1000)
                }
            } else {
                // No advance (a seek back or a stall): counting goes on from the current position.
                lastPosition = player?.currentPosition ?: 0L
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * The speed value uses the literal "exo_playback_speed" instead. That same name is used for
     * the intent extra and for the result handed back.
     */
    companion object {
        private const val KEY_TRACK_SELECTION_PARAMETERS = "exo_track_selection_parameters"
        private const val KEY_AUTO_PLAY = "exo_auto_play"
        private const val KEY_ITEM_INDEX = "exo_item_index"
        private const val KEY_POSITION = "exo_position"
    }

    /**
     * Copies the live player's parameters so onSaveInstanceState saves the current choice; with no
     * player, the stored value stays.
     */
    private fun updateTrackParameters() {
        player?.let { trackSelectionParameters = it.trackSelectionParameters }
    }

    /**
     * Lets content draw behind the system bars and hides them; a swipe shows them briefly and they
     * hide again.
     */
    private fun setupWindow() {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    private fun initAudioManager() {
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // The gestures start from the current levels: the stream's volume, and the window's brightness
        // (the system setting while the window sets none), on the 0..30 scale of setScreenBrightness.
        volumeLevel = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
        val brightness = window.attributes.screenBrightness.takeIf { it >= 0 }
            ?: (Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255) / 255f)
        // Example: with no window value and a system setting of 128, brightness is 128/255 ≈
        // 0.502, giving level 15.
        brightnessLevel = (brightness * 30).roundToInt()
    }

    /**
     * Any earlier player is released first, so only one instance holds decoders. Saved item,
     * position and speed are applied before prepare(), so loading starts at the restored point.
     */
    private fun initializePlayer() {
        player?.release()

        val mediaSourceFactory = com.google.android.exoplayer2.source.DefaultMediaSourceFactory(this)
        val renderersFactory = DefaultRenderersFactory(this)

        val exoPlayer = ExoPlayer.Builder(this)
            .setRenderersFactory(renderersFactory)
            .setMediaSourceFactory(mediaSourceFactory)
            .setLoadControl(DefaultLoadControl())

        trackSelector = DefaultTrackSelector(this, AdaptiveTrackSelection.Factory())
        exoPlayer.setTrackSelector(trackSelector!!)
        player = exoPlayer.build()
        binding.playerView.setPlayer(player)

        player?.addListener(PlayerEventListener())
        player?.setPlayWhenReady(autoPlay)
        player?.let {
            val uri = Uri.parse(videoUrl)
            val mediaSource = buildMediaSource(uri)
            it.setMediaSource(mediaSource)
        }

        // Seeks only when an item index is known. After resetDefaults with no extras, it stays -1
        // and the seek is skipped.
        itemIndex.takeIf { it != -1 }?.let {
            player?.seekTo(it, playbackPosition)
        }

        setPlaybackSpeed(playbackSpeed)
        player?.prepare()

        // Each start initializes the player again; the orientation turns to landscape only once.
        if (returnResultOnExit && !landscape) toggleOrientation()
    }

    /**
     * In result mode, the clamped content position and current speed are returned with RESULT_OK,
     * so the caller can continue from the same point.
     */
    private fun setupFullscreenButton() {
        fullscreenButton = binding.playerView.findViewById(R.id.exo_fullscreen_button)
        fullscreenButton?.setOnClickListener {
            if (returnResultOnExit) {
                val intent = Intent()
                intent.putExtra("exo_position", player!!.contentPosition.toInt().coerceAtLeast(0).toLong())
                intent.putExtra("exo_playback_speed", playbackSpeed)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                toggleOrientation()
            }
        }
    }

    /**
     * Without a saved bundle, every field gets its default. readIntentExtras may then replace
     * item, position and speed.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            trackSelectionParameters = savedInstanceState.getBundle(KEY_TRACK_SELECTION_PARAMETERS)?.let {
                TrackSelectionParameters.fromBundle(it)
            }
            autoPlay = savedInstanceState.getBoolean(KEY_AUTO_PLAY)
            itemIndex = savedInstanceState.getInt(KEY_ITEM_INDEX)
            playbackPosition = savedInstanceState.getLong(KEY_POSITION)
            playbackSpeed = savedInstanceState.getFloat("exo_playback_speed")
        } else {
            resetDefaults()
        }
    }

    /**
     * trackMenu is built only when the player first reaches STATE_READY; taps before that do
     * nothing.
     */
    private fun setupMenuButton() {
        binding.qualityButton.setOnClickListener {
            trackMenu?.show()
        }
    }

    // After a recreation the saved position, item and speed stand; the extras give only the first start's.
    private fun readIntentExtras(restored: Boolean) {
        intent.extras?.let { extras ->
            videoUrl = extras.getString("video_url").toString()
            webFallbackUrl = extras.getString("web_video_player_url", "")
            if (!restored) {
                itemIndex = extras.getInt("exo_item_index")
                playbackPosition = extras.getLong("exo_position")
                playbackSpeed = extras.getFloat("exo_playback_speed", 1.0f)
            }
            returnResultOnExit = extras.getBoolean("enabled")
            classId = extras.getString("class_id")
            entityId = extras.getString("entityId")
        }
    }

    private fun setupSpeedButtons() {
        binding.speedButton.setOnClickListener { showSpeedMenu() }
        binding.speedInfo.setOnClickListener { showSpeedMenu() }
    }

    /**
     * The listeners reference gestureDetectorCompat and scaleGestureDetector, which initBinding
     * assigns right after this call.
     */
    private fun setupViews() {
        setupFullscreenButton()
        setupSpeedButtons()
        setupMenuButton()
        setupLockButton()

        binding.playerView.setControllerVisibilityListener { visibility ->
            if (visibility == View.VISIBLE) {
                binding.controlsGroup.show()
                binding.screenLock.show()
            } else {
                binding.controlsGroup.hide()
                // While locked, the lock button stays on screen when the controller hides, so the
                // user can still unlock.
                if (!screenLocked) binding.screenLock.hide()
            }
        }

        // Returns false so the player view still handles the touch itself (for example, toggling
        // the controller) after the detectors see it.
        binding.playerView.setOnTouchListener { _, event ->
            if (!screenLocked) {
                gestureDetectorCompat.onTouchEvent(event)
                scaleGestureDetector.onTouchEvent(event)
                if (event.action == MotionEvent.ACTION_UP) binding.volumeAndBrightness.hide()
            }
            false
        }

        zoomContainer = binding.playerView.findViewById(R.id.video_surface_container)
    }

    // True for a video renderer that has track groups or no group array
    private fun isTrackSupported(mappedTrackInfo: MappedTrackInfo?, rendererIndex: Int): Boolean {
        val trackGroupArray = mappedTrackInfo?.getTrackGroups(rendererIndex)
        return (trackGroupArray == null || trackGroupArray.length != 0) &&
                mappedTrackInfo != null &&
                mappedTrackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_VIDEO
    }

    /**
     * restoreState must run before readIntentExtras, which checks whether a bundle existed so
     * saved values are not overwritten by the extras.
     */
    override fun initBinding(savedInstanceState: Bundle?, binding: VideoControlsBinding) {
        this.binding = binding
        AppUtils.applyTheme(window)
        setupWindow()
        restoreState(savedInstanceState)
        readIntentExtras(savedInstanceState != null)
        setupViews()
        initAudioManager()
        gestureDetectorCompat = GestureDetectorCompat(this, this)
        scaleGestureDetector = ScaleGestureDetector(this, this)
    }

    /**
     * Flips between forced portrait and forced landscape and records the choice in landscape.
     */
    private fun toggleOrientation() {
        if (landscape) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            landscape = false
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            landscape = true
        }
    }

    /**
     * Builds a new popup on each tap with menu ids 0 to 7. Each id indexes playbackSpeeds, whose
     * first is the label and second the numeric speed.
     */
    private fun showSpeedMenu() {
        val anchor = binding.speedButton
        PopupMenu(this, anchor, R.style.CustomPopupMenu).apply {
            for (index in 0 until 8) {
                menu.add(Menu.NONE, index, Menu.NONE, playbackSpeeds[index]?.first)
            }
            setOnMenuItemClickListener { item ->
                setPlaybackSpeed(playbackSpeeds[item.itemId]?.second?.toFloat() ?: 1.0f)
                // Labels longer than five characters are passed as null to setTextOrHide, instead
                // of being shown beside the button.
                val title = playbackSpeeds[item.itemId]?.first?.takeIf { it.length <= 5 }
                binding.speedInfo.setTextOrHide(title)
                true
            }
            show()
        }
    }

    override fun getLayoutId() = R.layout.video_controls

    /**
     * Without a fallback URL from the intent, one is built from the configured webappUrl plus
     * resource-viewer and the encoded video URL. The token is then added as a query parameter
     * without its "Bearer " prefix.
     */
    private fun openWebFallback() {
        if (webFallbackUrl.isBlank()) {
            val displayConfig = getAppPreferences().getAppConfigData()?.displayConfig

            val baseUrl = displayConfig?.webappUrl
            if (baseUrl != null) {
                webFallbackUrl = baseUrl+"resource-viewer?filePath="+Uri.encode(videoUrl)
            }
        }
        val url = Uri.parse(webFallbackUrl)
            .buildUpon()
            .appendQueryParameter("token", getAppPreferences().getToken().replace("Bearer ", ""))
            .build()
        Logger.log("Web url $webFallbackUrl")
        BrowserUtils.openUrl(this, url.toString())
        // The activity finishes after handing off to the browser, so playback does not continue
        // behind it.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    override fun onBackPressed() {
        // While locked, back only shows a toast and the activity stays open.
        if (screenLocked) {
            Toast.makeText(this, "Screen lock is on", Toast.LENGTH_SHORT).show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Each new touch starts a fresh scroll total, so a gesture's steps do not depend on the
     * previous gesture.
     */
    override fun onDown(e: MotionEvent): Boolean {
        scrollAccumulator = 0f
        return false
    }

    private fun setupLockButton() {
        // The icon is chosen from the state before the flip: unlocked shows the lock icon, locked
        // shows the play icon. The controller is then enabled only while unlocked.
        binding.screenLock.setOnClickListener {
            if (!screenLocked) {
                binding.screenLock.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.baseline_screen_lock_portrait_24))
            } else {
                binding.screenLock.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.baseline_play_arrow_24))
            }
            screenLocked = !screenLocked
            binding.playerView.setUseController(!screenLocked)
        }
    }

    override fun onPause() {
        super.onPause()
        stopProgressUpdates()
        // On API 23 and below, the player is released on pause and rebuilt in onResume. Newer
        // versions use onStop and onStart instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // Besides older API levels, a player is also built here whenever none exists at resume.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            initializePlayer()
            binding.playerView.onResume()
        }
    }

    /**
     * Current state is pulled from the player first; without a player, the fields from the last
     * release are written.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        updateTrackParameters()
        savePlaybackState()
        outState.putBundle(KEY_TRACK_SELECTION_PARAMETERS, trackSelectionParameters!!.toBundle())
        outState.putBoolean(KEY_AUTO_PLAY, autoPlay)
        outState.putInt(KEY_ITEM_INDEX, itemIndex)
        outState.putLong(KEY_POSITION, playbackPosition)
        outState.putFloat("exo_playback_speed", playbackSpeed)
    }

    /**
     * Scale factors multiply across pinch events. Example: 4.0 × 1.5 = 6.0 is clamped to 5.0 and
     * shown as "500%".
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        zoomScale *= detector.scaleFactor
        zoomScale = zoomScale.coerceAtMost(5.0f).coerceAtLeast(0.5f)
        zoomContainer?.scaleX = zoomScale
        zoomContainer?.scaleY = zoomScale
        binding.zoomPercentage.text = "${(zoomScale * 100).toInt()}%"
        binding.zoomPercentage.show()
        binding.volumeAndBrightness.hide()
        binding.controlsGroup.hide()
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector) = binding.zoomPercentage.show().let { true }

    override fun onScaleEnd(detector: ScaleGestureDetector) = binding.zoomPercentage.hide()

    /**
     * Touches within the edge margin are ignored. A step needs mostly vertical motion and more
     * than 50 px gathered since the last step. The left half of the screen changes brightness and
     * the right half changes volume.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        scrollAccumulator += distanceY
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // The margin is 100 px times the integer part of the density. Example: density 2.75 gives
        // 2 × 100 = 200 px.
        val edgeBuffer = Resources.getSystem().displayMetrics.density.toInt() * 100

        if (e2.x < edgeBuffer || e2.y < edgeBuffer || e2.x > screenWidth - edgeBuffer || e2.y > screenHeight - edgeBuffer) {
            return false
        }

        if (abs(distanceX) < abs(distanceY) && abs(scrollAccumulator) > 50) {
            if (e2.x < screenWidth / 2) {
                // A positive distanceY means the finger moved up, which raises the level. A step
                // that would leave 0..30 leaves the level unchanged.
                brightnessLevel = if (distanceY > 0) {
                    if (brightnessLevel + 1 in 0..30) brightnessLevel + 1 else brightnessLevel
                } else {
                    if (brightnessLevel - 1 in 0..30) brightnessLevel - 1 else brightnessLevel
                }
                binding.volumeAndBrightness.visibility = View.VISIBLE
                binding.volumeAndBrightness.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.brightness_24px, 0, 0)
                binding.volumeAndBrightness.text = "$brightnessLevel"
                setScreenBrightness(brightnessLevel)
            } else {
                // Volume uses the same one-step rule, bounded by the stream's maximum, and is set
                // with no flags so no system volume UI is shown.
                val maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                volumeLevel = if (distanceY > 0) {
                    if (volumeLevel + 1 in 0..maxVolume) volumeLevel + 1 else volumeLevel
                } else {
                    if (volumeLevel - 1 in 0..maxVolume) volumeLevel - 1 else volumeLevel
                }
                binding.volumeAndBrightness.visibility = View.VISIBLE
                binding.volumeAndBrightness.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.volume_up_24px, 0, 0)
                binding.volumeAndBrightness.text = "$volumeLevel"
                audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0)
            }
            scrollAccumulator = 0f
        }

        return true
    }

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(event: MotionEvent): Boolean = false

    override fun onLongPress(event: MotionEvent) {}

    private fun setScreenBrightness(value: Int) {
        val layoutParams = window.attributes
        // Maps the 0..30 level to a window brightness of about level/30. Example: 15 gives 0.5 and
        // 30 gives 1.0.
        layoutParams.screenBrightness = value * 0.033333335f
        window.attributes = layoutParams
    }

    override fun onFling(event1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false

    override fun onStart() {
        super.onStart()
        // From API 24 on, the player lives from onStart to onStop, so it keeps playing in a
        // visible paused window, such as multi-window mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            initializePlayer()
            binding.playerView.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) releasePlayer()
    }

    /**
     * Saves item, position, speed and play state before release, so the next initializePlayer can
     * resume from them.
     */
    private fun releasePlayer() {
        player?.let {
            savePlaybackState()
            it.release()
            player = null
            binding.playerView.setPlayer(null)
        }
    }

    /**
     * Lists one option per video track the device can handle, labeled by its height. Example: a
     * 1280×720 track becomes "720p"; equal heights from different groups give repeated labels.
     */
    fun DefaultTrackSelector.buildResolutionOptions(): ArrayList<Pair<String, TrackSelectionOverride>> {
        val options = ArrayList<Pair<String, TrackSelectionOverride>>()
        val mappedTrackInfo = currentMappedTrackInfo
        val rendererCount = mappedTrackInfo?.rendererCount ?: 0

        for (rendererIndex in 0 until rendererCount) {
            // isTrackSupported already limits this to video renderers, so the inner type check
            // always matches here.
            if (isTrackSupported(mappedTrackInfo, rendererIndex)) {
                val rendererType = mappedTrackInfo?.getRendererType(rendererIndex)
                val trackGroupArray = mappedTrackInfo?.getTrackGroups(rendererIndex)
                val trackGroupCount = trackGroupArray!!.length

                if (rendererType == C.TRACK_TYPE_VIDEO) {
                    for (groupIndex in 0 until trackGroupCount) {
                        val group = trackGroupArray.get(groupIndex)
                        for (trackIndex in 0 until group.length) {
                            if (mappedTrackInfo?.getTrackSupport(rendererIndex, groupIndex, trackIndex) == C.FORMAT_HANDLED) {
                                val format = group.getFormat(trackIndex)
                                val label = "${format.height}p"
                                val config = TrackSelectionOverride(group, listOf(trackIndex))
                                options.add(Pair(label, config))
                            }
                        }
                    }
                }
            }
        }

        return options
    }

    /**
     * Builds a new popup each time the player becomes ready, so the list follows the current
     * media's tracks.
     */
    private fun buildTrackMenu() {
        trackMenu = PopupMenu(this, binding.qualityButton)
        resolutionOptions.forEachIndexed { index, pair -> trackMenu?.menu?.add(Menu.NONE, index, Menu.NONE, pair.first) }
        trackMenu?.setOnMenuItemClickListener { item ->
            val selectedPair = resolutionOptions[item.itemId]
            trackSelector!!.apply {
                // Clears earlier video overrides, so only the chosen track is forced. Tunneling is
                // turned on along with it.
                setParameters(parameters.buildUpon().clearOverridesOfType(C.TRACK_TYPE_VIDEO).addOverride(selectedPair.second).setTunnelingEnabled(true).build())
                trackSelectionParameters = parameters
            }

            true
        }
    }

    /**
     * Forwards player events to the progress counter, the buffering spinner, the resolution menu
     * and the error handling.
     */
    inner class PlayerEventListener : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            // The view counter runs only while the player is actually playing, so paused or
            // buffering time is never counted.
            if (isPlaying) startProgressUpdates() else stopProgressUpdates()
        }

        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_BUFFERING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.playerView.setKeepScreenOn(true)
                }
                Player.STATE_READY -> {
                    binding.progressBar.visibility = View.GONE
                    player?.setPlayWhenReady(autoPlay)
                    trackSelector?.let {
                        resolutionOptions = it.buildResolutionOptions()
                        buildTrackMenu()
                    }
                    val duration = player!!.getDuration()
                    // Unknown durations and those of 15 s or more need 15 s. Shorter videos need
                    // half their length in whole seconds. Example: 10,000 ms gives 5, and under
                    // 2,000 ms gives 0, so the first advancing tick reports.
                    playbackThreshold = if (duration == C.TIME_UNSET || duration / 1000 >= 15) 15 else (duration / 2000).toInt()
                }
                else -> {
                    // For idle and ended states, the spinner is hidden and playWhenReady is forced
                    // on, whatever autoPlay holds.
                    binding.progressBar.visibility = View.GONE
                    player?.setPlayWhenReady(true)
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            Toast.makeText(this@WiseVideoPlayerActivity, R.string.video_playback_error, Toast.LENGTH_LONG).show()
            val errorMessage = "ExoPlayer error: ${error.cause?.message}"
            analyticsUtils.logVideoPlayerError(errorMessage, videoUrl)
            // Falling behind a live window is recovered by jumping to the default live position
            // and preparing again. Every other error leaves for the web viewer.
            if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                player?.seekToDefaultPosition()
                player?.prepare()
            } else {
                // For any other error, redirect to web viewer
                analyticsUtils.logVideoPlayerError("ExoPlayer error: Redirecting to web", videoUrl)
                openWebFallback()
            }
        }
    }

    /**
     * The first tick runs one second after playback starts. stopProgressUpdates removes any
     * pending tick.
     */
    private fun startProgressUpdates() {
        if (!trackingProgress) return
        handler.postDelayed(progressRunnable, 1000)
    }

    private fun stopProgressUpdates() {
        handler.removeCallbacks(progressRunnable)
    }

    /**
     * C.TIME_UNSET as the position, together with index -1, means no saved point to return to.
     */
    private fun resetDefaults() {
        autoPlay = true
        itemIndex = -1
        playbackPosition = C.TIME_UNSET
        trackSelectionParameters = TrackSelectionParameters.Builder(this).build()
        playbackSpeed = 1.0f
    }

    /**
     * The type is inferred from the URI. Every source type shares the same data source factory, so
     * each request carries the token header.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val type = Util.inferContentType(uri)
        val mediaItem = MediaItem.fromUri(uri)
        val dataSourceFactory = createHttpDataSourceFactory()
        // Anything but DASH, SmoothStreaming and HLS is played as a plain stream
        return when (type) {
            C.CONTENT_TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            C.CONTENT_TYPE_SS -> SsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            C.CONTENT_TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            else -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        }
    }

    /**
     * The speed is stored even when no player exists, so initializePlayer can apply it later.
     */
    private fun setPlaybackSpeed(speed: Float) {
        val params = PlaybackParameters(speed)
        player?.setPlaybackParameters(params)
        playbackSpeed = speed
    }

    private fun savePlaybackState() {
        player?.let {
            autoPlay = it.playWhenReady
            itemIndex = it.currentMediaItemIndex
            // Negative content positions are clamped to 0 before being stored.
            playbackPosition = it.contentPosition.toInt().coerceAtLeast(0).toLong()
            playbackSpeed = it.getPlaybackParameters().speed
        }
    }

    /**
     * Sends the token without its "Bearer " prefix as X-Wise-Token and follows http/https
     * redirects. DefaultDataSource also serves non-network URIs such as local files.
     */
    private fun createHttpDataSourceFactory(): DefaultDataSource.Factory {
        val headers = mapOf("X-Wise-Token" to getAppPreferences().getToken().replace("Bearer ", ""))
        val factory: HttpDataSource.Factory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        factory.setDefaultRequestProperties(headers)
        return DefaultDataSource.Factory(this, factory)
    }
}
