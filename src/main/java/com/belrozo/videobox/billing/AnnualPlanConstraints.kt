package com.belrozo.videobox.billing

import constraints.ConstraintScope
import constraints.Dimension
import constraints.LayoutReference
import constraints.*

// Places an element between the annual plan and the subscribe button, spanning the parent's width.
internal class AnnualPlanConstraints(
    private val annualPlan: LayoutReference,
    private val normalMargin: Float,
    private val btnSubscribe: LayoutReference
): Function1<ConstraintScope, Unit> {
    /**
     * Width is the parent's width less both margins. Height wraps its content, with both edges
     * tied between the annual plan and the subscribe button.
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
