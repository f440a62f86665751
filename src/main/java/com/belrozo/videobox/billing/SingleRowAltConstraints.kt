/*
 * Supplies a constraint block that stretches the element over the parent, indented by normalMargin
 * only on the sides.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Fills the parent, keeping [normalMargin] at the start and end. */
class SingleRowAltConstraints(private val normalMargin: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, normalMargin)
        constrainAs.end.linkTo(constrainAs.parent.end, normalMargin)
        constrainAs.top.linkTo(constrainAs.parent.top)
        // With both vertical edges linked to the parent without margins, the fillToConstraints
        // height below equals the full parent height.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // Width is the parent width minus normalMargin on each side.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }

}
