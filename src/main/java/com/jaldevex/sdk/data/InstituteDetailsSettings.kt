package com.jaldevex.sdk.data

import b7.c_2

/**
 * When constructed without an argument, hideMeetingParticipants is false.
 */
data class InstituteDetailsSettings(
    @c_2("hideMeetingParticipants")
    val hideMeetingParticipants: Boolean = false,
)
