/*
 * Immutable meeting-status record; all fields after message default to null and may be omitted.
 */
package com.jaldevex.sdk.data

data class ZoomEvent(
  val status: ZoomMeetingStatus,
  val message: String?,
  val errorCode: Int? = null,
  val internalErrorCode: Int? = null,
  val zoomSdkVersion: String? = null,
  val duration: Long? = null,
  val meetingNumber: Long? = null,
  val meetingPassword: String? = null,
)
