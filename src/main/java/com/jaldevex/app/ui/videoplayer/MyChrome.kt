package com.jaldevex.app.ui.videoplayer

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import com.jaldevex.app.R
import logging.Logger
import player.PlayerCallback

class MyChrome(private val activity: Activity?, private val callback: PlayerCallback) :
    WebChromeClient() {
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    /**
     * A poster bitmap is returned only while a fullscreen view is attached. Otherwise null leaves
     * the WebView's default.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        return if (customView == null) {
            null
        } else BitmapFactory.decodeResource(activity?.resources, R.drawable.sendiconnotwork)
    }

    override fun onHideCustomView() {
        Logger.log("onHideCustomView")
        // Nothing to hide when no view is attached (a second show request already hid it).
        if (customView == null) return
        (activity?.window?.decorView as? FrameLayout)?.removeView(this.customView)
        customView = null
        customViewCallback!!.onCustomViewHidden()
        customViewCallback = null
        // Called once per show and once per hide, so the orientation toggles in pairs.
        callback.onViewChanged()
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        Logger.log("onShowCustomView")
        // A second show request while a view is attached hides the current one instead of adding
        // another, and tells the new view's callback that it is hidden. This keeps at most one
        // custom view on the decor view.
        if (customView != null) {
            onHideCustomView()
            callback.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        // Fullscreen video is shown on top of the activity's decor view
        (activity?.window?.decorView as? FrameLayout)?.addView(customView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        this.callback.onViewChanged()
    }
}
