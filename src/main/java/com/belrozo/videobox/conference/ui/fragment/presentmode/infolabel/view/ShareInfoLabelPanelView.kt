/*
 * Stacks two text labels vertically and mirrors the proxy's texts into them. The constructor
 * registers render as the proxy's change callback and renders once, so texts set before the view
 * existed appear immediately.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.proxy.ShareInfoLabelProxy

/** The share-info labels: who shares and who is awaited, each shown while it has a text. */
@SuppressLint("ViewConstructor")
class ShareInfoLabelPanelView(private val proxy: ShareInfoLabelProxy, context: Context) : LinearLayout(context) {
    val shareUserLabel = TextView(context)
    val waitingLabel = TextView(context)

    init {
        orientation = VERTICAL
        addView(shareUserLabel)
        addView(waitingLabel)
        // This replaces any earlier onChanged callback, so only the latest panel built on this
        // proxy gets updates.
        proxy.onChanged = ::render
        render()
    }

    private fun render() {
        show(shareUserLabel, proxy.shareUserInfo)
        show(waitingLabel, proxy.waitingInfo)
    }

    private fun show(label: TextView, text: String?) {
        label.text = text
        // A null text hides the label and frees its space. An empty string still shows it.
        label.visibility = if (text == null) View.GONE else View.VISIBLE
    }
}
