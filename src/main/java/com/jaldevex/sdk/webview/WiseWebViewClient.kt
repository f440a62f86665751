package com.jaldevex.sdk.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class WiseWebViewClient(
    private val context: Context,
    private val listener: PageFinishedListener
) : WebViewClient() {

    interface PageFinishedListener {
        fun onPageLoaded(
            view: WebView,
            url: String?
        )
    }

    /** True when the link was handed to another app. */
    private fun launchExternalIntent(url: String): Boolean {
        when {
            url.startsWith("tel:") -> {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                context.startActivity(intent)
            }
            url.startsWith("mailto:") -> {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                context.startActivity(intent)
            }
            url.startsWith("whatsapp:") -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            }
            else -> return false
        }
        return true
    }

    /** tel:, mailto: and the messaging scheme go to their apps; every other link loads in the WebView, once. */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val url = request?.url?.toString() ?: return false
        return launchExternalIntent(url)
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        // onPageFinished may be called before all resources are loaded,
        // so the progress is checked as well
        if (view != null && view.progress == 100) {
            listener.onPageLoaded(view, url)
        }
    }
}
