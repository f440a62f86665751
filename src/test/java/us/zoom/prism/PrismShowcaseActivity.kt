/*
 * Shows the prism library's Compose previews stacked on one screen, together with the View-based
 * ZMPrismCheckBox hosted through AndroidView, so they can be looked at side by side when the
 * activity is launched. The outer column splits the height in two. A fixed 240 dp box at the
 * bottom holds the standard bottom sheet, and a weighted, scrolling column above it takes the rest
 * of the height.
 */
package us.zoom.prism

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import us.zoom.prism.checkbox.ZMPrismCheckBox
import us.zoom.prism.compose.widgets.bottomsheet.PreviewStandardBottomSheet
import us.zoom.prism.compose.widgets.bottomsheet.PreviewZMModalBottomSheet
import us.zoom.prism.compose.widgets.button.PreviewBasicButton
import us.zoom.prism.compose.widgets.button.PreviewFeatureButton
import us.zoom.prism.compose.widgets.button.PreviewIconButton
import us.zoom.prism.compose.widgets.menu.PreviewMenu
import us.zoom.prism.compose.widgets.tabs.PreviewAlignedScrollableTabs
import us.zoom.prism.compose.widgets.tabs.PreviewFixedTabs
import us.zoom.prism.compose.widgets.tabs.PreviewScrollableTabs

/**
 * The prism library's example (start command: `-Dlaunch.activity=us.zoom.prism.PrismShowcaseActivity`):
 * the previews of its files on one screen, and the view checkbox.
 */
class PrismShowcaseActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Column(Modifier.fillMaxSize()) {
                // weight(1f) gives this column whatever height the 240 dp box leaves. The box
                // therefore stays pinned at the bottom while the previews scroll above it.
                Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                    PreviewBasicButton()
                    PreviewIconButton()
                    PreviewFeatureButton()
                    PreviewMenu()
                    PreviewFixedTabs()
                    PreviewScrollableTabs()
                    PreviewAlignedScrollableTabs()
                    // AndroidView builds the checkbox with the composition's context. Text and
                    // checked state are set once, at creation, because no update block is given.
                    AndroidView({ ZMPrismCheckBox(it).apply { text = "Mute"; isChecked = true } })
                    // Inside a vertical scroll the content gets no bounded height, so the modal
                    // sheet preview is given a fixed 120 dp box.
                    Box(Modifier.height(120.dp)) { PreviewZMModalBottomSheet() }
                }
                Box(Modifier.height(240.dp)) { PreviewStandardBottomSheet() }
            }
        }
    }
}
