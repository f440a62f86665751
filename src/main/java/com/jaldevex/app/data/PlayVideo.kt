/*
 * Immutable holder of four nullable strings; isWiseHLS is typed as String, not Boolean.
 */
package com.jaldevex.app.data

data class PlayVideo(
  val src: String?,
  val isWiseHLS: String?,
  val entityId: String?,
  val classId: String?
)
