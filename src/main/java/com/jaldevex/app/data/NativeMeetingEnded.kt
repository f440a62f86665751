/*
 * Immutable value holder whose fields are all nullable except the required Long endReasonCode.
 */
package com.jaldevex.app.data

data class NativeMeetingEnded(
  val classId: String?,
  val sessionId: String?,
  val isLensSession: Boolean?,
  val meetingNumber: String?,
  val meetingPassword: String?,
  val endReasonCode: Long
)
