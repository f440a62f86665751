/*
 * Drives the menu preview in a Robolectric activity. No item text exists while the menu is closed.
 * Clicking the first clickable node opens the menu, and clicking an item closes it again.
 */
package us.zoom.prism.compose.widgets.menu

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZMMenuTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theButtonOpensTheMenuAndAnItemClickClosesIt() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { PreviewMenu() }
        compose.onNodeWithText("item 1").assertDoesNotExist()
        // onFirst takes the first clickable node in tree order, so this relies on the menu's
        // button coming first in the preview.
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        compose.onNodeWithText("item 2").assertExists()
        compose.onNodeWithText("item 1").performClick()
        // The item's text disappearing shows the item click closed the menu, not just that the
        // click was delivered.
        compose.onNodeWithText("item 1").assertDoesNotExist()
    }
}
