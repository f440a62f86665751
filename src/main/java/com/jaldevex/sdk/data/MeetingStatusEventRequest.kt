/*
 * Carries one meeting status report with device, SDK and error details; platform defaults to
 * android.
 */
package com.jaldevex.sdk.data

/**
 * initDuration has no default, so every construction must pass it, even as null.
 */
data class MeetingStatusEventRequest(
    val wiseUUID: String? = null,
    val message: String? = null,
    val zoomSDKVersion: String? = null,
    val level: String? = null,
    val device: String? = null,
    val osVersion: String? = null,
    val platform: String = "android",
    val errorCode: Int? = null,
    val internalErrorCode: Int? = null,
    val initDuration: Long?,
    val meetingNumber: Long? = null,
    val meetingPassword: String? = null
)
