@file:Suppress("UNCHECKED_CAST")

package com.belrozo.videobox.billing

import A.g_2
import G0.r_2
import I0.j_2
import I0.l_2
import I0.w_2
import I0.y_2
import J.B0_2
import J.J0_2
import J.O0_2
import J.W_2
import J.i_2
import J.k0_2
import J.k_2
import J.m_2
import Q.c_2
import R8.N_2
import U.h_2
import W.d_2
import androidx.compose.material3.P_2
import androidx.compose.material3.n_2
import androidx.compose.material3.s0_2
import androidx.compose.ui.platform.Z_2
import androidx.compose.ui.platform.x1_2
import m0.F_2
import p.e_2
import r0.f_2
import t.b0_2
import t.b_2
import t8.s_2
import us.zoom.proguard.ColumnPolicyHelper
import us.zoom.proguard.MaterializerHelper
import us.zoom.proguard.NodeUpdaterHelper
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R as R_2
import J.*
import I0.*
import U.*
import t.*
import o0.*
import s0.*
import androidx.compose.material3.*
import s8.*

private fun LoadingContent(
    loadingContent: (k_2, Int) -> Unit,
    callApi: () -> Unit,
    composer: k_2,
    changed: Int
) {
    val restartComposer: k_2 = composer.s(947600875)
    var dirty: Int = if ((changed and 0xe) == 0) {
        (if (restartComposer.H(loadingContent)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.H(callApi)) 32 else 16)
    }
    // 0x5b keeps bit 0 and the lowest and highest bit of both argument slots; 18 (0b10010) is the
    // lowest bit of each slot only. A slot read as changed (4 or 32) forces the body to run.
    if ((dirty and 0x5b) == 18 && restartComposer.b()) {
        restartComposer.i()
    } else {
        // X and W are paired under the same M() check; every path that calls X must also reach W.
        if (m_2.M()) {
            m_2.X(
                947600875,
                dirty,
                -1,
                "com.belrozo.videobox.billing.LoadingContent (SubscriptionDetailScreenA.kt:35)"
            )
        }
        loadingContent.invoke(restartComposer, dirty and 0xe)
        // callApi runs on every pass through this body, right after loadingContent, so each
        // recomposition that is not skipped calls it again.
        callApi.invoke()
        if (m_2.M()) {
            m_2.W()
        }
    }
    // When u() returns non-null, the lambda passed to a() reruns this function with the same
    // arguments and with bit 0 set in changed.
    val scopeUpdater = restartComposer.u()
    if (scopeUpdater != null) {
        scopeUpdater.a { updatedComposer: k_2, _: Int ->
            LoadingContent(
                loadingContent,
                callApi,
                updatedComposer,
                k0_2.a(changed or 1)
            )
        }
    }
}

/**
 * Error state with no-op callbacks. With no arguments of its own, the body is skipped only when
 * changed is exactly 0 and b() returns true.
 */
fun ErrorSmallScreenA(composer: k_2, changed: Int) {
    val restartComposer: k_2 = composer.s(2129245668)
    if (changed == 0 && restartComposer.b()) {
        restartComposer.i()
    } else {
        if (m_2.M()) {
            m_2.X(
                2129245668,
                changed,
                -1,
                "com.belrozo.videobox.billing.ErrorSmallScreenA (SubscriptionDetailScreenA.kt:716)"
            )
        }
        // 224688 is 0x36db0: the slots of the five callbacks (bits 4–18) each get their two lower
        // bits, so they are taken as known and not compared, while the state slot is 0 and is
        // compared. 64 sets default bit 6, so the null modifier becomes h_2.S2.
        SubscriptionDetailScreenA(
            B0_2.b(
                N_2.a(SubscriptionUiState(isError = true)),
                null,
                restartComposer,
                8,
                1
            ),
            { },
            { },
            { },
            { },
            { },
            null,
            restartComposer,
            224688,
            64
        )
        if (m_2.M()) {
            m_2.W()
        }
    }
    val scopeUpdater = restartComposer.u()
    if (scopeUpdater != null) {
        scopeUpdater.a { updatedComposer: k_2, _: Int ->
            ErrorSmallScreenA(
                updatedComposer,
                k0_2.a(changed or 1)
            )
        }
    }
}

/**
 * Loading state with no-op callbacks; same skip rule as the other no-argument screens.
 */
fun LoadingScreenA(composer: k_2, changed: Int) {
    val restartComposer: k_2 = composer.s(855049701)
    if (changed == 0 && restartComposer.b()) {
        restartComposer.i()
    } else {
        if (m_2.M()) {
            m_2.X(
                855049701,
                changed,
                -1,
                "com.belrozo.videobox.billing.LoadingScreenA (SubscriptionDetailScreenA.kt:605)"
            )
        }
        SubscriptionDetailScreenA(
            B0_2.b(
                N_2.a(SubscriptionUiState(isLoading = true)),
                null,
                restartComposer,
                8,
                1
            ),
            { },
            { },
            { },
            { },
            { },
            null,
            restartComposer,
            224688,
            64
        )
        if (m_2.M()) {
            m_2.W()
        }
    }
    val scopeUpdater = restartComposer.u()
    if (scopeUpdater != null) {
        scopeUpdater.a { updatedComposer: k_2, _: Int ->
            LoadingScreenA(
                updatedComposer,
                k0_2.a(changed or 1)
            )
        }
    }
}

/**
 * Plan selection at $9.99 monthly and $99.99 annual, with zero free-trial days on both plans.
 */
fun SelectPlanScreenA(composer: k_2, changed: Int) {
    val restartComposer: k_2 = composer.s(-1325409846)
    if (changed == 0 && restartComposer.b()) {
        restartComposer.i()
    } else {
        if (m_2.M()) {
            m_2.X(
                -1325409846,
                changed,
                -1,
                "com.belrozo.videobox.billing.SelectPlanScreenA (SubscriptionDetailScreenA.kt:618)"
            )
        }
        SubscriptionDetailScreenA(
            B0_2.b(
                N_2.a(
                    SubscriptionUiState(
                        currencySymbol = "$",
                        monthlyPrice = "$9.99",
                        monthlyFreeTrialDays = 0,
                        annualPrice = "$99.99",
                        annualFreeTrialDays = 0
                    )
                ),
                null,
                restartComposer,
                8,
                1
            ),
            { },
            { },
            { },
            { },
            { },
            null,
            restartComposer,
            224688,
            64
        )
        if (m_2.M()) {
            m_2.W()
        }
    }
    val scopeUpdater = restartComposer.u()
    if (scopeUpdater != null) {
        scopeUpdater.a { updatedComposer: k_2, _: Int ->
            SelectPlanScreenA(
                updatedComposer,
                k0_2.a(changed or 1)
            )
        }
    }
}

/**
 * Same prices as SelectPlanScreenA, with the free-trial days left at the SubscriptionUiState
 * defaults.
 */
fun SelectPlanScreenDarkA(composer: k_2, changed: Int) {
    val restartComposer: k_2 = composer.s(932388832)
    if (changed == 0 && restartComposer.b()) {
        restartComposer.i()
    } else {
        if (m_2.M()) {
            m_2.X(
                932388832,
                changed,
                -1,
                "com.belrozo.videobox.billing.SelectPlanScreenDarkA (SubscriptionDetailScreenA.kt:660)"
            )
        }
        SubscriptionDetailScreenA(
            B0_2.b(
                N_2.a(
                    SubscriptionUiState(
                        currencySymbol = "$",
                        monthlyPrice = "$9.99",
                        annualPrice = "$99.99"
                    )
                ),
                null,
                restartComposer,
                8,
                1
            ),
            { },
            { },
            { },
            { },
            { },
            null,
            restartComposer,
            224688,
            64
        )
        if (m_2.M()) {
            m_2.W()
        }
    }
    val scopeUpdater = restartComposer.u()
    if (scopeUpdater != null) {
        scopeUpdater.a { updatedComposer: k_2, _: Int ->
            SelectPlanScreenDarkA(
                updatedComposer,
                k0_2.a(changed or 1)
            )
        }
    }
}

/**
 * Same prices with a 7-day monthly and a 30-day annual free trial.
 */
fun SelectPlanScreenHasFreeTrialA(composer: k_2, changed: Int) {
    val restartComposer: k_2 = composer.s(-685384198)
    if (changed == 0 && restartComposer.b()) {
        restartComposer.i()
    } else {
        if (m_2.M()) {
            m_2.X(
                -685384198,
                changed,
                -1,
                "com.belrozo.videobox.billing.SelectPlanScreenHasFreeTrialA (SubscriptionDetailScreenA.kt:639)"
            )
        }
        SubscriptionDetailScreenA(
            B0_2.b(
                N_2.a(
                    SubscriptionUiState(
                        currencySymbol = "$",
                        monthlyPrice = "$9.99",
                        monthlyFreeTrialDays = 7,
                        annualPrice = "$99.99",
                        annualFreeTrialDays = 30
                    )
                ),
                null,
                restartComposer,
                8,
                1
            ),
            { },
            { },
            { },
            { },
            { },
            null,
            restartComposer,
            224688,
            64
        )
        if (m_2.M()) {
            m_2.W()
        }
    }
    val scopeUpdater = restartComposer.u()
    if (scopeUpdater != null) {
        scopeUpdater.a { updatedComposer: k_2, _: Int ->
            SelectPlanScreenHasFreeTrialA(
                updatedComposer,
                k0_2.a(changed or 1)
            )
        }
    }
}

/**
 * Same state as SelectPlanScreenA.
 */
fun SelectPlanSmallScreenA(composer: k_2, changed: Int) {
    val restartComposer: k_2 = composer.s(811389419)
    if (changed == 0 && restartComposer.b()) {
        restartComposer.i()
    } else {
        if (m_2.M()) {
            m_2.X(
                811389419,
                changed,
                -1,
                "com.belrozo.videobox.billing.SelectPlanSmallScreenA (SubscriptionDetailScreenA.kt:696)"
            )
        }
        SubscriptionDetailScreenA(
            B0_2.b(
                N_2.a(
                    SubscriptionUiState(
                        currencySymbol = "$",
                        monthlyPrice = "$9.99",
                        monthlyFreeTrialDays = 0,
                        annualPrice = "$99.99",
                        annualFreeTrialDays = 0
                    )
                ),
                null,
                restartComposer,
                8,
                1
            ),
            { },
            { },
            { },
            { },
            { },
            null,
            restartComposer,
            224688,
            64
        )
        if (m_2.M()) {
            m_2.W()
        }
    }
    val scopeUpdater = restartComposer.u()
    if (scopeUpdater != null) {
        scopeUpdater.a { updatedComposer: k_2, _: Int ->
            SelectPlanSmallScreenA(
                updatedComposer,
                k0_2.a(changed or 1)
            )
        }
    }
}

/**
 * Same state as ErrorSmallScreenA.
 */
fun ErrorScreenA(composer: k_2, changed: Int) {
    val restartComposer: k_2 = composer.s(-1307533775)
    if (changed == 0 && restartComposer.b()) {
        restartComposer.i()
    } else {
        if (m_2.M()) {
            m_2.X(
                -1307533775,
                changed,
                -1,
                "com.belrozo.videobox.billing.ErrorScreenA (SubscriptionDetailScreenA.kt:679)"
            )
        }
        SubscriptionDetailScreenA(
            B0_2.b(
                N_2.a(SubscriptionUiState(isError = true)),
                null,
                restartComposer,
                8,
                1
            ),
            { },
            { },
            { },
            { },
            { },
            null,
            restartComposer,
            224688,
            64
        )
        if (m_2.M()) {
            m_2.W()
        }
    }
    val scopeUpdater = restartComposer.u()
    if (scopeUpdater != null) {
        scopeUpdater.a { updatedComposer: k_2, _: Int ->
            ErrorScreenA(
                updatedComposer,
                k0_2.a(changed or 1)
            )
        }
    }
}

/**
 * Wraps the subscription detail content in BillingTheme. The four dimensions are resolved before
 * the theme call, so the content class receives them as plain values together with dirty, which
 * carries the change bits of every callback.
 */
fun SubscriptionDetailScreenA(
    onUiStateChanged: J0_2<SubscriptionUiState>,
    onCallApi: () -> Unit,
    onAnnualClicked: () -> Unit,
    onMonthlyClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: h_2?,
    composer: k_2,
    changed: Int,
    default: Int
) {
    val restartComposer: k_2 = composer.s(-1498777623)
    // Collect which arguments changed so that recomposition can be skipped
    var dirty: Int
    // Each parameter owns three bits of dirty starting at bit 1: bits 1–3 for onUiStateChanged,
    // 4–6 for onCallApi, and so on up to 19–21 for modifier. In a slot the lower value (2, 16,
    // 128, ...) is taken when the comparison call returns false and the doubled value (4, 32, 256,
    // ...) when it returns true. A slot the caller already filled in is kept as it is.
    if ((default and 1) != 0) {
        // A defaulted argument sets the two lower bits of its slot (6 here, 0x30 for the next
        // slot), which still passes the skip test.
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.l(onUiStateChanged)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((default and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.H(onCallApi)) 32 else 16)
    }
    if ((default and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.H(onAnnualClicked)) 256 else 128)
    }
    if ((default and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.H(onMonthlyClicked)) 2048 else 1024)
    }
    if ((default and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.H(onSubscribeClicked)) 16384 else 8192)
    }
    if ((default and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.H(onBackPressed)) 131072 else 65536)
    }
    // Bit 6 of default (0x40) marks the modifier as not supplied. It is replaced by h_2.S2 only
    // when the body runs, not when it is skipped.
    val modifierDefault = default and 0x40
    var resolvedModifier: h_2? = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x380000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.l(modifier)) 1048576 else 524288)
    }
    // Skip test over all seven 3-bit argument slots plus bit 0. The mask 0x2db6db keeps bit 0 and
    // the lowest and highest bit of each slot; 599186 is 0x92492, which is only the lowest bit of
    // every slot. The body is skipped only when every slot has its lowest bit set and its highest
    // bit clear (values 2 or 6 in the first slot), bit 0 is clear, and b() returns true.
    if ((0x2db6db and dirty) == 599186 && restartComposer.b()) {
        restartComposer.i()
    } else {
        if (modifierDefault != 0) {
            resolvedModifier = h_2.S2
        }
        if (m_2.M()) {
            m_2.X(
                -1498777623,
                dirty,
                -1,
                "com.belrozo.videobox.billing.SubscriptionDetailScreenA (SubscriptionDetailScreenA.kt:278)"
            )
        }
        val normalMargin = f_2.a(R_2.dimen.zm_margin_normal, restartComposer, 0)
        val bigMargin = f_2.a(R_2.dimen.zm_margin_32dp, restartComposer, 0)
        val bigMargin24dp = f_2.a(R_2.dimen.zm_margin_largest, restartComposer, 0)
        val headerHeight = f_2.a(R_2.dimen.zm_view_height_40dp, restartComposer, 0)
        BillingTheme(
            false,
            c_2.b(
                restartComposer,
                150942015,
                true,
                { themeComposer: k_2, themeChanged: Int ->
                    if ((themeChanged and 0xb) == 2 && themeComposer.b()) {
                        themeComposer.i()
                    } else {
                        if (m_2.M()) {
                            m_2.X(
                                150942015,
                                themeChanged,
                                -1,
                                "com.belrozo.videobox.billing.SubscriptionDetailScreenA.<anonymous> (SubscriptionDetailScreenA.kt:292)"
                            )
                        }
                        s0_2.a(
                            null,
                            null,
                            P_2.a.a(themeComposer, P_2.b).c(),
                            0L,
                            0.0f,
                            0.0f,
                            null,
                            c_2.b(
                                themeComposer,
                                -745874726,
                                true,
                                `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1`(
                                    headerHeight,
                                    onBackPressed,
                                    dirty,
                                    bigMargin24dp,
                                    bigMargin,
                                    normalMargin,
                                    onUiStateChanged,
                                    onCallApi,
                                    resolvedModifier,
                                    onMonthlyClicked,
                                    onAnnualClicked,
                                    onSubscribeClicked
                                )
                            ),
                            themeComposer,
                            12582912,
                            123
                        )
                        if (m_2.M()) {
                            m_2.W()
                        }
                    }
                }
            ),
            restartComposer,
            48,
            1
        )
        if (m_2.M()) {
            m_2.W()
        }
    }
    // The restart lambda passes resolvedModifier, but default still carries bit 6, so on a rerun
    // the modifier is again replaced by h_2.S2.
    val scopeUpdater = restartComposer.u()
    if (scopeUpdater != null) {
        scopeUpdater.a { updatedComposer: k_2, _: Int ->
            SubscriptionDetailScreenA(
                onUiStateChanged,
                onCallApi,
                onAnnualClicked,
                onMonthlyClicked,
                onSubscribeClicked,
                onBackPressed,
                resolvedModifier,
                updatedComposer,
                k0_2.a(changed or 1),
                default
            )
        }
    }
}

/**
 * Plan picker: one selectable row per plan label in a column, plus a subscribe button, placed
 * through the two references taken from scope.j().
 */
fun SelectPlansA(
    onUiStateChanged: J0_2<SubscriptionUiState>,
    onMonthlyClicked: () -> Unit,
    onAnnualClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    composer: k_2,
    changed: Int
) {
    val restartComposer: k_2 = composer.s(1648077394)
    var dirty: Int = if ((changed and 0xe) == 0) {
        (if (restartComposer.l(onUiStateChanged)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.H(onMonthlyClicked)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.H(onAnnualClicked)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.H(onSubscribeClicked)) 2048 else 1024)
    }
    // Four slots here: 0x16db keeps bit 0 and the lowest and highest bit of the slots in bits
    // 1–12, and 1170 (0x492) is the lowest bit of each. Any slot holding its changed value (4, 32,
    // 256 or 2048) forces the body to run.
    if ((dirty and 0x16db) == 1170 && restartComposer.b()) {
        restartComposer.i()
    } else {
        if (m_2.M()) {
            m_2.X(
                1648077394,
                dirty,
                -1,
                "com.belrozo.videobox.billing.SelectPlansA (SubscriptionDetailScreenA.kt:44)"
            )
        }
        val layoutModifier: h_2 = t.N_2.i(
            b0_2.l(h_2.S2),
            f_2.a(R_2.dimen.zm_margin_medium, restartComposer, 0)
        )
        // Remembered measurer, layout scope and remeasure state of the constraint layout
        restartComposer.E(-270267587)
        // Each of the three objects below is built only when F() returns the k_2.a.a() marker and
        // is then passed to y(). The outer E(-270267587) group stays open until the P() after the
        // layout call.
        restartComposer.E(-3687241)
        var cachedMeasurer: Any? = restartComposer.F()
        val empty = k_2.a
        if (cachedMeasurer === empty.a()) {
            cachedMeasurer = w_2()
            restartComposer.y(cachedMeasurer)
        }
        restartComposer.P()
        val measurer = cachedMeasurer as w_2
        restartComposer.E(-3687241)
        var cachedScope: Any? = restartComposer.F()
        if (cachedScope === empty.a()) {
            cachedScope = l_2()
            restartComposer.y(cachedScope)
        }
        restartComposer.P()
        val scope = cachedScope as l_2
        restartComposer.E(-3687241)
        var cachedRemeasureState: Any? = restartComposer.F()
        if (cachedRemeasureState === empty.a()) {
            cachedRemeasureState = B0_2.g(false)
            restartComposer.y(cachedRemeasureState)
        }
        restartComposer.P()
        // j_2.f yields the measure policy for the layout call and the callback that is invoked
        // when scope.e() changes during the content pass.
        val measurePolicyPair = j_2.f(
            257,
            scope,
            cachedRemeasureState as W_2<Boolean>,
            measurer,
            restartComposer,
            4544
        )
        val measurePolicy: F_2 = measurePolicyPair.a()
        val onHelpersChanged: () -> Unit = measurePolicyPair.b()
        m0.v_2.a(
            s0.l_2.c(layoutModifier) {
                y_2.a(this, measurer)
            },
            c_2.b(
                restartComposer,
                -819894182,
                true,
                { contentComposer: k_2, contentChanged: Int ->
                    if (((contentChanged and 0xb) xor 2) == 0 && contentComposer.b()) {
                        contentComposer.i()
                    } else {
                        val helpersHashCode = scope.e()
                        scope.f()
                        val refs = scope.j()
                        val planListRef = refs.a()
                        val subscribeButtonRef = refs.b()
                        val smallMargin = f_2.a(R_2.dimen.zm_margin_small, contentComposer, 0)
                        val normalMargin = f_2.a(R_2.dimen.zm_margin_normal, contentComposer, 0)
                        val itemHeight = f_2.a(R_2.dimen.zm_item_height_normal, contentComposer, 0)
                        // Both amounts are read from the current state value on each pass of this
                        // lambda, so a state change updates the discount text.
                        val percent: String = SubscriptionPriceUtil.getDiscountPercent(
                            onUiStateChanged.value.monthlyPriceAmount,
                            onUiStateChanged.value.annualPriceAmount
                        )
                        // The percent sign is appended after formatting, outside the resource
                        // string.
                        val discountText = r0.h_2.b(
                            R_2.string.zm_subscription_btn_pro_discount_287238,
                            arrayOf<Any>(percent),
                            contentComposer,
                            64
                        ) + "%"
                        // Read once here for the button content; each row reads the flag from the
                        // state again on its own.
                        val isAnnualSelected = onUiStateChanged.value.isAnnualSelected
                        val annualLabel = r0.h_2.a(R_2.string.zm_subscription_annual_501873, contentComposer, 0)
                        val monthlyLabel = r0.h_2.a(R_2.string.zm_subscription_monthly_501873, contentComposer, 0)
                        val planLabels = s_2.s(annualLabel, monthlyLabel)
                        val companion = h_2.S2
                        contentComposer.E(511388516)
                        // The constraint lambda captures subscribeButtonRef and normalMargin, and
                        // exactly these two are its rebuild keys. A value it captures later must
                        // be added here too, or the stored lambda keeps the old one.
                        val planListChanged = contentComposer.l(subscribeButtonRef) or contentComposer.l(normalMargin)
                        var planListConstraints: Any? = contentComposer.F()
                        // Besides a key change, the lambda is also built whenever F() returns the
                        // k_2.a.a() marker.
                        if (planListChanged || planListConstraints === k_2.a.a()) {
                            planListConstraints =
                                `SubscriptionDetailScreenAKt$SelectPlansA$1$1$1`(subscribeButtonRef, normalMargin)
                            contentComposer.y(planListConstraints)
                        }
                        contentComposer.P()
                        val planListModifier: h_2 = e_2.d(
                            d_2.a(
                                scope.h(companion, planListRef, planListConstraints as (Any?) -> Unit),
                                g_2.c(smallMargin)
                            ),
                            P_2.a.a(contentComposer, P_2.b).A()
                        )
                        // Outer column holding the plan list
                        contentComposer.E(-483455358)
                        val arrangement = b_2.a
                        val topArrangement = arrangement.f()
                        val alignmentCompanion = U.b_2.a
                        val planListPolicy: F_2 = ColumnPolicyHelper.measurePolicy(
                            alignmentCompanion,
                            topArrangement,
                            contentComposer,
                            0,
                            -1323940314
                        )
                        val density: G0.e_2 = contentComposer.Q(Z_2.d())
                        val layoutDirection: r_2 = contentComposer.Q(Z_2.g())
                        val viewConfiguration: x1_2 = contentComposer.Q(Z_2.i())
                        val nodeCompanion = o0.g_2.Y2
                        val nodeFactory = nodeCompanion.a()
                        val planListMaterializer = m0.v_2.b(planListModifier)
                        if (contentComposer.t() !is J.f_2<*>) {
                            i_2.c()
                        }
                        contentComposer.g()
                        if (contentComposer.r()) {
                            contentComposer.z(nodeFactory)
                        } else {
                            contentComposer.c()
                        }
                        contentComposer.K()
                        val planListUpdater: k_2 = O0_2.a(contentComposer)
                        O0_2.c(planListUpdater, planListPolicy, nodeCompanion.d())
                        O0_2.c(planListUpdater, density, nodeCompanion.b())
                        O0_2.c(planListUpdater, layoutDirection, nodeCompanion.c())
                        MaterializerHelper.materialize(
                            0,
                            planListMaterializer,
                            NodeUpdaterHelper.skippableUpdater(
                                nodeCompanion,
                                planListUpdater,
                                viewConfiguration,
                                contentComposer,
                                contentComposer
                            ),
                            contentComposer,
                            2058660585
                        )
                        // Inner column acting as the selectable group of plans
                        val groupModifier: h_2 = z.a_2.a(companion)
                        contentComposer.E(-483455358)
                        val groupPolicy: F_2 = ColumnPolicyHelper.measurePolicy(
                            alignmentCompanion,
                            arrangement.f(),
                            contentComposer,
                            0,
                            -1323940314
                        )
                        val groupDensity: G0.e_2 = contentComposer.Q(Z_2.d())
                        val groupLayoutDirection: r_2 = contentComposer.Q(Z_2.g())
                        val groupViewConfiguration: x1_2 = contentComposer.Q(Z_2.i())
                        val groupNodeFactory = nodeCompanion.a()
                        val groupMaterializer = m0.v_2.b(groupModifier)
                        if (contentComposer.t() !is J.f_2<*>) {
                            i_2.c()
                        }
                        contentComposer.g()
                        if (contentComposer.r()) {
                            contentComposer.z(groupNodeFactory)
                        } else {
                            contentComposer.c()
                        }
                        contentComposer.K()
                        val groupUpdater: k_2 = O0_2.a(contentComposer)
                        O0_2.c(groupUpdater, groupPolicy, nodeCompanion.d())
                        O0_2.c(groupUpdater, groupDensity, nodeCompanion.b())
                        O0_2.c(groupUpdater, groupLayoutDirection, nodeCompanion.c())
                        MaterializerHelper.materialize(
                            0,
                            groupMaterializer,
                            NodeUpdaterHelper.skippableUpdater(
                                nodeCompanion,
                                groupUpdater,
                                groupViewConfiguration,
                                contentComposer,
                                contentComposer
                            ),
                            contentComposer,
                            2058660585
                        )
                        contentComposer.E(-664802943)
                        for (label in planLabels) {
                            // Rows are told apart only by their text: a row counts as annual, and
                            // gets onAnnualClicked, when its label equals annualLabel. If the two
                            // labels were equal, both rows would count as annual.
                            val isAnnual = label == annualLabel
                            val itemModifier: h_2 = b0_2.o(
                                b0_2.n(h_2.S2),
                                f_2.a(R_2.dimen.zm_margin_64dp, contentComposer, 0)
                            )
                            // Selection follows isAnnualSelected in the current state: true
                            // selects the annual row, false the monthly one, so exactly one row is
                            // selected as long as the labels differ.
                            val selected = if (onUiStateChanged.value.isAnnualSelected) {
                                label == annualLabel
                            } else {
                                label == monthlyLabel
                            }
                            val onClick = if (isAnnual) onAnnualClicked else onMonthlyClicked
                            val selectableModifier: h_2 = z.b_2.b(
                                itemModifier,
                                selected,
                                true,
                                s0.e_2.b.e(),
                                onClick
                            )
                            // Per-row copy of the same caching: every row gets its own measurer,
                            // scope and remeasure flag inside its own E(-270267587) group, closed
                            // at the end of the iteration.
                            contentComposer.E(-270267587)
                            contentComposer.E(-3687241)
                            var cachedItemMeasurer: Any? = contentComposer.F()
                            val itemEmpty = k_2.a
                            if (cachedItemMeasurer === itemEmpty.a()) {
                                cachedItemMeasurer = w_2()
                                contentComposer.y(cachedItemMeasurer)
                            }
                            contentComposer.P()
                            val itemMeasurer = cachedItemMeasurer as w_2
                            contentComposer.E(-3687241)
                            var cachedItemScope: Any? = contentComposer.F()
                            if (cachedItemScope === itemEmpty.a()) {
                                cachedItemScope = l_2()
                                contentComposer.y(cachedItemScope)
                            }
                            contentComposer.P()
                            val itemScope = cachedItemScope as l_2
                            contentComposer.E(-3687241)
                            var cachedItemRemeasureState: Any? = contentComposer.F()
                            if (cachedItemRemeasureState === itemEmpty.a()) {
                                cachedItemRemeasureState = B0_2.g(false)
                                contentComposer.y(cachedItemRemeasureState)
                            }
                            contentComposer.P()
                            val itemPolicyPair = j_2.f(
                                257,
                                itemScope,
                                cachedItemRemeasureState as W_2<Boolean>,
                                itemMeasurer,
                                contentComposer,
                                4544
                            )
                            val itemMeasurePolicy: F_2 = itemPolicyPair.a()
                            val itemOnHelpersChanged: () -> Unit = itemPolicyPair.b()
                            m0.v_2.a(
                                s0.l_2.c(selectableModifier) {
                                    y_2.a(this, itemMeasurer)
                                },
                                c_2.b(
                                    contentComposer,
                                    -819894182,
                                    true,
                                    `SubscriptionDetailScreenAKt$SelectPlansA$lambda$13$lambda$11$lambda$10$lambda$9$$inlined$ConstraintLayout$2`(
                                        itemScope,
                                        0,
                                        itemOnHelpersChanged,
                                        onUiStateChanged,
                                        label,
                                        annualLabel,
                                        monthlyLabel,
                                        normalMargin,
                                        smallMargin,
                                        isAnnual,
                                        discountText
                                    )
                                ),
                                itemMeasurePolicy,
                                contentComposer,
                                48,
                                0
                            )
                            contentComposer.P()
                        }
                        // These closers must stay balanced with the openers above. The two d()
                        // calls end the inner group column and then the outer plan-list column,
                        // and each P() ends one E() group. Adding an opener above without its
                        // closer here leaves the groups unbalanced.
                        contentComposer.P()
                        contentComposer.P()
                        contentComposer.d()
                        contentComposer.P()
                        contentComposer.P()
                        contentComposer.P()
                        contentComposer.d()
                        contentComposer.P()
                        contentComposer.P()
                        val buttonCompanion = h_2.S2
                        contentComposer.E(1618982084)
                        // Same rule for the button constraints: normalMargin, planListRef and
                        // itemHeight are both what the lambda captures and what rebuilds it.
                        val buttonChanged = contentComposer.l(normalMargin) or
                            contentComposer.l(planListRef) or
                            contentComposer.l(itemHeight)
                        var buttonConstraints: Any? = contentComposer.F()
                        if (buttonChanged || buttonConstraints === k_2.a.a()) {
                            buttonConstraints =
                                `SubscriptionDetailScreenAKt$SelectPlansA$1$3$1`(normalMargin, planListRef, itemHeight)
                            contentComposer.y(buttonConstraints)
                        }
                        contentComposer.P()
                        val buttonModifier: h_2 = scope.h(
                            buttonCompanion,
                            subscribeButtonRef,
                            buttonConstraints as (Any?) -> Unit
                        )
                        val buttonColors: androidx.compose.material3.k_2 = androidx.compose.material3.l_2.a.a(
                            P_2.a.a(contentComposer, P_2.b).w(),
                            0L,
                            0L,
                            0L,
                            contentComposer,
                            androidx.compose.material3.l_2.o shl 12,
                            14
                        )
                        val buttonShape = g_2.c(normalMargin)
                        // The last-but-one argument moves the onSubscribeClicked slot (bits 10–12
                        // of dirty) down to bits 1–3, the slot of the first argument of n_2.b:
                        // 1024 >> 9 = 2, 2048 >> 9 = 4.
                        n_2.b(
                            onSubscribeClicked,
                            buttonModifier,
                            true,
                            buttonShape,
                            buttonColors,
                            null,
                            null,
                            null,
                            null,
                            c_2.b(
                                contentComposer,
                                292927552,
                                true,
                                `SubscriptionDetailScreenAKt$SelectPlansA$1$4`(isAnnualSelected, onUiStateChanged)
                            ),
                            contentComposer,
                            ((dirty shr 9) and 0xe) or 0x30000180,
                            480
                        )
                        // helpersHashCode was read from scope.e() before the children were built,
                        // so onHelpersChanged runs only when building them changed that value, not
                        // on every pass.
                        if (scope.e() != helpersHashCode) {
                            onHelpersChanged.invoke()
                        }
                    }
                }
            ),
            measurePolicy,
            restartComposer,
            48,
            0
        )
        restartComposer.P()
        if (m_2.M()) {
            m_2.W()
        }
    }
    val scopeUpdater = restartComposer.u()
    if (scopeUpdater != null) {
        scopeUpdater.a { updatedComposer: k_2, _: Int ->
            SelectPlansA(
                onUiStateChanged,
                onMonthlyClicked,
                onAnnualClicked,
                onSubscribeClicked,
                updatedComposer,
                k0_2.a(changed or 1)
            )
        }
    }
}

/** LoadingContent under the name that screen A's content calls. */
internal fun SubscriptionLoadingContainer(loadingContent: Any, callApi: () -> Unit, composer: k_2, changed: Int) =
    LoadingContent(loadingContent.composable(), callApi, composer, changed)
