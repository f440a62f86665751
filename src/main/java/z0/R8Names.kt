@file:Suppress("ClassName")

// R8 names of androidx.compose.ui.text.font that the billing screens use: FontWeight.Companion.
package z0

import androidx.compose.ui.text.font.FontWeight

object q_2 {
    val A: FontWeight.Companion = FontWeight
}

fun FontWeight.Companion.a(): FontWeight = Bold
val FontWeight.Companion.a: FontWeight get() = Bold
fun FontWeight.Companion.b(): FontWeight = SemiBold
