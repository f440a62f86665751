/*
 * Records one participant event, by default an attention change marked not attentive.
 */
package com.jaldevex.sdk.data

data class MeetingEvent(
    val userId: String? = null,
    val name: String? = null,
    val type: String = "ATTENTION_CHANGED_EVENT",
    val attentive: Boolean = false
)
