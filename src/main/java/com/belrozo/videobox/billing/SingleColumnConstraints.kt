package com.belrozo.videobox.billing

import constraints.ConstraintScope
import constraints.Dimension
import constraints.*

// Anchors an element to the parent's end, vertically spanning the parent.
internal class SingleColumnConstraints(
    private val normalMargin: Float
): Function1<ConstraintScope, Unit> {
    override fun invoke(ref: ConstraintScope) {
        ref.end.linkTo(ref.parent.end, normalMargin)
        ref.top.linkTo(ref.parent.top)
        ref.bottom.linkTo(ref.parent.bottom)
        // The width equals the margin value, and with no start link its position comes only from
        // the parent's end.
        ref.width = Dimension.value(normalMargin)
        ref.height = Dimension.fillToConstraints
    }
}
