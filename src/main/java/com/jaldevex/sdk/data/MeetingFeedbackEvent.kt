/*
 * Wraps an Android Bundle as the payload of one feedback event.
 */
package com.jaldevex.sdk.data

import android.os.Bundle

data class MeetingFeedbackEvent(
    val payload: Bundle
)
