/*
 * Fills the parent on both axes. The width is the parent's width minus normalMargin on each side,
 * and the height is the full parent height.
 */
package com.belrozo.videobox.billing

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp

// Stretches an element over the whole parent, with horizontal margins.
internal class SingleColumnAltConstraints(
    private val normalMargin: Float
): Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) {
        ref.start.linkTo(ref.parent.start, Dp(normalMargin))
        ref.end.linkTo(ref.parent.end, Dp(normalMargin))
        // The vertical links have no margin, so the element touches the parent's top and bottom
        // edges.
        ref.top.linkTo(ref.parent.top)
        ref.bottom.linkTo(ref.parent.bottom)
        ref.width = Dimension.fillToConstraints
        ref.height = Dimension.fillToConstraints
    }
}
