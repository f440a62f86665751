@file:Suppress("ClassName")

// R8 names of androidx.compose.ui.semantics that the compiled-style compose code of
// com.belrozo.videobox calls in compiled form (a default mask).
package s0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** semantics(mergeDescendants, properties), with its default mask. */
object l_2 {
    fun c(modifier: Modifier, mergeDescendants: Boolean = false, properties: (SemanticsPropertyReceiver) -> Unit, mask: Int = 1, marker: Any? = null): Modifier =
        modifier.semantics(if (mask and 1 != 0) false else mergeDescendants, properties)
}
