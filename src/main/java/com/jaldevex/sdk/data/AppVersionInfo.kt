/*
 * Holds a version-check result, where Gson maps snake_case JSON keys onto these fields through
 * @field:SerializedName.
 */
package com.jaldevex.sdk.data

import com.google.gson.annotations.SerializedName

data class AppVersionInfo(

    @field:SerializedName("build_number")
    var buildNumber: Int,
    @field:SerializedName("version_number")
    var versionNumber: String,
    @field:SerializedName("update_available")
    var updateAvailable: Boolean,
    @field:SerializedName("force_update")
    var isForceUpdate: Boolean,

    @field:SerializedName("display_message")
    var message: String
) {
    /**
     * Matches the data-class format, except that message is wrapped in single quotes.
     */
    override fun toString(): String {
        return "AppVersionInfo(buildNumber=$buildNumber, versionNumber=$versionNumber, " +
                "updateAvailable=$updateAvailable, isForceUpdate=$isForceUpdate, message='$message')"
    }
}
