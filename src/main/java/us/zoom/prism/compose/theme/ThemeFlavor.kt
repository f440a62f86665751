package us.zoom.prism.compose.theme

import us.zoom.proguard.DarkColorSource
import us.zoom.proguard.LightColorSource
import us.zoom.proguard.PrismColors

sealed class ThemeFlavor {

    abstract val colors: PrismColors

    /**
     * ZMPrismTheme resolves System to Light or Dark before reading colors, so this getter is not
     * used there.
     */
    object System : ThemeFlavor() {
        override val colors: PrismColors
            get() = PrismColors()
    }

    object Light : ThemeFlavor() {
        /**
         * Each read builds the colors again; nothing is cached.
         */
        override val colors: PrismColors
            get() = LightColorSource.colors()
    }

    object Dark : ThemeFlavor() {
        override val colors: PrismColors
            get() = DarkColorSource.colors()
    }
}
