package com.belrozo.videobox.billing

import E8.p_2

import G0.e_2
import G0.r_2
import G0.t_2

import I0.f_2
import I0.l_2

import J.J0_2
import J.O0_2
import J.i_2
import J.k_2

import Q.c_2

import U.h_2

import W.d_2

import androidx.compose.material3.G0_2
import androidx.compose.material3.P_2
import androidx.compose.material3.s0_2
import androidx.compose.ui.platform.Z_2
import androidx.compose.ui.platform.x1_2

import kotlin.jvm.internal.Lambda as q_2

import m0.F_2
import m0.v_2

import o0.g_2

import p.n_2
import p.y_2

import t.N_2
import t.b0_2
import t.b_2
import t.m_2

import u0.G_2

import us.zoom.proguard.ColumnPolicyFactory
import us.zoom.proguard.LayoutContentMaterializer
import us.zoom.proguard.LayoutGroupStarter
import us.zoom.proguard.LayoutNodeUpdater
import us.zoom.proguard.RowLayoutCloser
import us.zoom.proguard.RowPolicyFactory
import us.zoom.proguard.StringFormatHelper
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R
import J.*
import I0.*
import U.*
import t.*
import o0.*
import s8.*
import F0.*
import androidx.compose.material3.*

// Content of the ConstraintLayout on the subscription detail screen: plan selector card, title with
// price subtitle, feature list, subscribe button and the description below it.
class SubscriptionDetailConstraintLayoutContent(
    private val scope: l_2,
    private val changed: Int,
    private val onHelpersChanged: E8.a_2<*>,
    private val normalMargin: Float,
    private val bigMargin24dp: Float,
    private val onSubscribeClicked: E8.a_2<*>,
    private val isAnnualSelected: Boolean,
    private val dirty: Int,
    private val onUiStateChanged: J0_2<*>,
    private val bigMargin: Float,
    private val onCallApi: E8.a_2<*>,
    private val modifier: h_2,
    private val onMonthlyClicked: E8.a_2<*>,
    private val onAnnualClicked: E8.a_2<*>,
) : q_2<Any?>(2), p_2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as k_2, (p2 as Number).toInt())
        return s8.v_2.a
    }

    fun invoke(composer: k_2, changedFlags: Int) {
        // The body runs unless the masked flags equal 2 and composer.b() is true. Only then does
        // it fall through to composer.i() and emit nothing new, so any state read in the body must
        // reach it through the captured fields.
        if ((changedFlags and 0xB) != 2 || !composer.b()) {
            val helpersHashCode = scope.e()
            scope.f()
            val layoutScope = scope
            val refs = layoutScope.j()
            val tvTitleRef: f_2 = refs.a()
            val tvDescriptionRef: f_2 = refs.b()
            val barrierRef: f_2 = refs.c()
            val rv_check_itemRef: f_2 = refs.d()
            val btn_subscribeRef: f_2 = refs.e()
            val checkmarkDrawable = R.drawable.zm_green_checkmarks
            val theme = P_2.a
            val themeStable = P_2.b
            val surfaceColor = theme.a(composer, themeStable).c()
            val modifierCompanion = h_2.S2

            // Plan selector card, placed relative to the title
            composer.E(1157296644)
            val titleRefChanged = composer.l(tvTitleRef)
            var planSelectorConstraints = composer.F()
            // The constraint lambda is rebuilt only when tvTitleRef changed or nothing was stored
            // yet (the k_2.a.a() sentinel). Otherwise the lambda stored by composer.y on an
            // earlier pass is reused.
            if (titleRefChanged || planSelectorConstraints === k_2.a.a()) {
                planSelectorConstraints =
                    `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$1$1`(tvTitleRef)
                composer.y(planSelectorConstraints)
            }
            composer.P()
            // The card is placed under barrierRef, while its constraints are built from
            // tvTitleRef. The other children follow the same pattern: each is placed under one
            // reference and constrained against another.
            s0_2.a(
                layoutScope.h(modifierCompanion, barrierRef, planSelectorConstraints as E8.l_2<I0.e_2, Unit>), null, surfaceColor,
                0L, 0.0f, 0.0f, null,
                c_2.b(
                    composer, 1025242364, true,
                    `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$2`(
                        onUiStateChanged, onCallApi, dirty, modifier, normalMargin, onMonthlyClicked,
                        onAnnualClicked, onSubscribeClicked
                    )
                ),
                composer, 12582912, 122
            )

            // Title column with the price subtitle
            val normalMarginDp = G0.h_2.g(normalMargin)
            composer.E(1618982084)
            // Plain `or` evaluates every composer.l call on every pass. A short-circuit || would
            // skip later calls whenever an earlier one is true, so the number of calls would vary
            // between passes.
            val anchorsChanged = composer.l(barrierRef) or composer.l(tvDescriptionRef)
            val titleConstraintsChanged = composer.l(normalMarginDp) or anchorsChanged
            var titleConstraints = composer.F()
            // Every value captured by the lambda below is also a key above. A captured value left
            // out of the keys would keep a stale lambda after it changed.
            if (titleConstraintsChanged || titleConstraints === k_2.a.a()) {
                titleConstraints = `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$3$1`(
                    barrierRef, tvDescriptionRef, normalMargin
                )
                composer.y(titleConstraints)
            }
            composer.P()
            // The title column is placed under tvTitleRef, using constraints that refer to
            // barrierRef and tvDescriptionRef.
            val titleModifier = layoutScope.h(modifierCompanion, tvTitleRef, titleConstraints as E8.l_2<I0.e_2, Unit>)
            val arrangement = b_2.a
            val centerArrangement = arrangement.b()
            val alignment = U.b_2.a
            val centerHorizontally = alignment.g()
            composer.E(-483455358)
            val titleMeasurePolicy: F_2 = m_2.a(centerArrangement, centerHorizontally, composer, 54)
            val titleDensity = LayoutGroupStarter.startWithDensity(composer, -1323940314) as e_2
            val titleLayoutDirection = composer.Q(Z_2.g()) as r_2
            val titleViewConfiguration = composer.Q(Z_2.i()) as x1_2
            val nodeCompanion = g_2.Y2
            val titleNodeFactory = nodeCompanion.a()
            val titleMaterializer = v_2.b(titleModifier)
            if (composer.t() !is J.f_2) {
                i_2.c()
            }
            composer.g()
            // A node is created from the factory only while composer.r() is true. Otherwise
            // composer.c() takes the node already in place, and the updater calls below refresh
            // its policy, density and layout direction.
            if (composer.r()) {
                composer.z(titleNodeFactory)
            } else {
                composer.c()
            }
            composer.K()
            val titleUpdater = O0_2.a(composer)
            // These updater calls must follow composer.K() and come before the content is
            // materialized. The same order is repeated for every column and row below.
            O0_2.c(titleUpdater, titleMeasurePolicy, nodeCompanion.d())
            O0_2.c(titleUpdater, titleDensity, nodeCompanion.b())
            O0_2.c(titleUpdater, titleLayoutDirection, nodeCompanion.c())
            LayoutContentMaterializer.materialize(
                0, titleMaterializer,
                LayoutNodeUpdater.setViewConfiguration(
                    nodeCompanion, titleUpdater, titleViewConfiguration, composer, composer
                ),
                composer, 2058660585
            )
            val titleText: String
            // The title switches on annualTrialDays() alone. Zero or negative days select the
            // no-trial title, whichever plan is selected.
            if ((onUiStateChanged.value as SubscriptionUiState).annualTrialDays() > 0) {
                // Each branch opens its own group key, so switching between trial and no-trial
                // text does not reuse the other branch's group.
                composer.E(494106746)
                titleText = r0.h_2.a(R.string.zm_subscription_plan_title_738041, composer, 0)
                composer.P()
            } else {
                composer.E(494106882)
                titleText = r0.h_2.a(R.string.zm_subscription_plan_title_no_trail_738041, composer, 0)
                composer.P()
            }
            // A zero that is reused for the zero-dp sides of the paddings below.
            val zero = 0f
            // The title keeps a top margin of normalMargin and zero on the other sides, so it sits
            // below the card.
            val titlePadding =
                N_2.l(modifierCompanion, G0.h_2.j(zero), normalMargin, G0.h_2.j(zero), G0.h_2.j(zero))
            val titleStyle: G_2 = theme.c(composer, themeStable).m()
            val overflow = F0.r_2.a
            G0_2.b(
                titleText, titlePadding, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0,
                null, titleStyle, composer, 0, 3120, 55292
            )
            composer.E(792076984)
            if (!(onUiStateChanged.value as SubscriptionUiState).isSubscribed() &&
                !(onUiStateChanged.value as SubscriptionUiState).isPurchasePending()
            ) {
                val subtitleText: String
                if (isAnnualSelected) {
                    composer.E(494107530)
                    if ((onUiStateChanged.value as SubscriptionUiState).annualTrialDays() > 0) {
                        composer.E(494107624)
                        val freeText = r0.h_2.b(
                            R.string.zm_subscription_plan_sub_title_free_738041,
                            arrayOf<Any>((onUiStateChanged.value as SubscriptionUiState).annualTrialDays()),
                            composer, 64
                        )
                        val currency = (onUiStateChanged.value as SubscriptionUiState).currencySymbol()
                        // The currency symbol is placed between the two formatted resources with
                        // no separator added here. Any spacing must come from the resource texts.
                        subtitleText = freeText + currency + r0.h_2.b(
                            R.string.zm_subscription_plan_sub_title_free_per_year_738041,
                            arrayOf<Any>(
                                StringFormatHelper.format(
                                    arrayOf<Any>((onUiStateChanged.value as SubscriptionUiState).annualPrice()), 1,
                                    "%.2f", "format(format, *args)"
                                )
                            ),
                            composer, 64
                        )
                        composer.P()
                    } else {
                        composer.E(494108356)
                        val priceText = r0.h_2.b(
                            R.string.zm_subscription_plan_sub_title_per_year_1_738041,
                            arrayOf<Any>((onUiStateChanged.value as SubscriptionUiState).annualPriceText()),
                            composer, 64
                        )
                        val currency = (onUiStateChanged.value as SubscriptionUiState).currencySymbol()
                        // Annual price shown per month
                        subtitleText = priceText + currency + r0.h_2.b(
                            R.string.zm_subscription_plan_sub_title_per_year_2_738041,
                            arrayOf<Any>(
                                StringFormatHelper.format(
                                    arrayOf<Any>((onUiStateChanged.value as SubscriptionUiState).annualPrice() / 12),
                                    1, "%.2f", "format(format, *args)"
                                )
                            ),
                            composer, 64
                        )
                        composer.P()
                    }
                    composer.P()
                } else {
                    composer.E(494109090)
                    // The monthly branch uses monthlyTrialDays(), not the annual count. A trial on
                    // one plan does not add trial text to the other.
                    if ((onUiStateChanged.value as SubscriptionUiState).monthlyTrialDays() > 0) {
                        composer.E(494109185)
                        val freeText = r0.h_2.b(
                            R.string.zm_subscription_plan_sub_title_free_738041,
                            arrayOf<Any>((onUiStateChanged.value as SubscriptionUiState).monthlyTrialDays()),
                            composer, 64
                        )
                        val currency = (onUiStateChanged.value as SubscriptionUiState).currencySymbol()
                        subtitleText = freeText + currency + r0.h_2.b(
                            R.string.zm_subscription_plan_sub_title_per_year_2_738041,
                            arrayOf<Any>(
                                StringFormatHelper.format(
                                    arrayOf<Any>((onUiStateChanged.value as SubscriptionUiState).monthlyPrice()), 1,
                                    "%.2f", "format(format, *args)"
                                )
                            ),
                            composer, 64
                        )
                        composer.P()
                    } else {
                        composer.E(494109917)
                        subtitleText = r0.h_2.b(
                            R.string.zm_subscription_plan_sub_title_per_month_738041,
                            arrayOf<Any>((onUiStateChanged.value as SubscriptionUiState).monthlyPriceText()),
                            composer, 64
                        )
                        composer.P()
                    }
                    composer.P()
                }
                val subtitleStyle: G_2 = theme.c(composer, themeStable).b()
                G0_2.b(
                    subtitleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0,
                    null, subtitleStyle, composer, 0, 3120, 55294
                )
            }
            composer.P()
            composer.P()
            composer.d()
            composer.P()
            composer.P()

            // Feature list with green checkmarks
            val bigMargin24dpKey = G0.h_2.g(bigMargin24dp)
            val normalMarginKey = G0.h_2.g(normalMargin)
            composer.E(1618982084)
            val titleChanged = composer.l(tvTitleRef)
            val featuresConstraintsChanged =
                composer.l(bigMargin24dpKey) or titleChanged or composer.l(normalMarginKey)
            var featuresConstraints = composer.F()
            // The feature list is placed under tvDescriptionRef and anchored to tvTitleRef. Both
            // margins are keys because the lambda captures both.
            if (featuresConstraintsChanged || featuresConstraints === k_2.a.a()) {
                featuresConstraints = `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$5$1`(
                    tvTitleRef, bigMargin24dp, normalMargin
                )
                composer.y(featuresConstraints)
            }
            composer.P()
            // The list background follows the 8 dp rounded shape. Its color depends on
            // n_2.a(composer, 0): when true, the semi-transparent gray is used; otherwise white.
            val featuresModifier = p.e_2.d(
                d_2.a(
                    layoutScope.h(modifierCompanion, tvDescriptionRef, featuresConstraints as E8.l_2<I0.e_2, Unit>),
                    A.g_2.c(G0.h_2.j(8f))
                ),
                if (n_2.a(composer, 0))
                    r0.b_2.a(R.color.zm_v1_gray_500_alpha15, composer, 0)
                else
                    r0.b_2.a(R.color.zm_v1_white, composer, 0),
                null, 2, null
            )
            composer.E(-483455358)
            val featuresMeasurePolicy: F_2 =
                ColumnPolicyFactory.create(alignment, arrangement.f(), composer, 0, -1323940314)
            val featuresDensity = composer.Q(Z_2.d()) as e_2
            val featuresLayoutDirection = composer.Q(Z_2.g()) as r_2
            val featuresViewConfiguration = composer.Q(Z_2.i()) as x1_2
            val featuresNodeFactory = nodeCompanion.a()
            val featuresMaterializer = v_2.b(featuresModifier)
            if (composer.t() !is J.f_2) {
                i_2.c()
            }
            composer.g()
            if (composer.r()) {
                composer.z(featuresNodeFactory)
            } else {
                composer.c()
            }
            composer.K()
            val featuresUpdater = O0_2.a(composer)
            O0_2.c(featuresUpdater, featuresMeasurePolicy, nodeCompanion.d())
            O0_2.c(featuresUpdater, featuresDensity, nodeCompanion.b())
            O0_2.c(featuresUpdater, featuresLayoutDirection, nodeCompanion.c())
            LayoutContentMaterializer.materialize(
                0, featuresMaterializer,
                LayoutNodeUpdater.setViewConfiguration(
                    nodeCompanion, featuresUpdater, featuresViewConfiguration, composer, composer
                ),
                composer, 2058660585
            )
            // A text-size dimension is used as the square size of each checkmark. The checkmark
            // therefore scales with the same resource as the 24sp text size.
            val checkmarkSize = r0.f_2.a(R.dimen.zm_ui_kit_text_size_24sp, composer, 0)
            val featuresHeader = r0.h_2.a(R.string.zm_subscription_plan_description_1_738041, composer, 0)
            val headerMargin = normalMargin
            // The header has normalMargin on the start, top and end, with no bottom margin. The
            // top margin of the first row provides the gap.
            val headerPadding = N_2.l(modifierCompanion, headerMargin, headerMargin, headerMargin, G0.h_2.j(zero))
            val headerStyle: G_2 = theme.c(composer, themeStable).b()
            G0_2.b(
                featuresHeader, headerPadding, 0L, t_2.d(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, headerStyle, composer, 3072, 0, 65524
            )

            // Each of the five rows repeats the same sequence: open a group, set up a row policy
            // and node, draw the checkmark, draw the text, close with RowLayoutCloser. Only the
            // string resource and the bottom padding differ between rows.
            val firstRowAlignment = alignment.i()
            val firstRowMargin = normalMargin
            val firstRowPadding =
                N_2.l(modifierCompanion, firstRowMargin, firstRowMargin, firstRowMargin, G0.h_2.j(zero))
            composer.E(693286680)
            val firstRowMeasurePolicy: F_2 =
                RowPolicyFactory.create(arrangement, firstRowAlignment, composer, 48, -1323940314)
            val firstRowDensity = composer.Q(Z_2.d()) as e_2
            val firstRowLayoutDirection = composer.Q(Z_2.g()) as r_2
            val firstRowViewConfiguration = composer.Q(Z_2.i()) as x1_2
            val firstRowNodeFactory = nodeCompanion.a()
            val firstRowMaterializer = v_2.b(firstRowPadding)
            if (composer.t() !is J.f_2) {
                i_2.c()
            }
            composer.g()
            if (composer.r()) {
                composer.z(firstRowNodeFactory)
            } else {
                composer.c()
            }
            composer.K()
            val firstRowUpdater = O0_2.a(composer)
            O0_2.c(firstRowUpdater, firstRowMeasurePolicy, nodeCompanion.d())
            O0_2.c(firstRowUpdater, firstRowDensity, nodeCompanion.b())
            O0_2.c(firstRowUpdater, firstRowLayoutDirection, nodeCompanion.c())
            LayoutContentMaterializer.materialize(
                0, firstRowMaterializer,
                LayoutNodeUpdater.setViewConfiguration(
                    nodeCompanion, firstRowUpdater, firstRowViewConfiguration, composer, composer
                ),
                composer, 2058660585
            )
            // All five rows draw the same checkmark drawable, with no content description.
            y_2.a(
                r0.e_2.d(checkmarkDrawable, composer, 0), null,
                N_2.k(b0_2.v(modifierCompanion, checkmarkSize), 0.0f, 0.0f, 3, null), null, null, 0.0f, null,
                composer, 56, 120
            )
            G0_2.b(
                r0.h_2.a(R.string.zm_subscription_plan_description_2_738041, composer, 0),
                N_2.l(modifierCompanion, normalMargin, G0.h_2.j(zero), G0.h_2.j(zero), G0.h_2.j(zero)), 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.c(composer, themeStable).b(), composer,
                0, 0, 65532
            )
            // This closes the row opened above. Leaving it out would nest the next row inside this
            // one.
            RowLayoutCloser.close(composer)

            val secondRowAlignment = alignment.i()
            val secondRowMargin = normalMargin
            val secondRowPadding =
                N_2.l(modifierCompanion, secondRowMargin, secondRowMargin, secondRowMargin, G0.h_2.j(zero))
            composer.E(693286680)
            val secondRowMeasurePolicy: F_2 =
                RowPolicyFactory.create(arrangement, secondRowAlignment, composer, 48, -1323940314)
            val secondRowDensity = composer.Q(Z_2.d()) as e_2
            val secondRowLayoutDirection = composer.Q(Z_2.g()) as r_2
            val secondRowViewConfiguration = composer.Q(Z_2.i()) as x1_2
            val secondRowNodeFactory = nodeCompanion.a()
            val secondRowMaterializer = v_2.b(secondRowPadding)
            if (composer.t() !is J.f_2) {
                i_2.c()
            }
            composer.g()
            if (composer.r()) {
                composer.z(secondRowNodeFactory)
            } else {
                composer.c()
            }
            composer.K()
            val secondRowUpdater = O0_2.a(composer)
            O0_2.c(secondRowUpdater, secondRowMeasurePolicy, nodeCompanion.d())
            O0_2.c(secondRowUpdater, secondRowDensity, nodeCompanion.b())
            O0_2.c(secondRowUpdater, secondRowLayoutDirection, nodeCompanion.c())
            LayoutContentMaterializer.materialize(
                0, secondRowMaterializer,
                LayoutNodeUpdater.setViewConfiguration(
                    nodeCompanion, secondRowUpdater, secondRowViewConfiguration, composer, composer
                ),
                composer, 2058660585
            )
            y_2.a(
                r0.e_2.d(checkmarkDrawable, composer, 0), null,
                N_2.k(b0_2.v(modifierCompanion, checkmarkSize), 0.0f, 0.0f, 3, null), null, null, 0.0f, null,
                composer, 56, 120
            )
            G0_2.b(
                r0.h_2.a(R.string.zm_subscription_plan_description_3_738041, composer, 0),
                N_2.l(modifierCompanion, normalMargin, G0.h_2.j(zero), G0.h_2.j(zero), G0.h_2.j(zero)), 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.c(composer, themeStable).b(), composer,
                0, 0, 65532
            )
            RowLayoutCloser.close(composer)

            val thirdRowAlignment = alignment.i()
            val thirdRowMargin = normalMargin
            val thirdRowPadding =
                N_2.l(modifierCompanion, thirdRowMargin, thirdRowMargin, thirdRowMargin, G0.h_2.j(zero))
            composer.E(693286680)
            val thirdRowMeasurePolicy: F_2 =
                RowPolicyFactory.create(arrangement, thirdRowAlignment, composer, 48, -1323940314)
            val thirdRowDensity = composer.Q(Z_2.d()) as e_2
            val thirdRowLayoutDirection = composer.Q(Z_2.g()) as r_2
            val thirdRowViewConfiguration = composer.Q(Z_2.i()) as x1_2
            val thirdRowNodeFactory = nodeCompanion.a()
            val thirdRowMaterializer = v_2.b(thirdRowPadding)
            if (composer.t() !is J.f_2) {
                i_2.c()
            }
            composer.g()
            if (composer.r()) {
                composer.z(thirdRowNodeFactory)
            } else {
                composer.c()
            }
            composer.K()
            val thirdRowUpdater = O0_2.a(composer)
            O0_2.c(thirdRowUpdater, thirdRowMeasurePolicy, nodeCompanion.d())
            O0_2.c(thirdRowUpdater, thirdRowDensity, nodeCompanion.b())
            O0_2.c(thirdRowUpdater, thirdRowLayoutDirection, nodeCompanion.c())
            LayoutContentMaterializer.materialize(
                0, thirdRowMaterializer,
                LayoutNodeUpdater.setViewConfiguration(
                    nodeCompanion, thirdRowUpdater, thirdRowViewConfiguration, composer, composer
                ),
                composer, 2058660585
            )
            y_2.a(
                r0.e_2.d(checkmarkDrawable, composer, 0), null,
                N_2.k(b0_2.v(modifierCompanion, checkmarkSize), 0.0f, 0.0f, 3, null), null, null, 0.0f, null,
                composer, 56, 120
            )
            G0_2.b(
                r0.h_2.a(R.string.zm_subscription_plan_description_4_738041, composer, 0),
                N_2.l(modifierCompanion, normalMargin, G0.h_2.j(zero), G0.h_2.j(zero), G0.h_2.j(zero)), 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.c(composer, themeStable).b(), composer,
                0, 0, 65532
            )
            RowLayoutCloser.close(composer)

            val fourthRowAlignment = alignment.i()
            val fourthRowMargin = normalMargin
            val fourthRowPadding =
                N_2.l(modifierCompanion, fourthRowMargin, fourthRowMargin, fourthRowMargin, G0.h_2.j(zero))
            composer.E(693286680)
            val fourthRowMeasurePolicy: F_2 =
                RowPolicyFactory.create(arrangement, fourthRowAlignment, composer, 48, -1323940314)
            val fourthRowDensity = composer.Q(Z_2.d()) as e_2
            val fourthRowLayoutDirection = composer.Q(Z_2.g()) as r_2
            val fourthRowViewConfiguration = composer.Q(Z_2.i()) as x1_2
            val fourthRowNodeFactory = nodeCompanion.a()
            val fourthRowMaterializer = v_2.b(fourthRowPadding)
            if (composer.t() !is J.f_2) {
                i_2.c()
            }
            composer.g()
            if (composer.r()) {
                composer.z(fourthRowNodeFactory)
            } else {
                composer.c()
            }
            composer.K()
            val fourthRowUpdater = O0_2.a(composer)
            O0_2.c(fourthRowUpdater, fourthRowMeasurePolicy, nodeCompanion.d())
            O0_2.c(fourthRowUpdater, fourthRowDensity, nodeCompanion.b())
            O0_2.c(fourthRowUpdater, fourthRowLayoutDirection, nodeCompanion.c())
            LayoutContentMaterializer.materialize(
                0, fourthRowMaterializer,
                LayoutNodeUpdater.setViewConfiguration(
                    nodeCompanion, fourthRowUpdater, fourthRowViewConfiguration, composer, composer
                ),
                composer, 2058660585
            )
            y_2.a(
                r0.e_2.d(checkmarkDrawable, composer, 0), null,
                N_2.k(b0_2.v(modifierCompanion, checkmarkSize), 0.0f, 0.0f, 3, null), null, null, 0.0f, null,
                composer, 56, 120
            )
            G0_2.b(
                r0.h_2.a(R.string.zm_subscription_plan_description_5_738041, composer, 0),
                N_2.l(modifierCompanion, normalMargin, G0.h_2.j(zero), G0.h_2.j(zero), G0.h_2.j(zero)), 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.c(composer, themeStable).b(), composer,
                0, 0, 65532
            )
            RowLayoutCloser.close(composer)

            // Last row also has a bottom margin
            val lastRowAlignment = alignment.i()
            val lastRowMargin = normalMargin
            // Only this row has padding on all four sides. The bottom normalMargin is the gap
            // between the last row and the bottom of the list background.
            val lastRowPadding = N_2.l(modifierCompanion, lastRowMargin, lastRowMargin, lastRowMargin, lastRowMargin)
            composer.E(693286680)
            val lastRowMeasurePolicy: F_2 =
                RowPolicyFactory.create(arrangement, lastRowAlignment, composer, 48, -1323940314)
            val lastRowDensity = composer.Q(Z_2.d()) as e_2
            val lastRowLayoutDirection = composer.Q(Z_2.g()) as r_2
            val lastRowViewConfiguration = composer.Q(Z_2.i()) as x1_2
            val lastRowNodeFactory = nodeCompanion.a()
            val lastRowMaterializer = v_2.b(lastRowPadding)
            if (composer.t() !is J.f_2) {
                i_2.c()
            }
            composer.g()
            if (composer.r()) {
                composer.z(lastRowNodeFactory)
            } else {
                composer.c()
            }
            composer.K()
            val lastRowUpdater = O0_2.a(composer)
            O0_2.c(lastRowUpdater, lastRowMeasurePolicy, nodeCompanion.d())
            O0_2.c(lastRowUpdater, lastRowDensity, nodeCompanion.b())
            O0_2.c(lastRowUpdater, lastRowLayoutDirection, nodeCompanion.c())
            LayoutContentMaterializer.materialize(
                0, lastRowMaterializer,
                LayoutNodeUpdater.setViewConfiguration(
                    nodeCompanion, lastRowUpdater, lastRowViewConfiguration, composer, composer
                ),
                composer, 2058660585
            )
            y_2.a(
                r0.e_2.d(checkmarkDrawable, composer, 0), null,
                N_2.k(b0_2.v(modifierCompanion, checkmarkSize), 0.0f, 0.0f, 3, null), null, null, 0.0f, null,
                composer, 56, 120
            )
            G0_2.b(
                r0.h_2.a(R.string.zm_subscription_plan_description_6_738041, composer, 0),
                N_2.l(modifierCompanion, normalMargin, G0.h_2.j(zero), G0.h_2.j(zero), G0.h_2.j(zero)), 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.c(composer, themeStable).b(), composer,
                0, 0, 65532
            )
            composer.P()
            composer.d()
            composer.P()
            composer.P()
            composer.P()
            composer.d()
            composer.P()
            composer.P()

            // Subscribe button below the feature list
            val buttonHeight = r0.f_2.a(R.dimen.zm_item_height_normal, composer, 0)
            val buttonMarginKey = G0.h_2.g(normalMargin)
            val buttonHeightKey = G0.h_2.g(buttonHeight)
            composer.E(1618982084)
            val buttonConstraintsChanged =
                composer.l(buttonMarginKey) or composer.l(tvDescriptionRef) or composer.l(buttonHeightKey)
            var buttonConstraints = composer.F()
            // The button is placed under rv_check_itemRef and anchored to tvDescriptionRef.
            // buttonHeight comes from a dimension resource and is part of the key, so a different
            // resolved height rebuilds the lambda.
            if (buttonConstraintsChanged || buttonConstraints === k_2.a.a()) {
                buttonConstraints = `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$7$1`(
                    normalMargin, tvDescriptionRef, buttonHeight
                )
                composer.y(buttonConstraints)
            }
            composer.P()
            val buttonModifier = layoutScope.h(modifierCompanion, rv_check_itemRef, buttonConstraints as E8.l_2<I0.e_2, Unit>)
            // The button container color comes from the theme's color scheme. The other colors are
            // left to the library defaults.
            val buttonColors: androidx.compose.material3.k_2 = androidx.compose.material3.l_2.a.a(
                theme.a(composer, themeStable).w(), 0L, 0L, 0L, composer,
                androidx.compose.material3.l_2.o shl 12, 14
            )
            // The button corners use normalMargin as their radius, unlike the fixed 8 dp of the
            // list.
            val buttonShape: A.f_2 = A.g_2.c(normalMargin)
            composer.E(511388516)
            val subscribeChanged = composer.l(onSubscribeClicked)
            val clickChanged = composer.l(isAnnualSelected) or subscribeChanged
            var onClick = composer.F()
            // The click lambda captures isAnnualSelected. It is rebuilt whenever the selection or
            // the callback changes, so a tap always reports the plan chosen in the latest
            // composition.
            if (clickChanged || onClick === k_2.a.a()) {
                onClick = `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$8$1`(
                    onSubscribeClicked, isAnnualSelected
                )
                composer.y(onClick)
            }
            composer.P()
            // The button label is built from isAnnualSelected and the UI state. It is recomposed
            // independently of this body.
            androidx.compose.material3.n_2.b(
                onClick as E8.a_2<*>, buttonModifier, true, buttonShape, buttonColors, null, null, null, null,
                c_2.b(
                    composer, -1756635494, true,
                    `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$9`(
                        isAnnualSelected, onUiStateChanged
                    )
                ),
                composer, 805306752, 480
            )

            // Description below the button
            val footerText: String
            // The footer text switches on annualTrialDays() only, the same test as the title, and
            // ignores which plan is selected.
            if ((onUiStateChanged.value as SubscriptionUiState).annualTrialDays() > 0) {
                composer.E(792090377)
                footerText = r0.h_2.a(R.string.zm_subscription_description_287238, composer, 0)
                composer.P()
            } else {
                composer.E(792090506)
                footerText = r0.h_2.a(R.string.zm_subscription_description_527186, composer, 0)
                composer.P()
            }
            val footerStyle: G_2 = theme.c(composer, themeStable).c()
            val bigMarginKey = G0.h_2.g(bigMargin)
            composer.E(511388516)
            val footerConstraintsChanged = composer.l(bigMarginKey) or composer.l(rv_check_itemRef)
            var footerConstraints = composer.F()
            // The footer text is placed under btn_subscribeRef and anchored to rv_check_itemRef
            // with bigMargin.
            if (footerConstraintsChanged || footerConstraints === k_2.a.a()) {
                footerConstraints = `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$10$1`(
                    bigMargin, rv_check_itemRef
                )
                composer.y(footerConstraints)
            }
            composer.P()
            G0_2.b(
                footerText,
                N_2.l(
                    layoutScope.h(modifierCompanion, btn_subscribeRef, footerConstraints as E8.l_2<I0.e_2, Unit>),
                    G0.h_2.j(zero), G0.h_2.j(zero), G0.h_2.j(zero), normalMargin
                ),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, footerStyle, composer, 0, 0,
                65532
            )
            // If the content changed the scope's helpers during this pass, the hash differs from
            // the snapshot and the owner is told through onHelpersChanged. If nothing changed, no
            // callback fires.
            if (helpersHashCode != scope.e()) {
                onHelpersChanged.invoke()
            }
        } else {
            composer.i()
        }
    }
}
