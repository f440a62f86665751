/*
 * Queues one-time LensApiWorker requests whose input data always carries an action key plus that
 * call's values. startDownload also records the work manager and request id in download.
 * downloadWorkInfo switch-maps that record to the request's WorkInfo stream, and
 * isDownloadComplete turns each WorkInfo into whether its state is SUCCEEDED. A newer download
 * replaces the one followed.
 */
package app.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.gson.Gson
import com.jaldevex.sdk.data.ZoomEvent
import com.jaldevex.sdk.worker.LensApiWorker
import java.util.UUID

/** Hands downloads and meeting events to LensApiWorker, and follows the last download. */
class EventViewModel : ViewModel() {
    /**
     * The manager rides with the id because switchMap needs it to look that id up.
     */
    private val download = MutableLiveData<Pair<WorkManager, UUID>>()

    /** The state and progress of the last download started here. */
    val downloadWorkInfo: LiveData<WorkInfo> = download.switchMap { (manager, id) -> manager.getWorkInfoByIdLiveData(id) }

    /** True once the last download's work has finished. */
    val isDownloadComplete: LiveData<Boolean> = MediatorLiveData(false).apply {
        addSource(downloadWorkInfo) { value = it.state == WorkInfo.State.SUCCEEDED }
    }

    fun startDownload(
        url: String?, fileName: String?, shouldOpenFile: Boolean = true, overwrite: Boolean = false,
        manager: WorkManager?, appName: String? = null,
    ) {
        // A null manager queues nothing and leaves the followed download as it was.
        manager ?: return
        val request = lensWork(
            ".DOWNLOAD_FILE", "url" to url, "fileName" to fileName, "shouldOpenFile" to shouldOpenFile,
            "overwrite" to overwrite, "appName" to appName,
        )
        manager.enqueue(request)
        // Setting value requires the main thread.
        download.value = manager to request.id
    }

    fun publishEvent(event: ZoomEvent, workManager: WorkManager?) {
        workManager?.enqueue(lensWork(".LOG_MEETING_EVENT", "data" to Gson().toJson(event)))
    }

    fun handleMeetingEndedByHost(meetingId: String?, workManager: WorkManager?) {
        workManager?.enqueue(lensWork(".END_MEETING_API_CALL", "meetingId" to meetingId))
    }

    /**
     * The action pair comes first, so an input pair with the key action would overwrite it.
     */
    private fun lensWork(action: String, vararg input: Pair<String, Any?>): OneTimeWorkRequest =
        OneTimeWorkRequestBuilder<LensApiWorker>().setInputData(workDataOf("action" to action, *input)).build()
}
