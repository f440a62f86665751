/*
 * Holds a nullable language preference and a required integer primary id.
 */
package com.jaldevex.sdk.data

data class Config(
    val languagePreference: String?,
    val primaryId: Int,
)
