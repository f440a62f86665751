/*
 * Constraint block in the shape ConstraintLayout's constrainAs expects, holding the horizontal
 * margin so the layout can pass it as an ordinary function.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/** Places the element at the parent's bottom, filling the width between the margins. */
internal class SelectPlansADividerConstraints(
    private val normalMargin: Dp
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        // Only the bottom is anchored, so the divider sits on the parent's bottom edge and its
        // wrapContent height extends upward from there.
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start, normalMargin)
        constrainScope.end.linkTo(constrainScope.parent.end, normalMargin)
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.height = Dimension.wrapContent
    }
}
