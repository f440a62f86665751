/*
 * Mutable user record; every field has a default, so an empty instance can be filled in step by
 * step.
 */
package com.jaldevex.sdk.data

data class ZoomUserDetails(
  var userId: String? = null,
  var customerKey: String? = null,
  var userName: String? = null,
  var isHost: Boolean = false,
  var audioStatus: Int? = null,
  var audioType: Int? = null,
  var userRole: Int? = null,
  var isPurePhoneUser: Boolean? = null,
  var isVideoOn: Boolean? = null,
  var isH323User: Boolean? = null,
  var canBeCoHost: Boolean? = null,
  var isInterpreter: Boolean? = null,
  var isRaisingHand: Boolean? = null,
  var isTalking: Boolean? = null,
)
