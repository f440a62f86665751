/*
 * Names the states of a meeting, from connecting through error or end.
 */
package com.jaldevex.sdk.data

enum class ZoomMeetingStatus {
    MEETING_CONNECTING,
    MEETING_STARTED,
    MEETING_ERROR,
    MEETING_ENDED,
    MEETING_ENDED_BY_HOST,
}
