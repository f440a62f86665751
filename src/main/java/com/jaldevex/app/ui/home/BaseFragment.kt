package com.jaldevex.app.ui.home

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import androidx.fragment.app.FragmentManager
import app.R
import app.databinding.WebViewProgressBinding
import com.jaldevex.app.ui.webview.AppWebViewClient
import com.jaldevex.app.ui.webview.JavascriptBridge
import com.jaldevex.app.ui.webview.MessageListener
import com.jaldevex.app.ui.webview.WebViewHelper

/**
 * Base of a screen showing a web app page (web_view_progress): the WebView with its JS bridge and
 * progress bar; what the page posts arrives in [onJavascriptCall].
 */
abstract class BaseFragment : app.ui.base.BaseFragment<WebViewProgressBinding>(), MessageListener {

    lateinit var binding: WebViewProgressBinding
    var jsBridge: JavascriptBridge? = null
    private var clearHistoryOnLoad = false
    private var pageLoaded = false

    val webView get() = binding.webView

    override fun getLayoutId(): Int = R.layout.web_view_progress

    override fun onBind(savedInstanceState: Bundle?, binding: WebViewProgressBinding) {
        this.binding = binding
    }

    abstract fun onJavascriptCall(value: String)

    override fun onMessage(message: String) = onJavascriptCall(message)

    fun setupWebView(listener: AppWebViewClient.WebViewListener, messageListener: MessageListener, client: WebChromeClient) {
        jsBridge = JavascriptBridge(messageListener, webView)
        WebViewHelper.configure(context, webView, jsBridge, listener, client)
    }

    fun loadWebUrl(url: String) {
        pageLoaded = false
        webView.loadUrl(url)
    }

    /** After a page has loaded: a pending history wipe, then a pending notification. */
    fun onPageLoaded() {
        pageLoaded = true
        if (clearHistoryOnLoad) {
            clearHistoryOnLoad = false
            webView.clearHistory()
        }
        handleNotification()
    }

    fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    fun setProgress(progress: Int) {
        binding.progressBar.progress = progress
    }

    /** Back in the page's history, or leaves the screen at its first page. */
    fun goBack() {
        activity?.runOnUiThread {
            if (webView.canGoBack()) webView.goBack() else activity?.finish()
        }
    }

    /** The WebView keeps the page being left in its history, so the wipe waits for the next load. */
    fun clearWebHistory(afterNextLoad: Boolean) {
        activity?.runOnUiThread {
            if (afterNextLoad) clearHistoryOnLoad = true else webView.clearHistory()
        }
    }

    fun closeWebView(finishActivity: Boolean) {
        activity?.runOnUiThread {
            if (finishActivity) activity?.finish() else parentFragmentManager.popBackStack()
        }
    }

    /** Forgets the web session (cookies, web storage, cache and history) and reloads the page. */
    fun clearSession() {
        activity?.runOnUiThread {
            CookieManager.getInstance().removeAllCookies(null)
            WebStorage.getInstance().deleteAllData()
            webView.clearCache(true)
            webView.clearHistory()
            webView.reload()
        }
    }

    /** The institute's settings changed: the secure-window rule is applied again. */
    fun updateNavigation() {
        ensureProfileComplete()
    }

    /** Back to the web page: closes the screens shown over it. */
    fun navigateHome() {
        parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /** Hands a stored notification (the push extras as JSON) to the loaded page, once. */
    fun handleNotification() {
        val notification = preferenceStorage.getNotificationData()
        if (notification.isBlank() || !pageLoaded) return
        preferenceStorage.setNotificationData("")
        jsBridge?.callWebFunction(activity, "onNotificationReceived($notification)")
    }
}
