/*
 * Receives string messages from page JavaScript through postMessage, logs each one and routes it
 * by prefix to a single MessageListener callback. The first prefix that matches in the when order
 * wins, and anything unmatched goes to onOtherMessage.
 */
package app.bridge

import android.util.Log
import android.webkit.JavascriptInterface

open class JsBridge(private val listener: MessageListener) {

  @JavascriptInterface
  fun postMessage(message: String) {
    Log.d("postMessage", message)

    // Notify the listener for different types of messages
    when {
      message.startsWith("header:") -> listener.onHeader(message)
      message.startsWith("page_dirty") -> listener.onPageDirty()
      message.startsWith("image_link:") -> {
        // For "image_link:a.png|banner_id:7" the parts give link "a.png" and banner id "7".
        // Without a bar the banner id is null. split always returns at least one part, so
        // imageLink is never null here.
        val parts = message.split("|")
        val imageLink = if (parts.isNotEmpty()) parts[0].replace("image_link:", "") else null
        val bannerId = if (parts.size > 1) parts[1].replace("banner_id:", "") else null
        listener.onImageLink(bannerId, imageLink)
      }
      message.startsWith("CLOSE_WEBVIEW") -> listener.onCloseWebView()
      message.startsWith("external_link:") ->
        listener.onExternalLink(message.replace("external_link:", ""))
      else -> listener.onOtherMessage(message)
    }
  }

  /** Interface to handle different types of JavaScript messages. */
  interface MessageListener {
    fun onHeader(message: String)

    fun onPageDirty()

    fun onImageLink(bannerId: String?, imageLink: String?)

    fun onCloseWebView()

    fun onExternalLink(link: String)

    fun onOtherMessage(message: String) // For unsupported or unknown JS messages
  }
}
