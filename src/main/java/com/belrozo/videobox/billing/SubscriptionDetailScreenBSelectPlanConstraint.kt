package com.belrozo.videobox.billing

import I0.e_2
import I0.f_2
import I0.s_2
import I0.u_2
import I0.z_2

import kotlin.jvm.internal.Lambda
import I0.*

internal class SubscriptionDetailScreenBSelectPlanConstraint(
    val vwSelectPlan: f_2,
    val colDesc: f_2,
    val normalMargin: Float
) : Lambda<Unit>(1), Function1<e_2, Unit> {
    override fun invoke(constrainAs: e_2) {
        // These two edges anchor to vwSelectPlan and colDesc with no margin. Only the sides get
        // normalMargin.
        u_2.a_2.a(constrainAs.g(), vwSelectPlan.a(), 0.0f, 0.0f, 6, null)
        u_2.a_2.a(constrainAs.b(), colDesc.e(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.f(), constrainAs.e().d(), normalMargin, 0.0f, 4, null)
        z_2.a_2.a(constrainAs.c(), constrainAs.e().b(), normalMargin, 0.0f, 4, null)

        constrainAs.i(s_2.a_5.a())
        constrainAs.h(s_2.a_5.b())
    }
}
