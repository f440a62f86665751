/*
 * Holds one set of colour tokens as a class with defaults, two objects that build a light and a
 * dark set, and two accessor objects that read whichever set LocalZMPrismColors provides in the
 * current composition. LightColorSource returns the constructor defaults unchanged, while
 * DarkColorSource passes its own value for every parameter. The accessors can be read only from
 * composable code, because they read a composition local.
 */
package us.zoom.proguard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import us.zoom.prism.compose.theme.LocalZMPrismColors

/**
 * The prism colour tokens of one flavour: the one token source that the theme provides
 * (LocalZMPrismColors) and that the widgets read through [ZMPrismMaterialTokens] and
 * [PrismMaterialTokens]. The defaults are the light tokens.
 */
class PrismColors(
    val background: Color = Color(0xFFF3F4F7),
    private val surface: Color = Color.White,
    private val onSurface: Color = Color(0xFF1D1F24),
    private val container: Color = Color(0xFFE7E9EE),
    private val outline: Color = Color(0xFFB9BDC6),
    val contentPrimary: Color = Color(0xFF1D1F24),
    val contentSecondary: Color = Color(0xFF2D4E8A),
    val contentDisabled: Color = Color(0xFF9A9EA8),
    val contentDestructive: Color = Color(0xFFC62828),
    val fillPrimary: Color = Color(0xFF1E62E6),
    val fillSecondary: Color = Color(0xFFE1E8F7),
    val fillDisabled: Color = Color(0xFFE3E4E8),
    val fillDestructive: Color = Color(0xFFD32F2F),
    val fillHighlight: Color = Color(0xFF138A4B),
    val fillDanger: Color = Color(0xFFE53935),
    val onFill: Color = Color.White,
    val iconAccent: Color = Color(0xFF1E62E6),
    val labelFeature: Color = Color(0xFF1D1F24),
) {
    /**
     * The surface, onSurface, container and outline tokens are private constructor properties, so
     * callers reach them only through these functions, as colors.surface().
     */
    fun surface(): Color = surface

    fun onSurface(): Color = onSurface

    fun container(): Color = container

    fun outline(): Color = outline
}

/**
 * Builds a new instance on each call, made only of the constructor defaults.
 */
object LightColorSource {
    fun colors(): PrismColors = PrismColors()
}

object DarkColorSource {
    /**
     * Sets all eighteen parameters, so none of the light defaults carries into this set.
     */
    fun colors(): PrismColors = PrismColors(
        background = Color(0xFF111215),
        surface = Color(0xFF1C1E23),
        onSurface = Color(0xFFF1F2F5),
        container = Color(0xFF26292F),
        outline = Color(0xFF5A5F6A),
        contentPrimary = Color(0xFFF1F2F5),
        contentSecondary = Color(0xFFB8CCF5),
        contentDisabled = Color(0xFF6A6E78),
        contentDestructive = Color(0xFFFF7A70),
        fillPrimary = Color(0xFF4A86F7),
        fillSecondary = Color(0xFF2C3445),
        fillDisabled = Color(0xFF33363D),
        fillDestructive = Color(0xFFE5483D),
        fillHighlight = Color(0xFF22A45E),
        fillDanger = Color(0xFFF0524A),
        onFill = Color.White,
        iconAccent = Color(0xFF6E9DF8),
        labelFeature = Color(0xFFF1F2F5),
    )
}

/** The tokens of the enclosing ZMPrismTheme, under the names that the widgets read. */
object ZMPrismMaterialTokens {
    /**
     * Both properties read the same composition local, so they return the same instance under two
     * names.
     */
    val colorScheme: PrismColors
        @Composable get() = LocalZMPrismColors.current

    val colors: PrismColors
        @Composable get() = LocalZMPrismColors.current
}

object PrismMaterialTokens {
    /**
     * Reads the same local as ZMPrismMaterialTokens, but as a composable function rather than a
     * property.
     */
    @Composable
    fun colors(): PrismColors = LocalZMPrismColors.current
}
