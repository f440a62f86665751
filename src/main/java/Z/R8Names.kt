@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// R8 names of androidx.compose.ui.graphics (Color, Brush) that the billing screens call in compiled
// form, where a colour is its packed Long.
package Z

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/** Color: box of a packed value, and the Companion's named colours. */
object E0_2 {
    fun i(value: Long): Color = Color(value.toULong())
}

/** Color(argb: Long), packed. */
object G0_2 {
    fun d(argb: Long): Long = Color(argb).value.toLong()
}

/** Brush.Companion and its horizontalGradient with the default mask. */
object t0_2 {
    object a_2 {
        fun b(companion: Brush.Companion, colors: List<Color>, startX: Float, endX: Float, tileMode: Int, mask: Int, marker: Any?): Brush =
            companion.horizontalGradient(
                colors,
                if (mask and 2 != 0) 0f else startX,
                if (mask and 4 != 0) Float.POSITIVE_INFINITY else endX,
                if (mask and 8 != 0) TileMode.Clamp else TileMode(tileMode)
            )
    }
}
