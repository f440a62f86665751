/*
 * Static helpers for a WebView. configure sets up the settings, the Chrome client, the optional
 * JavaScript bridge and the AppWebViewClient. parseMessage splits a bridge message string into an
 * action and a data value.
 */
package com.jaldevex.app.ui.webview

import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

abstract class WebViewHelper {

    companion object {

        fun configure(
            context: Context?,
            webView: WebView,
            bridge: JavascriptBridge?,
            listener: AppWebViewClient.WebViewListener,
            webChromeClient: WebChromeClient
        ) {

            // Remote debugging of web contents is turned on only when the app is built as
            // debuggable.
            WebView.setWebContentsDebuggingEnabled(0 != (webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))

            val webSettings = webView.getSettings()

            webSettings.javaScriptEnabled = true
            webSettings.databaseEnabled = true
            webSettings.setDomStorageEnabled(true)
            webSettings.setAllowFileAccess(true)
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            webSettings.setSupportMultipleWindows(true)
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
            webSettings.mediaPlaybackRequiresUserGesture = false
            // Replaces the default user agent with a fixed string.
            webSettings.userAgentString = "Mozilla/5.0 (Linux; Android 8.0; Pixel 2 Build/OPD3.170816.012) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.82 Mobile Safari/537.36"


            webView.setWebChromeClient(webChromeClient)

            if (null != bridge) {
                // Page scripts reach the bridge's @JavascriptInterface methods through a global
                // object named WebView.
                webView.addJavascriptInterface(bridge, "WebView")
            }

            if (null != context) {
                // With a null context, no AppWebViewClient is set, so the listener never receives
                // page events.
                webView.setWebViewClient(AppWebViewClient(context, listener))
            }

            webView.overScrollMode = View.OVER_SCROLL_NEVER
        }

        /**
         * Example: "cmd:open|data:{"a":1}" gives action "open", the second colon-separated part
         * with "|data" removed. It gives data "{"a":1}", the text after the first colon following
         * "|". For "cmd:close", data is null; with no colon, both values are null.
         */
        fun parseMessage(message: String): Map<String, String?> {
            val messageArray = message.split(":")
            val pathSplit = message.split("|", limit = 2)

            val data =
                if (pathSplit.size > 1)
                    pathSplit[1].split(":", limit = 2).getOrNull(1)
                else
                    null

            val action =
                if (messageArray.size > 1)
                    messageArray[1].let {
                        if (it.contains("|data")) it.replace("|data", "")
                        else it
                    }
                else
                    null

            return mapOf(
                "action" to action,
                "data" to data
            )
        }
    }
}
