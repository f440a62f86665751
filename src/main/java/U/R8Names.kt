@file:Suppress("ClassName")

// R8 names of androidx.compose.ui (Modifier, Alignment) that the compose code of
// com.belrozo.videobox uses: each obfuscated name declared once as what it stands for.
package U

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias h_2 = Modifier

/** Modifier.Companion (the empty modifier). */
val Modifier.Companion.S2: Modifier get() = this

/** Alignment.Companion and the alignments read from it. */
object b_2 {
    val a: Alignment.Companion = Alignment.Companion
}

fun Alignment.Companion.g(): Alignment.Horizontal = CenterHorizontally
fun Alignment.Companion.l(): Alignment.Vertical = CenterVertically
fun Alignment.Companion.i(): Alignment.Vertical = Top
fun Alignment.Companion.k(): Alignment.Horizontal = Start
fun Alignment.Companion.j(): Alignment.Horizontal = End
