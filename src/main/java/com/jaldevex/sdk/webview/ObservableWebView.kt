/*
 * Extends WebView to pass every scroll change to one optional listener after the platform handling
 * runs; BottomSheetWebView uses it to track the vertical offset. The only constructor takes
 * attributes, which matches inflation from a layout.
 */
package com.jaldevex.sdk.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ObservableWebView : WebView {
    var onScrollChangedCallback: ScrollChangedListener? = null

    constructor(
            context: Context,
            attrs: AttributeSet?,
    ) : super(context, attrs)

    override fun onScrollChanged(
            l: Int,
            t: Int,
            oldl: Int,
            oldt: Int,
    ) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Without a listener, scrolling behaves as in a plain WebView.
        if (onScrollChangedCallback != null) onScrollChangedCallback!!.onScrolled(
                l,
                t,
                oldl,
                oldt
        )
    }

    /**
     * Implement in the activity/fragment/view that you want to listen to the webview
     */
    interface ScrollChangedListener {
        fun onScrolled(
            l: Int,
            t: Int,
            oldl: Int,
            oldt: Int,
        )
    }
}
