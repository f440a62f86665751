/*
 * Each share callback becomes one intent on the wrapper's current view model. Start and stop map
 * to share-state intents, and received data maps to an info update. With no view model the event
 * is dropped.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel

import us.zoom.proguard.IShareUIListener
import us.zoom.proguard.ShareInfoIntent
import us.zoom.proguard.ShareStateIntent

/** Turns the meeting's share events into the label view model's intents. */
internal class ShareUIListener(private val wrapper: ShareInfoLabelWrapper) : IShareUIListener {
    override fun onShareStarted() {
        wrapper.viewModel?.sendIntent(ShareStateIntent.Started)
    }

    override fun onShareDataReceived() {
        wrapper.viewModel?.sendIntent(ShareInfoIntent.Update)
    }

    override fun onShareStopped() {
        wrapper.viewModel?.sendIntent(ShareStateIntent.Stop)
    }
}
