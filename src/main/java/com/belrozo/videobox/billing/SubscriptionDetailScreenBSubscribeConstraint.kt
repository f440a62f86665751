package com.belrozo.videobox.billing

import I0.u_2
import I0.z_2

import kotlin.jvm.internal.Lambda
import I0.*
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SubscriptionDetailScreenBSubscribeConstraint(
    val bigMargin: Float,
    val btnSubscribe: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    /**
     * The sides keep bigMargin from the parent. The remaining edge is anchored to btnSubscribe,
     * also with bigMargin.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        z_2.a_2.a(constrainAs.start, constrainAs.parent.start, bigMargin, 0.0f, 4, null)
        z_2.a_2.a(constrainAs.end, constrainAs.parent.end, bigMargin, 0.0f, 4, null)
        u_2.a_2.a(constrainAs.top, btnSubscribe.bottom, bigMargin, 0.0f, 4, null)
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }
}
