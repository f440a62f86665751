package us.zoom.component.businessline.meeting

import androidx.window.layout.WindowInfoTracker

import kotlinx.coroutines.flow.distinctUntilChanged

class FoldableEventsCollector(private val activity: ZmMainMeetingActivity) {
    /**
     * Suspends until the calling coroutine is cancelled. Each call builds a new upstream flow, so
     * repeated-value filtering starts fresh.
     */
    suspend fun collectFoldEvents() {
        // Create a Flow object with FoldModeFlow operator.
        // It exposes only relevant parts of the WindowLayoutInfo object.
        val windowLayoutInfoFlow = WindowInfoTracker.getOrCreate(activity).windowLayoutInfo(activity)
        val foldModeFlow = FoldModeFlow(windowLayoutInfoFlow)
        // Drops repeated modes, including repeated nulls, so pages are not notified twice for the
        // same posture.
        foldModeFlow.distinctUntilChanged().collect(FoldModeCollector(activity))
    }
}
