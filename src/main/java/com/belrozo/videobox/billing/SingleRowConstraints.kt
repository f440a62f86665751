package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Pins the element to the parent's end, filling the height, with a fixed width of [normalMargin]. */
class SingleRowConstraints(private val normalMargin: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, normalMargin)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // normalMargin is both the end gap and the fixed width. For example, 16.dp gives a
        // 16.dp-wide column placed 16.dp from the end.
        constrainAs.width = Dimension.value(normalMargin)
        constrainAs.height = Dimension.fillToConstraints
    }

}
