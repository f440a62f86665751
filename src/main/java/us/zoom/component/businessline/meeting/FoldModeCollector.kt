/*
 * Receives fold modes from a flow, drops null values, stores each mode in the activity's
 * screenFoldMode state and then passes it to every page in allPages.
 */
package us.zoom.component.businessline.meeting

import kotlinx.coroutines.flow.FlowCollector

import us.zoom.component.clientbase.uicore.ScreenFoldMode

class FoldModeCollector(private val activity: ZmMainMeetingActivity) : FlowCollector<ScreenFoldMode?> {
    override suspend fun emit(mode: ScreenFoldMode?) {
        updateFoldMode(mode)
    }

    suspend fun updateFoldMode(mode: ScreenFoldMode?) {
        if (mode == null)
            return
        activity.screenFoldMode.value = mode
        activity.allPages.forEach {
            it.onScreenFoldModeChanged(mode)
        }
    }
}
