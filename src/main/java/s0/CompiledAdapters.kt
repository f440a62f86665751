// Adapters of androidx.compose.ui.semantics for the compiled-style compose code of
// com.belrozo.videobox, which calls them in compiled form (a default mask); named after the library
// file and function.
package s0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** semantics(mergeDescendants, properties), with its default mask. */
object CompiledSemanticsModifier {
    fun semantics(modifier: Modifier, mergeDescendants: Boolean = false, properties: (SemanticsPropertyReceiver) -> Unit, mask: Int = 1, marker: Any? = null): Modifier =
        modifier.semantics(if (mask and 1 != 0) false else mergeDescendants, properties)
}
