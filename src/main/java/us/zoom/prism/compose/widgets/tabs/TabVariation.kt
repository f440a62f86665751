/*
 * Gives the tab rows four colours: the selected label, the unselected label, the selected tab's
 * indicator and the row's divider, each read through a composable getter.
 */
package us.zoom.prism.compose.widgets.tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import us.zoom.proguard.ZMPrismMaterialTokens

/** The tab rows' colours, read in composition from the enclosing theme's tokens. */
sealed class TabVariation {
    /**
     * Composable getters can be read only during composition, which is where the tab rows read
     * them.
     */
    @get:Composable
    abstract val selectedColor: Color

    @get:Composable
    abstract val unselectedColor: Color

    @get:Composable
    abstract val indicatorColor: Color

    @get:Composable
    abstract val dividerColor: Color

    /**
     * Uses one accent token for both the selected label and the indicator, so the two always
     * match.
     */
    object Default : TabVariation() {
        override val selectedColor: Color
            @Composable get() = ZMPrismMaterialTokens.colorScheme.iconAccent

        override val unselectedColor: Color
            @Composable get() = ZMPrismMaterialTokens.colorScheme.contentPrimary

        override val indicatorColor: Color
            @Composable get() = ZMPrismMaterialTokens.colorScheme.iconAccent

        override val dividerColor: Color
            @Composable get() = ZMPrismMaterialTokens.colorScheme.outline()
    }
}
