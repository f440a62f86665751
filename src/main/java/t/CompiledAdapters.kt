@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Adapters of androidx.compose.foundation.layout for the compiled-style compose code of
// com.belrozo.videobox, which calls them in compiled form (default masks, the caller's composer, a Dp
// passed as its Float); named after the library file and function.
package t

import J.call
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

/** padding: all sides, horizontal/vertical (default mask), each side, each side (default mask). */
object CompiledPadding {

    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(Dp(if (mask and 1 != 0) 0f else horizontal), Dp(if (mask and 2 != 0) 0f else vertical))


    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(Dp(if (mask and 1 != 0) 0f else start), Dp(if (mask and 2 != 0) 0f else top),
            Dp(if (mask and 4 != 0) 0f else end), Dp(if (mask and 8 != 0) 0f else bottom))
}

/** Sizes: fillMaxSize, fillMaxWidth(fraction), fillMaxWidth (default mask), height, size. */
object CompiledSize {
    fun fillMaxSize(modifier: Modifier, fraction: Float = 1f, mask: Int = 1, marker: Any? = null): Modifier =
        modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)


    fun fillMaxWidth(modifier: Modifier, fraction: Float = 1f, mask: Int = 1, marker: Any? = null): Modifier =
        modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)


}

/** columnMeasurePolicy. */
object CompiledColumn {
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        composer.call { columnMeasurePolicy(arrangement, alignment) }
}

/** rowMeasurePolicy. */
object CompiledRow {
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        composer.call { rowMeasurePolicy(arrangement, alignment) }
}
