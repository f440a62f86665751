@file:Suppress("ClassName")

// R8 names of the Kotlin function types that the billing screens use.
package E8

typealias a_2<R> = () -> R
typealias l_2<P, R> = (P) -> R
typealias p_2<P1, P2, R> = (P1, P2) -> R
typealias q_2<P1, P2, P3, R> = (P1, P2, P3) -> R
