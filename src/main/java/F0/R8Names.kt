@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// R8 names of androidx.compose.ui.text.style (TextAlign, TextOverflow) that the compose code of
// com.belrozo.videobox uses; a value class in compiled form is its Int.
package F0

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** TextAlign: box of its Int, and the Companion. */
object i_2 {
    fun g(value: Int): TextAlign = TextAlign(value)
    val b: TextAlign.Companion = TextAlign
}

fun TextAlign.Companion.a(): Int = Center.value
val TextAlign.Companion.a: TextAlign get() = Center

/** TextOverflow.Companion. */
object r_2 {
    val a: TextOverflow.Companion = TextOverflow
}

fun TextOverflow.Companion.b(): TextOverflow = Ellipsis
