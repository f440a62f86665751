/*
 * Checks that the aligned scrollable tabs preview starts with "Images" selected. It also checks
 * that clicking "Music Tab" selects that tab and clears the selection from "Images".
 */
package us.zoom.prism.compose.widgets.tabs

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZMAlignedScrollableTabsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun clickingATabSelectsItInTheAlignedRow() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { PreviewAlignedScrollableTabs() }
        // The measuring copies of the labels are texts too: the tabs are the selectable nodes.
        fun tab(label: String) = compose.onNode(hasText(label) and isSelectable())
        // The preview's initial selection; without it, the not-selected check at the end would
        // prove nothing.
        tab("Images").assertIsSelected()
        tab("Music Tab").performClick()
        tab("Music Tab").assertIsSelected()
        // Selection moves rather than adds: the tab selected before the click must now report not
        // selected.
        tab("Images").assertIsNotSelected()
    }
}
