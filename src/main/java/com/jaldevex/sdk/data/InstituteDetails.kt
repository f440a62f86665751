package com.jaldevex.sdk.data

import com.google.gson.annotations.SerializedName as c_2

/**
 * settings may be null, so check it before reading hideMeetingParticipants.
 */
data class InstituteDetails(
    @c_2("settings")
    val settings: InstituteDetailsSettings? = null
)
