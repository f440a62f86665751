package com.jaldevex.sdk.data

import b7.c_2

/**
 * jwtToken is non-nullable, and its key sdk_token differs from the property name.
 */
data class JwtTokenResponse(
    @c_2("sdk_token")
    val jwtToken: String
)
