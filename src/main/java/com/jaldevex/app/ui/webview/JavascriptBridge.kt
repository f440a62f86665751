package com.jaldevex.app.ui.webview

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView

import logging.Logger

import com.google.gson.GsonBuilder
import com.jaldevex.app.data.CapabilitiesEvent

import java.io.UnsupportedEncodingException

open class JavascriptBridge(private val listener: MessageListener, private val webView: WebView) {

    @JavascriptInterface
    @Throws(UnsupportedEncodingException::class)
    fun postMessage(message: String) {
        Logger.instance.info("postMessage : $message")
        // The page calls in on a binder thread; its commands drive the WebView and the screens.
        webView.post { listener.onMessage(message) }
    }

    @JavascriptInterface
    fun actionGoBack() {
        webView.post { webView.goBack() }
    }

    /*
        To check weather the call is made from web view or any browser
    */
    @JavascriptInterface
    fun isWebviewApp(): Boolean {
        return true
    }

    @JavascriptInterface
    fun getCapabilities(): String =
        CapabilitiesEvent()
            .let { GsonBuilder().serializeNulls().create().toJson(it) }

    fun callWebFunction(activity: Activity?, function: String) {
        activity?.runOnUiThread {
            Logger.instance.debug("callWebFunction - $function")
            webView.loadUrl("javascript:$function")
        }
    }
}
