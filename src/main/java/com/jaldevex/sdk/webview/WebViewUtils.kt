/*
 * Holds static helpers. One prepares a WebView for JavaScript pages, wiring the page-finished
 * client, a JavaScript interface and a console-logging chrome client. The other splits bridge
 * messages into an action and optional data.
 */
package com.jaldevex.sdk.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView

abstract class WebViewUtils {

    companion object {
        @SuppressLint("SetJavaScriptEnabled")
        fun setupWebView(
            context: Context?,
            webView: WebView,
            javascriptInterface: Any?,
            listener: WiseWebViewClient.PageFinishedListener
        ) {
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.databaseEnabled = true
            webView.settings.userAgentString =
                "Mozilla/5.0 (Linux; Android 8.0; Pixel 2 Build/OPD3.170816.012) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.82 Mobile Safari/537.36"
            // With a null context no WebViewClient is set, so the listener never receives
            // onPageLoaded.
            context?.let {
                webView.webViewClient = WiseWebViewClient(context, listener)
            }
            javascriptInterface?.let {
                // Pages reach the interface object through the global name "WebView".
                webView.addJavascriptInterface(javascriptInterface, "WebView")
            }
            webView.webChromeClient = MyWebChromeClient(webView)
        }

        fun parseMessage(message: String): Map<String, String?> {
            // Expected format of the message:
            // <prefix>:<action>|data:<additional data>
            val parts = message.split(":")
            val dataSeparator = "|"
            val responseParts =
                message.split(dataSeparator, limit = 2)
            // For "app:close|data:a:b", the text after the first "|" is "data:a:b", and splitting
            // it once at ":" keeps "a:b" whole as the data; with no "|", the data is null.
            val dataString =
                if (responseParts.size > 1) {
                    val responseDataParts =
                        responseParts[1].split(":", limit = 2)
                    responseDataParts[1]
                } else {
                    null
                }
            val action = if (parts.size > 1) {
                val actionString = parts[1]
                if (actionString.contains(dataSeparator + "data")) {
                    // In that example parts[1] is "close|data", which becomes the action "close";
                    // a message without ":", such as "ping", gives a null action.
                    actionString.replace("|data", "")
                } else {
                    actionString
                }
            } else {
                null
            }
            return mapOf("action" to action, "data" to dataString)
        }

        class MyWebChromeClient(val webView: WebView) : WebChromeClient() {
            override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
                // Every console line from the page is logged at error level under the WiseSDK tag,
                // then the default handling runs.
                Log.e("WiseSDK", "on console message " + message?.message())
                return super.onConsoleMessage(message)
            }
        }
    }
}
