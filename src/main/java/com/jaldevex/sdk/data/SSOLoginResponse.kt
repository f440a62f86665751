package com.jaldevex.sdk.data

import com.google.gson.annotations.SerializedName as c_2

/**
 * The single token field is non-nullable, so construction requires a value.
 */
data class SSOLoginResponse(
    @c_2(value = "token")
    val token: String
)
