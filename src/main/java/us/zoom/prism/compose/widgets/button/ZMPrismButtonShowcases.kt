/*
 * Lays out fixed samples of the Prism button widgets for previews: columns of basic buttons and
 * rows of icon and feature buttons, every onClick a no-op. The basic samples index into
 * basicSizes, so that list's order decides which size each call gets. The samples hold no state
 * beyond remembered vector painters.
 */
package us.zoom.prism.compose.widgets.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

/** The buttons' preview samples: each size and variation of each button once. */
object ZMPrismButtonShowcases {
    /**
     * Ordered large, medium, small: the sample calls take basicSizes[0] as large, [1] as medium
     * and [2] as small, so reordering the list changes the rendered sizes.
     */
    private val basicSizes = listOf(ZMBasicButtonSizes.LargeSize, ZMBasicButtonSizes.MediumSize, ZMBasicButtonSizes.SmallSize)
    /**
     * Each pair's label becomes the button text, so every variation appears under its own name.
     */
    private val basicVariations = listOf(
        "Primary" to ZMBasicButtonVariations.Primary,
        "Secondary" to ZMBasicButtonVariations.Secondary,
        "Tertiary" to ZMBasicButtonVariations.Tertiary,
        "Destructive primary" to ZMBasicButtonVariations.DestructivePrimary,
        "Destructive secondary" to ZMBasicButtonVariations.DestructiveSecondary,
        "Destructive tertiary" to ZMBasicButtonVariations.DestructiveTertiary,
    )

    @Composable
    fun RenderBasicButtonsSample() {
        // Arrangement.spacedBy puts 8 dp between buttons, not after the last one.
        Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Destructuring each pair yields six large buttons, one per variation.
            basicVariations.forEach { (name, variation) ->
                ZmBasicButton(size = basicSizes[0], variation = variation, text = name, onClick = {})
            }
            // These two omit variation, so they show whatever ZmBasicButton uses by default.
            ZmBasicButton(size = basicSizes[1], text = "Medium", onClick = {})
            ZmBasicButton(size = basicSizes[2], text = "Small", onClick = {})
            // Medium size with enabled = false, to show the disabled look beside the enabled
            // medium button.
            ZmBasicButton(enabled = false, size = basicSizes[1], text = "Disabled", onClick = {})
        }
    }

    @Composable
    fun RenderBasicButtonsWithIconsSample() {
        Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // One icon placed before the text here and one after the text in the next button, at
            // the same medium size.
            ZmBasicButton(
                size = ZMBasicButtonSizes.MediumSize, text = "Add", onClick = {},
                iconStart = { Icon(Icons.Default.Add, contentDescription = null) },
            )
            ZmBasicButton(
                size = ZMBasicButtonSizes.MediumSize, variation = ZMBasicButtonVariations.Secondary, text = "Call",
                onClick = {}, iconEnd = { Icon(Icons.Default.Call, contentDescription = null) },
            )
        }
    }

    @Composable
    fun RenderIconButtonsSample() {
        Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // rememberVectorPainter keeps one painter across recompositions, and all six icon
            // buttons share it.
            val icon = rememberVectorPainter(Icons.Default.Person)
            // Small to large, with the Icon and Filled variations side by side for each size, six
            // buttons in the row.
            listOf(ZMIconButtonSizes.SmallIconSize, ZMIconButtonSizes.MediumIconSize, ZMIconButtonSizes.LargeIconSize).forEach {
                ZmIconButton(contentDescription = "Profile", size = it, variation = ZMIconButtonVariations.Icon, icon = icon, onClick = {})
                ZmIconButton(contentDescription = "Profile", size = it, variation = ZMIconButtonVariations.Filled, icon = icon, onClick = {})
            }
        }
    }

    @Composable
    fun RenderFeatureButtonsSample() {
        Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // One painter serves both feature buttons, sampled at large and medium size.
            val icon = rememberVectorPainter(Icons.Default.Call)
            ZmFeatureButton(size = ZMFeatureButtonSizes.LargeFeatureSize, variation = ZMFeatureButtonVariations.Primary, text = "Large", icon = icon, onClick = {})
            ZmFeatureButton(size = ZMFeatureButtonSizes.MediumFeatureSize, variation = ZMFeatureButtonVariations.Primary, text = "Medium", icon = icon, onClick = {})
        }
    }

    @Composable
    fun RenderFeatureButtonsVariationsSample() {
        Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Each button remembers its own painter inline; all three stay large so that only the
            // variation and icon differ.
            ZmFeatureButton(size = ZMFeatureButtonSizes.LargeFeatureSize, variation = ZMFeatureButtonVariations.Primary, text = "Join", icon = rememberVectorPainter(Icons.Default.Call), onClick = {})
            ZmFeatureButton(size = ZMFeatureButtonSizes.LargeFeatureSize, variation = ZMFeatureButtonVariations.Highlight, text = "Invite", icon = rememberVectorPainter(Icons.Default.Add), onClick = {})
            ZmFeatureButton(size = ZMFeatureButtonSizes.LargeFeatureSize, variation = ZMFeatureButtonVariations.Danger, text = "End", icon = rememberVectorPainter(Icons.Default.Close), onClick = {})
        }
    }
}
