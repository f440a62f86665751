/*
 * Renders the feature button inside the Default prism theme in a bare Robolectric activity. It
 * then checks two things: the caller's test tag lands on a single node, and clicking the only
 * clickable node runs onClick exactly once.
 */
package us.zoom.prism.compose.widgets.button

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.ZMPrismThemeType

@RunWith(RobolectricTestRunner::class)
class ZmFeatureButtonTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theCallersModifierIsAppliedOnceAndAClickCallsOnClickOnce() {
        var clicks = 0
        // The empty compose rule creates no activity of its own. So a ComponentActivity is built
        // and taken through setup by Robolectric, and the content is set on it directly.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ZMPrismTheme(ZMPrismThemeType.Default) {
                ZmFeatureButton(
                    modifier = Modifier.testTag("join"),
                    contentDescription = "Join meeting",
                    size = ZMFeatureButtonSizes.LargeFeatureSize,
                    variation = ZMFeatureButtonVariations.Primary,
                    text = "Join",
                    icon = rememberVectorPainter(Icons.Default.Call),
                    onClick = { clicks++ },
                )
            }
        }
        // Exactly one node carries the caller's modifier (the column), not the icon button too.
        compose.onNodeWithTag("join", useUnmergedTree = true).assertExists()
        // onNode needs exactly one match, so this also fails if both the column and the icon
        // button expose a click action.
        compose.onNode(hasClickAction()).performClick()
        // One click must give one call: 0 means the handler is not wired, and 2 means two nodes or
        // two calls per click.
        assertEquals(1, clicks)
    }
}
