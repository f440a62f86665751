package com.belrozo.videobox.billing

import I0.e_2
import I0.f_2
import I0.i_2
import I0.s_2
import I0.u_2
import I0.z_2

import kotlin.jvm.internal.Lambda
import I0.*

internal class SelectPlansBFifthConstraint(
    val normalMargin: Float,
    val colPlans: f_2,
    val bigMargin: Float,
    val centerVerGuideline: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
) : Lambda<Unit>(1), Function1<e_2, Unit> {
    /**
     * Mixes margins: normalMargin on the first edge and bigMargin on the two others, which anchor
     * to colPlans and the guideline.
     */
    override fun invoke(constrainAs: e_2) {
        u_2.a_2.a(constrainAs.g(), constrainAs.e().e(), normalMargin, 0.0f, 4, null)
        z_2.a_2.a(constrainAs.f(), colPlans.d(), bigMargin, 0.0f, 4, null)
        // This edge is bound to centerVerGuideline rather than the parent, so this element stays
        // on one side of it.
        z_2.a_2.a(constrainAs.c(), centerVerGuideline, bigMargin, 0.0f, 4, null)
        constrainAs.i(s_2.a_5.b())
        constrainAs.h(s_2.a_5.b())
    }
}
