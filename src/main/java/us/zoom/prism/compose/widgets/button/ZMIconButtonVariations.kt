package us.zoom.prism.compose.widgets.button

import androidx.compose.runtime.Composable

import Z.E0_2

import androidx.compose.material3.I_2
import androidx.compose.material3.J_2

import us.zoom.proguard.ZMPrismMaterialTokens

sealed class ZMIconButtonVariations {
    @get:Composable
    abstract val colors: I_2

    /**
     * The container is E0_2.b.f() in both states, so only the content colour shows enabled versus
     * disabled.
     */
    internal object Icon : ZMIconButtonVariations() {
        @get:Composable
        override val colors: I_2
            get() = J_2.a.c(
                containerColor = E0_2.b.f(),
                contentColor = ZMPrismMaterialTokens.colorScheme.iconAccent,
                disabledContainerColor = E0_2.b.f(),
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )
    }

    /**
     * iconAccent moves from content to container here, with onFill drawn on top.
     */
    internal object Filled : ZMIconButtonVariations() {
        @get:Composable
        override val colors: I_2
            get() = J_2.a.c(
                containerColor = ZMPrismMaterialTokens.colorScheme.iconAccent,
                contentColor = ZMPrismMaterialTokens.colorScheme.onFill,
                disabledContainerColor = ZMPrismMaterialTokens.colorScheme.fillDisabled,
                disabledContentColor = ZMPrismMaterialTokens.colorScheme.contentDisabled,
            )
    }
}
