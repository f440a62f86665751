@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// R8 names of androidx.compose.ui.text.style that the compose code of com.belrozo.videobox calls in
// compiled form, where a TextAlign is its Int.
package F0

import androidx.compose.ui.text.style.TextAlign

/** TextAlign: box of its Int, and the Companion. */
object i_2 {
    fun g(value: Int): TextAlign = TextAlign(value)
}

fun TextAlign.Companion.a(): Int = Center.value
