@file:Suppress("UNCHECKED_CAST")

// Adapters of androidx.activity.compose that BiometricActivity calls, named after the library file and
// function: setContent with its default mask.
package c

import J.composable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext

object CompiledComponentActivity {
    fun setContent(activity: ComponentActivity, parent: CompositionContext?, content: Any, mask: Int, marker: Any?) =
        activity.setContent(if (mask and 1 != 0) null else parent, content.composable<@Composable () -> Unit>())
}
