package com.belrozo.videobox.billing

import I0.e_2
import I0.f_2
import I0.i_2
import I0.s_2
import I0.u_2
import I0.z_2
import I0.*

internal class TxtSelectConstraints(
    private val centerHorGuideline: androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor,
    private val dividerMargin: Float,
    private val bigMargin: Float,
    private val txtSelect: f_2,
    private val normalMargin: Float
) : (e_2) -> Unit {

    override fun invoke(scope: e_2) {
        // This element starts dividerMargin from the center guideline. Its end is tied to
        // txtSelect with normalMargin, not to the parent.
        u_2.a_2.a(scope.g(), centerHorGuideline, dividerMargin, 0.0f, 4, null)
        z_2.a_2.a(scope.f(), scope.e().d(), bigMargin, 0.0f, 4, null)
        z_2.a_2.a(scope.c(), txtSelect.d(), normalMargin, 0.0f, 4, null)
        val dimensions = s_2.a_5
        scope.i(dimensions.a())
        scope.h(dimensions.b())
    }
}
