/*
 * Holds one meeting's identifiers and credentials, all optional and changeable after creation.
 */
package com.jaldevex.sdk.data

data class MeetingDetails(
    var meetingNumber: Long? = null,
    var password: String? = null,
    var meetingUUID: String? = null,
    var joinUrl: String? = null,
    var hostZoomUserId: String? = null
)
