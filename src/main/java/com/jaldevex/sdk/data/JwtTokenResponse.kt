package com.jaldevex.sdk.data

import com.google.gson.annotations.SerializedName as c_2

/**
 * jwtToken is non-nullable, and its key sdk_token differs from the property name.
 */
data class JwtTokenResponse(
    @c_2("sdk_token")
    val jwtToken: String
)
