/*
 * Pairs a user id with flags saying whether that user is host or co-host.
 */
package com.jaldevex.sdk.data

data class CoHostUser(
    val userId: Long,
    val isCohost: Boolean,
    val isHost: Boolean
)
