package com.belrozo.videobox.billing

import A.g_2
import G0.t_2
import I0.j_2
import I0.l_2
import I0.w_2
import I0.y_2
import J.B0_2
import J.J0_2
import J.O0_2
import J.W_2
import J.k0_2
import J.k_2
import J.m_2
import Q.c_2
import R8.N_2
import U.h_2
import W.d_2
import Z.E0_2
import Z.t0_2
import androidx.compose.material3.G0_2
import androidx.compose.material3.P_2
import androidx.compose.material3.n_2
import androidx.compose.material3.s0_2
import androidx.compose.ui.platform.Z_2
import m0.F_2
import p.e_2
import r0.f_2
import t.X_2
import t.b0_2
import t.b_2
import t8.s_2
import us.zoom.proguard.DensityHelper
import us.zoom.proguard.LayoutContentHelper
import us.zoom.proguard.LayoutGroupHelper
import us.zoom.proguard.NodeUpdateHelper
import us.zoom.proguard.RowPolicyHelper
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R
import J.*
import I0.*
import U.*
import t.*
import o0.*
import s0.*
import z0.*
import F0.*
import Z.*
import androidx.compose.material3.*
import s8.*
import constraints.*

private fun LoadingContent(loadingContent: (k_2, Int) -> Unit, callApi: () -> Unit, composer: k_2, changed: Int) {
    val current = composer.s(947630666)
    // Bits 1–3 (mask 0xe) describe loadingContent: 4 when current.H returns true, 2 otherwise.
    // Bits 4–6 (mask 0x70) describe callApi in the same way, using 32 or 16.
    var dirty = if ((changed and 0xe) == 0) (if (current.H(loadingContent)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (current.H(callApi)) 32 else 16
    }
    // 0x5b keeps the low two bits of both groups. 18 is 2 | 16, so the body is skipped only when
    // both checks returned false and current.b() is true.
    if ((dirty and 0x5b) == 18 && current.b()) {
        current.i()
    } else {
        if (m_2.M()) {
            m_2.X(947630666, dirty, -1, "com.belrozo.videobox.billing.LoadingContent (SubscriptionDetailScreenB.kt:50)")
        }
        loadingContent(current, dirty and 0xe)
        // callApi is not remembered. It runs after loadingContent on every pass that is not
        // skipped, so each such pass calls it again.
        callApi()
        if (m_2.M()) {
            m_2.W()
        }
    }
    val scope = current.u()
    // The restart passes the caller's changed with bit 0 set, not dirty, so both checks are
    // redone.
    scope?.a { comp: k_2, _: Int -> LoadingContent(loadingContent, callApi, comp, k0_2.a(changed or 1)) }
}

fun LoadingScreenB(composer: k_2, changed: Int) {
    val current = composer.s(-1253953757)
    // There are no parameters to check. The body is skipped only when changed is 0 and current.b()
    // is true.
    if (changed == 0 && current.b()) {
        current.i()
    } else {
        if (m_2.M()) {
            m_2.X(-1253953757, changed, -1, "com.belrozo.videobox.billing.LoadingScreenB (SubscriptionDetailScreenB.kt:632)")
        }
        // Only isLoading is set. Every other field of SubscriptionUiState keeps its default.
        val uiState = SubscriptionUiState(isLoading = true)
        // The previews pass 224688 (0x30 + 0x180 + 0xc00 + 0x6000 + 0x30000) and changedSet 64.
        // This pre-marks the five lambda groups so they are never checked, leaves onUiStateChanged
        // to be checked, and sends modifier down the default path.
        SubscriptionDetailScreenB(
            B0_2.b(N_2.a(uiState), null, current, 8, 1),
            {}, {}, {}, {}, {},
            null,
            current,
            224688,
            64
        )
        if (m_2.M()) {
            m_2.W()
        }
    }
    val scope = current.u()
    scope?.a { comp: k_2, _: Int -> LoadingScreenB(comp, k0_2.a(changed or 1)) }
}

fun SelectPlanScreenB(composer: k_2, changed: Int) {
    val current = composer.s(860553992)
    if (changed == 0 && current.b()) {
        current.i()
    } else {
        if (m_2.M()) {
            m_2.X(860553992, changed, -1, "com.belrozo.videobox.billing.SelectPlanScreenB (SubscriptionDetailScreenB.kt:645)")
        }
        // Both trial-day counts are 0 here. SelectPlanScreenHasFreeTrialB uses 7 and 30 instead.
        val uiState = SubscriptionUiState(
            currencySymbol = "\$",
            priceStringForMonthly = "\$9.99", monthlyFreeTrialDays = 0,
            priceStringForYearly = "\$99.99", yearlyFreeTrialDays = 0)
        val flow = N_2.a(uiState)
        SubscriptionDetailScreenB(
            B0_2.b(flow, null, current, 8, 1),
            {}, {}, {}, {}, {},
            null,
            current,
            224688,
            64
        )
        if (m_2.M()) {
            m_2.W()
        }
    }
    val scope = current.u()
    scope?.a { comp: k_2, _: Int -> SelectPlanScreenB(comp, k0_2.a(changed or 1)) }
}

fun SelectPlanScreenDarkB(composer: k_2, changed: Int) {
    val current = composer.s(-1176614626)
    if (changed == 0 && current.b()) {
        current.i()
    } else {
        if (m_2.M()) {
            m_2.X(-1176614626, changed, -1, "com.belrozo.videobox.billing.SelectPlanScreenDarkB (SubscriptionDetailScreenB.kt:687)")
        }
        // The trial-day counts are left out, so they take SubscriptionUiState's defaults rather
        // than the explicit 0 used in SelectPlanScreenB.
        val uiState = SubscriptionUiState(
            currencySymbol = "\$",
            priceStringForMonthly = "\$9.99",
            priceStringForYearly = "\$99.99")
        val flow = N_2.a(uiState)
        SubscriptionDetailScreenB(
            B0_2.b(flow, null, current, 8, 1),
            {}, {}, {}, {}, {},
            null,
            current,
            224688,
            64
        )
        if (m_2.M()) {
            m_2.W()
        }
    }
    val scope = current.u()
    scope?.a { comp: k_2, _: Int -> SelectPlanScreenDarkB(comp, k0_2.a(changed or 1)) }
}

fun SelectPlanScreenHasFreeTrialB(composer: k_2, changed: Int) {
    val current = composer.s(1500579640)
    if (changed == 0 && current.b()) {
        current.i()
    } else {
        if (m_2.M()) {
            m_2.X(1500579640, changed, -1, "com.belrozo.videobox.billing.SelectPlanScreenHasFreeTrialB (SubscriptionDetailScreenB.kt:666)")
        }
        // Monthly has 7 trial days and yearly has 30. These are the only differences from
        // SelectPlanScreenB.
        val uiState = SubscriptionUiState(
            currencySymbol = "\$",
            priceStringForMonthly = "\$9.99", monthlyFreeTrialDays = 7,
            priceStringForYearly = "\$99.99", yearlyFreeTrialDays = 30
        )
        val flow = N_2.a(uiState)
        SubscriptionDetailScreenB(
            B0_2.b(flow, null, current, 8, 1),
            {}, {}, {}, {}, {},
            null,
            current,
            224688,
            64
        )
        if (m_2.M()) {
            m_2.W()
        }
    }
    val scope = current.u()
    scope?.a { comp: k_2, _: Int -> SelectPlanScreenHasFreeTrialB(comp, k0_2.a(changed or 1)) }
}

fun SelectPlanSmallScreenB(composer: k_2, changed: Int) {
    val current = composer.s(-1297614039)
    if (changed == 0 && current.b()) {
        current.i()
    } else {
        if (m_2.M()) {
            m_2.X(-1297614039, changed, -1, "com.belrozo.videobox.billing.SelectPlanSmallScreenB (SubscriptionDetailScreenB.kt:723)")
        }
        // The state and arguments are identical to SelectPlanScreenB, so nothing in this function
        // alone makes the screen small.
        val uiState = SubscriptionUiState(
            currencySymbol = "\$",
            priceStringForMonthly = "\$9.99", monthlyFreeTrialDays = 0,
            priceStringForYearly = "\$99.99", yearlyFreeTrialDays = 0)
        val flow = N_2.a(uiState)
        SubscriptionDetailScreenB(
            B0_2.b(flow, null, current, 8, 1),
            {}, {}, {}, {}, {},
            null,
            current,
            224688,
            64
        )
        if (m_2.M()) {
            m_2.W()
        }
    }
    val scope = current.u()
    scope?.a { comp: k_2, _: Int -> SelectPlanSmallScreenB(comp, k0_2.a(changed or 1)) }
}

fun ErrorScreenB(composer: k_2, changed: Int) {
    val current = composer.s(878430063)
    if (changed == 0 && current.b()) {
        current.i()
    } else {
        if (m_2.M()) {
            m_2.X(878430063, changed, -1, "com.belrozo.videobox.billing.ErrorScreenB (SubscriptionDetailScreenB.kt:706)")
        }
        val uiState = SubscriptionUiState(hasError = true)
        SubscriptionDetailScreenB(
            B0_2.b(N_2.a(uiState), null, current, 8, 1),
            {}, {}, {}, {}, {},
            null,
            current,
            224688,
            64
        )
        if (m_2.M()) {
            m_2.W()
        }
    }
    val scope = current.u()
    scope?.a { comp: k_2, _: Int -> ErrorScreenB(comp, k0_2.a(changed or 1)) }
}

fun ErrorSmallScreenB(composer: k_2, changed: Int) {
    val current = composer.s(20242210)
    if (changed == 0 && current.b()) {
        current.i()
    } else {
        if (m_2.M()) {
            m_2.X(20242210, changed, -1, "com.belrozo.videobox.billing.ErrorSmallScreenB (SubscriptionDetailScreenB.kt:744)")
        }
        // The state and arguments are identical to ErrorScreenB. Only hasError is set.
        val uiState = SubscriptionUiState(hasError = true)
        SubscriptionDetailScreenB(
            B0_2.b(N_2.a(uiState), null, current, 8, 1),
            {}, {}, {}, {}, {},
            null,
            current,
            224688,
            64
        )
        if (m_2.M()) {
            m_2.W()
        }
    }
    val scope = current.u()
    scope?.a { comp: k_2, _: Int -> ErrorSmallScreenB(comp, k0_2.a(changed or 1)) }
}

fun SelectPlansB(
    onUiStateChanged: J0_2<SubscriptionUiState>,
    onMonthlyClicked: () -> Unit,
    onAnnualClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    composer: k_2,
    changed: Int
) {
    val current = composer.s(-1570306702)
    // Bits 1–3, 4–6 and 7–9 track onUiStateChanged, onMonthlyClicked and onAnnualClicked.
    // onSubscribeClicked has no group here.
    var dirty = if ((changed and 0xe) == 0) (if (current.l(onUiStateChanged)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (current.H(onMonthlyClicked)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (current.H(onAnnualClicked)) 256 else 128
    }
    // 0x2db masks the low two bits of the three groups. 146 is 2 + 16 + 128, meaning all three
    // checks returned false.
    if ((dirty and 0x2db) == 146 && current.b()) {
        current.i()
    } else {
        if (m_2.M()) {
            m_2.X(-1570306702, dirty, -1, "com.belrozo.videobox.billing.SelectPlansB (SubscriptionDetailScreenB.kt:59)")
        }
        val mod = t.N_2.i(b0_2.l(h_2.S2, 0f, 1, null), f_2.a(R.dimen.zm_margin_medium, current, 0))
        current.E(-270267587)
        current.E(-3687241)
        // When the slot read by current.F() equals the k_2.a sentinel, a new w_2 is created and
        // stored with current.y. Later passes get the stored instance back, so it is made only
        // once.
        var measurerObj = current.F()
        val composerCompanion = k_2.a
        if (measurerObj == composerCompanion.a()) {
            measurerObj = w_2()
            current.y(measurerObj)
        }
        current.P()
        val measurer = measurerObj as w_2

        current.E(-3687241)
        // This is the same read-or-create pattern. The l_2 instance must also persist across
        // passes, because the content lambda reads its hash before and after building.
        var scopeMeasureObj = current.F()
        if (scopeMeasureObj == composerCompanion.a()) {
            scopeMeasureObj = l_2()
            current.y(scopeMeasureObj)
        }
        current.P()
        val constraintScope = scopeMeasureObj as l_2

        current.E(-3687241)
        // The flag starts as false and is kept in the same way. j_2.f receives it together with
        // the measurer and the scope.
        var flag = current.F()
        if (flag == composerCompanion.a()) {
            flag = B0_2.g(false, null, 2, null)
            current.y(flag)
        }
        current.P()

        val policyPair = j_2.f(257, constraintScope, flag as W_2<Boolean>, measurer, current, 4544)
        val measurePolicy: F_2 = policyPair.a()
        val onHelpersChanged: () -> Unit = policyPair.b()

        m0.v_2.a(
            s0.l_2.c(mod, false, { y_2.a(it, measurer) }, 1, null),
            c_2.b(current, -819894182, true) { layoutComposer: k_2, layoutChanged: Int ->
                if (((layoutChanged and 0xb) xor 2) == 0 && layoutComposer.b()) {
                    layoutComposer.i()
                } else {
                    // The hash is captured before constraintScope.f() and before any constraints
                    // are added. The check at the end of the lambda compares against this
                    // snapshot.
                    val helpersHashCode = constraintScope.e()
                    constraintScope.f()
                    val refs = constraintScope.j()
                    val planRef = refs.a()
                    val badgeRef = refs.b()
                    val largestMargin = f_2.a(R.dimen.zm_margin_largest, layoutComposer, 0)
                    val normalMargin = f_2.a(R.dimen.zm_margin_normal, layoutComposer, 0)
                    // Both prices come from the same onUiStateChanged.value read. The percent is a
                    // string that is formatted into the resource.
                    val percent: String = PlanDiscountHelper.getDiscountPercent(
                        onUiStateChanged.value.monthlyPriceNumber,
                        onUiStateChanged.value.yearlyPriceNumber
                    )
                    val discountText = r0.h_2.b(
                        R.string.zm_subscription_btn_pro_discount_287238,
                        arrayOf<Any>(percent),
                        layoutComposer,
                        64
                    ) + "%"
                    val isAnnualSelected = onUiStateChanged.value.isAnnualSelected
                    val halfGuideline = constraintScope.b(0.5f)
                    val badgeCorner = f_2.a(R.dimen.zm_margin_small, layoutComposer, 0)
                    val modifierCompanion = h_2.S2
                    val textHeightRes = R.dimen.zm_text_normal_height
                    // Exactly one plan is shown as a filled label, and the other gets the button.
                    // So onMonthlyClicked is reachable only while annual is selected, and
                    // onAnnualClicked only while monthly is selected.
                    if (isAnnualSelected) {
                        // Annual plan highlighted, monthly plan offered as a button
                        layoutComposer.E(-1170361629)
                        // Both branches anchor the plan row's top to the parent's top with
                        // largestMargin. The badge below is positioned relative to this planRef.
                        val rowClip = d_2.a(
                            constraintScope.h(modifierCompanion, planRef) { top.linkTo(parent.top, largestMargin) },
                            g_2.a(50)
                        )
                        val colorCompanion = E0_2.b
                        val rowModifier = e_2.d(rowClip, colorCompanion.d(), null, 2, null)
                        layoutComposer.E(693286680)
                        val arrangement = b_2.a
                        val rowArrangement = arrangement.e()
                        val alignmentCompanion = U.b_2.a
                        val rowPolicy = RowPolicyHelper.rowMeasurePolicy(alignmentCompanion, rowArrangement, layoutComposer, 0, -1323940314)
                        val rowDensity = layoutComposer.Q(Z_2.d())
                        val rowDirection = layoutComposer.Q(Z_2.g())
                        val rowViewConfiguration = layoutComposer.Q(Z_2.i())
                        val nodeCompanion = o0.g_2.Y2
                        val rowFactory = nodeCompanion.a()
                        val rowContent = m0.v_2.b(rowModifier)
                        if (layoutComposer.t() !is J.f_2<*>) {
                            J.i_2.c()
                        }
                        layoutComposer.g()
                        if (layoutComposer.r()) {
                            layoutComposer.z(rowFactory)
                        } else {
                            layoutComposer.c()
                        }
                        layoutComposer.K()
                        val rowUpdater = O0_2.a(layoutComposer)
                        O0_2.c(rowUpdater, rowPolicy, nodeCompanion.d())
                        O0_2.c(rowUpdater, rowDensity, nodeCompanion.b())
                        O0_2.c(rowUpdater, rowDirection, nodeCompanion.c())
                        LayoutContentHelper.startContent(
                            0,
                            rowContent,
                            NodeUpdateHelper.updateViewConfiguration(nodeCompanion, rowUpdater, rowViewConfiguration, layoutComposer, layoutComposer),
                            layoutComposer,
                            2058660585
                        )
                        val labelClip = d_2.a(modifierCompanion, g_2.a(50))
                        val theme = P_2.a
                        val themeKey = P_2.b
                        val selectedBackground = e_2.d(labelClip, theme.a(layoutComposer, themeKey).w(), null, 2, null)
                        // The selected label gets a fraction of 0.5f, and the button fills the
                        // rest with 0f. In both branches the annual item is emitted first and the
                        // monthly item second, so their order never depends on the selection.
                        val columnModifier = b0_2.m(b0_2.o(selectedBackground, f_2.a(textHeightRes, layoutComposer, 0)), 0.5f)
                        val verticalArrangement = arrangement.b()
                        val horizontalAlignment = alignmentCompanion.g()
                        layoutComposer.E(-483455358)
                        val columnPolicy = t.m_2.a(verticalArrangement, horizontalAlignment, layoutComposer, 54)
                        val columnDensity = DensityHelper.currentDensity(layoutComposer, -1323940314) as G0.e_2
                        val columnDirection = layoutComposer.Q(Z_2.g())
                        val columnViewConfiguration = layoutComposer.Q(Z_2.i())
                        val columnFactory = nodeCompanion.a()
                        val columnContent = m0.v_2.b(columnModifier)
                        if (layoutComposer.t() !is J.f_2<*>) {
                            J.i_2.c()
                        }
                        layoutComposer.g()
                        if (layoutComposer.r()) {
                            layoutComposer.z(columnFactory)
                        } else {
                            layoutComposer.c()
                        }
                        layoutComposer.K()
                        val columnUpdater = O0_2.a(layoutComposer)
                        O0_2.c(columnUpdater, columnPolicy, nodeCompanion.d())
                        O0_2.c(columnUpdater, columnDensity, nodeCompanion.b())
                        O0_2.c(columnUpdater, columnDirection, nodeCompanion.c())
                        LayoutContentHelper.startContent(
                            0,
                            columnContent,
                            NodeUpdateHelper.updateViewConfiguration(nodeCompanion, columnUpdater, columnViewConfiguration, layoutComposer, layoutComposer),
                            layoutComposer,
                            2058660585
                        )
                        val annualText = r0.h_2.a(R.string.zm_subscription_annual_501873, layoutComposer, 0)
                        val labelStyle = theme.c(layoutComposer, themeKey).b()
                        val centerAlign = F0.i_2.b.a()
                        val labelSize = t_2.d(20)
                        val labelWeight = z0.q_2.A.a()
                        // The label text, white color, size 20 and centered alignment are
                        // identical to the other branch, so both selected states render the same.
                        G0_2.b(annualText, null, r0.b_2.a(R.color.zm_v1_white, layoutComposer, 0), labelSize, null, labelWeight, null, 0L, null,
                            F0.i_2.g(centerAlign), 0L, 0, false, 0, 0, null, labelStyle, layoutComposer, 199680, 0, 64978)
                        LayoutGroupHelper.endLayoutNode(layoutComposer)
                        n_2.b(
                            onMonthlyClicked,
                            e_2.d(b0_2.n(b0_2.o(modifierCompanion, f_2.a(textHeightRes, layoutComposer, 0)), 0f, 1, null), colorCompanion.f(), null, 2, null),
                            true, null, null, null, null, null, null,
                            { _, buttonComposer: k_2, _: Int ->
                                G0_2.b(r0.h_2.a(R.string.zm_subscription_monthly_501873, buttonComposer, 0), null, 0L, 0L, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, buttonComposer, 0, 0, 131070)
                            },
                            layoutComposer,
                            dirty shr 3 and 0xe or 0x30000180,
                            504
                        )
                        layoutComposer.P()
                        layoutComposer.d()
                        layoutComposer.P()
                        layoutComposer.P()
                        layoutComposer.P()
                    } else {
                        // Monthly plan highlighted, annual plan offered as a button
                        layoutComposer.E(-1170359373)
                        val rowClip = d_2.a(
                            constraintScope.h(modifierCompanion, planRef) { top.linkTo(parent.top, largestMargin) },
                            g_2.a(50)
                        )
                        val colorCompanion = E0_2.b
                        val rowModifier = e_2.d(rowClip, colorCompanion.d(), null, 2, null)
                        layoutComposer.E(693286680)
                        val arrangement = b_2.a
                        val rowArrangement = arrangement.e()
                        val alignmentCompanion = U.b_2.a
                        val rowPolicy = RowPolicyHelper.rowMeasurePolicy(alignmentCompanion, rowArrangement, layoutComposer, 0, -1323940314)
                        val rowDensity = layoutComposer.Q(Z_2.d())
                        val rowDirection = layoutComposer.Q(Z_2.g())
                        val rowViewConfiguration = layoutComposer.Q(Z_2.i())
                        val nodeCompanion = o0.g_2.Y2
                        val rowFactory = nodeCompanion.a()
                        val rowContent = m0.v_2.b(rowModifier)
                        if (layoutComposer.t() !is J.f_2<*>) {
                            J.i_2.c()
                        }
                        layoutComposer.g()
                        if (layoutComposer.r()) {
                            layoutComposer.z(rowFactory)
                        } else {
                            layoutComposer.c()
                        }
                        layoutComposer.K()
                        val rowUpdater = O0_2.a(layoutComposer)
                        O0_2.c(rowUpdater, rowPolicy, nodeCompanion.d())
                        O0_2.c(rowUpdater, rowDensity, nodeCompanion.b())
                        O0_2.c(rowUpdater, rowDirection, nodeCompanion.c())
                        LayoutContentHelper.startContent(
                            0,
                            rowContent,
                            NodeUpdateHelper.updateViewConfiguration(nodeCompanion, rowUpdater, rowViewConfiguration, layoutComposer, layoutComposer),
                            layoutComposer,
                            2058660585
                        )
                        val annualButtonModifier = e_2.d(b0_2.m(b0_2.o(modifierCompanion, f_2.a(textHeightRes, layoutComposer, 0)), 0.5f), colorCompanion.f(), null,
                            2, null)
                        n_2.b(
                            onAnnualClicked,
                            annualButtonModifier,
                            true, null, null, null, null, null, null,
                            { _, buttonComposer: k_2, _: Int ->
                                G0_2.b(r0.h_2.a(R.string.zm_subscription_annual_501873, buttonComposer, 0), null, 0L, 0L, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, buttonComposer, 0, 0, 131070)
                            },
                            layoutComposer,
                            dirty shr 6 and 0xe or 0x30000180,
                            504
                        )
                        val labelClip = d_2.a(modifierCompanion, g_2.a(50))
                        val theme = P_2.a
                        val themeKey = P_2.b
                        val columnModifier = b0_2.n(b0_2.o(e_2.d(labelClip, theme.a(layoutComposer, themeKey).w(), null, 2, null),
                            f_2.a(textHeightRes, layoutComposer, 0)), 0f, 1, null)
                        val verticalArrangement = arrangement.b()
                        val horizontalAlignment = alignmentCompanion.g()
                        layoutComposer.E(-483455358)
                        val columnPolicy = t.m_2.a(verticalArrangement, horizontalAlignment, layoutComposer, 54)
                        val columnDensity = DensityHelper.currentDensity(layoutComposer, -1323940314) as G0.e_2
                        val columnDirection = layoutComposer.Q(Z_2.g())
                        val columnViewConfiguration = layoutComposer.Q(Z_2.i())
                        val columnFactory = nodeCompanion.a()
                        val columnContent = m0.v_2.b(columnModifier)
                        if (layoutComposer.t() !is J.f_2<*>) {
                            J.i_2.c()
                        }
                        layoutComposer.g()
                        if (layoutComposer.r()) {
                            layoutComposer.z(columnFactory)
                        } else {
                            layoutComposer.c()
                        }
                        layoutComposer.K()
                        val columnUpdater = O0_2.a(layoutComposer)
                        O0_2.c(columnUpdater, columnPolicy, nodeCompanion.d())
                        O0_2.c(columnUpdater, columnDensity, nodeCompanion.b())
                        O0_2.c(columnUpdater, columnDirection, nodeCompanion.c())
                        LayoutContentHelper.startContent(
                            0,
                            columnContent,
                            NodeUpdateHelper.updateViewConfiguration(nodeCompanion, columnUpdater, columnViewConfiguration, layoutComposer, layoutComposer),
                            layoutComposer,
                            2058660585
                        )
                        val monthlyText = r0.h_2.a(R.string.zm_subscription_monthly_501873, layoutComposer, 0)
                        val labelStyle = theme.c(layoutComposer, themeKey).b()
                        val centerAlign = F0.i_2.b.a()
                        val labelSize = t_2.d(20)
                        val labelWeight = z0.q_2.A.a()
                        G0_2.b(monthlyText, null, r0.b_2.a(R.color.zm_v1_white, layoutComposer, 0), labelSize, null, labelWeight, null, 0L, null,
                            F0.i_2.g(centerAlign), 0L, 0, false, 0, 0, null, labelStyle, layoutComposer, 199680, 0, 64978)
                        layoutComposer.P()
                        layoutComposer.d()
                        layoutComposer.P()
                        layoutComposer.P()
                        layoutComposer.P()
                        layoutComposer.d()
                        layoutComposer.P()
                        layoutComposer.P()
                        layoutComposer.P()
                    }
                    // Discount badge with a gradient background
                    val badgeModifier = e_2.b(
                        d_2.a(
                            constraintScope.h(modifierCompanion, badgeRef) {
                                // The badge spans vertically from normalMargin below the parent's
                                // top to largestMargin above the plan row. Its start is pinned to
                                // halfGuideline, the value from constraintScope.b(0.5f).
                                top.linkTo(parent.top, normalMargin)
                                bottom.linkTo(planRef.top, largestMargin)
                                start.linkTo(halfGuideline)
                            },
                            g_2.c(badgeCorner)
                        ),
                        t0_2.a_2.b(t0_2.b,
                            s_2.s(arrayOf(E0_2.i(Z.G0_2.d(4278732869L)), E0_2.i(Z.G0_2.d(4278822457L)))), 0f,
                            0f, 0, 14, null),
                        null, 0f, 6, null
                    )
                    // Only sidePadding is non-zero, used twice in the padding call. The two 0f
                    // values apply to the other two edges.
                    val sidePadding = 4f
                    val startPadding = G0.h_2.j(sidePadding)
                    val noPadding = 0f
                    // The badge row has a fraction of 0.2f and a fixed 18f size on top of the
                    // constrained badgeModifier.
                    val badgeRowModifier = b0_2.o(
                        b0_2.m(t.N_2.l(badgeModifier, startPadding, G0.h_2.j(noPadding), G0.h_2.j(sidePadding), G0.h_2.j(noPadding)), 0.2f),
                        G0.h_2.j(18f)
                    )
                    val badgeArrangement = b_2.a.b()
                    layoutComposer.E(693286680)
                    val badgePolicy = X_2.a(badgeArrangement, U.b_2.a.l(), layoutComposer, 6)
                    layoutComposer.E(-1323940314)
                    val badgeDensity = layoutComposer.Q(Z_2.d())
                    val badgeDirection = layoutComposer.Q(Z_2.g())
                    val badgeViewConfiguration = layoutComposer.Q(Z_2.i())
                    val nodeCompanion = o0.g_2.Y2
                    val badgeFactory = nodeCompanion.a()
                    val badgeContent = m0.v_2.b(badgeRowModifier)
                    if (layoutComposer.t() !is J.f_2<*>) {
                        J.i_2.c()
                    }
                    layoutComposer.g()
                    if (layoutComposer.r()) {
                        layoutComposer.z(badgeFactory)
                    } else {
                        layoutComposer.c()
                    }
                    layoutComposer.K()
                    val badgeUpdater = O0_2.a(layoutComposer)
                    O0_2.c(badgeUpdater, badgePolicy, nodeCompanion.d())
                    O0_2.c(badgeUpdater, badgeDensity, nodeCompanion.b())
                    O0_2.c(badgeUpdater, badgeDirection, nodeCompanion.c())
                    LayoutContentHelper.startContent(
                        0,
                        badgeContent,
                        NodeUpdateHelper.updateViewConfiguration(nodeCompanion, badgeUpdater, badgeViewConfiguration, layoutComposer, layoutComposer),
                        layoutComposer,
                        2058660585
                    )
                    val white = r0.b_2.a(R.color.zm_v1_white, layoutComposer, 0)
                    val ellipsis = F0.r_2.a.b()
                    val badgeStyle = P_2.a.c(layoutComposer, P_2.b).b()
                    // discountText is the only text in the badge. It is built once per pass from
                    // the current state, before the branch.
                    G0_2.b(discountText, null, white, 0L, null, z0.q_2.A.b(), null, 0L, null, null, 0L, ellipsis, false, 1, 0, null,
                        badgeStyle, layoutComposer, 196608, 3120, 55258)
                    LayoutGroupHelper.endLayoutNode(layoutComposer)
                    // onHelpersChanged runs only when building the constraints in this pass
                    // changed the scope's hash. If nothing changed, it is not called.
                    if (constraintScope.e() != helpersHashCode) {
                        onHelpersChanged()
                    }
                }
            },
            measurePolicy,
            current,
            48,
            0
        )
        current.P()
        if (m_2.M()) {
            m_2.W()
        }
    }

    val scopeEnd = current.u()
    // Every argument is captured, including onSubscribeClicked, so a restart rebuilds with the
    // same callbacks.
    scopeEnd?.a { comp: k_2, _: Int ->
        SelectPlansB(onUiStateChanged, onMonthlyClicked, onAnnualClicked, onSubscribeClicked, comp, k0_2.a(changed or 1))
    }
}

fun SubscriptionDetailScreenB(
    onUiStateChanged: J0_2<SubscriptionUiState>,
    onCallApi: () -> Unit,
    onAnnualClicked: () -> Unit,
    onMonthlyClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: h_2?,
    composer: k_2,
    changed: Int,
    changedSet: Int
) {
    val current = composer.s(857680167)
    // Each argument owns a group of bits in changed. When its changedSet bit is set, the group is
    // forced to a fixed value so no check runs. Otherwise it is checked only if the caller left
    // the group at 0: 4 when current.l or current.H returns true, 2 when it returns false. For
    // example, onCallApi uses mask 0x70 and gets 32 or 16.
    val e = if ((changedSet and 1) != 0) changed or 6 else if ((changed and 0xe) == 0) changed or (if (current.l(onUiStateChanged)) 4 else 2) else changed
    val g = if ((changedSet and 2) != 0) e or 0x30 else if ((changed and 0x70) == 0) e or (if (current.H(onCallApi)) 32 else 16) else e
    val i = if ((changedSet and 4) != 0) g or 0x180 else if ((changed and 0x380) == 0) g or (if (current.H(onAnnualClicked)) 256 else 128) else g
    val j = if ((changedSet and 8) != 0) i or 0xc00 else if ((changed and 0x1c00) == 0) i or (if (current.H(onMonthlyClicked)) 2048 else 1024) else i
    val k = if ((changedSet and 0x10) != 0) j or 0x6000 else if ((changed and 0xe000) == 0) j or (if (current.H(onSubscribeClicked)) 16384 else 8192) else j
    val l = if ((changedSet and 0x20) != 0) k or 196608 else if ((changed and 0x70000) == 0) k or (if (current.H(onBackPressed)) 131072 else 65536) else k
    val m = if ((changedSet and 0x40) != 0) l or 0x180000 else if ((changed and 0x380000) == 0) l or (if (current.l(modifier)) 1048576 else 524288) else l

    var resolvedModifier = modifier
    // 0x2db6db keeps the low two bits of all seven groups. 599186 equals 2 + 16 + 128 + 1024 +
    // 8192 + 65536 + 524288, which is every group at its "false" value. The body is skipped only
    // in that case, and only when current.b() is also true.
    if ((m and 0x2db6db) == 599186 && current.b()) {
        current.i()
    } else {
        // Bit 0x40 of changedSet means no modifier was supplied, so h_2.S2 takes the place of the
        // null or stale value before any use.
        if ((changedSet and 0x40) != 0) {
            resolvedModifier = h_2.S2
        }
        if (m_2.M()) {
            m_2.X(857680167, m, -1, "com.belrozo.videobox.billing.SubscriptionDetailScreenB (SubscriptionDetailScreenB.kt:226)")
        }

        // Dimensions are resolved once in the outer body and captured by the content lambda, so
        // the inner passes reuse them without resolving again.
        val margin = f_2.a(R.dimen.zm_margin_normal, current, 0)
        val doubleMargin = f_2.a(R.dimen.zm_margin_32dp, current, 0)
        val giantMargin = f_2.a(R.dimen.zm_margin_largest, current, 0)
        val headerSize = f_2.a(R.dimen.zm_view_height_40dp, current, 0)
        val contentModifier = resolvedModifier

        SubscriptionTheme(false, c_2.b(current, -1787567491, true) { themeComposer: k_2, themeChanged: Int ->
            if ((themeChanged and 0xb) == 2 && themeComposer.b()) {
                themeComposer.i()
            } else {
                if (m_2.M()) {
                    m_2.X(-1787567491, themeChanged, -1, "com.belrozo.videobox.billing.SubscriptionDetailScreenB.<anonymous> (SubscriptionDetailScreenB.kt:240)")
                }
                s0_2.a(null, null, P_2.a.a(themeComposer, P_2.b).c(), 0L, 0f, 0f, null,
                    c_2.b(themeComposer, 1610583064, true) { inner: k_2, innerChanged: Int ->
                        subscriptionDetailScreenBContent(onUiStateChanged, headerSize, onBackPressed, m, margin, giantMargin,
                            onSubscribeClicked, doubleMargin, onCallApi, contentModifier, onMonthlyClicked, onAnnualClicked, inner, innerChanged)
                    }, themeComposer, 12582912, 123)
                if (m_2.M()) {
                    m_2.W()
                }
            }
        }, current, 48, 1)

        if (m_2.M()) {
            m_2.W()
        }
    }

    val recomposeModifier = resolvedModifier
    // The restart passes changedSet unchanged, so a defaulted modifier is defaulted again. It also
    // passes the caller's changed with bit 0 set, not m, so every check above runs again.
    current.u()?.a { c2: k_2, _: Int ->
        SubscriptionDetailScreenB(onUiStateChanged, onCallApi, onAnnualClicked, onMonthlyClicked, onSubscribeClicked, onBackPressed,
            recomposeModifier, c2, k0_2.a(changed or 1), changedSet)
    }
}

/** LoadingContent and SelectPlansB under the names that screen B's content calls. */
internal fun showLoadingContent(loadingContent: Any, callApi: () -> Unit, composer: k_2, changed: Int) =
    LoadingContent(loadingContent.composable(), callApi, composer, changed)

internal fun selectPlansB(
    onUiStateChanged: J0_2<*>, onMonthlyClicked: () -> Unit, onAnnualClicked: () -> Unit, onSubscribeClicked: () -> Unit,
    composer: k_2, changed: Int
) = SelectPlansB(onUiStateChanged.composable(), onMonthlyClicked, onAnnualClicked, onSubscribeClicked, composer, changed)
