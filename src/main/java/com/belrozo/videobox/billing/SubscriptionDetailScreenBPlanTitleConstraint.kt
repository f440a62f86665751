package com.belrozo.videobox.billing

import I0.e_2
import I0.f_2
import I0.s_2
import I0.u_2
import I0.z_2

import kotlin.jvm.internal.Lambda
import I0.*

internal class SubscriptionDetailScreenBPlanTitleConstraint(
    val colTitle: f_2,
    val bigMargin24dp: Float,
    val normalMargin: Float
) : Lambda<Unit>(1), Function1<e_2, Unit> {
    override fun invoke(constrainAs: e_2) {
        // Anchored to colTitle with the larger bigMargin24dp gap. The sides use normalMargin.
        u_2.a_2.a(constrainAs.g(), colTitle.a(), bigMargin24dp, 0.0f, 4, null)
        z_2.a_2.a(constrainAs.f(), constrainAs.e().d(), normalMargin, 0.0f, 4, null)
        z_2.a_2.a(constrainAs.c(), constrainAs.e().b(), normalMargin, 0.0f, 4, null)
        constrainAs.i(s_2.a_5.a())
        constrainAs.h(s_2.a_5.b())
    }
}
