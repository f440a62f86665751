/*
 * Places an element below the center guideline, offset by dividerMargin. It stretches horizontally
 * from the parent start, with bigMargin, to the start of txtSelect, with normalMargin, so it ends
 * where txtSelect begins.
 */
package com.belrozo.videobox.billing

import I0.CompiledHorizontalAnchorable
import I0.CompiledVerticalAnchorable
import I0.*
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TxtSelectConstraints(
    private val centerHorGuideline: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor,
    private val dividerMargin: Float,
    private val bigMargin: Float,
    private val txtSelect: ConstrainedLayoutReference,
    private val normalMargin: Float
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // No bottom link is set, so the vertical position comes only from this top link and the
        // wrapped height.
        CompiledHorizontalAnchorable.DefaultImpls.linkTo(scope.top, centerHorGuideline, dividerMargin, 0.0f, 4, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(scope.start, scope.parent.start, bigMargin, 0.0f, 4, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(scope.end, txtSelect.start, normalMargin, 0.0f, 4, null)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
