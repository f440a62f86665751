/*
 * Constraint block that lays out a plan's label after the captured radio button reference, so any
 * change to that button's width or margin shifts the label.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/** Places the element right after the plan's radio button, vertically centered in the parent. */
internal class SelectPlansALabelConstraints(
    private val rdbPlan: ConstrainedLayoutReference,
    private val smallMargin: Dp
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(rdbPlan.end, smallMargin)
        // Tying both top and bottom to the parent centers the label: a 20.dp label in a 48.dp row
        // sits 14.dp from each edge.
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.width = Dimension.wrapContent
        constrainScope.height = Dimension.wrapContent
    }
}
