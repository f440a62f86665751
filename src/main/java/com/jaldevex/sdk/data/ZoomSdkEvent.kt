/*
 * Immutable SDK event; error codes and attempt must always be given.
 */
package com.jaldevex.sdk.data

data class ZoomSdkEvent(
  val errorCode: Int,
  val internalErrorCode: Int,
  val message: String?,
  val attempt: Int,
  val zoomSdkVersion: String?,
  val duration: Long?,
)
