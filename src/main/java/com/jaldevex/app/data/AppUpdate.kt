/*
 * Holds the app's numeric and short-string version, with platform defaulting to "android".
 */
package com.jaldevex.app.data

data class AppUpdate (

    private val platform: String = "android",
    var currentVersion: Long,
    var currentversionShortString: String
)
