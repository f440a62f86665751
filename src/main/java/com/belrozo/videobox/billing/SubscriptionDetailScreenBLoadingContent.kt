package com.belrozo.videobox.billing

import G0.e_2
import G0.r_2
import J.O0_2
import J.f_2
import J.i_2
import J.k_2
import J.m_2
import U.h_2
import androidx.compose.material3.P_2
import androidx.compose.ui.platform.Z_2
import androidx.compose.ui.platform.x1_2
import kotlin.jvm.internal.Lambda
import m0.v_2
import o0.g_2
import t.b0_2
import t.b_2
import us.zoom.proguard.ComposeDensityHelper
import us.zoom.proguard.ComposeGroupHelper
import us.zoom.proguard.ComposeMaterializerHelper
import us.zoom.proguard.ComposeUpdaterHelper
import J.*
import U.*
import t.*
import o0.*
import androidx.compose.material3.*

/**
 * Loading body: one column that fills modifier and contains a single material3 element.
 */
internal class SubscriptionDetailScreenBLoadingContent(
    val modifier: h_2
) : Lambda<Unit>(2), Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // Example: changed 0x06 masks with 0x0b to 0x02, so the body may return early. Changed
        // 0x03 masks to 0x03 and always runs.
        if ((changed and 0x0b) == 0x02 && composer.b()) {
            composer.i()
            return
        }
        // The trace key -784234687 matches the key the caller passes with this lambda. Change both
        // together.
        if (m_2.M()) {
            m_2.X(
                -784234687,
                changed,
                -1,
                "com.belrozo.videobox.billing.SubscriptionDetailScreenB.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SubscriptionDetailScreenB.kt:312)"
            )
        }
        val fillModifier = b0_2.l(modifier, 0.0f, 1, null)
        val verticalArrangement = b_2.a.b()
        val horizontalAlignment = U.b_2.a.g()
        // Inlined column layout
        composer.E(-483455358)
        // The measure policy is built from the arrangement and alignment above. The flag 54 is
        // passed unchanged.
        val measurePolicy = t.m_2.a(verticalArrangement, horizontalAlignment, composer, 54)
        val density = ComposeDensityHelper.startGroupAndGetDensity(composer, -1323940314) as e_2
        val layoutDirection: r_2 = composer.Q(Z_2.g())
        val viewConfiguration: x1_2 = composer.Q(Z_2.i())
        val nodeCompanion = g_2.Y2
        val factory = nodeCompanion.a()
        val materializer = v_2.b(fillModifier)
        // The composer's t() must be an f_2. Otherwise i_2.c() runs before node creation
        // continues.
        if (composer.t() !is f_2) {
            i_2.c()
        }
        composer.g()
        if (composer.r()) {
            composer.z(factory)
        } else {
            composer.c()
        }
        composer.K()
        // Measure policy, density and layout direction are written before the materializer is
        // applied. Keep this order.
        val updater = O0_2.a(composer)
        O0_2.c(updater, measurePolicy, nodeCompanion.d())
        O0_2.c(updater, density, nodeCompanion.b())
        O0_2.c(updater, layoutDirection, nodeCompanion.c())
        ComposeMaterializerHelper.applyMaterializer(
            0,
            materializer,
            ComposeUpdaterHelper.setViewConfiguration(nodeCompanion, updater, viewConfiguration, composer, composer),
            composer,
            2058660585
        )
        val columnScope = t.p_2.a
        // 0.5f is the first argument and the color comes from the current material3 P_2 theme.
        androidx.compose.material3.Z_2.a(0.5f, null, P_2.a.a(composer, P_2.b).w(), 0.0f, 0L, 0, composer, 6, 58)
        // The trace is ended only when endGroups reports it. There is no second m_2.M() check
        // here.
        if (ComposeGroupHelper.endGroups(composer)) {
            m_2.W()
        }
    }
}
