@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

// Adapters of androidx.constraintlayout.compose for the compiled-style compose code of
// com.belrozo.videobox, which calls them in compiled form (default masks, a Dp passed as its Float),
// named after the library class or file and function. The inline ConstraintLayout of the 1.0 library
// that this code was compiled from remembered its own measure policy; CompiledConstraintLayout does that
// job over this library's measurer.
package I0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.constraintlayout.compose.designInfoProvider
import J.call

/** ConstraintLayoutScope: helpersHashCode, reset, createRefs, constrainAs, guidelines from start and top. */
fun ConstraintLayoutScope.constrainAs(modifier: Modifier, ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
    modifier.constrainAs(ref, constrainBlock)

/** HorizontalAnchorable.linkTo with its default mask. */
object CompiledHorizontalAnchorable {
    object DefaultImpls {
        fun linkTo(from: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, goneMargin: Float, mask: Int, marker: Any?) =
            from.linkTo(anchor, Dp(if (mask and 2 != 0) 0f else margin), Dp(if (mask and 4 != 0) 0f else goneMargin))
    }
}

/** VerticalAnchorable.linkTo with its default mask. */
object CompiledVerticalAnchorable {
    object DefaultImpls {
        fun linkTo(from: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, goneMargin: Float, mask: Int, marker: Any?) =
            from.linkTo(anchor, Dp(if (mask and 2 != 0) 0f else margin), Dp(if (mask and 4 != 0) 0f else goneMargin))
    }
}

/** The layout's Measurer, made before the composition's density is known: CompiledConstraintLayout hands that in. */
internal class CompiledMeasurer private constructor(private val current: CurrentDensity) : Measurer(current) {
    constructor() : this(CurrentDensity())

    internal fun use(density: Density) {
        current.target = density
    }

    internal class CurrentDensity : Density {
        var target: Density = Density(1f)
        override val density: Float get() = target.density
        override val fontScale: Float get() = target.fontScale
    }
}

/**
 * rememberConstraintLayoutMeasurePolicy: the measure policy of an inline ConstraintLayout over the
 * scope's constraints, and the callback that asks for a new measure when its helpers changed.
 */
internal object CompiledConstraintLayout {
    fun rememberConstraintLayoutMeasurePolicy(
        optimizationLevel: Int, scope: ConstraintLayoutScope, remeasureRequesterState: MutableState<Boolean>,
        measurer: Measurer, composer: Composer, changed: Int
    ): Pair<MeasurePolicy, () -> Unit> = composer.call {
        (measurer as? CompiledMeasurer)?.use(LocalDensity.current)
        val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
        remember(optimizationLevel) {
            val measurePolicy = MeasurePolicy { measurables, constraints ->
                val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, optimizationLevel)
                remeasureRequesterState.value
                layout(layoutSize.width, layoutSize.height) {
                    val placement: Placeable.PlacementScope = this
                    with(measurer) { placement.performLayout(measurables) }
                }
            }
            val onHelpersChanged = {
                remeasureRequesterState.value = !remeasureRequesterState.value
                constraintSet.knownDirty = true
            }
            measurePolicy to onHelpersChanged
        }
    }
}
