package us.zoom.component.businessline.meeting

import androidx.window.layout.WindowLayoutInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import us.zoom.component.clientbase.uicore.ScreenFoldMode

class FoldModeFlow(
    // The operator’s upstream Flow.
    private val upstream: Flow<WindowLayoutInfo>
) : Flow<ScreenFoldMode?> {
    /**
     * Cold flow: each collect starts its own collection of the window layout flow.
     */
    override suspend fun collect(downstream: FlowCollector<ScreenFoldMode?>) {
        // Implement the FlowCollector to only emit meaningful values downstream.
        upstream.collect(FoldModeMapCollector(downstream))
    }
}
