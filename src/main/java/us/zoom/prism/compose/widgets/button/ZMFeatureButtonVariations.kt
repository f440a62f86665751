package us.zoom.prism.compose.widgets.button

import androidx.compose.runtime.Composable

import androidx.compose.material3.I_2
import androidx.compose.material3.J_2

import us.zoom.proguard.ZMPrismMaterialTokens

/**
 * Both getters are composable and read ZMPrismMaterialTokens.colorScheme on each access, so they
 * can only be called during composition.
 */
sealed class ZMFeatureButtonVariations {
    @get:Composable
    abstract val colors: I_2

    /**
     * Kept apart from the content colour in colors; every variation returns labelFeature here,
     * whatever its container fill.
     */
    @get:Composable
    abstract val labelColor: Long

    /**
     * Variations differ only in containerColor; content and both disabled colours are identical
     * across Primary, Highlight and Danger.
     */
    internal object Primary : ZMFeatureButtonVariations() {

        @get:Composable
        override val colors: I_2
            get() = J_2.a.c(
                containerColor = ZMPrismMaterialTokens.colorScheme.fillPrimary,
                contentColor = ZMPrismMaterialTokens.colorScheme.onFill,
                disabledContainerColor = ZMPrismMaterialTokens.colorScheme.fillDisabled,
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )

        @get:Composable
        override val labelColor: Long
            get() = ZMPrismMaterialTokens.colorScheme.labelFeature
    }

    internal object Highlight : ZMFeatureButtonVariations() {

        @get:Composable
        override val colors: I_2
            get() = J_2.a.c(
                containerColor = ZMPrismMaterialTokens.colorScheme.fillHighlight,
                contentColor = ZMPrismMaterialTokens.colorScheme.onFill,
                disabledContainerColor = ZMPrismMaterialTokens.colorScheme.fillDisabled,
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )

        @get:Composable
        override val labelColor: Long
            get() = ZMPrismMaterialTokens.colorScheme.labelFeature
    }

    internal object Danger : ZMFeatureButtonVariations() {

        @get:Composable
        override val colors: I_2
            get() = J_2.a.c(
                containerColor = ZMPrismMaterialTokens.colorScheme.fillDanger,
                contentColor = ZMPrismMaterialTokens.colorScheme.onFill,
                disabledContainerColor = ZMPrismMaterialTokens.colorScheme.fillDisabled,
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )

        @get:Composable
        override val labelColor: Long
            get() = ZMPrismMaterialTokens.colorScheme.labelFeature
    }
}
