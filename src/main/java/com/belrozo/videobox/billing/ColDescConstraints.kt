package com.belrozo.videobox.billing

import I0.e_2
import I0.f_2
import I0.s_2
import I0.u_2
import I0.z_2
import I0.*

internal class ColDescConstraints(
    private val colDesc: f_2
) : (e_2) -> Unit {

    /**
     * The width and height both come from s_2.a_5. Mask 6 leaves both margins at their defaults,
     * so the 0.0f arguments have no effect.
     */
    override fun invoke(scope: e_2) {
        u_2.a_2.a(scope.g(), scope.e().e(), 0.0f, 0.0f, 6, null)
        u_2.a_2.a(scope.b(), colDesc.e(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(scope.f(), scope.e().d(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(scope.c(), scope.e().b(), 0.0f, 0.0f, 6, null)
        val dimensions = s_2.a_5
        scope.i(dimensions.a())
        scope.h(dimensions.b())
    }
}
