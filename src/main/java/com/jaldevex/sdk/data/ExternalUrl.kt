/*
 * Pairs a nullable URL with a nullable accompanying message.
 */
package com.jaldevex.sdk.data

data class ExternalUrl(
    val url: String?,
    val message: String?
)
