@file:Suppress("ClassName")

// R8 names of the Kotlin standard library's Unit and Pair that the billing screens use.
package s8

typealias v_2 = Unit
typealias l_2<A, B> = Pair<A, B>

/** Unit.INSTANCE. */
val Unit.a: Unit get() = Unit

/** Pair.first / Pair.second. */
fun <A, B> Pair<A, B>.a(): A = first
fun <A, B> Pair<A, B>.b(): B = second
