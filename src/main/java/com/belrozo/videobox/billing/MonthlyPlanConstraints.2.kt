/*
 * Supplies a ConstraintLayout constraint block with side margins, full available width and content
 * height, usable as a (ConstrainScope) -> Unit lambda.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Places the element between the parent's top and the monthly plan, spanning the width with margins. */
class MonthlyPlanConstraints(private val monthlyPlan: ConstrainedLayoutReference, private val normalMargin: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        // Unlike AnnualPlanConstraints, no margin is applied here, so the element's bottom meets
        // the monthly plan's top directly.
        constrainAs.bottom.linkTo(monthlyPlan.top)
        constrainAs.start.linkTo(constrainAs.parent.start, normalMargin)
        constrainAs.end.linkTo(constrainAs.parent.end, normalMargin)
        // Width is the parent width minus 2 × normalMargin.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }

}
