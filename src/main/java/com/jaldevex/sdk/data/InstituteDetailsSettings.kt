/*
 * Gson model of institute flags; hideMeetingParticipants reads false when the key is absent.
 */
package com.jaldevex.sdk.data

import com.google.gson.annotations.SerializedName

data class InstituteDetailsSettings(
    @SerializedName("hideMeetingParticipants")
    val hideMeetingParticipants: Boolean = false,
)
