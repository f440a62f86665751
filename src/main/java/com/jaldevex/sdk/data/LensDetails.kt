package com.jaldevex.sdk.data

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null, so LensDetails() needs no arguments.
 */
data class LensDetails(
    @c_2("hostLensRegisteredAt")
    val hostLensRegisteredAt: String? = null,

    @c_2("userId")
    val userId: String? = null
)
