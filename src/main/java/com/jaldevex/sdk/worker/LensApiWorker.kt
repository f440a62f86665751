/*
 * Runs background jobs for the SDK under WorkManager. doWork reads the "action" input and either
 * ends a meeting, posts an SDK or meeting status event built from JSON in the "data" input, or
 * downloads a file. Status posts combine the decoded event with the stored uuid, the device brand
 * and model, and the OS release. The meeting path also reads the stored join start and end times,
 * then zeroes them after a successful post. A download whose MIME type resolves to the APK type is
 * then polled through the download manager, and its progress is reported with setProgress.
 */
package com.jaldevex.sdk.worker

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import app.download.DownloadController
import app.settings.PreferenceStorage
import app.settings.SdkPreferences
import com.jaldevex.sdk.data.MeetingStatusEventRequest
import com.jaldevex.sdk.data.SDKStatusEventRequest
import com.jaldevex.sdk.data.ZoomEvent
import com.jaldevex.sdk.data.ZoomMeetingStatus
import com.jaldevex.sdk.data.ZoomSdkEvent
import kotlinx.coroutines.delay
import network.ApiClient

/**
 * Runs one job chosen by the "action" input. Every path but a failed download returns success, so
 * WorkManager never retries a failed call.
 */
internal class LensApiWorker(
    private val appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    private val apiClient = ApiClient.getInstance(appContext).api
    private val preferenceStorage: PreferenceStorage = SdkPreferences(appContext)

    override suspend fun doWork(): Result {
        val action = inputData.getString("action")
        // A null or blank action throws instead of returning a result. A non-blank action that
        // matches no branch falls through to success.
        if (!action.isNullOrBlank()) {
            when (action) {
                ".END_MEETING_API_CALL" -> {
                    // When meetingId is missing, no call is made.
                    inputData.getString("meetingId")?.let { endMeetingCall(it) }
                }

                ".LOG_SDK_EVENT" -> {
                    // A null or unparsable data string ends in the catch inside sendSdkStatus, so
                    // nothing is posted.
                    sendSdkStatus(inputData.getString("data"))
                }

                ".LOG_MEETING_EVENT" -> {
                    sendMeetingStatus(inputData.getString("data"))
                }

                ".DOWNLOAD_FILE" -> {
                    val fileUrl = inputData.getString("url")
                    val fileName = inputData.getString("fileName")
                    // If a key is absent, the file is opened by default and is not overwritten.
                    val shouldOpenFile = inputData.getBoolean("shouldOpenFile", true)
                    val overwriteFile = inputData.getBoolean("overwrite", false)
                    val appName = inputData.getString("appName")
                    val controller = DownloadController(appContext)
                    var isDownloading = true
                    val mimeType = controller.resolveMimeType(appContext, Uri.parse(fileUrl))
                    // installingFlag is true only when the resolved MIME type is the APK type.
                    val downloadId = controller.enqueueDownload(
                        fileUrl, fileName, shouldOpenFile,
                        overwriteFile, installingFlag = mimeType == "application/vnd.android.package-archive", appName
                    )
                    // Only APK downloads with an id are awaited. Every other file is left to the
                    // download manager, and the work succeeds at once.
                    if (downloadId == null || mimeType != "application/vnd.android.package-archive") {
                        return Result.success()
                    }
                    try {
                        val query = DownloadManager.Query()
                        query.setFilterById(downloadId)
                        // The loop ends on STATUS_SUCCESSFUL, on STATUS_FAILED (the work fails) or
                        // when an exception escapes to the catch below. It polls once a second.
                        while (isDownloading) {
                            delay(1000)
                            // If the manager or the cursor is null, both byte counts are null and
                            // progress is posted as null.
                            val cursor: Cursor? = controller.getDownloadManager()?.query(query)
                            cursor?.moveToFirst()
                            val bytesDownloaded =
                                cursor?.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                            val bytesTotal =
                                cursor?.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            // The sizes are read and multiplied as Long (the columns are long), so
                            // large byte counts neither truncate nor overflow, e.g. 512 of 2048
                            // bytes gives 51200 / 2048 = 25. A total of 0 throws
                            // ArithmeticException, which reports WORK_ERROR.
                            val progressValue =
                                if (bytesDownloaded != null && bytesTotal != null) {
                                    ((bytesDownloaded * 100L) / bytesTotal).toInt()
                                } else {
                                    null
                                }
                            // A computed value of 100 is not posted here. It is reported only
                            // together with WORK_COMPLETED once the status is successful.
                            if (progressValue == null || progressValue < 100) {
                                setProgress(
                                    workDataOf(
                                        "WORK_TYPE" to "WORK_IN_PROGRESS",
                                        "WORK_PROGRESS_VALUE" to progressValue
                                    )
                                )
                            }
                            // This is the only branch that returns failure. The cursor is closed
                            // before returning.
                            if (cursor?.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                                cursor.close()
                                return Result.failure()
                            }
                            if (cursor?.getInt(
                                    cursor.getColumnIndex(
                                        DownloadManager.COLUMN_STATUS
                                    )
                                ) == DownloadManager.STATUS_SUCCESSFUL
                            ) {
                                setProgress(
                                    workDataOf(
                                        "WORK_TYPE" to "WORK_COMPLETED",
                                        "WORK_PROGRESS_VALUE" to 100
                                    )
                                )
                                cursor.close()
                                // Clearing the flag ends the loop after this pass, and the work
                                // returns success.
                                isDownloading = false
                            }
                            cursor?.close()
                        }
                    } catch (_: Exception) {
                        // Any exception reports WORK_ERROR as progress, but the work still returns
                        // success.
                        setProgress(workDataOf("WORK_TYPE" to "WORK_ERROR"))
                    }
                }
            }
        } else {
            throw IllegalArgumentException("Work action shouldn't be empty!")
        }
        return Result.success()
    }

    private suspend fun sendMeetingStatus(eventJson: String?) {
        try {
            // Null or malformed JSON leaves eventData null or throws. Either way the outer catch
            // drops the event without posting.
            val eventData = Gson().fromJson(eventJson, ZoomEvent::class.java)
            // level is null only for MEETING_STARTED; every other status is tagged "error".
            val req = MeetingStatusEventRequest(
                wiseUUID = preferenceStorage.uuid,
                message = eventData.message,
                zoomSDKVersion = eventData.zoomSdkVersion,
                level = if (eventData.status == ZoomMeetingStatus.MEETING_STARTED) null else "error",
                device = Build.BRAND + "|" + Build.MODEL,
                osVersion = Build.VERSION.RELEASE,
                errorCode = eventData.errorCode,
                internalErrorCode = eventData.internalErrorCode,
                initDuration = (preferenceStorage.joinMeetingEndTime - preferenceStorage.joinMeetingStartTime),
                meetingNumber = eventData.meetingNumber,
                meetingPassword = eventData.meetingPassword
            )
            // initDuration above is the stored end time minus the start time, e.g. 12500 - 10000 =
            // 2500. Both times are reset to 0 only if this post returns without throwing, so a
            // failed post keeps them for the next meeting event.
            apiClient.postMeetingStatus(request = req)
            try {
                preferenceStorage.joinMeetingStartTime = 0L
                preferenceStorage.joinMeetingEndTime = 0L
            } catch (_: Exception) {
                // Do nothing
            }
        } catch (_: Exception) {
            // Do nothing
        }
    }

    private suspend fun sendSdkStatus(eventJson: String?) {
        try {
            // Unlike the meeting event, level is always "error", and initDuration comes from the
            // event's own duration rather than from the preferences.
            val eventData = Gson().fromJson(eventJson, ZoomSdkEvent::class.java)
            val req = SDKStatusEventRequest(
                wiseUUID = preferenceStorage.uuid,
                message = eventData.message,
                zoomSDKVersion = eventData.zoomSdkVersion,
                level = "error",
                device = Build.BRAND + "|" + Build.MODEL,
                osVersion = Build.VERSION.RELEASE,
                errorCode = eventData.errorCode,
                internalErrorCode = eventData.internalErrorCode,
                initDuration = eventData.duration
            )
            apiClient.postSdkStatus(request = req)
        } catch (_: Exception) {
            // Do nothing
        }
    }

    private suspend fun endMeetingCall(meetingId: String) {
        try {
            // Any exception from the call is swallowed, so the work still returns success.
            apiClient.endMeeting(meetingId)
        } catch (_: Exception) {
            // Do nothing
        }
    }
}
