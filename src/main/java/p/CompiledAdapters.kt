/*
 * Each bit of mask or default stands for one parameter by position (1, 2, 4, 8 …), and a set bit
 * means the caller omitted that argument, so the library default replaces the passed value. A null
 * nullable argument falls back the same way. For example, Image with default = 12 (4 + 8) uses
 * Modifier and Alignment.Center but keeps the given contentScale, alpha and colorFilter.
 */
@file:Suppress("UNCHECKED_CAST")

// Adapters of androidx.compose.foundation for the compiled-style compose code of com.belrozo.videobox,
// which calls them in compiled form (default masks, the caller's composer); named after the library file
// and function.
package p

import J.call
import J.colorOf
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** background(color, shape) and background(brush, shape, alpha), with their default masks. */
object CompiledBackground {
    /**
     * Bit 2 is shape; with the default mask of 2, a call that passes no mask is always
     * rectangular, even if a shape is given.
     */
    fun background(modifier: Modifier, color: Any, shape: Shape? = null, mask: Int = 2, marker: Any? = null): Modifier =
        modifier.background(colorOf(color), if (mask and 2 != 0 || shape == null) RectangleShape else shape)

    /**
     * Bit 4 is alpha: mask 6 (2 + 4) yields RectangleShape and alpha 1f whatever was passed.
     */
    fun background(modifier: Modifier, brush: Brush, shape: Shape?, alpha: Float, mask: Int, marker: Any?): Modifier =
        modifier.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape, if (mask and 4 != 0) 1f else alpha)
}

/** isSystemInDarkTheme. */
object CompiledDarkTheme {
    fun isSystemInDarkTheme(composer: Composer, changed: Int): Boolean = composer.call { isSystemInDarkTheme() }
}

/** Image(painter, ...). */
object CompiledImage {
    fun Image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int
    ) = composer.call {
        // Defaults start at bit 4 because bits 1 and 2 belong to painter and contentDescription,
        // which have no defaults.
        Image(
            painter, contentDescription,
            if (default and 4 != 0 || modifier == null) Modifier else modifier,
            if (default and 8 != 0 || alignment == null) Alignment.Center else alignment,
            if (default and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale,
            if (default and 32 != 0) 1f else alpha,
            if (default and 64 != 0) null else colorFilter
        )
    }
}

/** rememberScrollState and verticalScroll, with their default masks. */
object CompiledScroll {
    /**
     * rememberScrollState keeps its state across recompositions, so initial, or 0 when bit 1 is
     * set, matters only the first time.
     */
    fun rememberScrollState(initial: Int, composer: Composer, changed: Int, default: Int): ScrollState =
        composer.call { rememberScrollState(if (default and 1 != 0) 0 else initial) }

    /**
     * Bit 1 is state, which has no default; bits 2, 4 and 8 restore enabled = true, flingBehavior
     * = null (the library's default fling) and reverseScrolling = false, so mask 14 keeps only
     * state.
     */
    fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: FlingBehavior?, reverseScrolling: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.verticalScroll(state, if (mask and 2 != 0) true else enabled, if (mask and 4 != 0) null else flingBehavior, if (mask and 8 != 0) false else reverseScrolling)
}
