/*
 * Defines the colour roles a bottom sheet reads: container, top-bar content, sheet container and
 * drag handle. Each getter is composable, so an implementation can read token values that depend
 * on the current composition.
 */
package us.zoom.prism.compose.widgets.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import us.zoom.proguard.PrismMaterialTokens

sealed class ZMBottomSheetVariations {

    @Composable
    abstract fun getContainerColor(): Color

    @Composable
    abstract fun getTopBarContentColor(): Color

    @Composable
    abstract fun getSheetContainerColor(): Color

    @Composable
    abstract fun getDragHandleColor(): Color

    /**
     * Maps the four roles to the Prism material token colours container, onSurface, surface and
     * outline.
     */
    object Default : ZMBottomSheetVariations() {
        @Composable
        override fun getContainerColor(): Color =
            PrismMaterialTokens.colors().container()

        @Composable
        override fun getTopBarContentColor(): Color =
            PrismMaterialTokens.colors().onSurface()

        @Composable
        override fun getSheetContainerColor(): Color =
            PrismMaterialTokens.colors().surface()

        @Composable
        override fun getDragHandleColor(): Color =
            PrismMaterialTokens.colors().outline()
    }

}
