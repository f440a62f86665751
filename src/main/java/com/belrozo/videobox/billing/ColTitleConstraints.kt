package com.belrozo.videobox.billing

import I0.e_2
import I0.f_2
import I0.i_2
import I0.s_2
import I0.u_2
import I0.z_2
import I0.*

internal class ColTitleConstraints(
    private val colTitle: f_2,
    private val bigMargin24dp: Float,
    private val centerHorGuideline: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor,
    private val bigMargin: Float
) : (e_2) -> Unit {

    override fun invoke(scope: e_2) {
        // One vertical edge is offset from colTitle by bigMargin24dp. The other edge stops
        // bigMargin away from the center guideline.
        u_2.a_2.a(scope.g(), colTitle.a(), bigMargin24dp, 0.0f, 4, null)
        u_2.a_2.a(scope.b(), centerHorGuideline, bigMargin, 0.0f, 4, null)
        z_2.a_2.a(scope.f(), scope.e().d(), bigMargin, 0.0f, 4, null)
        z_2.a_2.a(scope.c(), scope.e().b(), bigMargin, 0.0f, 4, null)
        val dimensions = s_2.a_5
        scope.i(dimensions.a())
        scope.h(dimensions.b())
    }
}
