/*
 * Constraint block for a plan's price, mirroring the label block on the opposite side: it keeps
 * the normal margin from the parent's end.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/** Places the element at the parent's end, vertically centered in the parent. */
internal class SelectPlansAPriceConstraints(
    private val normalMargin: Dp
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end, normalMargin)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        // A wrapContent width lets a longer price grow leftward from the fixed end anchor.
        constrainScope.width = Dimension.wrapContent
        constrainScope.height = Dimension.wrapContent
    }
}
