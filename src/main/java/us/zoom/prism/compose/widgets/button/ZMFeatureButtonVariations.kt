/*
 * Colour sets for three feature button styles. Each style pairs Material3 IconButtonColors from
 * IconButtonDefaults.filledIconButtonColors with a separate label Color, both taken from
 * ZMPrismMaterialTokens.colorScheme. Both getters are composable, so they must be read during
 * composition and are rebuilt on each read. The styles differ only in their enabled container
 * colour; content, disabled and label colours are the same in all three.
 */
package us.zoom.prism.compose.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults

import us.zoom.proguard.ZMPrismMaterialTokens

sealed class ZMFeatureButtonVariations {
    @get:Composable
    abstract val colors: IconButtonColors

    /**
     * Holds a single Color with no disabled variant, unlike colors, which has enabled and disabled
     * pairs.
     */
    @get:Composable
    abstract val textColor: Color

    /**
     * The container here is fillPrimary; Highlight and Danger use fillHighlight and fillDanger in
     * its place.
     */
    internal object Primary : ZMFeatureButtonVariations() {

        @get:Composable
        override val colors: IconButtonColors
            get() = IconButtonDefaults.filledIconButtonColors(
                containerColor = ZMPrismMaterialTokens.colorScheme.fillPrimary,
                contentColor = ZMPrismMaterialTokens.colorScheme.onFill,
                disabledContainerColor = ZMPrismMaterialTokens.colorScheme.fillDisabled,
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )

        @get:Composable
        override val textColor: Color
            get() = ZMPrismMaterialTokens.colorScheme.labelFeature
    }

    internal object Highlight : ZMFeatureButtonVariations() {

        @get:Composable
        override val colors: IconButtonColors
            get() = IconButtonDefaults.filledIconButtonColors(
                containerColor = ZMPrismMaterialTokens.colorScheme.fillHighlight,
                contentColor = ZMPrismMaterialTokens.colorScheme.onFill,
                disabledContainerColor = ZMPrismMaterialTokens.colorScheme.fillDisabled,
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )

        @get:Composable
        override val textColor: Color
            get() = ZMPrismMaterialTokens.colorScheme.labelFeature
    }

    /**
     * fillDanger is a different token from the fillDestructive used by the basic destructive
     * styles.
     */
    internal object Danger : ZMFeatureButtonVariations() {

        @get:Composable
        override val colors: IconButtonColors
            get() = IconButtonDefaults.filledIconButtonColors(
                containerColor = ZMPrismMaterialTokens.colorScheme.fillDanger,
                contentColor = ZMPrismMaterialTokens.colorScheme.onFill,
                disabledContainerColor = ZMPrismMaterialTokens.colorScheme.fillDisabled,
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )

        @get:Composable
        override val textColor: Color
            get() = ZMPrismMaterialTokens.colorScheme.labelFeature
    }
}
