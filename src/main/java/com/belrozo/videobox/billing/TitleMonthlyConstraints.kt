/*
 * Supplies a constraint block that places an element vertically between two referenced siblings
 * while spanning the parent's width inside side margins.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Places the element between the title and the monthly plan, spanning the width with margins. */
class TitleMonthlyConstraints(private val title: ConstrainedLayoutReference,
                              private val monthlyPlan: ConstrainedLayoutReference,
                              private val normalMargin: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Both vertical links have no margin; when the wrapped content is shorter than the gap
        // between title and monthly plan, ConstraintLayout centres it there by the default bias.
        constrainAs.top.linkTo(title.bottom)
        constrainAs.bottom.linkTo(monthlyPlan.top)
        constrainAs.start.linkTo(constrainAs.parent.start, normalMargin)
        constrainAs.end.linkTo(constrainAs.parent.end, normalMargin)
        // Width is the parent width minus normalMargin on each side, e.g. 360dp and 16dp give
        // 328dp.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }

}
