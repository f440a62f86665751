/*
 * Links the element's top and bottom to two sibling references and its start and end to the
 * parent. Each link uses the same normalMargin gap in dp.
 */
package com.belrozo.videobox.billing

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

// Places an element between the annual plan and the subscribe button, spanning the parent's width.
internal class AnnualPlanConstraints(
    private val annualPlan: ConstrainedLayoutReference,
    private val normalMargin: Float,
    private val btnSubscribe: ConstrainedLayoutReference
): Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(annualPlan.bottom, Dp(normalMargin))
        ref.bottom.linkTo(btnSubscribe.top, Dp(normalMargin))
        ref.start.linkTo(ref.parent.start, Dp(normalMargin))
        ref.end.linkTo(ref.parent.end, Dp(normalMargin))
        ref.width = Dimension.fillToConstraints
        // With wrapContent height, the top and bottom links only place the element. If its content
        // is shorter than the gap, the default bias centres it between the annual plan and the
        // button.
        ref.height = Dimension.wrapContent
    }
}
