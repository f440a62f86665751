package com.belrozo.videobox.billing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/** Places the element at the parent's start, as wide as the margin and as tall as the parent. */
internal class SelectPlansARadioConstraints(
    private val normalMargin: Dp
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start, normalMargin)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        // The width equals the start margin, so a 16dp margin puts the element between 16dp and
        // 32dp from the start.
        constrainScope.width = Dimension.value(normalMargin)
        // Top and bottom both link to the parent, so the height matches the parent.
        constrainScope.height = Dimension.fillToConstraints
    }
}
