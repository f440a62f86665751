/*
 * Supplies a ConstraintLayout constraint block, passed wherever a (ConstrainScope) -> Unit lambda
 * is expected. It stretches the element across the parent with side margins and keeps its height
 * to its content.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Places the element between the parent's top and the annual plan, spanning the width with margins. */
class AnnualPlanConstraints(private val annualPlan: ConstrainedLayoutReference,
                            private val normalMargin: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        // Only the bottom edge gets normalMargin, so a gap of that size separates the element from
        // the annual plan, while its top sits flush with the parent.
        constrainAs.bottom.linkTo(annualPlan.top, normalMargin)
        constrainAs.start.linkTo(constrainAs.parent.start, normalMargin)
        constrainAs.end.linkTo(constrainAs.parent.end, normalMargin)
        // Width equals the parent width minus both margins, e.g. a 360dp parent with a 16dp margin
        // gives 328dp.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }

}
