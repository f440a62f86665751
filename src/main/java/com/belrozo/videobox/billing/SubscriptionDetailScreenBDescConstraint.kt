/*
 * Constraint block that places an element below colDesc with a gap of normalMargin, spans the
 * parent's width minus normalMargin on each side and gives the element a fixed height of
 * itemHeight.
 */
package com.belrozo.videobox.billing

import I0.CompiledHorizontalAnchorable
import I0.CompiledVerticalAnchorable

import kotlin.jvm.internal.Lambda
import I0.*
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

internal class SubscriptionDetailScreenBDescConstraint(
    val normalMargin: Float,
    val colDesc: ConstrainedLayoutReference,
    val itemHeight: Float
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.start, constrainAs.parent.start, normalMargin, 0.0f, 4, null)
        CompiledHorizontalAnchorable.DefaultImpls.linkTo(constrainAs.top, colDesc.bottom, normalMargin, 0.0f, 4, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.end, constrainAs.parent.end, normalMargin, 0.0f, 4, null)
        constrainAs.width = Dimension.fillToConstraints
        // itemHeight is wrapped as Dp, so with normalMargin 16 and itemHeight 48 the element
        // starts 16 below colDesc and is exactly 48 dp tall, whatever its content.
        constrainAs.height = Dimension.value(Dp(itemHeight))
    }
}
