@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Adapters of androidx.compose.ui.unit for the compose code of com.belrozo.videobox, which calls them in
// compiled form, where a TextUnit is its packed Long; named after the library file and function.
package G0

import androidx.compose.ui.unit.sp

/** Int.sp, packed. */
object CompiledTextUnit {
    fun sp(value: Int): Long = value.sp.packedValue
}
