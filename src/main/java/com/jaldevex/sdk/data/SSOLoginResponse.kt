package com.jaldevex.sdk.data

import b7.c_2

/**
 * The single token field is non-nullable, so construction requires a value.
 */
data class SSOLoginResponse(
    @c_2(value = "token")
    val token: String
)
