/*
 * Constraint block for the subscribe button, placed under the plans column reference with the
 * normal margin, so the gap above it matches its side insets.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/** Places the element below the plans column, filling the width with a fixed height. */
internal class SelectPlansASubscribeButtonConstraints(
    private val normalMargin: Dp,
    private val colPlans: ConstrainedLayoutReference,
    private val itemHeight: Dp
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start, normalMargin)
        constrainScope.top.linkTo(colPlans.bottom, normalMargin)
        constrainScope.end.linkTo(constrainScope.parent.end, normalMargin)
        constrainScope.width = Dimension.fillToConstraints
        // Height is fixed at itemHeight instead of following the label, while the width spans the
        // margins: a 360.dp parent with 16.dp margins gives 328.dp.
        constrainScope.height = Dimension.value(itemHeight)
    }
}
