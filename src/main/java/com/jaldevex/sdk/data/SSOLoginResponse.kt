/*
 * Holds the token that Gson reads from the JSON "token" key.
 */
package com.jaldevex.sdk.data

import com.google.gson.annotations.SerializedName

data class SSOLoginResponse(
    @SerializedName(value = "token")
    val token: String
)
