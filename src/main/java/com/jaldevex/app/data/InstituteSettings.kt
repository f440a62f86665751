/*
 * Holds mutable per-institute switches, each a Boolean that defaults to false, plus an optional
 * nested DeviceBindingSettings that stays null when not given. Each value is read from the JSON
 * key named in its @SerializedName.
 */
package com.jaldevex.app.data

import com.google.gson.annotations.SerializedName

data class InstituteSettings(
    @SerializedName("autoRecord")
    var autoRecord: Boolean = false,
    @SerializedName("disableRecordingResources")
    var disableRecordingResources: Boolean = false,
    @SerializedName("disableWaitingRoom")
    var disableWaitingRoom: Boolean = false,
    @SerializedName("disableScreenRecording")
    var disableScreenRecording: Boolean = false,
    @SerializedName("disableWebSdk")
    var disableWebSdk: Boolean = false,
    @SerializedName("hideMeetingParticipants")
    var hideMeetingParticipants: Boolean = false,
    @SerializedName("deviceBindingSettings")
    var deviceBindingSettings: DeviceBindingSettings? = null
) {
    override fun toString(): String {
        // deviceBindingSettings is printed through its own toString, or as the text null when it
        // is absent.
        return "InstituteSettings(autoRecord=$autoRecord, disableRecordingResources=$disableRecordingResources, " +
            "disableWaitingRoom=$disableWaitingRoom, disableScreenRecording=$disableScreenRecording, " +
            "disableWebSdk=$disableWebSdk, deviceBindingSettings=$deviceBindingSettings)"
    }
}
