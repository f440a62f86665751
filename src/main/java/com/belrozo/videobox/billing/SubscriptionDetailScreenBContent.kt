package com.belrozo.videobox.billing

import G0.e_2
import G0.r_2
import J.J0_2
import J.O0_2
import J.f_2
import J.i_2
import J.k_2
import J.m_2
import Q.c_2
import U.h_2
import androidx.compose.material3.G0_2
import androidx.compose.material3.P_2
import androidx.compose.ui.platform.Z_2
import androidx.compose.ui.platform.x1_2
import kotlin.jvm.internal.Lambda
import m0.v_2
import o0.g_2
import t.N_2
import t.b0_2
import t.b_2
import us.zoom.proguard.ComposeDensityHelper
import us.zoom.proguard.ComposeMaterializerHelper
import us.zoom.proguard.ComposeUpdaterHelper
import us.zoom.proguard.SubscriptionDetailUiState
import us.zoom.videomeetings.R
import J.*
import U.*
import t.*
import o0.*
import androidx.compose.material3.*

/**
 * Chooses among the loading, error and plan-selection bodies, based on the
 * SubscriptionDetailUiState held in onUiStateChanged.
 */
internal class SubscriptionDetailScreenBContent(
    val onUiStateChanged: J0_2<*>,
    val onCallApi: Function0<Unit>,
    val dirty: Int,
    val modifier: h_2,
    val normalMargin: Float,
    val onMonthlyClicked: Function0<Unit>,
    val onAnnualClicked: Function0<Unit>,
    val onSubscribeClicked: Function0<Unit>
) : Lambda<Unit>(2), Function2<k_2, Int, Unit> {
    /**
     * The first check is read before the state. A value that is not a SubscriptionDetailUiState
     * fails the cast in the branches below.
     */
    override fun invoke(composer: k_2, changed: Int) {
        if ((changed and 0x0b) == 0x02 && composer.b()) {
            composer.i()
            return
        }
        if (m_2.M()) {
            m_2.X(
                1025242364,
                changed,
                -1,
                "com.belrozo.videobox.billing.SubscriptionDetailScreenB.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SubscriptionDetailScreenB.kt:309)"
            )
        }
        when {
            (onUiStateChanged.getValue() as SubscriptionDetailUiState).isLoading() -> {
                // Loading is tested before error, so a state that is both shows only the loading
                // body. Each branch opens with its own distinct key.
                composer.E(494103718)
                // Example: dirty 0x35 keeps 0x30 from mask 0x70, then ORs in 6, giving 0x36.
                showLoadingContent(
                    c_2.b(composer, -784234687, true, SubscriptionDetailScreenBLoadingContent(modifier)),
                    onCallApi,
                    composer,
                    (dirty and 0x70) or 6
                )
                composer.P()
            }

            (onUiStateChanged.getValue() as SubscriptionDetailUiState).isError() -> {
                composer.E(494104698)
                val fillModifier = b0_2.l(modifier, 0.0f, 1, null)
                val zero = 0f
                // normalMargin goes in the first and third padding slots. Zero goes in the second
                // and fourth.
                val paddedModifier = N_2.l(fillModifier, normalMargin, G0.h_2.j(zero), normalMargin, G0.h_2.j(zero))
                val verticalArrangement = b_2.a.b()
                val horizontalAlignment = U.b_2.a.g()
                // Inlined column layout
                composer.E(-483455358)
                // This builds the same column setup as the loading body, with the padded modifier
                // in place of the plain fill.
                val measurePolicy = t.m_2.a(verticalArrangement, horizontalAlignment, composer, 54)
                val density = ComposeDensityHelper.startGroupAndGetDensity(composer, -1323940314) as e_2
                val layoutDirection: r_2 = composer.Q(Z_2.g())
                val viewConfiguration: x1_2 = composer.Q(Z_2.i())
                val nodeCompanion = g_2.Y2
                val factory = nodeCompanion.a()
                val materializer = v_2.b(paddedModifier)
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
                // The error text comes from a string resource and is styled from the current
                // material3 theme. Every other argument is left at its default.
                G0_2.b(
                    r0.h_2.a(R.string.zm_subscription_error_message_287238, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    P_2.a.c(composer, P_2.b).b(),
                    composer,
                    0,
                    0,
                    65534
                )
                // These five closing calls match the opening steps of this branch in count and
                // order. Change them together with those steps.
                composer.P()
                composer.d()
                composer.P()
                composer.P()
                composer.P()
            }

            else -> {
                composer.E(494105478)
                // The changed bits are repacked from dirty. Example: with only bits 10-12 set
                // (0x1C00), shifting right by 6 and masking with 112 gives 0x70. Masks 896 and
                // 7168 add nothing, so changed is 0x70.
                selectPlansB(
                    onUiStateChanged = onUiStateChanged,
                    onMonthlyClicked = onMonthlyClicked,
                    onAnnualClicked = onAnnualClicked,
                    onSubscribeClicked = onSubscribeClicked,
                    composer = composer,
                    changed = ((dirty) and 14) or (((dirty shr 6) and 112) or ((dirty) and 896) or ((dirty shr 3) and 7168))
                )
                composer.P()
            }
        }
        // This ends the trace opened under the same m_2.M() check at the top.
        if (m_2.M()) {
            m_2.W()
        }
    }
}
