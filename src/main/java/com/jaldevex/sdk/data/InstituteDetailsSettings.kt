package com.jaldevex.sdk.data

import com.google.gson.annotations.SerializedName as c_2

/**
 * When constructed without an argument, hideMeetingParticipants is false.
 */
data class InstituteDetailsSettings(
    @c_2("hideMeetingParticipants")
    val hideMeetingParticipants: Boolean = false,
)
