/*
 * Holds the reply for starting a live session: meeting link and credentials, the participant's
 * identity, recording and lens options, and an optional feedback form setting. Every property is
 * nullable. Each @SerializedName repeats its property name, so the JSON keys stay the same even if
 * a property is renamed.
 */
package com.jaldevex.sdk.data

import com.google.gson.annotations.SerializedName

/**
 * displayName has no default, so code that builds this class must always pass it; every other
 * property may be left out.
 */
data class GoLiveResponse(
    @SerializedName("startUrl")
    val startUrl: String? = null,
    @SerializedName("meetingId")
    val meetingId: String? = null,
    @SerializedName("meetingPassword")
    val meetingPassword: String? = null,
    @SerializedName("zoomUserId")
    val zoomUserId: String? = null,
    @SerializedName("zakToken")
    val zakToken: String? = null,
    @SerializedName("platform")
    val platform: String? = null,
    @SerializedName("meetingUrl")
    val meetingUrl: String? = null,
    @SerializedName("participantIdPrefix")
    val participantIdPrefix: String? = null,
    @SerializedName("canRecordMeeting")
    val canRecordMeeting: Boolean? = null,
    @SerializedName("lensEnabled")
    val lensEnabled: Boolean? = false,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("participantId")
    val participantId: String? = null,
    @SerializedName("customerKey")
    val customerKey: String? = null,
    @SerializedName("sessionId")
    val sessionId: String? = null,
    @SerializedName("classId")
    val classId: String? = null,
    @SerializedName("lensUserId")
    val lensUserId: String? = null,
    @SerializedName("feedbackForm")
    val feedbackForm: FeedbackForm? = null
)
