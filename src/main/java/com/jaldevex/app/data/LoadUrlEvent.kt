/*
 * Wraps one non-null url string in an immutable data class with value equality.
 */
package com.jaldevex.app.data

data class LoadUrlEvent(
    val url: String
)
