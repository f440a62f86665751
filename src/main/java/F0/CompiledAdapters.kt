@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Adapters of androidx.compose.ui.text.style for the compose code of com.belrozo.videobox, which calls
// them in compiled form, where a TextAlign is its Int; named after the library class and function.
package F0

import androidx.compose.ui.text.style.TextAlign

/** TextAlign: box of its Int, and the Companion. */
object CompiledTextAlign {
    fun box(value: Int): TextAlign = TextAlign(value)
}

fun TextAlign.Companion.centerValue(): Int = Center.value
