package us.zoom.component.businessline.meeting

import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo

import kotlinx.coroutines.flow.FlowCollector

import us.zoom.component.clientbase.uicore.ScreenFoldMode

/**
 * Maps each layout report to a fold mode, or to null when no mode applies.
 */
class FoldModeMapCollector(
    // The operator’s downstream FlowCollector.
    private val downstream: FlowCollector<ScreenFoldMode?>
) : FlowCollector<WindowLayoutInfo> {
    override suspend fun emit(windowLayoutInfo: WindowLayoutInfo) {
        // Use the FlowCollector interface to filter and transform the original values.
        // Filter for FoldingFeature.
        val foldingFeature = windowLayoutInfo.displayFeatures
            .filterIsInstance<FoldingFeature>().getOrNull(0)
        // Stays null when there is no folding feature, or when the feature is half-opened with
        // neither orientation. Devices without a hinge therefore always emit null.
        var mode: ScreenFoldMode? = null
        // Only the first folding feature is considered. A FLAT state maps to Flat whatever its
        // orientation.
        if (foldingFeature != null) {
            // Transform WindowLayoutInfo to a meaningful value.
            if (foldingFeature.state == FoldingFeature.State.HALF_OPENED &&
                foldingFeature.orientation == FoldingFeature.Orientation.HORIZONTAL) {
                mode = ScreenFoldMode.Tabletop
            } else if (foldingFeature.state == FoldingFeature.State.HALF_OPENED &&
                foldingFeature.orientation == FoldingFeature.Orientation.VERTICAL) {
                mode = ScreenFoldMode.Book
            } else if (foldingFeature.state == FoldingFeature.State.FLAT) {
                mode = ScreenFoldMode.Flat
            }
        }
        // Emit the result to the downstream FlowCollector.
        downstream.emit(mode)
    }
}
