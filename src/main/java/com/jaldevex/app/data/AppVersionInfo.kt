/*
 * Gson maps snake_case JSON keys such as build_number and force_update onto these version-check
 * fields.
 */
package com.jaldevex.app.data

import com.google.gson.annotations.SerializedName

data class AppVersionInfo (
    @SerializedName("build_number")
    var buildNumber: Int,
    @SerializedName("version_number")
    var versionNumber: String,
    @SerializedName("update_available")
    var updateAvailable: Boolean,
    @SerializedName("force_update")
    var isForceUpdate: Boolean,
    @SerializedName("display_message")
    var message: String

) {
    override fun toString(): String {
        // Unlike the generated toString, this wraps message in single quotes so its edges are
        // visible.
        return "AppVersionInfo(buildNumber=$buildNumber, versionNumber=$versionNumber, updateAvailable=$updateAvailable, isForceUpdate=$isForceUpdate, message='$message')"
    }
}
