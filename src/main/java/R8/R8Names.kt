@file:Suppress("ClassName")

// R8 names of kotlinx.coroutines.flow that the billing screens call: MutableStateFlow's factory.
package R8

import kotlinx.coroutines.flow.MutableStateFlow

object N_2 {
    fun <T> a(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
