package com.belrozo.videobox.billing

import G0.r_2
import I0.l_2
import J.J0_2
import J.O0_2
import J.i_2
import J.k_2
import U.h_2
import Z.E0_2
import Z.t0_2
import androidx.compose.material3.C_2
import androidx.compose.material3.G0_2
import androidx.compose.material3.P_2
import androidx.compose.ui.platform.Z_2
import androidx.compose.ui.platform.x1_2
import m0.v_2
import o0.g_2
import p.y_2
import r0.e_2
import t.N_2
import t.a0_2
import t.b_2
import t.m_2
import us.zoom.proguard.ComposeDensityReader
import us.zoom.proguard.ComposeGroupEnder
import us.zoom.proguard.ComposeMaterializer
import us.zoom.proguard.ComposeUpdater
import us.zoom.proguard.RowMeasurePolicyFactory
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R
import J.*
import I0.*
import U.*
import t.*
import o0.*
import z0.*
import F0.*
import Z.*
import androidx.compose.material3.*

class SelectPlansAConstraintLayoutContent(
    private val scope: l_2,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val onUiStateChanged: J0_2<SubscriptionUiState>,
    private val label: String,
    private val annual: String,
    private val month: String,
    private val normalMargin: Float,
    private val smallMargin: Float,
    private val isAnnual: Boolean,
    private val discount: String
) : (k_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: k_2, changedFlags: Int) {
        // The body is skipped only when the flags masked with 0xb equal exactly 2 and composer.b()
        // returns true. In every other case the whole layout is emitted again.
        if (((changedFlags and 0xb) xor 2) != 0 || !composer.b()) {
            // This hash is read before any child is emitted. The value read at the end is compared
            // with it, so this read must stay first.
            val helpersHashCode = scope.e()
            scope.f()
            val refs = scope.j()
            val radioRef = refs.a()
            val labelRef = refs.b()
            val priceRef = refs.c()
            val dividerRef = refs.d()
            // The radio button is active when this option is the selected plan.
            val radioPainter = e_2.d(
                if (if (onUiStateChanged.value.isAnnualPlanSelected) label == annual else label == month) R.drawable.zm_ic_radio_button_active else R.drawable.zm_ic_radio_button_inactive,
                composer,
                0
            )
            val radioMarginDp = G0.h_2.g(normalMargin)
            // The constraints object is rebuilt only when the margin key reports a change or
            // nothing is stored yet. Otherwise the stored instance is reused across passes.
            composer.E(1157296644)
            val radioMarginChanged = composer.l(radioMarginDp)
            var radioConstraints = composer.F()
            if (radioMarginChanged || radioConstraints == k_2.a.a()) {
                radioConstraints = SelectPlansRadioConstraints(normalMargin)
                composer.y(radioConstraints)
            }
            composer.P()
            y_2.a(
                radioPainter,
                null,
                scope.h(h_2.S2, radioRef, radioConstraints as (I0.e_2) -> Unit),
                null,
                null,
                0.0f,
                null,
                composer,
                56, 120)
            val smallMarginDp = G0.h_2.g(smallMargin)
            // The label constraints depend on both radioRef and smallMargin, so a change in either
            // one rebuilds them.
            composer.E(511388516)
            val radioRefChanged = composer.l(radioRef)
            val labelInvalid = composer.l(smallMarginDp) or radioRefChanged
            var labelConstraints = composer.F()
            if (labelInvalid || labelConstraints == k_2.a.a()) {
                labelConstraints = SelectPlansLabelConstraints(radioRef, smallMargin)
                composer.y(labelConstraints)
            }
            composer.P()
            val layoutParam = scope.h(h_2.S2, labelRef, labelConstraints as (I0.e_2) -> Unit)
            val arrangement = b_2.a
            val center = arrangement.b()
            val alignments = U.b_2.a
            val alignment = alignments.k()
            // This group and the node opened below must be closed by the matching calls after the
            // badge. Adding or removing a call on either side unbalances the composer.
            composer.E(-483455358)
            val measurePolicy = m_2.a(center, alignment, composer, 54)
            val density = ComposeDensityReader.readDensity(composer, -1323940314) as G0.e_2
            val layoutDirection = composer.Q(Z_2.g()) as r_2
            val viewConfiguration = composer.Q(Z_2.i()) as x1_2
            val node = g_2.Y2
            val factory = node.a()
            val materializer = v_2.b(layoutParam)
            if (composer.t() !is J.f_2) {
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
            O0_2.c(updater, measurePolicy, node.d())
            O0_2.c(updater, density, node.b())
            O0_2.c(updater, layoutDirection, node.c())
            ComposeMaterializer.materialize(0, materializer, ComposeUpdater.skippableUpdater(node, updater, viewConfiguration, composer, composer), composer, 2058660585)
            val columnScope = t.p_2.a
            val theme = P_2.a
            val themeStable = P_2.b
            val labelColor = theme.a(composer, themeStable).v()
            val overflows = F0.r_2.a
            val labelOverflow = overflows.b()
            val labelStyle = theme.c(composer, themeStable).b()
            val fontWeights = z0.q_2.A
            val labelWeight = fontWeights.a()
            val labelModifier = N_2.i(h_2.S2, r0.f_2.a(R.dimen.zm_margin_smallest, composer, 0))
            G0_2.b(label, labelModifier, labelColor, 0L, null, labelWeight, null, 0L, null, null, 0L, labelOverflow, false, 1, 0, null, labelStyle, composer, 196608, 3120, 55256)
            // The group is opened whether or not isAnnual is true and closed right after the if,
            // so both paths leave the same nesting.
            composer.E(-994964529)
            if (isAnnual) {
                // Discount badge on a gradient background.
                val badgeBackground = p.e_2.b(
                    W.d_2.a(h_2.S2, A.g_2.c(smallMargin)),
                    t0_2.a_2.b(t0_2.b, listOf(E0_2.i(Z.G0_2.d(4282989239L)), E0_2.i(Z.G0_2.d(4287782399L))),
                        0.0f, 0.0f, 0, 14, null),
                    null, 0.0f, 6, null)
                // The badge gets horizontal padding only: smallMargin at start and end, and zero
                // at top and bottom.
                val zeroPadding = 0f
                val badgeModifier = N_2.l(badgeBackground, smallMargin, G0.h_2.j(zeroPadding), smallMargin, G0.h_2.j(zeroPadding))
                composer.E(693286680)
                // The badge is a nested row inside the label column. It repeats the same open,
                // update and materialize steps as the column.
                val rowMeasurePolicy = RowMeasurePolicyFactory.rowMeasurePolicy(alignments, arrangement.e(), composer, 0, -1323940314)
                val density2 = composer.Q(Z_2.d()) as G0.e_2
                val layoutDirection2 = composer.Q(Z_2.g()) as r_2
                val viewConfiguration2 = composer.Q(Z_2.i()) as x1_2
                val factory2 = node.a()
                val materializer2 = v_2.b(badgeModifier)
                if (composer.t() !is J.f_2) {
                    i_2.c()
                }
                composer.g()
                if (composer.r()) {
                    composer.z(factory2)
                } else {
                    composer.c()
                }
                composer.K()
                val updater2 = O0_2.a(composer)
                O0_2.c(updater2, rowMeasurePolicy, node.d())
                O0_2.c(updater2, density2, node.b())
                O0_2.c(updater2, layoutDirection2, node.c())
                ComposeMaterializer.materialize(0, materializer2, ComposeUpdater.skippableUpdater(node, updater2, viewConfiguration2, composer, composer), composer, 2058660585)
                val rowScope = a0_2.a
                val discountColor = theme.a(composer, themeStable).c()
                val discountOverflow = overflows.b()
                val discountStyle = theme.c(composer, themeStable).b()
                val discountWeight = fontWeights.b()
                G0_2.b(discount, null, discountColor, 0L, null, discountWeight, null, 0L, null, null, 0L, discountOverflow, false, 1, 0, null, discountStyle, composer, 196608, 3120, 55258)
                ComposeGroupEnder.endGroups(composer)
            }
            // These calls close, in reverse order, the badge group and then the column's groups
            // and node. Their count must match the openings above.
            composer.P()
            composer.P()
            composer.d()
            composer.P()
            composer.P()
            // The price and divider constraints key on the same margin as the radio constraints,
            // but each is stored under its own group.
            val priceMarginDp = G0.h_2.g(normalMargin)
            composer.E(1157296644)
            val priceMarginChanged = composer.l(priceMarginDp)
            var priceConstraints = composer.F()
            if (priceMarginChanged || priceConstraints == k_2.a.a()) {
                priceConstraints = SelectPlansPriceConstraints(normalMargin)
                composer.y(priceConstraints)
            }
            composer.P()
            val layoutParam2 = scope.h(h_2.S2, priceRef, priceConstraints as (I0.e_2) -> Unit)
            val center2 = arrangement.b()
            val alignment2 = alignments.j()
            composer.E(-483455358)
            val measurePolicy2 = m_2.a(center2, alignment2, composer, 54)
            val density3 = ComposeDensityReader.readDensity(composer, -1323940314) as G0.e_2
            val layoutDirection3 = composer.Q(Z_2.g()) as r_2
            val viewConfiguration3 = composer.Q(Z_2.i()) as x1_2
            val factory3 = node.a()
            val materializer3 = v_2.b(layoutParam2)
            if (composer.t() !is J.f_2) {
                i_2.c()
            }
            composer.g()
            if (composer.r()) {
                composer.z(factory3)
            } else {
                composer.c()
            }
            composer.K()
            val updater3 = O0_2.a(composer)
            O0_2.c(updater3, measurePolicy2, node.d())
            O0_2.c(updater3, density3, node.b())
            O0_2.c(updater3, layoutDirection3, node.c())
            ComposeMaterializer.materialize(0, materializer3, ComposeUpdater.skippableUpdater(node, updater3, viewConfiguration3, composer, composer), composer, 2058660585)
            if (isAnnual) {
                // Each price branch opens and closes its own group with a distinct key, so
                // switching isAnnual swaps groups instead of mismatching them.
                composer.E(1250185642)
                // The prefix is prepended outside the formatted resource, so it is not localized
                // by the string resource.
                val pricePrefix = onUiStateChanged.value.pricePrefix
                val monthlyPriceRes = R.string.zm_subscription_monthly_price_501873
                // Monthly equivalent of the annual price.
                val monthPriceText = pricePrefix + r0.h_2.b(monthlyPriceRes,
                    arrayOf(String.format("%.2f", onUiStateChanged.value.annualPriceAmount / 12)), composer, 64)
                G0_2.b(monthPriceText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflows.b(), false, 1, 0, null, theme.c(composer, themeStable).b(), composer, 0, 3120, 55294)
                // The second line shows the full annual price string as given, with no rounding
                // applied here.
                G0_2.b(r0.h_2.b(R.string.zm_subscription_annual_price_501873, arrayOf(onUiStateChanged.value.annualPrice), composer, 64), null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflows.b(), false, 1, 0, null, theme.c(composer, themeStable).c(), composer, 0, 3120, 55294)
                composer.P()
            } else {
                composer.E(1250186940)
                G0_2.b(r0.h_2.b(R.string.zm_subscription_monthly_price_501873, arrayOf(onUiStateChanged.value.monthlyPrice), composer, 64), null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflows.b(), false, 1, 0, null, theme.c(composer, themeStable).b(), composer, 0, 3120, 55294)
                composer.P()
            }
            ComposeGroupEnder.endGroups(composer)
            // The divider is only added when isAnnual is false, so the annual layout never places
            // dividerRef.
            if (!isAnnual) {
                // Divider, only for the monthly option.
                val dividerColor = r0.b_2.a(R.color.zm_v1_gray_400, composer, 0)
                // The divider is 1 dp thick.
                val dividerThickness = G0.h_2.j(1.0f)
                val dividerMarginDp = G0.h_2.g(normalMargin)
                composer.E(1157296644)
                val dividerMarginChanged = composer.l(dividerMarginDp)
                var dividerConstraints = composer.F()
                if (dividerMarginChanged || dividerConstraints == k_2.a.a()) {
                    dividerConstraints = SelectPlansDividerConstraints(normalMargin)
                    composer.y(dividerConstraints)
                }
                composer.P()
                C_2.a(
                    scope.h(h_2.S2, dividerRef, dividerConstraints as (I0.e_2) -> Unit),
                    dividerThickness,
                    dividerColor,
                    composer,
                    48,
                    0
                )
            }
            // onHelpersChanged fires only when the helper hash changed during this pass, not on
            // every recomposition.
            if (scope.e() != helpersHashCode) {
                onHelpersChanged()
            }
        }
        else {
            // This is the skip path: nothing is emitted and the previous output stays.
            composer.i()
        }
    }
}
