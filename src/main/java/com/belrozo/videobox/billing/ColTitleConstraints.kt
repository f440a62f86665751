/*
 * Builds the constraints for a full-width text element. The element sits below colTitle's bottom
 * edge and above the center guideline, with bigMargin on both sides. Width fills the space between
 * the side anchors, and height wraps its content.
 */
package com.belrozo.videobox.billing

import I0.CompiledHorizontalAnchorable
import I0.CompiledVerticalAnchorable
import I0.*
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ColTitleConstraints(
    private val colTitle: ConstrainedLayoutReference,
    private val bigMargin24dp: Float,
    private val centerHorGuideline: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor,
    private val bigMargin: Float
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Mask 4 leaves only the last margin at its default, so bigMargin24dp here and bigMargin
        // on the three links below are all applied.
        CompiledHorizontalAnchorable.DefaultImpls.linkTo(scope.top, colTitle.bottom, bigMargin24dp, 0.0f, 4, null)
        CompiledHorizontalAnchorable.DefaultImpls.linkTo(scope.bottom, centerHorGuideline, bigMargin, 0.0f, 4, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(scope.start, scope.parent.start, bigMargin, 0.0f, 4, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(scope.end, scope.parent.end, bigMargin, 0.0f, 4, null)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
