package com.jaldevex.app.data

import com.google.gson.annotations.SerializedName

/**
 * Every field may be null. userId alone carries the SerializedName annotation, with the name "user_id".
 */
data class NotificationItem(
  val body: String?,
  val classId: String?,
  val entityId: String?,
  val entityType: String?,
  val profile: String?,
  val title: String?,
  val type: String?,
  @SerializedName("user_id") val userId: String?
)
