/*
 * Constraint block that places an element at the parent's top, offset by normalMargin, and
 * horizontally between the start edge of colPlans and the vertical anchor centerVerGuideline,
 * inset by bigMargin from each. Both dimensions wrap content, so the element keeps its natural
 * size and is positioned inside that horizontal span rather than stretched across it.
 */
package com.belrozo.videobox.billing

import I0.CompiledHorizontalAnchorable
import I0.CompiledVerticalAnchorable

import kotlin.jvm.internal.Lambda
import I0.*
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SelectPlansBFifthConstraint(
    val normalMargin: Float,
    val colPlans: ConstrainedLayoutReference,
    val bigMargin: Float,
    val centerVerGuideline: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        CompiledHorizontalAnchorable.DefaultImpls.linkTo(constrainAs.top, constrainAs.parent.top, normalMargin, 0.0f, 4, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.start, colPlans.start, bigMargin, 0.0f, 4, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.end, centerVerGuideline, bigMargin, 0.0f, 4, null)
        constrainAs.width = Dimension.wrapContent
        constrainAs.height = Dimension.wrapContent
    }
}
