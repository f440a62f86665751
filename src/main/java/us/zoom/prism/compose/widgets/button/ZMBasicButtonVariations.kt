package us.zoom.prism.compose.widgets.button

import androidx.compose.runtime.Composable

import Z.E0_2

import androidx.compose.material3.k_2
import androidx.compose.material3.l_2

import us.zoom.proguard.ZMPrismMaterialTokens

/**
 * The colour getters are composable, so they can only be read during composition, and each read
 * looks up ZMPrismMaterialTokens.colorScheme again.
 */
sealed class ZMBasicButtonVariations {

    @get:Composable
    abstract val colors: k_2

    /**
     * Every variation uses contentDisabled for disabled content; all but the tertiary ones also
     * use fillDisabled for the disabled container.
     */
    internal object Primary : ZMBasicButtonVariations() {

        @get:Composable
        override val colors: k_2
            get() = l_2.a.a(
                containerColor = ZMPrismMaterialTokens.colorScheme.fillPrimary,
                contentColor = ZMPrismMaterialTokens.colorScheme.onFill,
                disabledContainerColor = ZMPrismMaterialTokens.colorScheme.fillDisabled,
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )
    }

    internal object Secondary : ZMBasicButtonVariations() {

        @get:Composable
        override val colors: k_2
            get() = l_2.a.a(
                containerColor = ZMPrismMaterialTokens.colorScheme.fillSecondary,
                contentColor = ZMPrismMaterialTokens.colorScheme.contentSecondary,
                disabledContainerColor = ZMPrismMaterialTokens.colorScheme.fillDisabled,
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )
    }

    /**
     * The container is the same E0_2.b.f() value when enabled and disabled, so the disabled state
     * shows only through contentDisabled.
     */
    internal object Tertiary : ZMBasicButtonVariations() {

        @get:Composable
        override val colors: k_2
            get() = l_2.a.a(
                containerColor = E0_2.b.f(),
                contentColor = ZMPrismMaterialTokens.colorScheme.contentSecondary,
                disabledContainerColor = E0_2.b.f(),
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )
    }

    internal object DestructivePrimary : ZMBasicButtonVariations() {

        @get:Composable
        override val colors: k_2
            get() = l_2.a.a(
                containerColor = ZMPrismMaterialTokens.colorScheme.fillDestructive,
                contentColor = ZMPrismMaterialTokens.colorScheme.onFill,
                disabledContainerColor = ZMPrismMaterialTokens.colorScheme.fillDisabled,
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )
    }

    /**
     * Shares fillSecondary with Secondary; only the content colour, contentDestructive, sets it
     * apart.
     */
    internal object DestructiveSecondary : ZMBasicButtonVariations() {

        @get:Composable
        override val colors: k_2
            get() = l_2.a.a(
                containerColor = ZMPrismMaterialTokens.colorScheme.fillSecondary,
                contentColor = ZMPrismMaterialTokens.colorScheme.contentDestructive,
                disabledContainerColor = ZMPrismMaterialTokens.colorScheme.fillDisabled,
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )
    }

    internal object DestructiveTertiary : ZMBasicButtonVariations() {

        @get:Composable
        override val colors: k_2
            get() = l_2.a.a(
                containerColor = E0_2.b.f(),
                contentColor = ZMPrismMaterialTokens.colorScheme.contentDestructive,
                disabledContainerColor = E0_2.b.f(),
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )
    }
}
