/*
 * Helpers for live classes: URL-encoding of query values, translation of Zoom sharing statuses
 * into integer codes, a test of whether a MeetingService is in an active meeting, and Gson parsing
 * of join and go-live responses. AppLifecycleListener uses isInActiveMeeting to gate its
 * attentiveness posts. The parsers turn any parse error into a logged null instead of throwing.
 */
package com.jaldevex.sdk.utils

import android.util.Log
import com.google.gson.Gson
import com.jaldevex.sdk.data.GoLiveResponse
import com.jaldevex.sdk.data.JoinLiveClassResponse
import java.net.URLEncoder
import us.zoom.sdk.MeetingService
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.SharingStatus

/**
 * @package com.jaldevex.sdk.utils
 *
 * The LiveClassUtils class groups together commonly used utility functions
 * to improve readability and maintenance.
 *
 * Organization of methods:
 *   ┌───────────────────────────────────────────────────────────────────┐
 *   │                            LiveClassUtils                         │
 *   │                                                                   │
 *   │                                                                   │
 *   │  [ URL Helpers ]                                                  │
 *   │    encodeQueryParam()                                             │
 *   │                                                                   │
 *   │  [ Parsing Helpers ]                                              │
 *   │    parseGoLiveResponse()                                          │
 *   │    parseJoinLiveClassResponse()                                   │
 *   │                                                                   │
 *   │  [ Zoom Specific Helpers ]                                        │
 *   │    toSharingCode()                                                │
 *   │    isInActiveMeeting()                                            │
 *   │                                                                   │
 *   └───────────────────────────────────────────────────────────────────┘
 */

abstract class LiveClassUtils {
    companion object {
        // region -------------------------- URL HELPERS --------------------------
        fun encodeQueryParam(value: String?): String {
            // Encodes three times and restores "=" after each pass, so "=" stays literal while
            // other reserved characters are encoded again on every pass. For example, "a b=c"
            // becomes "a+b%3Dc", then "a%2Bb=c", then "a%252Bb=c". Null input is treated as an
            // empty string.
            var encoded = URLEncoder.encode(value ?: "", "utf-8")
            encoded = URLEncoder.encode(encoded.replace("%3D", "="), "utf-8")
            encoded = URLEncoder.encode(encoded.replace("%3D", "="), "utf-8")
            return encoded.replace("%3D", "=")
        }

        // endregion

        // region -------------------------- ZOOM HELPERS --------------------------

        fun toSharingCode(status: SharingStatus?): Int? = when (status) {
            // Seven statuses map to the codes 1 to 7. A null status, or any other status, gives
            // null.
            SharingStatus.Sharing_Self_Send_Begin -> 1
            SharingStatus.Sharing_Self_Send_End -> 2
            SharingStatus.Sharing_Other_Share_Begin -> 3
            SharingStatus.Sharing_Other_Share_End -> 4
            SharingStatus.Sharing_View_Other_Sharing -> 5
            SharingStatus.Sharing_Pause -> 6
            SharingStatus.Sharing_Resume -> 7
            else -> null
        }

        fun isInActiveMeeting(
            meetingService: MeetingService?,
        ): Boolean {
            // No service means no meeting.
            if (meetingService == null) return false

            // Connecting, reconnecting, sitting in the waiting room and waiting for the host all
            // count as active, along with being in the meeting. Every other status counts as not
            // active.
            return when (meetingService.meetingStatus) {
                MeetingStatus.MEETING_STATUS_INMEETING,
                MeetingStatus.MEETING_STATUS_CONNECTING,
                MeetingStatus.MEETING_STATUS_IN_WAITING_ROOM,
                MeetingStatus.MEETING_STATUS_RECONNECTING,
                MeetingStatus.MEETING_STATUS_WAITINGFORHOST -> true
                else -> false
            }
        }
        // endregion

        // region -------------------------- PARSING HELPERS --------------------------

        fun parseJoinLiveClassResponse(json: String): JoinLiveClassResponse? {
            // Gson errors on malformed JSON are logged under the WiseSDK tag and turned into null,
            // so callers must handle a null result.
            return try {
                Gson().fromJson(json, JoinLiveClassResponse::class.java)
            } catch (e: Exception) {
                Log.e("WiseSDK", "Exception $e")
                null
            }
        }


        /**
         * Same parse-or-null handling as parseJoinLiveClassResponse, applied to the go-live
         * response.
         */
        fun parseGoLiveResponse(json: String): GoLiveResponse? {
            return try {
                Gson().fromJson(json, GoLiveResponse::class.java)
            } catch (e: Exception) {
                Log.e("WiseSDK", "Exception $e")
                null
            }
        }

        // endregion
    }
}
