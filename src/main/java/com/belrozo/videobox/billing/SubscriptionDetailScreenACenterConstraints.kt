/*
 * Constraint block for one ConstraintLayout child, passed to constrainAs. It puts the child's top
 * a divider margin below the horizontal center guideline. It places the child after txtSelect with
 * the normal margin and ends it at the parent's end with the big margin.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

internal class SubscriptionDetailScreenACenterConstraints(
    private val centerHorGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val dividerMargin: Dp,
    private val txtSelect: ConstrainedLayoutReference,
    private val normalMargin: Dp,
    private val bigMargin: Dp
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(centerHorGuideline, margin = dividerMargin)
        // The start follows txtSelect's end, so the child's left edge moves whenever txtSelect is
        // resized or repositioned.
        constrainAs.start.linkTo(txtSelect.end, margin = normalMargin)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = bigMargin)
        // fillToConstraints makes the width the gap between the start and end anchors minus both
        // margins, instead of the child's own measured width.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }

}
