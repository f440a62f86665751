/*
 * Plays one audio URI through ExoPlayer inside an inflated layout with a play/pause image, a
 * loading indicator and a title text. Construction builds the data source factory, inflates the
 * layout and creates an empty player. setAudio stores the URI, title and error listener, then
 * rebuilds the player, which picks a media source by content type and starts playback.
 * Player.Listener callbacks swap the indicator and button, switch the icon and rewind at the end,
 * while errors go to the listener. Detaching from the window releases the player.
 */
package com.jaldevex.app.ui.audiorecording

import app.ui.base.ClickableFrameLayout

import app.core.hide
import app.core.show

import com.google.android.exoplayer2.util.Util

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.jaldevex.app.R

import app.databinding.VideoProgressBinding

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

class AudioPlayerView(context: Context, attrs: AttributeSet?) : ClickableFrameLayout(context, attrs), Player.Listener {

    private lateinit var binding: VideoProgressBinding
    /**
     * Null until setAudio runs; while null, preparePlayer creates a player but gives it no media.
     */
    private var uri: Uri? = null
    private var title: String? = null
    /**
     * Assigned by the preparePlayer call during construction, so clicks and callbacks always find
     * a player.
     */
    private lateinit var player: ExoPlayer

    private lateinit var dataSourceFactory: DataSource.Factory
    /**
     * Set by setAudio; while null, playback errors are not passed anywhere.
     */
    private var errorListener: PlaybackErrorListener? = null

    /**
     * The data source factory must be set before any media source is built, because
     * createMediaSource reads it and it is lateinit.
     */
    init {
        initDataSourceFactory()
        initView(context, attrs, 0)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = VideoProgressBinding.inflate(inflater, this, true)
        binding.apply {
            imageView.setOnClickListener(::onPlayClick)
        }

        preparePlayer()
    }

    private fun onPlayClick(v: View?) {
        togglePlayback()
    }

    private fun togglePlayback() {
        // Flipping playWhenReady pauses a playing player and resumes a paused one from its current
        // position, including position 0 after the ended state rewinds.
        player.setPlayWhenReady(!player.playWhenReady)
    }

    private fun initDataSourceFactory() {
        context?.let {
            // Cross-protocol redirects let an http URL redirect to https and the reverse.
            val config: DefaultHttpDataSource.Factory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
            // DefaultDataSource reads local and content URIs itself and hands http(s) URIs to the
            // HTTP factory above.
            dataSourceFactory = DefaultDataSource.Factory(context, config)
        }
    }

    fun preparePlayer() {
        context?.let {
            // A player built before (at construction or by an earlier setAudio) is freed first.
            releasePlayer()
            player =
                ExoPlayer.Builder(context)
                    .build()
            binding.playerView.setPlayer(player)

            // This view receives the new player's state, playing and error callbacks.
            player.addListener(this)

            uri?.let {
                val mediaSource = createMediaSource(it)
                player.setMediaSource(mediaSource)
                // Set before prepare, so playback begins as soon as enough audio is buffered.
                player.setPlayWhenReady(true)
                player.prepare()
            }
        }
    }

    private fun createMediaSource(uri: Uri): MediaSource {
        // The type comes from the URI, mainly its file extension; for example, a path ending in
        // .m3u8 gives HLS.
        val type = Util.inferContentType(uri)
        val mediaItem = MediaItem.fromUri(uri)

        // Anything but DASH, SmoothStreaming and HLS is progressive
        return when (type) {
            C.CONTENT_TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            C.CONTENT_TYPE_SS -> SsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            C.CONTENT_TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            else -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        errorListener?.onPlaybackError(error)
    }

    fun releasePlayer() {
        try {
            // On the first preparePlayer call the lateinit player is not yet set, so this access
            // throws and the catch absorbs it.
            player.release()
        } catch (e: Exception) {
            //Supressed
        }
    }

    fun setAudio(uri: Uri, title: String?, errorListener: PlaybackErrorListener?) {
        this.uri = uri
        this.title = title
        this.errorListener = errorListener
        // The fields must be stored first because preparePlayer reads uri to build the media
        // source.
        preparePlayer()
        updateTitle()
    }

    private fun updateTitle() {
        binding.messageText.apply {
            this.text = title
            this.isSelected = true
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Only buffering hides the button; idle, ready and ended show it again.
        if (playbackState == Player.STATE_BUFFERING) {
            binding.loadingIndicator.show()
            binding.imageView.hide()
        } else {
            binding.loadingIndicator.hide()
            binding.imageView.show()
        }

        when(playbackState) {
            Player.STATE_ENDED -> {
                // Rewinding and pausing at the end leaves the player ready, so the next tap
                // replays from the start.
                player.seekTo(0)
                player.setPlayWhenReady(false)
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // isPlaying is true only while playWhenReady is set and the player is ready, so buffering
        // or pausing shows the play icon.
        binding.imageView.setImageResource(
            if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After release, the player is only rebuilt by a later setAudio or preparePlayer call, not
        // by reattaching.
        releasePlayer()
    }

    /**
     * Receives each PlaybackException passed on by onPlayerError.
     */
    interface PlaybackErrorListener {
        fun onPlaybackError(exception: Exception)
    }

}
