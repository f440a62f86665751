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

/** The flavour names that the screens pass to ZMPrismTheme. */
object ZMPrismColors {
    val System: ThemeFlavor = ThemeFlavor.System
    val Dark: ThemeFlavor = ThemeFlavor.Dark
}

/** The theme types of the previews: both are the theme's default flavour, Light. */
object ZMPrismThemeType {
    val Default: ThemeFlavor = ThemeFlavor.Light
    val Standard: ThemeFlavor = ThemeFlavor.Light
}
