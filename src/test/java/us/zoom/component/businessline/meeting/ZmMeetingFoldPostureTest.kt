package us.zoom.component.businessline.meeting

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ApplicationProvider
import androidx.window.layout.DisplayFeature
import androidx.window.layout.FoldingFeature
import androidx.window.testing.layout.TestWindowLayoutInfo
import androidx.window.testing.layout.WindowLayoutInfoPublisherRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.zoom.component.clientbase.uicore.ScreenFoldMode
import androidx.window.testing.layout.FoldingFeature as TestFoldingFeature

/** The device's posture, as Jetpack WindowManager reports it, sets the meeting screen's fold mode and layout. */
@RunWith(RobolectricTestRunner::class)
class ZmMeetingFoldPostureTest {
    @get:Rule
    val posture = WindowLayoutInfoPublisherRule()

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun eachPostureReachesThePagesAndTheLayoutAndANonFoldingFeatureIsIgnored() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ZmMainMeetingActivity::class.java)
        val screen = Robolectric.buildActivity(ZmMainMeetingActivity::class.java, intent).setup()
        val activity = screen.get()
        fun report(vararg features: DisplayFeature) {
            posture.overrideWindowLayoutInfo(TestWindowLayoutInfo(features.toList()))
            composeRule.waitForIdle()
        }
        fun assertMode(mode: ScreenFoldMode) {
            assertEquals(mode, activity.screenFoldMode.value)
            assertTrue(activity.allPages.all { it.foldModeState.value == mode })
        }
        val root = composeRule.onRoot().getBoundsInRoot()
        fun controls() = composeRule.onNodeWithText("Control TopStart").getBoundsInRoot()
        assertMode(ScreenFoldMode.Flat)
        assertTrue(controls().top < root.bottom / 2)

        // half open around a horizontal hinge: the controls go to the bottom half
        report(TestFoldingFeature(activity, state = FoldingFeature.State.HALF_OPENED, orientation = FoldingFeature.Orientation.HORIZONTAL))
        assertMode(ScreenFoldMode.Tabletop)
        assertTrue(controls().top > root.bottom / 2)

        // around a vertical hinge: to the right half
        report(TestFoldingFeature(activity, state = FoldingFeature.State.HALF_OPENED, orientation = FoldingFeature.Orientation.VERTICAL))
        assertMode(ScreenFoldMode.Book)
        assertTrue(controls().left > root.right / 2)

        // a display feature that is no fold (a camera cut-out, say) leaves the mode as it is
        report(object : DisplayFeature { override val bounds = Rect(0, 0, 10, 10) })
        assertMode(ScreenFoldMode.Book)

        report(TestFoldingFeature(activity, state = FoldingFeature.State.FLAT, orientation = FoldingFeature.Orientation.VERTICAL))
        assertMode(ScreenFoldMode.Flat)
        assertTrue(controls().left < root.right / 2)
        screen.pause().stop().destroy()
        // as in ZmMainMeetingActivityTest: leave no snapshot notice behind for later compose tests
        shadowOf(Looper.getMainLooper()).idle()
    }
}
