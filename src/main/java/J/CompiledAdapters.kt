@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "FunctionName", "DEPRECATION")

// Adapters of the Compose runtime (androidx.compose.runtime) for the compiled-style compose code of
// com.belrozo.videobox, which calls them in compiled form (an Updater as its Composer, default masks),
// named after the library class or file and function, and the bridges that run a composable of the
// source form on the caller's composer.
package J

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Updater: its constructor (the composer itself) and set. */
object CompiledUpdater {
    fun Updater(composer: Composer): Composer = composer
    fun <T, V> set(updater: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(updater).set(value, block)
}

/** collectAsState and mutableStateOf, with their default masks. */
object CompiledSnapshotState {
    fun <T> collectAsState(flow: StateFlow<T>, context: CoroutineContext?, composer: Composer, changed: Int, default: Int): State<T> =
        composer.call { flow.collectAsState(if (default and 1 != 0 || context == null) EmptyCoroutineContext else context) }

    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>? = null, mask: Int = 2, marker: Any? = null): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, if (mask and 2 != 0 || policy == null) structuralEqualityPolicy() else policy)
}

/** A composable lambda of compiled-style code as the composable type it is (no arity check: a ComposableLambda answers every arity). */
fun <T> Any.composable(): T = this as T

/** Runs a composable of the source form inside compiled-style code, on the caller's composer. */
fun <T> Composer.call(content: @androidx.compose.runtime.Composable () -> T): T = (content as (Composer, Int) -> T)(this, 1)
