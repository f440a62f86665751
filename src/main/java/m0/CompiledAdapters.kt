@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

// Adapters of androidx.compose.ui.layout for the compiled-style compose code of com.belrozo.videobox,
// which calls them in compiled form (default masks, the caller's composer); named after the library file
// and function.
package m0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import J.call
import J.composable

/** MultiMeasureLayout and materializerOf. */
object CompiledLayout {
    @Suppress("UNCHECKED_CAST")
    fun MultiMeasureLayout(modifier: Modifier?, content: Any, measurePolicy: MeasurePolicy, composer: Composer, changed: Int, default: Int) =
        composer.call {
            MultiMeasureLayout(
                if (default and 1 != 0 || modifier == null) Modifier else modifier,
                content.composable<@androidx.compose.runtime.Composable () -> Unit>(),
                measurePolicy
            )
        }

    fun materializerOf(modifier: Modifier): Function3<Any?, Composer, Int, Unit> =
        androidx.compose.ui.layout.materializerOf(modifier).composable()
}
