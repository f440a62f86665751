package com.belrozo.videobox.billing

import constraints.ConstraintScope
import constraints.Dimension
import constraints.LayoutReference
import constraints.*

// Places a fixed-height element below the monthly plan, spanning the parent's width.
internal class MonthlyPlanConstraints(
    private val normalMargin: Float,
    private val monthlyPlan: LayoutReference,
    private val bigMargin: Float,
    private val itemHeight: Float
): Function1<ConstraintScope, Unit> {
    /**
     * There is no bottom link, so itemHeight alone sets the height. Three Float parameters mean a
     * swapped bigMargin and itemHeight still compile.
     */
    override fun invoke(ref: ConstraintScope) {
        ref.start.linkTo(ref.parent.start, normalMargin)
        ref.top.linkTo(monthlyPlan.bottom, bigMargin)
        ref.end.linkTo(ref.parent.end, normalMargin)
        ref.width = Dimension.fillToConstraints
        ref.height = Dimension.value(itemHeight)
    }
}
