/*
 * Constraint block that fits an element vertically between vwSelectPlan's bottom and colDesc's top
 * with zero margins, and horizontally across the parent inset by normalMargin on each side.
 */
package com.belrozo.videobox.billing

import I0.CompiledHorizontalAnchorable
import I0.CompiledVerticalAnchorable

import kotlin.jvm.internal.Lambda
import I0.*
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SubscriptionDetailScreenBSelectPlanConstraint(
    val vwSelectPlan: ConstrainedLayoutReference,
    val colDesc: ConstrainedLayoutReference,
    val normalMargin: Float
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // With both top and bottom linked and the height wrapping content, the element is centred
        // in the gap; a 40-tall element in a 100-tall gap sits 30 below vwSelectPlan.
        CompiledHorizontalAnchorable.DefaultImpls.linkTo(constrainAs.top, vwSelectPlan.bottom, 0.0f, 0.0f, 6, null)
        CompiledHorizontalAnchorable.DefaultImpls.linkTo(constrainAs.bottom, colDesc.top, 0.0f, 0.0f, 6, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.start, constrainAs.parent.start, normalMargin, 0.0f, 4, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.end, constrainAs.parent.end, normalMargin, 0.0f, 4, null)

        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }
}
