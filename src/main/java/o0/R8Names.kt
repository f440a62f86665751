@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// R8 names of androidx.compose.ui.node that the compiled-style compose code of com.belrozo.videobox
// uses: ComposeUiNode.Companion and its node factory and setters.
package o0

import androidx.compose.ui.node.ComposeUiNode

internal object g_2 {
    val Y2: ComposeUiNode.Companion = ComposeUiNode
}

internal fun ComposeUiNode.Companion.a() = Constructor
internal fun ComposeUiNode.Companion.d() = SetMeasurePolicy
internal fun ComposeUiNode.Companion.b() = SetDensity
internal fun ComposeUiNode.Companion.c() = SetLayoutDirection
