/*
 * Constraint block that stretches an element across the full parent width and fits it, at a fixed
 * height, between the parent's top and colTitle's top edge.
 */
package com.belrozo.videobox.billing

import I0.CompiledHorizontalAnchorable
import I0.CompiledVerticalAnchorable

import kotlin.jvm.internal.Lambda
import I0.*
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

internal class SubscriptionDetailScreenBTitleConstraint(
    val colTitle: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    /**
     * All four edges use zero margin. The height is a fixed 96 dp.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        CompiledHorizontalAnchorable.DefaultImpls.linkTo(constrainAs.top, constrainAs.parent.top, 0.0f, 0.0f, 6, null)
        // Both vertical edges are linked but the height is fixed, so when the space between the
        // parent top and colTitle differs from that height the element is centred in it; if
        // colTitle's top is at 120, the element spans 12 to 108.
        CompiledHorizontalAnchorable.DefaultImpls.linkTo(constrainAs.bottom, colTitle.top, 0.0f, 0.0f, 6, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.start, constrainAs.parent.start, 0.0f, 0.0f, 6, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.end, constrainAs.parent.end, 0.0f, 0.0f, 6, null)
        constrainAs.width = Dimension.fillToConstraints
        // A fixed height here, not the Dimension.wrapContent most sibling constraints use.
        constrainAs.height = Dimension.value(Dp(96f))
    }
}
