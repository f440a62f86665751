package com.jaldevex.app.ui.videoplayer

import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import logging.Logger

/** Base of the players that set their own layout and hold their own injected preferences. */
abstract class BaseVideoActivity2 : AppCompatActivity()

/**
 * The player library has no quality setter and the YouTube IFrame API no longer applies a
 * suggested quality, so the choice is only logged.
 */
fun YouTubePlayer.setPlaybackQuality(quality: String) = Logger.log("YouTube quality requested: $quality")
