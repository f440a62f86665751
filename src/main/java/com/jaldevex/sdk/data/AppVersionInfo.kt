package com.jaldevex.sdk.data

import com.google.gson.annotations.SerializedName as c_2

data class AppVersionInfo(

    @field:c_2("build_number")
    var buildNumber: Int,
    @field:c_2("version_number")
    var versionNumber: String,
    @field:c_2("update_available")
    var updateAvailable: Boolean,
    @field:c_2("force_update")
    var isForceUpdate: Boolean,

    @field:c_2("display_message")
    var message: String
) {
    override fun toString(): String {
        return "AppVersionInfo(buildNumber=$buildNumber, versionNumber=$versionNumber, " +
                "updateAvailable=$updateAvailable, isForceUpdate=$isForceUpdate, message='$message')"
    }
}
