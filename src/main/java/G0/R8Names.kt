@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// R8 names of androidx.compose.ui.unit that the compose code of com.belrozo.videobox calls in compiled
// form, where a TextUnit is its packed Long.
package G0

import androidx.compose.ui.unit.sp

/** Int.sp, packed. */
object t_2 {
    fun d(value: Int): Long = value.sp.packedValue
}
