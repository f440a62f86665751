/*
 * Holds a link with its platform and version details, all nullable and mutable.
 */
package com.jaldevex.sdk.data

data class DeeplinkDetails(
    var link: String? = null,
    var platform: String? = null,
    var currentVersion: Long? = null,
    var versionName: String? = null
)
