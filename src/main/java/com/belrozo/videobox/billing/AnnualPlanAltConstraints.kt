package com.belrozo.videobox.billing

import constraints.ConstraintScope
import constraints.Dimension
import constraints.LayoutReference
import constraints.*

// Same placement as AnnualPlanConstraints, used for the alternative layout branch.
internal class AnnualPlanAltConstraints(
    private val annualPlan: LayoutReference,
    private val normalMargin: Float,
    private val btnSubscribe: LayoutReference
): Function1<ConstraintScope, Unit> {
    /**
     * Identical to AnnualPlanConstraints, so a placement change made there must be repeated here
     * to keep the two branches alike.
     */
    override fun invoke(ref: ConstraintScope) {
        ref.top.linkTo(annualPlan.bottom, normalMargin)
        ref.bottom.linkTo(btnSubscribe.top, normalMargin)
        ref.start.linkTo(ref.parent.start, normalMargin)
        ref.end.linkTo(ref.parent.end, normalMargin)
        ref.width = Dimension.fillToConstraints
        ref.height = Dimension.wrapContent
    }
}
