package com.belrozo.videobox.billing

import G0.h_2
import I0.e_2
import I0.f_2
import I0.s_2
import I0.u_2
import I0.z_2

import kotlin.jvm.internal.Lambda
import I0.*

internal class SubscriptionDetailScreenBTitleConstraint(
    val colTitle: f_2
) : Lambda<Unit>(1), Function1<e_2, Unit> {
    /**
     * All four edges use zero margin. The height is a fixed 96 built by h_2.j.
     */
    override fun invoke(constrainAs: e_2) {
        u_2.a_2.a(constrainAs.g(), constrainAs.e().e(), 0.0f, 0.0f, 6, null)
        u_2.a_2.a(constrainAs.b(), colTitle.e(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.f(), constrainAs.e().d(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(constrainAs.c(), constrainAs.e().b(), 0.0f, 0.0f, 6, null)
        constrainAs.i(s_2.a_5.a())
        // A fixed height here, not the s_2.a_5.b() most sibling constraints use.
        constrainAs.h(s_2.a_5.c(h_2.j(96f)))
    }
}
