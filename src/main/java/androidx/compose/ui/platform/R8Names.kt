@file:Suppress("ClassName")

// R8 names of androidx.compose.ui.platform that the compiled-style compose code of
// com.belrozo.videobox uses: the composition locals it reads and ViewConfiguration.
package androidx.compose.ui.platform

typealias x1_2 = ViewConfiguration

/** LocalDensity, LocalLayoutDirection, LocalViewConfiguration. */
object Z_2 {
    fun d() = LocalDensity
    fun g() = LocalLayoutDirection
    fun i() = LocalViewConfiguration
}

/** LocalConfiguration. */
object I_2 {
    fun f() = LocalConfiguration
}
