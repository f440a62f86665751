/*
 * Constraint block that puts an element below colTitle's bottom edge with a gap of bigMargin24dp,
 * stretches it across the parent inset by normalMargin on each side and lets its height wrap its
 * content; if colTitle ends at 120 and bigMargin24dp is 24, the element's top is at 144.
 */
package com.belrozo.videobox.billing

import I0.CompiledHorizontalAnchorable
import I0.CompiledVerticalAnchorable

import kotlin.jvm.internal.Lambda
import I0.*
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SubscriptionDetailScreenBPlanTitleConstraint(
    val colTitle: ConstrainedLayoutReference,
    val bigMargin24dp: Float,
    val normalMargin: Float
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        CompiledHorizontalAnchorable.DefaultImpls.linkTo(constrainAs.top, colTitle.bottom, bigMargin24dp, 0.0f, 4, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.start, constrainAs.parent.start, normalMargin, 0.0f, 4, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.end, constrainAs.parent.end, normalMargin, 0.0f, 4, null)
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }
}
