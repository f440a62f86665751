package com.jaldevex.sdk.data

import b7.c_2

/**
 * settings may be null, so check it before reading hideMeetingParticipants.
 */
data class InstituteDetails(
    @c_2("settings")
    val settings: InstituteDetailsSettings? = null
)
