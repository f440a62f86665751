package com.belrozo.videobox.billing

import G0.h_2
import I0.e_2
import I0.i_2
import I0.s_2
import I0.u_2
import I0.z_2
import I0.*

internal class CenterGuidelineConstraints(
    private val centerHorGuideline: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
) : (e_2) -> Unit {

    /**
     * One dimension is fixed at 36 dp and the other comes from dimensions.b(). All links use mask
     * 6, so their margins stay at the defaults.
     */
    override fun invoke(scope: e_2) {
        u_2.a_2.a(scope.g(), centerHorGuideline, 0.0f, 0.0f, 6, null)
        z_2.a_2.a(scope.f(), scope.e().d(), 0.0f, 0.0f, 6, null)
        z_2.a_2.a(scope.c(), scope.e().b(), 0.0f, 0.0f, 6, null)
        val dimensions = s_2.a_5
        scope.i(dimensions.b())
        scope.h(dimensions.c(h_2.j(36.0f)))
    }
}
