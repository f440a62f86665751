/*
 * Holds meeting identifiers, an event and a status, all null by default.
 */
package com.jaldevex.sdk.data

data class AttentivenessRequest (
    val meetingUUID: String? = null,
    val meetingPassword: String? = null,
    val event: MeetingEvent? = null,
    val meetingStatus: String? = null
)
