/*
 * Constraint block that places an element below btnSubscribe with a gap of bigMargin, spans the
 * parent's width minus bigMargin on each side and lets its height wrap its content; with bigMargin
 * 24 and a parent 360 wide, the element is 312 wide and starts 24 below the button's bottom edge.
 */
package com.belrozo.videobox.billing

import I0.CompiledHorizontalAnchorable
import I0.CompiledVerticalAnchorable

import kotlin.jvm.internal.Lambda
import I0.*
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SubscriptionDetailScreenBSubscribeConstraint(
    val bigMargin: Float,
    val btnSubscribe: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.start, constrainAs.parent.start, bigMargin, 0.0f, 4, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.end, constrainAs.parent.end, bigMargin, 0.0f, 4, null)
        CompiledHorizontalAnchorable.DefaultImpls.linkTo(constrainAs.top, btnSubscribe.bottom, bigMargin, 0.0f, 4, null)
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }
}
