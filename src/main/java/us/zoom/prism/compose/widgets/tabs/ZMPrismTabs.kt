/*
 * Draws tab bars in three layouts: a row that splits its width among the tabs, a horizontally
 * scrolling row inset from the start, and a scrolling row whose width shrinks to fit its tab texts
 * so it can be aligned inside a box. All three take colors from a TabVariation and share the same
 * indicator, divider and tab text helpers. The caller owns the selection: a tap reports the tab's
 * index through onClickTab, and the caller must pass that index back as selectedTabIndex for the
 * tab to appear selected. Each preview keeps that index in local state to close the loop.
 */
package us.zoom.prism.compose.widgets.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import us.zoom.prism.compose.theme.ZMPrismColors
import us.zoom.prism.compose.theme.ZMPrismTheme

/**
 * Material3 TabRow gives each tab an equal share of the row width, so long lists squeeze every
 * label. Both container and content colors are transparent, so the background behind the row shows
 * through, and each tab gets its text color from the Tab below.
 */
@Composable
public fun ZMFixedTabs(
    modifier: Modifier = Modifier,
    variation: TabVariation = TabVariation.Default,
    selectedTabIndex: Int,
    tabs: List<String>,
    onClickTab: (Int) -> Unit,
) {
    TabRow(
        modifier = modifier,
        selectedTabIndex = selectedTabIndex,
        containerColor = Color.Transparent,
        contentColor = Color.Transparent,
        indicator = { tabPositions ->
            ZMTabIndicator(selectedTabIndex, tabPositions, variation)
        },
        divider = { ZMTabDivider(variation) },
        tabs = {
            tabs.forEachIndexed { index, text ->
                val selected = index == selectedTabIndex
                // The same two colors are read for every tab; Tab picks one of them by the
                // selected flag. The Text below uses Color.Unspecified, so it takes that content
                // color.
                val primaryColor = variation.selectedColor
                val secondaryColor = variation.unselectedColor
                // The click lambda is remembered per onClickTab and index, so recomposition reuses
                // it until either one changes.
                Tab(
                    selected = selected,
                    onClick = remember(onClickTab, index) { { onClickTab(index) } },
                    selectedContentColor = primaryColor,
                    unselectedContentColor = secondaryColor,
                    content = {
                        Text(
                            modifier = Modifier
                                .padding(vertical = 14.dp),
                            text = text,
                            color = Color.Unspecified,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 20.sp,
                            textAlign = TextAlign.Center
                        )
                    })
            }
        }
    )
}

@Preview
@Composable
public fun PreviewFixedTabs() {
    ZMPrismTheme(ZMPrismColors.System) {
        val names = remember {
            listOf(
                "Web",
                "Images",
                "Videos",
                "Music",
                "String",
                "Book3",
                "New2",
                "New",
                "Images",
                "Videos",
                "Music"
            )
        }

        // Starting at 1 selects the second label ("Images") when the preview opens.
        var selectedTabIndex by remember { mutableIntStateOf(1) }
        val onClickTab: (Int) -> Unit = remember {
            {
                // Writing the state recomposes ZMFixedTabs with the new index, which moves the
                // indicator.
                selectedTabIndex = it
            }
        }
        // A fixed 48dp height bounds the row, and the 12dp top padding is added outside it.
        val modifier = Modifier
            .padding(top = 12.dp)
            .height(48.dp)

        ZMFixedTabs(
            modifier = modifier,
            selectedTabIndex = selectedTabIndex,
            tabs = names,
            onClickTab = onClickTab
        )
    }
}

/**
 * Same tab and selection handling as ZMFixedTabs, but tabs keep their own text widths and the row
 * scrolls when they overflow.
 */
@Composable
public fun ZMScrollableTabs(
    modifier: Modifier = Modifier,
    variation: TabVariation = TabVariation.Default,
    selectedTabIndex: Int,
    tabs: List<String>,
    onClickTab: (Int) -> Unit,
) {
    // The 52dp start inset is appended after the caller's modifier, so it always applies, and
    // edgePadding 0 removes the row's own leading gap.
    ScrollableTabRow(
        modifier = modifier.padding(start = 52.dp),
        selectedTabIndex = selectedTabIndex,
        containerColor = Color.Transparent,
        contentColor = Color.Transparent,
        edgePadding = 0.dp,
        indicator = { tabPositions ->
            ZMTabIndicator(selectedTabIndex, tabPositions, variation)
        },
        divider = { ZMTabDivider(variation) },
        tabs = {
            tabs.forEachIndexed { index, text ->
                val selected = index == selectedTabIndex
                val primaryColor = variation.selectedColor
                val secondaryColor = variation.unselectedColor
                Tab(
                    selected = selected,
                    onClick = remember(onClickTab, index) { { onClickTab(index) } },
                    selectedContentColor = primaryColor,
                    unselectedContentColor = secondaryColor,
                    content = {
                        ZMScrollableTabText(text)
                    })
            }
        }
    )
}

@Preview
@Composable
public fun PreviewScrollableTabs() {
    ZMPrismTheme(ZMPrismColors.System) {
        val names = remember {
            listOf(
                "Web",
                "Images",
                "Videos",
                "Music",
                "String",
                "Book1",
                "New1",
                "New",
            )
        }

        var selectedTabIndex by remember { mutableIntStateOf(1) }
        val onClickTab: (Int) -> Unit = remember {
            {
                selectedTabIndex = it
            }
        }
        val modifier = Modifier
            .padding(top = 12.dp)
            .height(48.dp)

        ZMScrollableTabs(
            modifier = modifier,
            selectedTabIndex = selectedTabIndex,
            tabs = names,
            onClickTab = onClickTab
        )
    }
}

/**
 * Shows the width-fitting variant with multi-word labels, so the texts differ in width.
 */
@Preview
@Composable
public fun PreviewAlignedScrollableTabs() {
    ZMPrismTheme(ZMPrismColors.System) {
        val names = remember {
            listOf(
                "Web Tab",
                "Images",
                "Videos",
                "Music Tab",
                "String",
                "Book",
                "New Tab",
                "New",
            )
        }

        var selectedTabIndex by remember { mutableIntStateOf(1) }
        val onClickTab: (Int) -> Unit = remember {
            {
                selectedTabIndex = it
            }
        }
        val modifier = Modifier
            .padding(top = 12.dp)
            .height(48.dp)

        ZMAlignedScrollableTabs(
            modifier = modifier,
            selectedTabIndex = selectedTabIndex,
            tabs = names,
            onClickTab = onClickTab
        )
    }
}

/**
 * Sizes a scrolling tab row to the summed widths of its tab texts, capped at the available width.
 * A shorter row can then be placed within the Box by contentAlignment, while a row wider than the
 * space scrolls as usual.
 */
@Composable
public fun ZMAlignedScrollableTabs(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.CenterStart,
    variation: TabVariation = TabVariation.Default,
    selectedTabIndex: Int,
    tabs: List<String>,
    onClickTab: (Int) -> Unit,
) {
    // The Box takes the caller's size, and contentAlignment places the narrower Layout inside it,
    // at center-start by default.
    Box(modifier = modifier, contentAlignment = contentAlignment) {
        Layout(
            content = {
                tabs.forEach { text ->
                    ZMScrollableTabText(text)
                }
                ScrollableTabRow(
                    modifier = Modifier.fillMaxWidth(),
                    selectedTabIndex = selectedTabIndex,
                    containerColor = Color.Transparent,
                    contentColor = Color.Transparent,
                    edgePadding = 0.dp,
                    indicator = { tabPositions ->
                        ZMTabIndicator(selectedTabIndex, tabPositions, variation)
                    },
                    divider = { ZMTabDivider(variation) },
                    tabs = {
                        tabs.forEachIndexed { index, text ->
                            val selected = index == selectedTabIndex
                            val primaryColor = variation.selectedColor
                            val secondaryColor = variation.unselectedColor
                            Tab(
                                selected = selected,
                                onClick = remember(onClickTab, index) { { onClickTab(index) } },
                                selectedContentColor = primaryColor,
                                unselectedContentColor = secondaryColor,
                                content = {
                                    ZMScrollableTabText(text)
                                })
                        }
                    }
                )
            }
        ) { measurables, constraints ->
            // All children but the last are tab texts, measured only to size the row;
            // the last child is the tab row, limited to the summed tab widths.
            val minTabWidth = 90.dp.roundToPx()
            // Under infinite incoming width, minOf below yields the summed tab width.
            val maxWidth = constraints.maxWidth
            var totalWidth = 0
            // Every child but the last is measured with the incoming constraints, only to read its
            // width; these placeables are never placed, so the extra texts stay invisible. The tab
            // row is always the last child, so the list is never empty; with no tabs this sublist
            // is empty and the total stays 0.
            val textPlaceables = measurables.subList(0, measurables.size - 1).map { it.measure(constraints) }
            for (placeable in textPlaceables) {
                // Each text width is raised to at least 90dp. For example, at density 1, widths of
                // 60px and 120px add up to 90 + 120 = 210px.
                totalWidth += if (placeable.width < minTabWidth) minTabWidth else placeable.width
            }
            // The width is clamped to the space available, so when the summed tabs are wider, the
            // row fills that space and scrolls.
            val width = minOf(maxWidth, totalWidth)
            // The tab row is measured with its maximum width reduced to the computed value, so its
            // fillMaxWidth resolves to the summed width, not to the parent's width.
            val tabRow = measurables.last().measure(constraints.copy(maxWidth = width))
            // The layout takes the computed width and the tab row's height; only the tab row is
            // placed, at the origin.
            layout(width, tabRow.height) {
                tabRow.place(0, 0)
            }
        }
    }
}

@Composable
private fun ZMScrollableTabText(text: String) {
    Text(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 14.dp),
        text = text,
        color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 20.sp,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun ZMTabIndicator(
    selectedTabIndex: Int,
    tabPositions: List<TabPosition>,
    tabVariation: TabVariation,
) {
    // An index at or beyond the tab count, such as any index with an empty tab list, draws no
    // indicator, which avoids reading past the end of tabPositions.
    if (selectedTabIndex < tabPositions.size) {
        // tabIndicatorOffset moves the indicator to the selected tab's left edge and sets it to
        // that tab's width.
        TabRowDefaults.Indicator(
            modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
            height = 2.dp,
            color = tabVariation.indicatorColor
        )
    }
}

@Composable
private fun ZMTabDivider(
    tabVariation: TabVariation
) {
    // A 1dp line in the variation's divider color.
    HorizontalDivider(
        thickness = 1.dp,
        color = tabVariation.dividerColor
    )
}
