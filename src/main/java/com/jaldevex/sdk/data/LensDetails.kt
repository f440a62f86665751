package com.jaldevex.sdk.data

import b7.c_2

/**
 * Both fields default to null, so LensDetails() needs no arguments.
 */
data class LensDetails(
    @c_2("hostLensRegisteredAt")
    val hostLensRegisteredAt: String? = null,

    @c_2("userId")
    val userId: String? = null
)
