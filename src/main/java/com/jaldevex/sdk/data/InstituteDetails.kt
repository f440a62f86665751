/*
 * Gson model wrapping institute settings, parsed from the nested settings object.
 */
package com.jaldevex.sdk.data

import com.google.gson.annotations.SerializedName

data class InstituteDetails(
    @SerializedName("settings")
    val settings: InstituteDetailsSettings? = null
)
