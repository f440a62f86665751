package com.belrozo.videobox.billing

import I0.CompiledHorizontalAnchorable
import I0.CompiledVerticalAnchorable
import I0.*
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ColDescConstraints(
    private val colDesc: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * The width and height both come from Dimension. Mask 6 leaves both margins at their defaults,
     * so the 0.0f arguments have no effect.
     */
    override fun invoke(scope: ConstrainScope) {
        CompiledHorizontalAnchorable.DefaultImpls.linkTo(scope.top, scope.parent.top, 0.0f, 0.0f, 6, null)
        CompiledHorizontalAnchorable.DefaultImpls.linkTo(scope.bottom, colDesc.top, 0.0f, 0.0f, 6, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(scope.start, scope.parent.start, 0.0f, 0.0f, 6, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(scope.end, scope.parent.end, 0.0f, 0.0f, 6, null)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
