package com.belrozo.videobox.billing

import E8.p_2
import G0.e_2
import I0.l_2
import J.J0_2
import J.O0_2
import J.k_2
import Q.c_2
import U.h_2
import W.d_2
import androidx.compose.material3.C_2
import androidx.compose.material3.G0_2
import androidx.compose.material3.P_2
import androidx.compose.material3.s0_2
import androidx.compose.ui.platform.Z_2
import kotlin.jvm.internal.Lambda as q_2
import m0.v_2
import o0.g_2
import p.n_2
import p.y_2
import t.N_2
import t.a0_2
import t.b0_2
import t.b_2
import t.m_2
import us.zoom.proguard.ColumnPolicyFactory
import us.zoom.proguard.DensityReader
import us.zoom.proguard.LayoutGroupCloser
import us.zoom.proguard.MaterializerInvoker
import us.zoom.proguard.RowPolicyFactory
import us.zoom.proguard.SubscriptionUiState
import us.zoom.proguard.ViewConfigurationSetter
import us.zoom.videomeetings.R
import J.*
import I0.*
import U.*
import t.*
import o0.*
import s8.*
import z0.*
import F0.*
import androidx.compose.material3.*

/**
 * Builds the subscription detail screen inside one constraint scope: a header title, a card with a
 * description and four checkmark rows, a label between two dividers, the plan surface, and a
 * description that depends on the UI state. The 2 passed to the base type matches the two
 * parameters of invoke.
 */
class SubscriptionDetailScreenAConstraintLayout2(
    private val scope: l_2,
    private val changed: Int,
    private val onHelpersChanged: E8.a_2<s8.v_2>,
    private val bigMargin24dp: Float,
    private val bigMargin: Float,
    private val normalMargin: Float,
    private val onUiStateChanged: J0_2<*>,
    private val deviceScreenHeight: Int,
    private val uiScreenHeight: Int,
    private val onCallApi: E8.a_2<s8.v_2>,
    private val dirty: Int,
    private val modifier: h_2,
    private val onMonthlyClicked: E8.a_2<s8.v_2>,
    private val onAnnualClicked: E8.a_2<s8.v_2>,
    private val onSubscribeClicked: E8.a_2<s8.v_2>,
) : q_2<s8.v_2>(2), p_2<k_2, Int, s8.v_2> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: k_2, changedFlags: Int): s8.v_2 {
        // The body is skipped only when bits 0, 1 and 3 of changedFlags are exactly 0, 1 and 0,
        // and composer.b() is true. For example, 2 gives (2 and 0xb) xor 2 = 0, so it can skip. 3
        // gives 1 and 10 gives 8, so both run the body.
        if (((changedFlags and 0xb) xor 2) == 0 && composer.b()) {
            composer.i()
        } else {
            // This value is read before scope.f() runs and before any child is added. The check at
            // the end therefore compares against the value at entry, and moving this line below
            // the children would hide a change.
            val helpersHashCode = scope.e()
            scope.f()
            val layoutScope = scope
            // Each of the seven refs is handed to exactly one child through layoutScope.h. The
            // constraint lambdas also capture other children's refs, so reusing a ref for two
            // children would tie their constraints together.
            val refs = layoutScope.j()
            val headerRef = refs.a()
            val cardRef = refs.b()
            val leftDividerRef = refs.c()
            val rightDividerRef = refs.d()
            val selectRef = refs.e()
            val surfaceRef = refs.f()
            val descriptionRef = refs.g()
            // The same guideline value is a key for the card, both dividers and the select label.
            // Changing the 0.4f here moves all of them together.
            val guideline = layoutScope.c(0.4f)
            // This is chosen once per pass and reused by all four checkmark rows, so every row
            // always shows the same drawable.
            val checkmarkResId =
                if (n_2.a(composer, 0)) R.drawable.zm_blue_checkmarks else R.drawable.zm_green_checkmarks
            val modifierCompanion = h_2.S2

            // Header column, placed above the card
            composer.E(1157296644)
            // The header constraints capture only cardRef, so that is the only key. The lambda
            // stored by the previous pass is reused unless cardRef reports a change or the stored
            // slot equals k_2.a.a().
            val cardRefChanged = composer.l(cardRef)
            var headerConstraints = composer.F()
            if (cardRefChanged || headerConstraints == k_2.a.a()) {
                headerConstraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$1$1`(cardRef)
                composer.y(headerConstraints)
            }
            composer.P()
            val headerModifier =
                layoutScope.h(modifierCompanion, headerRef, headerConstraints as E8.l_2<Any?, s8.v_2>)
            val headerArrangement = b_2.a.b()
            val headerAlignment = U.b_2.a.g()
            composer.E(-483455358)
            val headerMeasurePolicy = m_2.a(headerArrangement, headerAlignment, composer, 54)
            val headerDensity = DensityReader.read(composer, -1323940314) as e_2
            val headerLayoutDirection = composer.Q(Z_2.g())
            val headerViewConfiguration = composer.Q(Z_2.i())
            val headerNodeCompanion = g_2.Y2
            val headerFactory = headerNodeCompanion.a()
            val headerSkippable = v_2.b(headerModifier)
            if (composer.t() !is J.f_2<*>) {
                J.i_2.c()
            }
            composer.g()
            if (composer.r()) {
                composer.z(headerFactory)
            } else {
                composer.c()
            }
            composer.K()
            val headerUpdater = O0_2.a(composer)
            O0_2.c(headerUpdater, headerMeasurePolicy, headerNodeCompanion.d())
            O0_2.c(headerUpdater, headerDensity, headerNodeCompanion.b())
            O0_2.c(headerUpdater, headerLayoutDirection, headerNodeCompanion.c())
            MaterializerInvoker.materialize(
                0,
                headerSkippable,
                ViewConfigurationSetter.update(
                    headerNodeCompanion,
                    headerUpdater,
                    headerViewConfiguration,
                    composer,
                    composer
                ),
                composer,
                2058660585
            )
            val headerColumnScope = t.p_2.a
            val title = r0.h_2.a(R.string.zm_subscription_upgrade_title_501873, composer, 0)
            val noMargin = 0f
            // Only the second of the four margin slots is non-zero here. The other three stay at
            // noMargin.
            val titleModifier = N_2.l(
                modifierCompanion,
                G0.h_2.j(noMargin),
                bigMargin,
                G0.h_2.j(noMargin),
                G0.h_2.j(noMargin)
            )
            val titleStyle = P_2.a.c(composer, P_2.b).m()
            G0_2.b(
                title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, F0.r_2.a.b(), false, 1, 0,
                null, titleStyle, composer, 0, 3120, 55292
            )
            LayoutGroupCloser.close(composer)

            // Card with the feature list
            val bigMargin24dpValue = G0.h_2.g(bigMargin24dp)
            val cardBigMarginValue = G0.h_2.g(bigMargin)
            // This array must hold every value the card lambda below captures. A captured value
            // missing from the keys would leave the lambda from an earlier pass in use with old
            // numbers. The margins are keyed through G0.h_2.g while the lambda receives the raw
            // floats.
            val cardKeys = arrayOf<Any?>(headerRef, bigMargin24dpValue, guideline, cardBigMarginValue)
            composer.E(-568225417)
            var cardKeysChanged = false
            // The bound 4 must equal the size of cardKeys. Adding a key without raising it leaves
            // that key unchecked, and a bound above the size throws an
            // ArrayIndexOutOfBoundsException.
            for (index in 0 until 4) {
                // Kotlin's Boolean `or` is eager, so composer.l is called for every key even after
                // one has reported a change. Switching to `||` would skip the calls for the later
                // keys once any key changed.
                cardKeysChanged = cardKeysChanged or composer.l(cardKeys[index])
            }
            var cardConstraints = composer.F()
            if (cardKeysChanged || cardConstraints == k_2.a.a()) {
                cardConstraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$3$1`(
                    headerRef,
                    bigMargin24dp,
                    guideline,
                    bigMargin
                )
                composer.y(cardConstraints)
            }
            composer.P()
            val cardModifier = d_2.a(
                layoutScope.h(modifierCompanion, cardRef, cardConstraints as E8.l_2<Any?, s8.v_2>),
                A.g_2.c(G0.h_2.j(8f))
            )
            val theme = P_2.a
            val themeKey = P_2.b
            val cardBackgroundModifier = p.e_2.d(cardModifier, theme.a(composer, themeKey).A(), null, 2, null)
            composer.E(-483455358)
            val arrangement = b_2.a
            val cardArrangement = arrangement.f()
            val alignment = U.b_2.a
            val cardMeasurePolicy = ColumnPolicyFactory.create(alignment, cardArrangement, composer, 0, -1323940314)
            val cardDensity = composer.Q(Z_2.d())
            val cardLayoutDirection = composer.Q(Z_2.g())
            val cardViewConfiguration = composer.Q(Z_2.i())
            val nodeCompanion = g_2.Y2
            val cardFactory = nodeCompanion.a()
            val cardSkippable = v_2.b(cardBackgroundModifier)
            if (composer.t() !is J.f_2<*>) {
                J.i_2.c()
            }
            composer.g()
            if (composer.r()) {
                composer.z(cardFactory)
            } else {
                composer.c()
            }
            composer.K()
            val cardUpdater = O0_2.a(composer)
            O0_2.c(cardUpdater, cardMeasurePolicy, nodeCompanion.d())
            O0_2.c(cardUpdater, cardDensity, nodeCompanion.b())
            O0_2.c(cardUpdater, cardLayoutDirection, nodeCompanion.c())
            MaterializerInvoker.materialize(
                0,
                cardSkippable,
                ViewConfigurationSetter.update(nodeCompanion, cardUpdater, cardViewConfiguration, composer, composer),
                composer,
                2058660585
            )
            val cardColumnScope = t.p_2.a
            // This is a single dimension read shared as the icon size by all four checkmark rows.
            val checkmarkSize = r0.f_2.a(R.dimen.zm_ui_kit_text_size_24sp, composer, 0)
            val firstDescription = r0.h_2.a(R.string.zm_subscription_description_1_501873, composer, 0)
            val rowModifierCompanion = h_2.S2
            val firstDescriptionMargin = normalMargin
            // The first three slots get normalMargin and the fourth is zero. The checkmark rows
            // below follow the same pattern except the last one.
            val firstDescriptionModifier = N_2.l(
                rowModifierCompanion,
                firstDescriptionMargin,
                firstDescriptionMargin,
                firstDescriptionMargin,
                G0.h_2.j(noMargin)
            )
            val firstDescriptionStyle = theme.c(composer, themeKey).b()
            G0_2.b(
                firstDescription, firstDescriptionModifier, 0L, 0L, null, z0.q_2.A.a(), null, 0L, null, null, 0L,
                0, false, 0, 0, null, firstDescriptionStyle, composer, 196608, 0, 65500
            )

            // First checkmark row
            val firstRowAlignment = alignment.i()
            val firstRowMargin = normalMargin
            val firstRowModifier =
                N_2.l(rowModifierCompanion, firstRowMargin, firstRowMargin, firstRowMargin, G0.h_2.j(noMargin))
            composer.E(693286680)
            val firstRowMeasurePolicy = RowPolicyFactory.create(arrangement, firstRowAlignment, composer, 48, -1323940314)
            val firstRowDensity = composer.Q(Z_2.d())
            val firstRowLayoutDirection = composer.Q(Z_2.g())
            val firstRowViewConfiguration = composer.Q(Z_2.i())
            val firstRowFactory = nodeCompanion.a()
            val firstRowSkippable = v_2.b(firstRowModifier)
            if (composer.t() !is J.f_2<*>) {
                J.i_2.c()
            }
            composer.g()
            if (composer.r()) {
                composer.z(firstRowFactory)
            } else {
                composer.c()
            }
            composer.K()
            val firstRowUpdater = O0_2.a(composer)
            O0_2.c(firstRowUpdater, firstRowMeasurePolicy, nodeCompanion.d())
            O0_2.c(firstRowUpdater, firstRowDensity, nodeCompanion.b())
            O0_2.c(firstRowUpdater, firstRowLayoutDirection, nodeCompanion.c())
            MaterializerInvoker.materialize(
                0,
                firstRowSkippable,
                ViewConfigurationSetter.update(
                    nodeCompanion,
                    firstRowUpdater,
                    firstRowViewConfiguration,
                    composer,
                    composer
                ),
                composer,
                2058660585
            )
            val rowScope = a0_2.a
            y_2.a(
                r0.e_2.d(checkmarkResId, composer, 0), null,
                N_2.k(b0_2.v(rowModifierCompanion, checkmarkSize), 0f, 0f, 3, null), null, null, 0f, null,
                composer, 56, 120
            )
            G0_2.b(
                r0.h_2.a(R.string.zm_subscription_description_2_501873, composer, 0),
                N_2.l(
                    rowModifierCompanion,
                    normalMargin,
                    G0.h_2.j(noMargin),
                    G0.h_2.j(noMargin),
                    G0.h_2.j(noMargin)
                ),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                theme.c(composer, themeKey).b(), composer, 0, 0, 65532
            )
            LayoutGroupCloser.close(composer)

            // Second checkmark row
            val secondRowAlignment = alignment.i()
            val secondRowMargin = normalMargin
            val secondRowModifier =
                N_2.l(rowModifierCompanion, secondRowMargin, secondRowMargin, secondRowMargin, G0.h_2.j(noMargin))
            composer.E(693286680)
            val secondRowMeasurePolicy =
                RowPolicyFactory.create(arrangement, secondRowAlignment, composer, 48, -1323940314)
            val secondRowDensity = composer.Q(Z_2.d())
            val secondRowLayoutDirection = composer.Q(Z_2.g())
            val secondRowViewConfiguration = composer.Q(Z_2.i())
            val secondRowFactory = nodeCompanion.a()
            val secondRowSkippable = v_2.b(secondRowModifier)
            if (composer.t() !is J.f_2<*>) {
                J.i_2.c()
            }
            composer.g()
            if (composer.r()) {
                composer.z(secondRowFactory)
            } else {
                composer.c()
            }
            composer.K()
            val secondRowUpdater = O0_2.a(composer)
            O0_2.c(secondRowUpdater, secondRowMeasurePolicy, nodeCompanion.d())
            O0_2.c(secondRowUpdater, secondRowDensity, nodeCompanion.b())
            O0_2.c(secondRowUpdater, secondRowLayoutDirection, nodeCompanion.c())
            MaterializerInvoker.materialize(
                0,
                secondRowSkippable,
                ViewConfigurationSetter.update(
                    nodeCompanion,
                    secondRowUpdater,
                    secondRowViewConfiguration,
                    composer,
                    composer
                ),
                composer,
                2058660585
            )
            y_2.a(
                r0.e_2.d(checkmarkResId, composer, 0), null,
                N_2.k(b0_2.v(rowModifierCompanion, checkmarkSize), 0f, 0f, 3, null), null, null, 0f, null,
                composer, 56, 120
            )
            G0_2.b(
                r0.h_2.a(R.string.zm_subscription_description_3_501873, composer, 0),
                N_2.l(
                    rowModifierCompanion,
                    normalMargin,
                    G0.h_2.j(noMargin),
                    G0.h_2.j(noMargin),
                    G0.h_2.j(noMargin)
                ),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                theme.c(composer, themeKey).b(), composer, 0, 0, 65532
            )
            LayoutGroupCloser.close(composer)

            // Third checkmark row
            val thirdRowAlignment = alignment.i()
            val thirdRowMargin = normalMargin
            val thirdRowModifier =
                N_2.l(rowModifierCompanion, thirdRowMargin, thirdRowMargin, thirdRowMargin, G0.h_2.j(noMargin))
            composer.E(693286680)
            val thirdRowMeasurePolicy = RowPolicyFactory.create(arrangement, thirdRowAlignment, composer, 48, -1323940314)
            val thirdRowDensity = composer.Q(Z_2.d())
            val thirdRowLayoutDirection = composer.Q(Z_2.g())
            val thirdRowViewConfiguration = composer.Q(Z_2.i())
            val thirdRowFactory = nodeCompanion.a()
            val thirdRowSkippable = v_2.b(thirdRowModifier)
            if (composer.t() !is J.f_2<*>) {
                J.i_2.c()
            }
            composer.g()
            if (composer.r()) {
                composer.z(thirdRowFactory)
            } else {
                composer.c()
            }
            composer.K()
            val thirdRowUpdater = O0_2.a(composer)
            O0_2.c(thirdRowUpdater, thirdRowMeasurePolicy, nodeCompanion.d())
            O0_2.c(thirdRowUpdater, thirdRowDensity, nodeCompanion.b())
            O0_2.c(thirdRowUpdater, thirdRowLayoutDirection, nodeCompanion.c())
            MaterializerInvoker.materialize(
                0,
                thirdRowSkippable,
                ViewConfigurationSetter.update(
                    nodeCompanion,
                    thirdRowUpdater,
                    thirdRowViewConfiguration,
                    composer,
                    composer
                ),
                composer,
                2058660585
            )
            y_2.a(
                r0.e_2.d(checkmarkResId, composer, 0), null,
                N_2.k(b0_2.v(rowModifierCompanion, checkmarkSize), 0f, 0f, 3, null), null, null, 0f, null,
                composer, 56, 120
            )
            G0_2.b(
                r0.h_2.a(R.string.zm_subscription_description_4_501873, composer, 0),
                N_2.l(
                    rowModifierCompanion,
                    normalMargin,
                    G0.h_2.j(noMargin),
                    G0.h_2.j(noMargin),
                    G0.h_2.j(noMargin)
                ),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                theme.c(composer, themeKey).b(), composer, 0, 0, 65532
            )
            LayoutGroupCloser.close(composer)

            // Last checkmark row, with a bottom margin
            val lastRowAlignment = alignment.i()
            val lastRowMargin = normalMargin
            // Only this row fills the fourth slot with normalMargin. The earlier rows leave it at
            // zero, so space between rows comes from each row's own first three slots.
            val lastRowModifier =
                N_2.l(rowModifierCompanion, lastRowMargin, lastRowMargin, lastRowMargin, lastRowMargin)
            composer.E(693286680)
            val lastRowMeasurePolicy = RowPolicyFactory.create(arrangement, lastRowAlignment, composer, 48, -1323940314)
            val lastRowDensity = composer.Q(Z_2.d())
            val lastRowLayoutDirection = composer.Q(Z_2.g())
            val lastRowViewConfiguration = composer.Q(Z_2.i())
            val lastRowFactory = nodeCompanion.a()
            val lastRowSkippable = v_2.b(lastRowModifier)
            if (composer.t() !is J.f_2<*>) {
                J.i_2.c()
            }
            composer.g()
            if (composer.r()) {
                composer.z(lastRowFactory)
            } else {
                composer.c()
            }
            composer.K()
            val lastRowUpdater = O0_2.a(composer)
            O0_2.c(lastRowUpdater, lastRowMeasurePolicy, nodeCompanion.d())
            O0_2.c(lastRowUpdater, lastRowDensity, nodeCompanion.b())
            O0_2.c(lastRowUpdater, lastRowLayoutDirection, nodeCompanion.c())
            MaterializerInvoker.materialize(
                0,
                lastRowSkippable,
                ViewConfigurationSetter.update(
                    nodeCompanion,
                    lastRowUpdater,
                    lastRowViewConfiguration,
                    composer,
                    composer
                ),
                composer,
                2058660585
            )
            y_2.a(
                r0.e_2.d(checkmarkResId, composer, 0), null,
                N_2.k(b0_2.v(rowModifierCompanion, checkmarkSize), 0f, 0f, 3, null), null, null, 0f, null,
                composer, 56, 120
            )
            G0_2.b(
                r0.h_2.a(R.string.zm_subscription_description_5_501873, composer, 0),
                N_2.l(
                    rowModifierCompanion,
                    normalMargin,
                    G0.h_2.j(noMargin),
                    G0.h_2.j(noMargin),
                    G0.h_2.j(noMargin)
                ),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                theme.c(composer, themeKey).b(), composer, 0, 0, 65532
            )
            // Two runs of the same four calls (P, d, P, P) end the last row and then the card
            // column, in that order. They must match the openings made for the card and the last
            // row above. Dropping or reordering any of them misaligns every later sibling.
            composer.P()
            composer.d()
            composer.P()
            composer.P()
            composer.P()
            composer.d()
            composer.P()
            composer.P()

            // Divider left of the "select" label
            val dividerMargin = r0.f_2.a(R.dimen.zm_share_toolbar_margin, composer, 0)
            val leftDividerColor = r0.b_2.a(R.color.zm_v1_gray_400, composer, 0)
            // One thickness value feeds both dividers, so the two stay the same width.
            val dividerThicknessDp = 1f
            val leftDividerThickness = G0.h_2.j(dividerThicknessDp)
            val leftDividerMarginValue = G0.h_2.g(dividerMargin)
            val leftBigMarginValue = G0.h_2.g(bigMargin)
            val leftNormalMarginValue = G0.h_2.g(normalMargin)
            // These five keys must cover everything the left-divider lambda captures: guideline,
            // dividerMargin, bigMargin, selectRef and normalMargin. Their order here does not have
            // to match the constructor's argument order.
            val leftDividerKeys =
                arrayOf<Any?>(guideline, leftDividerMarginValue, leftBigMarginValue, selectRef, leftNormalMarginValue)
            composer.E(-568225417)
            var leftDividerKeysChanged = false
            // The bound 5 must match the size of leftDividerKeys. The same eager `or` as above
            // makes sure every key is checked on each pass.
            for (index in 0 until 5) {
                leftDividerKeysChanged = leftDividerKeysChanged or composer.l(leftDividerKeys[index])
            }
            var leftDividerConstraints = composer.F()
            if (leftDividerKeysChanged || leftDividerConstraints == k_2.a.a()) {
                leftDividerConstraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$5$1`(
                    guideline,
                    dividerMargin,
                    bigMargin,
                    selectRef,
                    normalMargin
                )
                composer.y(leftDividerConstraints)
            }
            composer.P()
            C_2.a(
                layoutScope.h(
                    rowModifierCompanion,
                    leftDividerRef,
                    leftDividerConstraints as E8.l_2<Any?, s8.v_2>
                ),
                leftDividerThickness,
                leftDividerColor,
                composer,
                48,
                0
            )

            // "Select" label between the dividers
            val selectText = r0.h_2.a(R.string.zm_subscription_select_378649, composer, 0)
            val selectTextAlign = F0.i_2.b.a()
            val selectColor = r0.b_2.a(R.color.zm_v1_gray_B400, composer, 0)
            val selectStyle = P_2.a.c(composer, P_2.b).b()
            val selectModifierCompanion = h_2.S2
            composer.E(1157296644)
            // The select label's constraints capture only guideline, so that is the only key.
            val guidelineChanged = composer.l(guideline)
            var selectConstraints = composer.F()
            if (guidelineChanged || selectConstraints == k_2.a.a()) {
                selectConstraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$6$1`(guideline)
                composer.y(selectConstraints)
            }
            composer.P()
            G0_2.b(
                selectText,
                layoutScope.h(selectModifierCompanion, selectRef, selectConstraints as E8.l_2<Any?, s8.v_2>),
                selectColor, 0L, null, null, null, 0L, null, F0.i_2.g(selectTextAlign), 0L, 0, false, 0, 0, null,
                selectStyle, composer, 0, 0, 65016
            )

            // Divider right of the "select" label
            val rightDividerColor = r0.b_2.a(R.color.zm_v1_gray_400, composer, 0)
            val rightDividerThickness = G0.h_2.j(dividerThicknessDp)
            val rightDividerMarginValue = G0.h_2.g(dividerMargin)
            val rightNormalMarginValue = G0.h_2.g(normalMargin)
            val rightBigMarginValue = G0.h_2.g(bigMargin)
            // This holds the same five values as the left divider in a different order. Every
            // captured value must still be present.
            val rightDividerKeys =
                arrayOf<Any?>(guideline, rightDividerMarginValue, selectRef, rightNormalMarginValue, rightBigMarginValue)
            composer.E(-568225417)
            var rightDividerKeysChanged = false
            for (index in 0 until 5) {
                rightDividerKeysChanged = rightDividerKeysChanged or composer.l(rightDividerKeys[index])
            }
            var rightDividerConstraints = composer.F()
            if (rightDividerKeysChanged || rightDividerConstraints == k_2.a.a()) {
                rightDividerConstraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$7$1`(
                    guideline,
                    dividerMargin,
                    selectRef,
                    normalMargin,
                    bigMargin
                )
                composer.y(rightDividerConstraints)
            }
            composer.P()
            C_2.a(
                layoutScope.h(
                    selectModifierCompanion,
                    rightDividerRef,
                    rightDividerConstraints as E8.l_2<Any?, s8.v_2>
                ),
                rightDividerThickness,
                rightDividerColor,
                composer,
                48,
                0
            )

            // Surface holding the plan options
            val surfaceTheme = P_2.a
            val surfaceThemeKey = P_2.b
            val surfaceColor = surfaceTheme.a(composer, surfaceThemeKey).c()
            val surfaceModifierCompanion = h_2.S2
            composer.E(1157296644)
            // The surface constraints capture only selectRef. Any value added to that lambda also
            // has to be added as a key here.
            val selectRefChanged = composer.l(selectRef)
            var surfaceConstraints = composer.F()
            if (selectRefChanged || surfaceConstraints == k_2.a.a()) {
                surfaceConstraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$8$1`(selectRef)
                composer.y(surfaceConstraints)
            }
            composer.P()
            // The content lambda captures the UI state holder and the click callbacks. Those
            // callbacks are what the plan options inside the surface receive.
            s0_2.a(
                layoutScope.h(surfaceModifierCompanion, surfaceRef, surfaceConstraints as E8.l_2<Any?, s8.v_2>),
                null,
                surfaceColor,
                0L,
                0f,
                0f,
                null,
                c_2.b(
                    composer,
                    -1331215426,
                    true,
                    `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$9`(
                        onUiStateChanged,
                        onCallApi,
                        dirty,
                        modifier,
                        bigMargin,
                        onMonthlyClicked,
                        onAnnualClicked,
                        onSubscribeClicked
                    )
                ),
                composer,
                12582912,
                122
            )

            // Description below the surface depends on the current UI state
            val description: String
            // Both values must be zero or below for the first string. For example, primaryValue 0
            // with secondaryValue -1 gives the first string, while primaryValue 0 with
            // secondaryValue 3 gives the second. A value that is not a SubscriptionUiState throws
            // ClassCastException at the `as`.
            if ((onUiStateChanged.value as SubscriptionUiState).primaryValue <= 0 &&
                (onUiStateChanged.value as SubscriptionUiState).secondaryValue <= 0
            ) {
                // The two branches pass different keys to composer.E. Keep those keys distinct
                // from each other.
                composer.E(-1695031010)
                description = r0.h_2.a(R.string.zm_subscription_description_527186, composer, 0)
                composer.P()
            } else {
                composer.E(-1695031135)
                description = r0.h_2.a(R.string.zm_subscription_description_287238, composer, 0)
                composer.P()
            }
            val descriptionColor = r0.b_2.a(R.color.zm_v1_gray_2700, composer, 0)
            val descriptionStyle = surfaceTheme.c(composer, surfaceThemeKey).c()
            val descriptionBigMarginValue = G0.h_2.g(bigMargin)
            val descriptionNormalMarginValue = G0.h_2.g(normalMargin)
            // Both screen heights are keys because the description lambda captures them. A change
            // in either one rebuilds the constraints even if the margins and surfaceRef are
            // unchanged.
            val descriptionKeys = arrayOf<Any?>(
                deviceScreenHeight,
                uiScreenHeight,
                descriptionBigMarginValue,
                surfaceRef,
                descriptionNormalMarginValue
            )
            composer.E(-568225417)
            var descriptionKeysChanged = false
            for (index in 0 until 5) {
                descriptionKeysChanged = descriptionKeysChanged or composer.l(descriptionKeys[index])
            }
            var descriptionConstraints = composer.F()
            if (descriptionKeysChanged || descriptionConstraints == k_2.a.a()) {
                descriptionConstraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$10$1`(
                    deviceScreenHeight,
                    uiScreenHeight,
                    bigMargin,
                    surfaceRef,
                    normalMargin
                )
                composer.y(descriptionConstraints)
            }
            composer.P()
            G0_2.b(
                description,
                layoutScope.h(
                    surfaceModifierCompanion,
                    descriptionRef,
                    descriptionConstraints as E8.l_2<Any?, s8.v_2>
                ),
                descriptionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                descriptionStyle, composer, 0, 0, 65528
            )
            // onHelpersChanged fires only when scope.e() differs from its value at entry. It runs
            // after every child has been added, so it is never called in the middle of the layout.
            if (scope.e() != helpersHashCode) {
                onHelpersChanged.invoke()
            }
        }
        return s8.v_2.a
    }
}
