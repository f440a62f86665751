/*
 * Gson-mapped device binding settings, where deviceLimit defaults to null and enabled to false.
 */
package com.jaldevex.app.data

import com.google.gson.annotations.SerializedName

data class DeviceBindingSettings(
    @SerializedName("deviceLimit")
    var deviceLimit: Int? = null,

    @SerializedName("enabled")
    var enabled: Boolean? = false

)
