package com.belrozo.videobox.billing

import I0.CompiledHorizontalAnchorable
import I0.CompiledVerticalAnchorable
import I0.*
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.Dp

internal class CenterGuidelineConstraints(
    private val centerHorGuideline: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {

    /**
     * One dimension is fixed at 36 dp and the other is Dimension.wrapContent. All links use mask
     * 6, so their margins stay at the defaults.
     */
    override fun invoke(scope: ConstrainScope) {
        CompiledHorizontalAnchorable.DefaultImpls.linkTo(scope.top, centerHorGuideline, 0.0f, 0.0f, 6, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(scope.start, scope.parent.start, 0.0f, 0.0f, 6, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(scope.end, scope.parent.end, 0.0f, 0.0f, 6, null)
        scope.width = Dimension.wrapContent
        scope.height = Dimension.value(Dp(36.0f))
    }
}
