/*
 * Wraps a subscribe callback as a function object that runs the callback and then records the
 * click together with the selected plan.
 */
package com.belrozo.videobox.billing

import us.zoom.proguard.SubscriptionEventTracker

internal class SubscriptionDetailScreenBSubscribeClickAction(
    private val onSubscribeClicked: () -> Unit,
    private val isAnnualSelected: Boolean,
) : () -> Unit {

    override fun invoke() {
        onSubscribeClicked()
        SubscriptionEventTracker.trackSubscribeClick(isAnnualSelected)
    }

}
