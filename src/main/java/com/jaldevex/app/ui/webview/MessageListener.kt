package com.jaldevex.app.ui.webview

/** Receives what the page posts through the JS bridge ("WebView".postMessage). */
interface MessageListener {
    fun onMessage(message: String)
}
