@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "ClassName", "FunctionName", "DEPRECATION")

// R8 names of the Compose runtime (androidx.compose.runtime) that the compiled-style compose code
// of com.belrozo.videobox calls: each obfuscated name declared once as what it stands for.
package J

import androidx.compose.runtime.InternalComposeApi

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias k_2 = Composer
typealias J0_2<T> = State<T>
typealias W_2<T> = MutableState<T>
typealias f_2<N> = Applier<N>

/** State.getValue() as compiled code reads a state. */
fun <T> State<T>.getValue(): T = value

/** Composer.Companion, whose a() is Composer.Empty. */
val Composer.Companion.a: Composer.Companion get() = this
fun Composer.Companion.a(): Any = Composer.Empty

fun Composer.s(key: Int): Composer = startRestartGroup(key)
fun Composer.u(): ScopeUpdateScope? = endRestartGroup()
fun ScopeUpdateScope.a(block: (Composer, Int) -> Unit) = updateScope(block)
fun Composer.b(): Boolean = skipping
fun Composer.i() = skipToGroupEnd()
fun Composer.E(key: Int) = startReplaceableGroup(key)
fun Composer.P() = endReplaceableGroup()
fun Composer.F(): Any? = rememberedValue()
fun Composer.y(value: Any?) = updateRememberedValue(value)
fun Composer.l(value: Any?): Boolean = changed(value)
fun Composer.m(value: Boolean): Boolean = changed(value)
fun Composer.H(value: Any?): Boolean = changedInstance(value)
@OptIn(InternalComposeApi::class)
fun <T> Composer.Q(key: CompositionLocal<T>): T = consume(key)
fun Composer.t(): Applier<*> = applier
fun Composer.g() = startReusableNode()
fun Composer.r(): Boolean = inserting
fun <T> Composer.z(factory: () -> T) = createNode(factory)
fun Composer.c() = useNode()
fun Composer.K() = disableReusing()
fun Composer.d() = endNode()

/** Tracing of composition (ComposerKt). */
object m_2 {
    fun M(): Boolean = isTraceInProgress()
    fun X(key: Int, dirty1: Int, dirty2: Int, info: String) = traceEventStart(key, dirty1, dirty2, info)
    fun W() = traceEventEnd()
}

/** updateChangedFlags of a restart. */
object k0_2 {
    fun a(flags: Int): Int = updateChangedFlags(flags)
}

/** invalidApplier. */
object i_2 {
    fun c() = invalidApplier()
}

/** Updater: its constructor (the composer itself) and set. */
object O0_2 {
    fun a(composer: Composer): Composer = composer
    fun <T, V> c(updater: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(updater).set(value, block)
}

/** collectAsState and mutableStateOf, with their default masks. */
object B0_2 {
    fun <T> b(flow: StateFlow<T>, context: CoroutineContext?, composer: Composer, changed: Int, default: Int): State<T> =
        composer.call { flow.collectAsState(if (default and 1 != 0 || context == null) EmptyCoroutineContext else context) }

    fun <T> g(value: T, policy: SnapshotMutationPolicy<T>? = null, mask: Int = 2, marker: Any? = null): MutableState<T> =
        mutableStateOf(value, if (mask and 2 != 0 || policy == null) structuralEqualityPolicy() else policy)
}

/** A composable lambda of compiled-style code as the composable type it is (no arity check: a ComposableLambda answers every arity). */
fun <T> Any.composable(): T = this as T

/** Runs a composable of the source form inside compiled-style code, on the caller's composer. */
fun <T> Composer.call(content: @androidx.compose.runtime.Composable () -> T): T = (content as (Composer, Int) -> T)(this, 1)
