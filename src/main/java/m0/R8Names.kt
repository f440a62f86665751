@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

// R8 names of androidx.compose.ui.layout that the compiled-style compose code of
// com.belrozo.videobox calls in compiled form (default masks, the caller's composer).
package m0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.materializerOf
import J.call
import J.composable

/** MultiMeasureLayout and materializerOf. */
object v_2 {
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier?, content: Any, measurePolicy: MeasurePolicy, composer: Composer, changed: Int, default: Int) =
        composer.call {
            MultiMeasureLayout(
                if (default and 1 != 0 || modifier == null) Modifier else modifier,
                content.composable<@androidx.compose.runtime.Composable () -> Unit>(),
                measurePolicy
            )
        }

    fun b(modifier: Modifier): Function3<Any?, Composer, Int, Unit> = materializerOf(modifier).composable()
}
