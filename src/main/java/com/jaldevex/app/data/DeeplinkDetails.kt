/*
 * Mutable deep-link fields, all nullable and null by default, so any subset can be set.
 */
package com.jaldevex.app.data

data class DeeplinkDetails(
    var link: String? = null,
    var platform: String? = null,
    var currentVersion: Long? = null,
    var versionName: String? = null,
    var joinToken: String? = null
)
