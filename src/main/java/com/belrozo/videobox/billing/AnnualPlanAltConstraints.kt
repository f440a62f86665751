/*
 * Places an element in the vertical gap between the annual plan's bottom and the subscribe
 * button's top, and spreads it across the parent. All four sides are offset by normalMargin, read
 * as dp.
 */
package com.belrozo.videobox.billing

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

// Same placement as AnnualPlanConstraints, used for the alternative layout branch.
internal class AnnualPlanAltConstraints(
    private val annualPlan: ConstrainedLayoutReference,
    private val normalMargin: Float,
    private val btnSubscribe: ConstrainedLayoutReference
): Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(annualPlan.bottom, Dp(normalMargin))
        ref.bottom.linkTo(btnSubscribe.top, Dp(normalMargin))
        ref.start.linkTo(ref.parent.start, Dp(normalMargin))
        ref.end.linkTo(ref.parent.end, Dp(normalMargin))
        // fillToConstraints sets the width to the parent's width minus both margins. For example,
        // a 360dp parent with a margin of 16 gives 328dp.
        ref.width = Dimension.fillToConstraints
        ref.height = Dimension.wrapContent
    }
}
