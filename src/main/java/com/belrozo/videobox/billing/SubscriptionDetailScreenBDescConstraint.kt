package com.belrozo.videobox.billing

import I0.e_2
import I0.f_2
import I0.s_2
import I0.u_2
import I0.z_2

import kotlin.jvm.internal.Lambda
import I0.*

internal class SubscriptionDetailScreenBDescConstraint(
    val normalMargin: Float,
    val colDesc: f_2,
    val itemHeight: Float
) : Lambda<Unit>(1), Function1<e_2, Unit> {
    override fun invoke(constrainAs: e_2) {
        z_2.a_2.a(constrainAs.f(), constrainAs.e().d(), normalMargin, 0.0f, 4, null)
        u_2.a_2.a(constrainAs.g(), colDesc.a(), normalMargin, 0.0f, 4, null)
        z_2.a_2.a(constrainAs.c(), constrainAs.e().b(), normalMargin, 0.0f, 4, null)
        constrainAs.i(s_2.a_5.a())
        // The height comes from itemHeight, so every element given this constraint shares one
        // fixed height.
        constrainAs.h(s_2.a_5.c(itemHeight))
    }
}
