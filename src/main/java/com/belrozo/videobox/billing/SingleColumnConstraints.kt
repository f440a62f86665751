/*
 * Makes a narrow strip against the parent's end edge that runs from top to bottom. No start link
 * is set, so only the end anchor fixes its horizontal position.
 */
package com.belrozo.videobox.billing

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp

// Anchors an element to the parent's end, vertically spanning the parent.
internal class SingleColumnConstraints(
    private val normalMargin: Float
): Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) {
        ref.end.linkTo(ref.parent.end, Dp(normalMargin))
        ref.top.linkTo(ref.parent.top)
        ref.bottom.linkTo(ref.parent.bottom)
        // normalMargin is used for the width as well as the end gap. For example, 16f gives a
        // 16dp-wide strip set 16dp in from the end.
        ref.width = Dimension.value(Dp(normalMargin))
        ref.height = Dimension.fillToConstraints
    }
}
