/*
 * Constraint block that pins an element to the parent's top, start and end, each with bigMargin,
 * stretches its width to fill the space between the side margins and lets its height wrap its
 * content; for example, a parent 360 dp wide with bigMargin 24 gives an element 312 dp wide.
 */
package com.belrozo.videobox.billing

import I0.CompiledHorizontalAnchorable
import I0.CompiledVerticalAnchorable

import kotlin.jvm.internal.Lambda
import I0.*
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope

internal class SelectPlansBFirstConstraint(
    val bigMargin: Float
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        CompiledHorizontalAnchorable.DefaultImpls.linkTo(constrainAs.top, constrainAs.parent.top, bigMargin, 0.0f, 4, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.start, constrainAs.parent.start, bigMargin, 0.0f, 4, null)
        CompiledVerticalAnchorable.DefaultImpls.linkTo(constrainAs.end, constrainAs.parent.end, bigMargin, 0.0f, 4, null)
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }
}
