@file:OptIn(ExperimentalMaterial3Api::class)

package us.zoom.prism.compose.widgets.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.ZMPrismThemeType

/**
 * The radius of the top corners of both sheets.
 */
private val sheetCornerRadius = 16.dp

/**
 * Create and remember a [BottomSheetScaffoldState] instance.
 *
 * @param sheetState state of the bottom sheet
 * @param snackbarHostState state of the snackbar host
 */
@Composable
fun rememberZMStandardBottomSheetState(
    sheetState: SheetState =
        // With the hidden state skipped, a standard sheet can only rest at peek height or fully
        // expanded, so it can never be swiped away. It starts partly expanded, so the top bar
        // starts hidden.
        rememberStandardBottomSheetState(
            initialValue = SheetValue.PartiallyExpanded,
            skipHiddenState = true
        ),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
): BottomSheetScaffoldState {
    // Remembered without keys, so only the first sheetState and snackbarHostState are used.
    // Arguments passed on later recompositions are ignored.
    return remember {
        BottomSheetScaffoldState(sheetState, snackbarHostState)
    }
}


/**
 * Create and remember a [SheetState] to be the initial state for a modal sheet.
 */
@Composable
fun rememberZMModalBottomSheetState(): SheetState =
    // Skipping the partial state makes the modal sheet open straight to full height. Keeping the
    // hidden state lets it start hidden and be dismissed.
    rememberModalBottomSheetState(skipPartiallyExpanded = true)


//region Previews
@Composable
fun PreviewStandardBottomSheet() {
    ZMPrismTheme(ZMPrismThemeType.Standard) {
        ZMStandardBottomSheet(
            modifier = Modifier.padding(20.dp),
            content = { Text("Content") },
            sheetContent = { Text("Sheet content from preview") },
            fullScreenCloseIconAcc = "Close button",
        )
    }
}

@Composable
fun PreviewZMModalBottomSheet() {
    // Saveable, so the open or closed state survives configuration changes.
    var openBottomSheet by rememberSaveable { mutableStateOf(false) }
    ZMPrismTheme(ZMPrismThemeType.Standard) {
        Column(
            modifier = Modifier.fillMaxSize().background(LocalZMPrismColors.current.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Button(onClick = { openBottomSheet = !openBottomSheet }) {
                Text("Show bottom sheet")
            }
        }
        // The sheet is composed only while the flag is true. onDismissRequest clears it, which
        // removes the sheet.
        if (openBottomSheet) {
            ZMModalBottomSheet(
                onDismissRequest = {
                    openBottomSheet = false
                }
            ) {
                Text("Sheet content from preview")
            }
        }
    }
}
//endregion



/**
 * "Bottom sheet."
 *
 * The bottom sheet slides up from the bottom of the screen to reveal more content. When it is fully expanded,
 * a top bar with a title, a close button and additional actions is shown instead of the drag handle.
 *
 * You can create the state using [rememberZMStandardBottomSheetState].
 *
 * To display a Modal bottom sheet above your content, use [ZMModalBottomSheet]
 *
 * Read more about the other properties from [androidx.compose.material3.BottomSheetScaffold]
 *
 * Pass the instance of [ZMBottomSheetVariations] to set colors
 *
 * @param modifier modifier to be applied to the layout of the bottom sheet
 * @param scaffoldState state of the scaffold
 * @param sheetContent the content to be displayed inside the bottom sheet
 * @param variations see [ZMBottomSheetVariations]
 * @param sheetPeekHeight the height of the bottom sheet when it is collapsed
 * @param customSheetContainerColor custom color for the sheet background. It will overrule the variations sheetContainerColor
 * @param customContainerColor custom color for the background. It will overrule the variations containerColor
 * @param fullScreenTitle In full screen mode, this is the title on the top bar
 * @param fullScreenCloseIconAcc In full screen mode, this is the accessibility text for the close icon on the top bar
 * @param fullScreenActions In full screen mode, these are the list of actions besides the close button on the top bar
 * @param content the main content of the scaffold
 */
@Composable
fun ZMStandardBottomSheet(
    modifier: Modifier = Modifier,
    scaffoldState: BottomSheetScaffoldState = rememberZMStandardBottomSheetState(),
    sheetContent: @Composable ColumnScope.() -> Unit,
    variations: ZMBottomSheetVariations = ZMBottomSheetVariations.Default,
    sheetPeekHeight: Dp = BottomSheetDefaults.SheetPeekHeight,
    customSheetContainerColor: Color? = null,
    customContainerColor: Color? = null,
    fullScreenTitle: String = "",
    fullScreenCloseIconAcc: String,
    fullScreenActions: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    val scope = rememberCoroutineScope()
    // Not saved. It is rebuilt from the sheet state by the collector below, so after recreation it
    // follows the restored sheet value.
    var showTopBar by remember { mutableStateOf(false) }
    // A custom color, when not null, always wins over the color from variations.
    val sheetColor = customSheetContainerColor ?: variations.getSheetContainerColor()
    val containerColor = customContainerColor ?: variations.getContainerColor()
    // The top bar replaces the drag handle while the sheet is fully expanded
    LaunchedEffect(scaffoldState) {
        // Reads currentValue, the value the sheet has settled on, so the top bar appears only once
        // the sheet has reached Expanded, not while it is being dragged. Each later settle on
        // another value hides it again.
        snapshotFlow { scaffoldState.bottomSheetState.currentValue }.collect { currentValue ->
            showTopBar = currentValue == SheetValue.Expanded
        }
    }
    // While the top bar is shown, swiping is turned off. The close button is then the only way
    // back from full screen, and the top bar takes the place of the drag handle.
    BottomSheetScaffold(
        sheetContent = sheetContent,
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetPeekHeight = sheetPeekHeight,
        sheetSwipeEnabled = !showTopBar,
        sheetShape = if (showTopBar) {
            // Square corners while fully expanded, since the sheet then fills the screen under the
            // top bar.
            RectangleShape
        } else {
            // Both top corners are rounded with a 16dp radius whenever the sheet is not fully
            // expanded.
            RoundedCornerShape(topStart = sheetCornerRadius, topEnd = sheetCornerRadius)
        },
        sheetContainerColor = sheetColor,
        sheetContentColor = Color.Unspecified,
        sheetDragHandle = {
            if (showTopBar) {
                ZMBottomSheetTopBar(
                    variations = variations,
                    title = fullScreenTitle,
                    closeIconAcc = fullScreenCloseIconAcc,
                    onCloseClicked = {
                        scope.launch {
                            // Cleared before partialExpand so the drag handle, rounded shape and
                            // swipe come back at once instead of after the animation. The
                            // collector above would also clear it once the sheet settles.
                            showTopBar = false
                            // This suspends until the animation ends. If the composable leaves the
                            // composition first, the scope cancels it.
                            scaffoldState.bottomSheetState.partialExpand()
                        }
                    }, actions = fullScreenActions
                )
            } else {
                ZMBottomSheetDragHandle(variations)
            }
        },
        containerColor = containerColor,
        contentColor = Color.Unspecified,
        content = content
    )
}
//endregion

//region ModalBottomSheet
/**
 * "Standard modal bottom sheet."
 *
 * Bottom sheets are surfaces containing supplementary content that are anchored to the bottom of the screen.
 *
 * To use bottom sheets inside a scaffold, see [ZMStandardBottomSheet].
 *
 * You can create the state using [rememberZMModalBottomSheetState].
 *
 * @param modifier modifier to be applied to the modal bottom sheet
 * @param dragHandle optional visual marker to swipe the bottom sheet
 * @param onDismissRequest Executes when the user tries to dismiss the modal bottom sheet by clicking
 * outside or pressing the back button.
 * @param sheetState state of the bottom sheet
 * @param variations see [ZMBottomSheetVariations]
 * @param customContainerColor custom color for the background. It will overrule the variations containerColor
 * @param content the content to be displayed inside the bottom sheet
 */
@Composable
fun ZMModalBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberZMModalBottomSheetState(),
    customContainerColor: Color? = null,
    variations: ZMBottomSheetVariations = ZMBottomSheetVariations.Default,
    dragHandle: @Composable (() -> Unit)? = {
        ZMBottomSheetDragHandle(variations)
    },
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // The modal sheet takes containerColor from variations, not sheetContainerColor as the
    // standard sheet does.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = sheetCornerRadius, topEnd = sheetCornerRadius),
        containerColor = customContainerColor ?: variations.getContainerColor(),
        contentColor = Color.Unspecified,
        dragHandle = dragHandle, content = content
    )
}
//endregion

//region Helper Composables
@Composable
private fun ZMBottomSheetDragHandle(
    variations: ZMBottomSheetVariations
) {
    // A 100dp corner radius is more than half the 4dp height, so the handle is drawn as a full
    // pill, 32dp by 4dp.
    BottomSheetDefaults.DragHandle(
        width = 32.dp,
        height = 4.dp,
        shape = RoundedCornerShape(100.dp),
        color = variations.getDragHandleColor()
    )
}
//endregion

//region TopBar
@ExperimentalMaterial3Api
@Composable
private fun ZMBottomSheetTopBar(
    variations: ZMBottomSheetVariations,
    title: String,
    closeIconAcc: String,
    onCloseClicked: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // The same variation color drives the title, close icon and action icons.
    TopAppBar(
        title = {
            Text(
                title,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp
            )
        },
        navigationIcon = {
            IconButton(onClick = onCloseClicked) {
                // The 4dp padding around the 24dp icon makes a 32dp footprint inside the
                // IconButton.
                Icon(
                    Icons.Default.Close,
                    contentDescription = closeIconAcc,
                    modifier = Modifier.padding(4.dp).size(24.dp)
                )
            }
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = variations.getContainerColor(),
            navigationIconContentColor = variations.getTopBarContentColor(),
            titleContentColor = variations.getTopBarContentColor(),
            actionIconContentColor = variations.getTopBarContentColor()
        )
    )
}
//endregion
