@file:Suppress("ClassName")

// R8 names of the Kotlin standard library's collections that the billing screens call: listOf.
package t8

object s_2 {
    fun <T> s(vararg elements: T): List<T> = elements.toList()
    @JvmName("sOfArray") fun <T> s(elements: Array<T>): List<T> = elements.toList()
}
