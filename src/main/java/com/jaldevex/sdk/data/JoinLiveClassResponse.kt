/*
 * Gson model of the server reply to joining a live class, carrying meeting credentials, URLs,
 * identifiers and nested institute, lens and feedback data. Every field is nullable, so callers
 * must check each one before use; the nested InstituteDetails and LensDetails types hold settings
 * and lens fields.
 */
package com.jaldevex.sdk.data

import com.google.gson.annotations.SerializedName

/**
 * JSON keys match property names one to one; fields from customerKey onward have Kotlin defaults,
 * so code building this directly may omit them.
 */
data class JoinLiveClassResponse(
    @SerializedName("joinUrl")
    val joinUrl: String?,

    @SerializedName("classDetails")
    val classDetails: ClassDetails?,

    @SerializedName("meetingId")
    val meetingId: String?,

    @SerializedName("meetingPassword")
    val meetingPassword: String?,

    @SerializedName("displayName")
    val displayName: String?,

    @SerializedName("platform")
    val platform: String?,

    @SerializedName("meetingUrl")
    val meetingUrl: String?,

    @SerializedName("meetingStarted")
    val meetingStarted: Boolean?,

    @SerializedName("customerKey")
    val customerKey: String? = null,

    @SerializedName("participantId")
    val participantId: String? = null,

    @SerializedName("lensEnabled")
    val lensEnabled: Boolean? = false,
    
    @SerializedName("lensDetails")
    val lensDetails: LensDetails? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("instituteDetails")
    val instituteDetails: InstituteDetails? = null,

    @SerializedName("registrantToken")
    val registrantToken: String? = null,

    @SerializedName("canRecordMeeting")
    val canRecordMeeting: Boolean? = false,

    @SerializedName("sessionId")
    val sessionId: String? = null,

    @SerializedName("classId")
    val classId: String? = null,

    @SerializedName("feedbackForm")
    val feedbackForm: FeedbackForm? = null
)
