package com.jaldevex.sdk.data

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so callers must handle absence. Only displayName has no default and
 * must be passed, even as null. lensEnabled defaults to false while canRecordMeeting defaults to
 * null.
 */
data class GoLiveResponse(
    @c_2("startUrl")
    val startUrl: String? = null,
    @c_2("meetingId")
    val meetingId: String? = null,
    @c_2("meetingPassword")
    val meetingPassword: String? = null,
    @c_2("zoomUserId")
    val zoomUserId: String? = null,
    @c_2("zakToken")
    val zakToken: String? = null,
    @c_2("platform")
    val platform: String? = null,
    @c_2("meetingUrl")
    val meetingUrl: String? = null,
    @c_2("participantIdPrefix")
    val participantIdPrefix: String? = null,
    @c_2("canRecordMeeting")
    val canRecordMeeting: Boolean? = null,
    @c_2("lensEnabled")
    val lensEnabled: Boolean? = false,
    @c_2("displayName")
    val displayName: String?,
    @c_2("userId")
    val userId: String? = null,
    @c_2("participantId")
    val participantId: String? = null,
    @c_2("customerKey")
    val customerKey: String? = null,
    @c_2("sessionId")
    val sessionId: String? = null,
    @c_2("classId")
    val classId: String? = null,
    @c_2("lensUserId")
    val lensUserId: String? = null,
    @c_2("feedbackForm")
    val feedbackForm: FeedbackForm? = null
)
