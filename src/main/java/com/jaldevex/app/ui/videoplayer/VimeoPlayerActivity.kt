/*
 * Loads a web resource-viewer page fullscreen in a WebView and switches the screen orientation
 * each time the page enters or leaves fullscreen video. onCreate hides the system bars, reads the
 * intent extras, sets up the WebView and loads the page only when a "file" extra was given.
 * MyChrome calls toggleOrientation after every custom view is shown or hidden, and isLandscape
 * records the last orientation requested or reported. onResume applies the secure-window setting
 * unless the user's profile passes isAnyOfRoles.
 */
package com.jaldevex.app.ui.videoplayer

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.webkit.WebSettings
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.jaldevex.app.R
import app.core.AppUtils
import app.core.AppUtils.Companion.isAnyOfRoles
import app.core.PreferenceStorage
import app.databinding.WebViewOnlyBinding
import javax.inject.Inject
import logging.Logger
import player.PlayerCallback
import app.videoplayer.VideoViewModel

/**
 * WebView viewer that loads the webapp resource viewer at
 * `<displayConfig.webappUrl>resource-viewer?filePath=<file>`.
 */
class VimeoPlayerActivity : BaseWebPlayerActivity() {

    private lateinit var binding: WebViewOnlyBinding
    private var videoId = 0
    private var classId: String? = null
    private var isLandscape = false
    private var filePath: String? = null
    private var entityId: String? = null
    private val viewModel: VideoViewModel by viewModels()
    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    private var isFirstLaunch = true

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeping the flag in step with the real configuration lets toggleOrientation account for
        // rotations it did not request.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.web_view_only)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }

        // Must run before the WebView setup, because filePath decides whether any page is loaded.
        readIntentExtras()

        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.setSupportMultipleWindows(false)
            settings.useWideViewPort = true
            // Cached copies are used even when stale; the network is used only when nothing is
            // cached.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            settings.databaseEnabled = true
            settings.domStorageEnabled = true

            // Showing a fullscreen view goes to landscape and hiding it goes back to portrait,
            // because each call flips the orientation.
            webChromeClient = MyChrome(this@VimeoPlayerActivity, object : PlayerCallback {
                override fun onViewChanged() {
                    toggleOrientation()
                }
            })

            Logger.log("vimeoVideoPath $filePath")
            if (filePath != null) {
                loadUrl(buildResourceUrl())
            }
        }
    }

    /** Read the intent extras. */
    private fun readIntentExtras() {
        videoId = intent.getIntExtra("videoId", 0)
        filePath = intent.getStringExtra("file")
        entityId = intent.getStringExtra("entityId")
        classId = intent.getStringExtra("class_id")
    }

    /** Build the webapp resource-viewer URL. */
    private fun buildResourceUrl(): String {
        val base = preferenceStorage.getAppConfigData()?.displayConfig?.webappUrl
        // No separator is added, so the base must end with a slash; a base of "B/" and a file "a
        // b.mp4" give "B/resource-viewer?filePath=a%20b.mp4".
        return "${base}resource-viewer?filePath=${Uri.encode(filePath)}"
    }

    override fun onResume() {
        super.onResume()
        applyWindowSettingsIfNeeded()
    }

    private fun applyWindowSettingsIfNeeded() {
        // The injected field may not be set yet, and reading it would throw, so the settings are
        // skipped until it is.
        if (!::preferenceStorage.isInitialized) return
        val role = preferenceStorage.getUser()?.profile
        // Staff roles (isAnyOfRoles) keep the window as it is.
        if (role != null && role.isAnyOfRoles(this)) return
        runOnUiThread { AppUtils.setSecureWindow(window, preferenceStorage.isScreenRecordingDisabled()) }
    }

    private fun toggleOrientation() {
        // Landscape is requested only when both the flag and the current configuration are not
        // landscape; if either says landscape, portrait is requested.
        if (!this.isLandscape && this.resources
                .configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        ) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            isLandscape = true
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            isLandscape = false
        }
    }
}
