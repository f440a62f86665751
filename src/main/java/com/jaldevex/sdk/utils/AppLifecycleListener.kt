/*
 * Reports whether the user is attentive in a meeting each time the observed lifecycle moves
 * between foreground and background. onStart and onStop both read the lens flag and user details
 * from SdkPreferences. They then check through LiveClassUtils that a Zoom meeting is active, build
 * a request with AppUtils.buildAttentivenessRequest and post it to the meeting-events endpoint.
 * Both run as coroutines in this object's own scope on the main dispatcher.
 */
package com.jaldevex.sdk.utils

import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.settings.PreferenceStorage
import app.settings.SdkPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import network.ApiClient
import us.zoom.sdk.ZoomSDK
import kotlin.coroutines.CoroutineContext

/**
 * @package com.jaldevex.sdk.utils
 *
 * AppLifecycleListener is a utility class designed to observe the host application's
 * lifecycle (foreground/background transitions) and send attentiveness status
 * requests on each transition while a meeting is active.
 *
 * Usage:
 *   - Register it as an observer of a lifecycle, e.g.
 *     lifecycle.addObserver(AppLifecycleListener(context))
 */
class AppLifecycleListener(context: Context) : DefaultLifecycleObserver,
    CoroutineScope {

    /**
     * Supervisor job, so one failed post does not cancel the scope and stop later transitions from
     * being reported.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val preferenceStorage: PreferenceStorage = SdkPreferences(context)
    private val apiService = ApiClient.getInstance(context).api

    override fun onStart(owner: LifecycleOwner) {
        // With the lens feature off, no coroutine is started at all.
        if (!preferenceStorage.isLensEnabled()) return

        launch {
            try {
                // The meeting state is read when the coroutine runs, not when onStart is called. A
                // null request from the builder, for example when there is no meeting password,
                // means nothing is posted.
                if (LiveClassUtils.isInActiveMeeting(ZoomSDK.getInstance().meetingService)) {
                    AppUtils.buildAttentivenessRequest(
                        zoomUserId = preferenceStorage.getZoomUserId(),
                        lensUserId = preferenceStorage.getLensUserId(),
                        meetingDisplayName = preferenceStorage.getDisplayName(),
                        isAttentive = true
                    )?.let { apiService.postMeetingEvent(ApiClient.meetingEventsUrl(), it) }
                }
            } catch (e: Exception) {
                // Any failure, including one from the network call, is only logged, so a
                // transition never throws into the host app.
                Log.e("WiseSDK", "Error while sending attentiveness status ${e.message}")
            }
        }
    }

    /**
     * Mirror of onStart that reports the user as not attentive when the lifecycle leaves the
     * started state.
     */
    override fun onStop(owner: LifecycleOwner) {
        if (!preferenceStorage.isLensEnabled()) return
        launch {
            try {
                if (LiveClassUtils.isInActiveMeeting(ZoomSDK.getInstance().meetingService)) {
                    AppUtils.buildAttentivenessRequest(
                        zoomUserId = preferenceStorage.getZoomUserId(),
                        lensUserId = preferenceStorage.getLensUserId(),
                        meetingDisplayName = preferenceStorage.getDisplayName(),
                        isAttentive = false
                    )?.let { apiService.postMeetingEvent(ApiClient.meetingEventsUrl(), it) }
                }
            } catch (e: Exception) {
                Log.e("WiseSDK", "Error while sending attentiveness status ${e.message}")
            }
        }
    }
}
