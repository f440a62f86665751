/*
 * Gson model for lens data: host registration time kept as a raw string, plus a user id.
 */
package com.jaldevex.sdk.data

import com.google.gson.annotations.SerializedName

data class LensDetails(
    @SerializedName("hostLensRegisteredAt")
    val hostLensRegisteredAt: String? = null,

    @SerializedName("userId")
    val userId: String? = null
)
