package com.belrozo.videobox.billing

import I0.e_2
import I0.s_2
import I0.u_2
import I0.z_2

import kotlin.jvm.internal.Lambda
import I0.*

internal class SelectPlansBFirstConstraint(
    val bigMargin: Float
) : Lambda<Unit>(1), Function1<e_2, Unit> {
    /**
     * Applies bigMargin to all three anchored edges. The body matches SelectPlansBThirdConstraint,
     * so keep the two in step.
     */
    override fun invoke(constrainAs: e_2) {
        u_2.a_2.a(constrainAs.g(), constrainAs.e().e(), bigMargin, 0.0f, 4, null)
        z_2.a_2.a(constrainAs.f(), constrainAs.e().d(), bigMargin, 0.0f, 4, null)
        z_2.a_2.a(constrainAs.c(), constrainAs.e().b(), bigMargin, 0.0f, 4, null)
        constrainAs.i(s_2.a_5.a())
        constrainAs.h(s_2.a_5.b())
    }
}
