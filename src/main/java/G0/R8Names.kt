@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// R8 names of androidx.compose.ui.unit that the compose code of com.belrozo.videobox uses; a Dp in
// compiled form is its Float and a TextUnit its packed Long.
package G0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp

typealias e_2 = Density
typealias r_2 = LayoutDirection

/** Dp: box of a Float, and its constructor. */
object h_2 {
    fun g(value: Float): Dp = Dp(value)
    fun j(value: Float): Float = value
}

/** Int.sp, packed. */
object t_2 {
    fun d(value: Int): Long = value.sp.packedValue
}
