/*
 * Runs LensApiWorker actions one after another in a single test on the Application's WorkManager,
 * against the local backend and Robolectric's DownloadManager. Some are enqueued through
 * EventViewModel and one is enqueued directly with input data, as a caller of the worker would.
 * Each step waits with idleUntil for a visible effect, such as a backend request body, reset
 * preference values or the WorkInfo state, before making its assertions.
 */
package com.jaldevex.sdk.worker

import android.app.Application
import android.app.DownloadManager
import android.webkit.MimeTypeMap
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.download.EventViewModel
import app.settings.SdkPreferences
import backend.BackendStandIn
import com.google.gson.Gson
import com.jaldevex.sdk.SdkTestSupport
import com.jaldevex.sdk.SdkTestSupport.idleUntil
import com.jaldevex.sdk.data.ZoomEvent
import com.jaldevex.sdk.data.ZoomMeetingStatus
import com.jaldevex.sdk.data.ZoomSdkEvent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * LensApiWorker's actions, enqueued on the app's WorkManager as EventViewModel (or a caller of
 * the worker) does, against the backend stand-in and the device's download manager. A sandbox of
 * its own, one Application for the whole WorkManager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "us.zoom.sdk", "com.jaldevex.sdk.worker"])
class LensApiWorkerTest {
    companion object {
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // start() returns the base URL, which is set before any test code creates SDK objects
            // that read it.
            System.setProperty("wise.backend.url", backend.start())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun eachActionReachesTheBackendOrTheDownloadManager() {
        SdkTestSupport.renewSingletons()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = SdkPreferences(app).apply {
            setAuthToken(backend.signIn(backend.addUser("Teacher")))
            setUuid("uuid-1")
            // With start 1000 and end 4000, the meeting log must report initDuration 3000 (4000 −
            // 1000).
            joinMeetingStartTime = 1_000
            joinMeetingEndTime = 4_000
        }
        val workManager = WorkManager.getInstance(app)
        val events = EventViewModel()
        // Returns the body of the latest request to the path, or null, so it serves both as a
        // readiness check and as the content to check.
        fun received(path: String) = backend.requests.lastOrNull { it.path == path }?.body

        events.handleMeetingEndedByHost("1000000001", workManager)
        // The backend's class-1 must end up marked as not started.
        idleUntil("the meeting ended") { !backend.classes.getValue("class-1").started }

        events.publishEvent(ZoomEvent(ZoomMeetingStatus.MEETING_ERROR, "Meeting failed", errorCode = 3, meetingNumber = 1000000001), workManager)
        idleUntil("the meeting log") { received("sdk/meetingStatus") != null }
        val meetingLog = received("sdk/meetingStatus")!!
        // The log body is passed as the failure message, so a missing field shows the whole body.
        assertTrue(meetingLog, listOf("\"wiseUUID\":\"uuid-1\"", "\"level\":\"error\"", "\"initDuration\":3000", "\"meetingNumber\":1000000001").all { it in meetingLog })
        // Once the log has been sent, both join times must be reset to zero.
        idleUntil("the times reset") { prefs.joinMeetingStartTime == 0L && prefs.joinMeetingEndTime == 0L }

        workManager.enqueue(
            OneTimeWorkRequestBuilder<LensApiWorker>().setInputData(
                workDataOf("action" to ".LOG_SDK_EVENT", "data" to Gson().toJson(ZoomSdkEvent(2, 7, "Init failed", 1, "6.1", 1500))),
            ).build(),
        )
        idleUntil("the SDK log") { received("sdk/sdkStatus") != null }
        val sdkLog = received("sdk/sdkStatus")!!
        assertTrue(sdkLog, listOf("\"message\":\"Init failed\"", "\"internalErrorCode\":7", "\"initDuration\":1500").all { it in sdkLog })

        // An APK download reports its progress, and ends as failed when the download fails.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("apk", "application/vnd.android.package-archive")
        events.startDownload("${backend.baseUrl}files/app.apk", "app.apk", manager = workManager)
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        idleUntil("the enqueued download") { downloads.requestCount == 1 }
        // The id of the download is not known, so ids 0 to 9 are scanned for the first request
        // that exists.
        val request = shadowOf((0L..9L).firstNotNullOf { downloads.getRequest(it) })
        request.apply {
            // 512 of 2048 bytes is 25 percent, the progress value the work must report.
            totalSize = 2048
            bytesSoFar = 512
        }
        // The work is found through a tag equal to the worker's class name.
        val work = { workManager.getWorkInfosByTag(LensApiWorker::class.java.name).get() }
        idleUntil("the progress") { work().any { it.progress.getInt("WORK_PROGRESS_VALUE", -1) == 25 } }
        request.status = DownloadManager.STATUS_FAILED
        // Once the download manager reports the download as failed, the work itself must end in
        // the FAILED state.
        idleUntil("the failed work") { work().any { it.state == WorkInfo.State.FAILED } }
        // Still a single request, so the failure did not enqueue the download again.
        assertEquals(1, downloads.requestCount)
    }
}
