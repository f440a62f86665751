// Unboxing of the value classes that compiled-style compose code passes in their raw form (a colour
// as its packed Long, a Dp as its Float), for the adapters of com.belrozo.videobox's screens.
package J

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A colour given as Color or as its packed Long. */
fun colorOf(value: Any?): Color = if (value is Color) value else Color((value as Long).toULong())

/** A Dp given as Dp or as its Float. */
fun dpOf(value: Any?): Dp = if (value is Dp) value else Dp(value as Float)
