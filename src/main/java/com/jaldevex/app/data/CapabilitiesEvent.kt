/*
 * Flags for native features, all on by default except Razorpay payment and Apple login; only
 * startMeeting is mutable.
 */
package com.jaldevex.app.data

data class CapabilitiesEvent(
    val nativeVideo: Boolean = true,
    val nativeRazorpayPayment: Boolean = false,
    val nativeZoomSDK: Boolean = true,
    val nativeShareDialog: Boolean = true,
    val nativeGoogleLogin: Boolean = true,
    val nativeAppleLogin: Boolean = false,
    var startMeeting: Boolean = true
)
