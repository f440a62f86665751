/*
 * Colour sets for two icon button styles. Each is built by the composable
 * IconButtonDefaults.filledIconButtonColors from ZMPrismMaterialTokens.colorScheme, so colors must
 * be read during composition.
 */
package us.zoom.prism.compose.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults

import us.zoom.proguard.ZMPrismMaterialTokens

sealed class ZMIconButtonVariations {
    /**
     * Both styles call filledIconButtonColors, even the transparent Icon style, so only the colour
     * arguments tell them apart.
     */
    @get:Composable
    abstract val colors: IconButtonColors

    /**
     * The container is transparent in both states, so only the content colour shows enabled versus
     * disabled.
     */
    internal object Icon : ZMIconButtonVariations() {
        @get:Composable
        override val colors: IconButtonColors
            get() = IconButtonDefaults.filledIconButtonColors(
                containerColor = Color.Transparent,
                contentColor = ZMPrismMaterialTokens.colorScheme.iconAccent,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )
    }

    /**
     * Uses iconAccent as the container, the token that Icon uses for its content, and draws
     * content in onFill on top. When disabled, it switches to fillDisabled with contentDisabled.
     */
    internal object Filled : ZMIconButtonVariations() {
        @get:Composable
        override val colors: IconButtonColors
            get() = IconButtonDefaults.filledIconButtonColors(
                containerColor = ZMPrismMaterialTokens.colorScheme.iconAccent,
                contentColor = ZMPrismMaterialTokens.colorScheme.onFill,
                disabledContainerColor = ZMPrismMaterialTokens.colorScheme.fillDisabled,
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )
    }
}
