package com.belrozo.videobox.billing

import I0.e_2
import I0.f_2
import I0.s_2
import I0.u_2
import I0.z_2
import I0.*

internal class PlanSelectConstraints(
    private val deviceScreenHeight: Int,
    private val uiScreenHeight: Int,
    private val bigMargin: Float,
    private val vwSelectPlan: f_2,
    private val normalMargin: Float
) : (e_2) -> Unit {

    /**
     * Equal heights take the second branch. For example, 800 < 800 is false.
     */
    override fun invoke(scope: e_2) {
        // On short screens anchor below the plan selection, otherwise to the parent bottom.
        if (deviceScreenHeight < uiScreenHeight) {
            // Both branches use the same horizontal links with bigMargin. Only the vertical link
            // differs: to vwSelectPlan in the first branch, and to the parent with normalMargin in
            // the second. Mask 4 keeps the margin argument.
            z_2.a_2.a(scope.f(), scope.e().d(), bigMargin, 0.0f, 4, null)
            z_2.a_2.a(scope.c(), scope.e().b(), bigMargin, 0.0f, 4, null)
            u_2.a_2.a(scope.g(), vwSelectPlan.a(), 0.0f, 0.0f, 6, null)
            val dimensions = s_2.a_5
            scope.i(dimensions.a())
            scope.h(dimensions.b())
        } else {
            z_2.a_2.a(scope.f(), scope.e().d(), bigMargin, 0.0f, 4, null)
            z_2.a_2.a(scope.c(), scope.e().b(), bigMargin, 0.0f, 4, null)
            u_2.a_2.a(scope.b(), scope.e().a(), normalMargin, 0.0f, 4, null)
            val dimensions = s_2.a_5
            scope.i(dimensions.a())
            scope.h(dimensions.b())
        }
    }
}
