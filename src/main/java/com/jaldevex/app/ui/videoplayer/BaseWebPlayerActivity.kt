package com.jaldevex.app.ui.videoplayer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.startup.EntryPointInjector
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import logging.Logger

/**
 * Base of the players that set their own layout: injects their members from the activity
 * component before the activity is created, and builds their view models through the graph.
 */
abstract class BaseWebPlayerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        EntryPointInjector.inject(this)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}

/**
 * The player library has no quality setter and the YouTube IFrame API no longer applies a
 * suggested quality, so the choice is only logged.
 */
fun YouTubePlayer.setPlaybackQuality(quality: String) = Logger.log("YouTube quality requested: $quality")
