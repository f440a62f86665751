package com.jaldevex.sdk.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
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

    private fun launchExternalIntent(url: String) {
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
        }
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        val url = request?.url.toString()
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            launchExternalIntent(url)
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val uri = request?.url
        if (view != null && uri != null) {
            view.loadUrl(uri.toString())
        }
        return false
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
