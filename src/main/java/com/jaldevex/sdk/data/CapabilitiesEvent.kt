/*
 * Holds one capability flag, startMeeting, which is true unless set otherwise.
 */
package com.jaldevex.sdk.data

data class CapabilitiesEvent(
    var startMeeting: Boolean = true
)
