/*
 * Constraint block for the plans column. Its bottom links to the subscribe button's top, while
 * that button's block links its top back to this column's bottom, so the two blocks depend on each
 * other's references.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/** Places the element between the parent's top and the subscribe button, filling the width. */
internal class SelectPlansAPlanListConstraints(
    private val btnSubscribe: ConstrainedLayoutReference,
    private val normalMargin: Dp
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        // With both vertical ends anchored and a wrapContent height, the column is centered in the
        // gap between the parent's top and the button.
        constrainScope.bottom.linkTo(btnSubscribe.top)
        constrainScope.start.linkTo(constrainScope.parent.start, normalMargin)
        constrainScope.end.linkTo(constrainScope.parent.end, normalMargin)
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.height = Dimension.wrapContent
    }
}
