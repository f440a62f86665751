/*
 * A WebView client that lets the WebView load every URL itself. It hands tel:, mailto: and
 * whatsapp: requests to other apps by starting activities, and reports page start and page finish
 * to a WebViewListener.
 */
package com.jaldevex.app.ui.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

open class AppWebViewClient(private val context: Context, private val listener: WebViewListener) :
    WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Returning false means navigation is never taken over here.
        return false
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {

        // If request is null, this gives the string "null", which matches no scheme below and so
        // is ignored.
        val urlString: String = request?.url.toString()

        // Opening the other app is only a side effect; the request still goes on to the default
        // handling below.
        if (!urlString.startsWith("http:") && !urlString.startsWith("https:")) {
            handleUrlScheme(urlString)
        }

        return super.shouldInterceptRequest(view, request)
    }

    private fun handleUrlScheme(url: String) {
        // Any other scheme is ignored.
        when {
            url.startsWith("tel:") -> {
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
            }
            url.startsWith("mailto:") -> {
                context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
            }
            url.startsWith("whatsapp:") -> {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener.pageStarted(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // The finish is only reported at full progress, so earlier onPageFinished calls for the
        // same load are dropped.
        if (view != null && view.getProgress() == 100) {
            listener.pageFinished(url)
        }
    }

    interface WebViewListener {
        fun pageFinished(url: String?)
        fun pageStarted(url: String?)
    }

}
