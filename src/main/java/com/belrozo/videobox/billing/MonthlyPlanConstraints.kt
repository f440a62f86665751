/*
 * Places an element below the monthly plan with a bigMargin top gap and normalMargin side gaps.
 * Because no bottom link is set, only the top anchor and the fixed height decide its vertical
 * extent.
 */
package com.belrozo.videobox.billing

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

// Places a fixed-height element below the monthly plan, spanning the parent's width.
internal class MonthlyPlanConstraints(
    private val normalMargin: Float,
    private val monthlyPlan: ConstrainedLayoutReference,
    private val bigMargin: Float,
    private val itemHeight: Float
): Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) {
        ref.start.linkTo(ref.parent.start, Dp(normalMargin))
        ref.top.linkTo(monthlyPlan.bottom, Dp(bigMargin))
        ref.end.linkTo(ref.parent.end, Dp(normalMargin))
        ref.width = Dimension.fillToConstraints
        // itemHeight is read as dp, so a value of 56f gives a 56dp-tall element whatever its
        // content.
        ref.height = Dimension.value(Dp(itemHeight))
    }
}
