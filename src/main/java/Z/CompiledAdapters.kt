@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Adapters of androidx.compose.ui.graphics (Color, Brush) for the billing screens, which call them in
// compiled form, where a colour is its packed Long; named after the library class or file and function.
package Z

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/** Color: box of a packed value, and the Companion's named colours. */
object CompiledColor {
    fun box(value: Long): Color = Color(value.toULong())
}

/** Color(argb: Long), packed. */
object CompiledColorFunctions {
    fun Color(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
}

/** Brush.Companion and its horizontalGradient with the default mask. */
object CompiledBrush {
    object Companion {
        fun horizontalGradient(companion: Brush.Companion, colors: List<Color>, startX: Float, endX: Float, tileMode: Int, mask: Int, marker: Any?): Brush =
            companion.horizontalGradient(
                colors,
                if (mask and 2 != 0) 0f else startX,
                if (mask and 4 != 0) Float.POSITIVE_INFINITY else endX,
                if (mask and 8 != 0) TileMode.Clamp else TileMode(tileMode)
            )
    }
}
