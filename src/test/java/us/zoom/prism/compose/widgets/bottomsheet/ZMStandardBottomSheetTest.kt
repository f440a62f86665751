/*
 * Sets ZMStandardBottomSheet as the content of a set-up ComponentActivity and drives its scaffold
 * state. Partly expanded, the sheet shows a drag handle and no full-screen title. Expanded, it
 * shows the title bar and hides the handle, and the bar's close button returns it to partial
 * expansion. The state and a coroutine scope are captured from inside the composition, so the test
 * can call expand from outside it.
 */
package us.zoom.prism.compose.widgets.bottomsheet

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.prism.compose.theme.ZMPrismTheme

/**
 * The opt-in covers the experimental material3 bottom sheet types the test reads.
 */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class ZMStandardBottomSheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun expandedSheetShowsTheTopBarWhoseCloseReturnsToPartialExpand() {
        // Both are assigned during the first composition; reading them before setContent has
        // composed would throw.
        lateinit var state: BottomSheetScaffoldState
        lateinit var scope: CoroutineScope
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            state = rememberZMStandardBottomSheetState()
            scope = rememberCoroutineScope()
            ZMPrismTheme {
                ZMStandardBottomSheet(
                    scaffoldState = state,
                    sheetContent = { Text("Participants") },
                    fullScreenTitle = "Participants list",
                    fullScreenCloseIconAcc = "Close",
                    content = { Text("Meeting") },
                )
            }
        }
        // With substring set, any description that contains the words matches.
        compose.onNodeWithContentDescription("Drag handle", substring = true).assertExists()
        compose.onNodeWithText("Participants list").assertDoesNotExist()

        // expand suspends, so it is launched in the captured scope on the idle UI thread.
        // waitForIdle then lets the change settle before currentValue is read.
        compose.runOnIdle { scope.launch { state.bottomSheetState.expand() } }
        compose.waitForIdle()
        assertEquals(SheetValue.Expanded, state.bottomSheetState.currentValue)
        compose.onNodeWithText("Participants list").assertExists()
        compose.onNodeWithContentDescription("Drag handle", substring = true).assertDoesNotExist()

        // The close button is found by the description passed as fullScreenCloseIconAcc.
        compose.onNodeWithContentDescription("Close").performClick()
        compose.waitForIdle()
        // Closing returns the sheet to PartiallyExpanded, not Hidden, and the drag handle comes
        // back with it.
        assertEquals(SheetValue.PartiallyExpanded, state.bottomSheetState.currentValue)
        compose.onNodeWithText("Participants list").assertDoesNotExist()
        compose.onNodeWithContentDescription("Drag handle", substring = true).assertExists()
    }
}
