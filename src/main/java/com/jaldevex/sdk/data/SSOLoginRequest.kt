/*
 * Wraps a single nullable JWT string, left null when omitted.
 */
package com.jaldevex.sdk.data

data class SSOLoginRequest(
    val jwtToken: String? = null
)
