/*
 * Static helpers used across the SDK: opening links in an external viewer, copying text,
 * protecting a window from capture, keeping a persistent UUID, logging, and building attentiveness
 * reports. The URL path runs from openUrlFromJson to openUrl to normalizeUrl, so a link gets a
 * scheme before an ACTION_VIEW intent is started. buildAttentivenessRequest reads the current
 * meeting from the ZoomSDK singleton, so it yields a request only while the SDK reports a meeting
 * id and password. AppLifecycleListener calls it on each foreground or background change.
 */
package com.jaldevex.sdk.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.Window
import android.view.WindowManager
import app.settings.PreferenceStorage
import com.google.gson.Gson
import com.jaldevex.sdk.data.AttentivenessRequest
import com.jaldevex.sdk.data.ExternalUrl
import com.jaldevex.sdk.data.MeetingEvent
import java.util.UUID
import us.zoom.sdk.ZoomSDK

/**
 * @package com.jaldevex.sdk.utils
 *
 * The `AppUtils` class groups together commonly used helper methods of the SDK
 * to improve code readability and maintenance.
 *
 * Method organization:
 *   ┌────────────────────────────────────────────────────────────────────────────┐
 *   │                                 AppUtils                                  │
 *   │                                                                           │
 *   │  [ URL Helpers ]                                                          │
 *   │    normalizeUrl()                                                         │
 *   │    openUrl()                                                              │
 *   │    openUrlFromJson()                                                      │
 *   │                                                                           │
 *   │  [ Clipboard ]                                                            │
 *   │    copyToClipboard()                                                      │
 *   │                                                                           │
 *   │  [ UI / Window Helpers ]                                                  │
 *   │    applySecureFlag()                                                      │
 *   │                                                                           │
 *   │  [ ID Management ]                                                        │
 *   │    ensureXWiseUuid()                                                      │
 *   │                                                                           │
 *   │  [ Logging Helpers ]                                                      │
 *   │    logError()                                                             │
 *   │                                                                           │
 *   │  [ Attentiveness Logic ]                                                  │
 *   │    buildAttentivenessRequest()                                            │
 *   └───────────────────────────────────────────────────────────────────────────┘
 */

abstract class AppUtils {
    companion object {

        // region -------------------------- URL HELPERS --------------------------

        private fun normalizeUrl(raw: String?): String? {
            if (raw == null) return null
            val uri = Uri.parse(raw)
            val scheme = uri.scheme
            return when {
                scheme.isNullOrBlank() -> "http://$raw"
                // A parsed scheme equal to "Not Cached", in any letter case, is treated like a
                // missing scheme and gets the same http prefix.
                scheme.equals("Not Cached", ignoreCase = true) -> "http://$raw"
                else -> raw
            }
        }

        fun openUrl(context: Context?, url: String?) {
            try {
                if (url != null) {
                    val normalized = normalizeUrl(url)
                    if (normalized != null) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(normalized)).apply {
                            // NEW_TASK lets a non-activity context start the viewer, and together
                            // with CLEAR_TASK the target task is cleared before the viewer starts.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        // A null context opens nothing. Errors, such as no installed app being
                        // able to handle the link, are swallowed by the catch below.
                        context?.startActivity(intent)
                    }
                }
            } catch (_: Exception) {
            }
        }

        fun openUrlFromJson(context: Context?, json: String?) {
            val gson = Gson()
            // Parsing sits outside any try, so a Gson syntax error reaches the caller. A null
            // result, as with null input, opens nothing.
            val info = gson.fromJson(json, ExternalUrl::class.java)
            info?.let { openUrl(context, it.url) }
        }

        fun copyToClipboard(context: Context?, text: String?) {
            try {
                // With a null context the cast fails and the catch swallows the error, so nothing
                // is copied.
                val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The text doubles as the clip label.
                val clip = ClipData.newPlainText(text, text)
                clipboard.setPrimaryClip(clip)
            } catch (_: Exception) {
            }
        }

        // endregion

        // region -------------------------- UI HELPERS --------------------------

        fun applySecureFlag(window: Window?, useSecureFlag: Boolean) {
            // FLAG_SECURE keeps the window out of screenshots and screen recordings. Passing false
            // leaves any flag already set in place rather than clearing it.
            if (useSecureFlag && window != null) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }

        // endregion

        // region -------------------------- ID MANAGEMENT --------------------------

        fun ensureXWiseUuid(wiseSDKPreferenceStorage: PreferenceStorage) {
            // Generates an id only when the stored one is blank, so repeated calls keep the same
            // value once it is saved.
            if (wiseSDKPreferenceStorage.getUuid().isBlank()) {
                wiseSDKPreferenceStorage.setUuid(UUID.randomUUID().toString())
            }
        }

        // endregion

        // region -------------------------- LOGGING HELPERS --------------------------

        fun logError(message: String?) {
            // Null messages are dropped instead of being logged.
            if (message != null) {
                Log.e("WiseSDK", message)
            }
        }

        // endregion

        // region -------------------------- ATTENTIVENESS LOGIC --------------------------
        fun buildAttentivenessRequest(
            zoomUserId: String,
            lensUserId: String,
            meetingDisplayName: String,
            isAttentive: Boolean
        ): AttentivenessRequest? {
            val zoomSDK = ZoomSDK.getInstance()
            val meetingId = zoomSDK.inMeetingService.currentMeetingID
            // Returns null, so callers skip the post, when the meeting id, the meeting password or
            // the Zoom user id is blank. lensUserId and the display name are not checked.
            if (meetingId.isNullOrBlank() || zoomSDK.inMeetingService.meetingPassword.isNullOrBlank() || zoomUserId.isBlank()) {
                return null
            }
            val meetingEvent = MeetingEvent(
                userId = lensUserId,
                name = meetingDisplayName,
                attentive = isAttentive
            )

            // Meeting id and password are read again from the in-meeting service, and the meeting
            // status is sent as its toString text.
            return AttentivenessRequest(
                zoomSDK.inMeetingService.currentMeetingID,
                zoomSDK.inMeetingService.meetingPassword,
                meetingEvent,
                zoomSDK.meetingService.meetingStatus.toString()
            )
        }

        // endregion
    }
}
