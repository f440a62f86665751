package com.jaldevex.app.data

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every flag defaults to false and deviceBindingSettings to null, so an instance built without
 * arguments has every flag off.
 */
data class InstituteSettings(
    @c_2("autoRecord")
    var autoRecord: Boolean = false,
    @c_2("disableRecordingResources")
    var disableRecordingResources: Boolean = false,
    @c_2("disableWaitingRoom")
    var disableWaitingRoom: Boolean = false,
    @c_2("disableScreenRecording")
    var disableScreenRecording: Boolean = false,
    @c_2("disableWebSdk")
    var disableWebSdk: Boolean = false,
    @c_2("hideMeetingParticipants")
    var hideMeetingParticipants: Boolean = false,
    @c_2("deviceBindingSettings")
    var deviceBindingSettings: DeviceBindingSettings? = null
) {
    /**
     * Written by hand, so a field appears only if it is listed in this string.
     */
    override fun toString(): String {
        return "InstituteSettings(autoRecord=$autoRecord, disableRecordingResources=$disableRecordingResources, " +
            "disableWaitingRoom=$disableWaitingRoom, disableScreenRecording=$disableScreenRecording, " +
            "disableWebSdk=$disableWebSdk, deviceBindingSettings=$deviceBindingSettings)"
    }
}
