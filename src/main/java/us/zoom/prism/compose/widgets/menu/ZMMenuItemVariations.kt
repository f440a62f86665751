/*
 * Supplies the color sets a menu item can draw with, as variants of a sealed type whose colors are
 * read during composition; ZMMenuItem passes the chosen variant's colors on to its item.
 */
package us.zoom.prism.compose.widgets.menu

import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import us.zoom.proguard.ZMPrismMaterialTokens

sealed class ZMMenuItemVariations {
    abstract val colors: MenuItemColors
        @Composable get

    object Default : ZMMenuItemVariations() {
        /**
         * Enabled text and both icons share the primary content color, while all three disabled
         * states share the disabled color; any color not named keeps MenuDefaults' value.
         */
        override val colors: MenuItemColors @Composable get() = MenuDefaults.itemColors(
            textColor = ZMPrismMaterialTokens.colors.contentPrimary,
            leadingIconColor = ZMPrismMaterialTokens.colors.contentPrimary,
            trailingIconColor = ZMPrismMaterialTokens.colors.contentPrimary,
            disabledTextColor = ZMPrismMaterialTokens.colors.contentDisabled,
            disabledLeadingIconColor = ZMPrismMaterialTokens.colors.contentDisabled,
            disabledTrailingIconColor = ZMPrismMaterialTokens.colors.contentDisabled,
        )
    }
}
