/*
 * Pairs a nullable user id with a nullable integer status, both mutable.
 */
package com.jaldevex.sdk.data

data class ScreenSharingEvent(var userId: Long? = null, var status: Int? = null)
