/*
 * Carries a status report whose fields are nullable; platform defaults to "android", while
 * initDuration has no default and callers must always supply it.
 */
package com.jaldevex.sdk.data

data class SDKStatusEventRequest(
    val wiseUUID: String? = null,
    val message: String? = null,
    val zoomSDKVersion: String? = null,
    val level: String? = null,
    val device:String? = null,
    val osVersion: String? = null,
    val platform: String = "android",
    val errorCode: Int? = null,
    val internalErrorCode: Int?= null,
    val initDuration: Long?)
