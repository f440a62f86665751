/*
 * Colour sets for six basic button styles. Each style is a singleton that turns
 * ZMPrismMaterialTokens.colorScheme entries into Material3 ButtonColors through
 * ButtonDefaults.buttonColors. Because the getter is composable, colors can only be read during
 * composition, and each read calls the builder again with the current scheme. The styles are told
 * apart by their enabled container and content pair. Every style uses contentDisabled for disabled
 * content.
 */
package us.zoom.prism.compose.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults

import us.zoom.proguard.ZMPrismMaterialTokens

sealed class ZMBasicButtonVariations {

    /**
     * Overrides must keep the getter composable, because ButtonDefaults.buttonColors is itself a
     * composable function.
     */
    @get:Composable
    abstract val colors: ButtonColors

    /**
     * Content is onFill over a fillPrimary container; when disabled, the container becomes
     * fillDisabled.
     */
    internal object Primary : ZMBasicButtonVariations() {

        @get:Composable
        override val colors: ButtonColors
            get() = ButtonDefaults.buttonColors(
                containerColor = ZMPrismMaterialTokens.colorScheme.fillPrimary,
                contentColor = ZMPrismMaterialTokens.colorScheme.onFill,
                disabledContainerColor = ZMPrismMaterialTokens.colorScheme.fillDisabled,
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )
    }

    /**
     * Shares its fillSecondary container with DestructiveSecondary, so the content colour
     * (contentSecondary here) is the only enabled difference between them.
     */
    internal object Secondary : ZMBasicButtonVariations() {

        @get:Composable
        override val colors: ButtonColors
            get() = ButtonDefaults.buttonColors(
                containerColor = ZMPrismMaterialTokens.colorScheme.fillSecondary,
                contentColor = ZMPrismMaterialTokens.colorScheme.contentSecondary,
                disabledContainerColor = ZMPrismMaterialTokens.colorScheme.fillDisabled,
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )
    }

    /**
     * The container is Color.Transparent when enabled and disabled, so the disabled state
     * shows only through contentDisabled.
     */
    internal object Tertiary : ZMBasicButtonVariations() {

        @get:Composable
        override val colors: ButtonColors
            get() = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = ZMPrismMaterialTokens.colorScheme.contentSecondary,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )
    }

    /**
     * Mirrors Primary with fillDestructive in place of fillPrimary, and keeps the onFill content
     * and the same disabled pair.
     */
    internal object DestructivePrimary : ZMBasicButtonVariations() {

        @get:Composable
        override val colors: ButtonColors
            get() = ButtonDefaults.buttonColors(
                containerColor = ZMPrismMaterialTokens.colorScheme.fillDestructive,
                contentColor = ZMPrismMaterialTokens.colorScheme.onFill,
                disabledContainerColor = ZMPrismMaterialTokens.colorScheme.fillDisabled,
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )
    }

    /**
     * The container and disabled colours match Secondary; only the enabled content changes, to
     * contentDestructive.
     */
    internal object DestructiveSecondary : ZMBasicButtonVariations() {

        @get:Composable
        override val colors: ButtonColors
            get() = ButtonDefaults.buttonColors(
                containerColor = ZMPrismMaterialTokens.colorScheme.fillSecondary,
                contentColor = ZMPrismMaterialTokens.colorScheme.contentDestructive,
                disabledContainerColor = ZMPrismMaterialTokens.colorScheme.fillDisabled,
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )
    }

    /**
     * Matches Tertiary except that enabled content uses contentDestructive instead of
     * contentSecondary.
     */
    internal object DestructiveTertiary : ZMBasicButtonVariations() {

        @get:Composable
        override val colors: ButtonColors
            get() = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = ZMPrismMaterialTokens.colorScheme.contentDestructive,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )
    }
}
