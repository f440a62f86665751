/*
 * Wraps a WebView in a Material bottom-sheet dialog that callers load, show, resize and hide.
 * Construction inflates the layout, puts this view into the dialog, configures the WebView with
 * the JS bridge and with this view as the page-finished listener, then attaches a sheet callback
 * and a scroll listener. The callback must come after the dialog owns the view, since it needs the
 * parent the dialog assigns. Page completion flows from the WebView client into onPageLoaded,
 * which sets pageLoaded and notifies the listener stored by loadUrl.
 */
package com.jaldevex.sdk.webview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import app.bridge.JsBridge
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaldevex.sdk.R

class BottomSheetWebView(
    context: Context,
    private val jsBridge: JsBridge,
) :
    FrameLayout(context), WiseWebViewClient.PageFinishedListener {

    private lateinit var webView: ObservableWebView

    private val dialog = BottomSheetDialog(context)
    /**
     * Becomes true on the first finished page and is never reset, so later loads keep reporting
     * true.
     */
    private var pageLoaded: Boolean = false
    /**
     * Latest vertical scroll offset reported by the WebView.
     */
    private var scrollY: Int = 0

    private var pageListener: PageLoadedListener? = null

    private fun setupBottomSheetBehavior() {
        // Runs after initViews has given this view to the dialog; if there is no parent view yet,
        // no sheet callback is attached.
        val bottomSheet = parent as? View ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.addBottomSheetCallback(BottomSheetCallback(behavior, this))
    }

    private fun setupScrollListener() {
        webView.onScrollChangedCallback =
            object : ObservableWebView.ScrollChangedListener {
                override fun onScrolled(
                    l: Int,
                    t: Int,
                    oldl: Int,
                    oldt: Int,
                ) {
                    scrollY = t
                }
            }
    }

    fun isPageLoaded(): Boolean {
        return pageLoaded
    }

    override fun onPageLoaded(
        view: WebView,
        url: String?,
    ) {
        pageLoaded = true
        // The client calls this only once progress reaches 100, and it notifies the listener from
        // the last loadUrl call that passed one.
        pageListener?.onLoaded()
    }

    fun loadUrl(
        url: String,
        pageLoadedListener: PageLoadedListener? = null,
    ) {
        // A null argument keeps the earlier listener, so loadUrl(a, l) followed by loadUrl(b)
        // still notifies l when b finishes.
        if (pageLoadedListener != null) {
            pageListener = pageLoadedListener
        }
        webView.loadUrl(url)
    }

    fun showWrapContent() {
        val params = webView.layoutParams
        // The height changes only when the WebView already has layout params; the dialog's sheet
        // container is then looked up by the Material id and forced expanded.
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            webView.layoutParams = params
        }
        val bottomSheet =
            dialog.window?.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            ) as FrameLayout
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun expandToFullHeight() {
        // Sets the WebView to the full display height in pixels, for example 2340 on a 1080x2340
        // screen, then expands the sheet.
        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels

        val params = webView.layoutParams
        if (params != null) {
            params.height = screenHeight
            webView.layoutParams = params
        }

        val bottomSheet =
            dialog.window?.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            ) as FrameLayout
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun dismissSheet() {
        // hide keeps the dialog and its WebView alive, so showSheet can reveal the same page
        // again.
        dialog.hide()
    }

    interface PageLoadedListener {
        fun onLoaded()
    }

    init {
        initViews(context)
        setupBottomSheetBehavior()
        setupScrollListener()
    }

    private fun initViews(context: Context) {
        val view = inflate(context, R.layout.bottom_sheet_webview, this)
        webView = view.findViewById(R.id.webView)
        view.findViewById<ImageView>(R.id.close).setOnClickListener { dismissSheet() }
        dialog.setContentView(this)
        WebViewUtils.setupWebView(context, webView, jsBridge, this)

        val bottomSheet =
            dialog.window?.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
        // Clears the sheet container's background so that the inflated layout's own background
        // shows through.
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
    }

    class BottomSheetCallback
    internal constructor(
        private val behavior: BottomSheetBehavior<out View>,
        private val sheet: BottomSheetWebView,
    ) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(view: View, slideOffset: Float) = Unit
        override fun onStateChanged(
            view: View,
            newState: Int,
        ) {
            when (newState) {
                // Any drag snaps the sheet back to expanded, so the user cannot drag it down; it
                // closes through the close button or the hidden state.
                BottomSheetBehavior.STATE_DRAGGING -> behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

                // A hidden sheet also hides the dialog, so isSheetShowing then reports false.
                BottomSheetBehavior.STATE_HIDDEN -> sheet.dismissSheet()
                else -> Unit
            }
        }
    }

    fun showSheet() {
        try {
            dialog.show()
        } catch (e: Exception) {
            // errors from showing the dialog are ignored
        }
    }

    fun isSheetShowing() = dialog.isShowing

    fun getWebViewUrl(): String? = webView.url
}
