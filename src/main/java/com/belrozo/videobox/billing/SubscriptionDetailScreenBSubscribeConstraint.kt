package com.belrozo.videobox.billing

import I0.e_2
import I0.f_2
import I0.s_2
import I0.u_2
import I0.z_2

import kotlin.jvm.internal.Lambda
import I0.*

internal class SubscriptionDetailScreenBSubscribeConstraint(
    val bigMargin: Float,
    val btnSubscribe: f_2
) : Lambda<Unit>(1), Function1<e_2, Unit> {
    /**
     * The sides keep bigMargin from the parent. The remaining edge is anchored to btnSubscribe,
     * also with bigMargin.
     */
    override fun invoke(constrainAs: e_2) {
        z_2.a_2.a(constrainAs.f(), constrainAs.e().d(), bigMargin, 0.0f, 4, null)
        z_2.a_2.a(constrainAs.c(), constrainAs.e().b(), bigMargin, 0.0f, 4, null)
        u_2.a_2.a(constrainAs.g(), btnSubscribe.a(), bigMargin, 0.0f, 4, null)
        constrainAs.i(s_2.a_5.a())
        constrainAs.h(s_2.a_5.b())
    }
}
