/*
 * Builds the children of a ConstraintLayout for a subscription detail screen through the Compose
 * Composer. The children are a plan card, a centered title column with a price line, a rounded
 * list of five checkmark rows under a header, a subscribe button and a footer text. The class is a
 * two-argument function object: the untyped invoke casts its arguments and hands them to the typed
 * invoke, which does all the work. Each child gets a constraint lambda from the composer's
 * remembered slots, and that lambda is rebuilt only when a reference or margin it captures
 * changes. The texts read SubscriptionUiState from the captured State on each pass. After the last
 * child, onHelpersChanged is called if the scope's helpersHashCode no longer matches the value
 * read before reset. The file-level suppressions and opt-in let the code call Compose runtime
 * members that are internal or marked as internal API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belrozo.videobox.billing


import G0.CompiledTextUnit


import J.CompiledUpdater




import androidx.compose.material3.CompiledText
import androidx.compose.material3.CompiledMaterialTheme
import androidx.compose.material3.CompiledSurface

import kotlin.jvm.internal.Lambda

import m0.CompiledLayout


import p.CompiledDarkTheme
import p.CompiledImage

import t.CompiledPadding
import t.CompiledColumn


import us.zoom.proguard.ColumnMeasurePolicyHelper
import us.zoom.proguard.LayoutDensityHelper
import us.zoom.proguard.LayoutGroupHelper
import us.zoom.proguard.MaterializerHelper
import us.zoom.proguard.NodeUpdaterHelper
import us.zoom.proguard.RowMeasurePolicyHelper
import us.zoom.proguard.StringFormatHelper
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R
import J.*
import I0.*
import t.*
import F0.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size

// Content of the ConstraintLayout on the subscription detail screen: plan selector card, title with
// price subtitle, feature list, subscribe button and the description below it.
class SubscriptionDetailConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: Function0<*>,
    private val normalMargin: Float,
    private val bigMargin24dp: Float,
    private val onSubscribeClicked: Function0<*>,
    private val isAnnualSelected: Boolean,
    private val dirty: Int,
    private val onUiStateChanged: State<*>,
    private val bigMargin: Float,
    private val onCallApi: Function0<*>,
    private val modifier: Modifier,
    private val onMonthlyClicked: Function0<*>,
    private val onAnnualClicked: Function0<*>,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Entry point used through the function type; Lambda is given arity 2. p1 must be a Composer
     * and p2 a Number, and any other type fails its cast with a ClassCastException before anything
     * is composed. The Number is narrowed with toInt(), and Unit is returned so that callers of
     * the untyped function get a value back.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    /**
     * Composes every child of the layout in one pass. changedFlags is used only by the skip test.
     * For example, 6 masked with 0xB gives 2, so the body may be skipped, while 3 masks to 3 and
     * the body runs whether or not the composer is skipping. The start and end calls on the
     * composer below must stay balanced, so adding a child means adding its group or node calls in
     * matching pairs.
     */
    fun invoke(composer: Composer, changedFlags: Int) {
        // The body runs unless the masked flags equal 2 and composer.skipping is true. Only then does
        // it fall through to composer.skipToGroupEnd() and emit nothing new, so any state read in the body must
        // reach it through the captured fields.
        if ((changedFlags and 0xB) != 2 || !composer.skipping) {
            // Read before reset so that it can be compared with the hash at the end of the pass. A
            // difference means this pass changed the helpers the scope holds.
            val helpersHashCode = scope.helpersHashCode
            // Runs on every composition of this body, before createRefs, so the references below
            // are issued for the current pass.
            scope.reset()
            val layoutScope = scope
            // createRefs returns a holder whose component functions give five references, read in
            // order by the destructuring lines below.
            val refs = layoutScope.createRefs()
            // Roles by use in this body: tvTitleRef constrains the title column, tvDescriptionRef
            // the feature list, barrierRef the plan card, rv_check_itemRef the subscribe button
            // and btn_subscribeRef the footer text.
            val tvTitleRef: ConstrainedLayoutReference = refs.component1()
            val tvDescriptionRef: ConstrainedLayoutReference = refs.component2()
            val barrierRef: ConstrainedLayoutReference = refs.component3()
            val rv_check_itemRef: ConstrainedLayoutReference = refs.component4()
            val btn_subscribeRef: ConstrainedLayoutReference = refs.component5()
            // One drawable id, reused as the icon of all five feature rows.
            val checkmarkDrawable = R.drawable.zm_green_checkmarks
            val theme = CompiledMaterialTheme.Instance
            val themeStable = CompiledMaterialTheme.stable
            // The theme's background color is passed to the plan card as its surface color.
            val surfaceColor = theme.colorScheme(composer, themeStable).background
            val modifierCompanion = Modifier

            // Plan selector card, placed relative to the title
            composer.startReplaceableGroup(1157296644)
            // Compares tvTitleRef with the value stored at this slot on the previous pass and
            // stores the new one. The result decides whether the remembered lambda below must be
            // rebuilt.
            val titleRefChanged = composer.changed(tvTitleRef)
            // Returns the lambda stored on an earlier pass, or Composer.Empty if nothing has been
            // stored at this slot yet.
            var planSelectorConstraints = composer.rememberedValue()
            // The constraint lambda is rebuilt only when tvTitleRef changed or nothing was stored
            // yet (the Composer.Empty sentinel). Otherwise the lambda stored by composer.updateRememberedValue on an
            // earlier pass is reused.
            if (titleRefChanged || planSelectorConstraints === Composer.Empty) {
                // The lambda captures only tvTitleRef, so that reference is the only key it needs.
                // Any captured value left out of the keys would keep its old value inside a reused
                // lambda.
                planSelectorConstraints =
                    `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$1$1`(tvTitleRef)
                composer.updateRememberedValue(planSelectorConstraints)
            }
            composer.endReplaceableGroup()
            // The card is constrained through barrierRef. Its content is a composableLambda that
            // captures the UI state, the API callback, the dirty flags, the modifier, normalMargin
            // and the monthly, annual and subscribe callbacks. The plan selector inside gets its
            // data from those captured values.
            CompiledSurface.Surface(
                layoutScope.constrainAs(modifierCompanion, barrierRef, planSelectorConstraints as (ConstrainScope) -> Unit), null, surfaceColor,
                0L, 0.0f, 0.0f, null,
                composableLambda(
                    composer, 1025242364, true,
                    `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$2`(
                        onUiStateChanged, onCallApi, dirty, modifier, normalMargin, onMonthlyClicked,
                        onAnnualClicked, onSubscribeClicked
                    )
                ),
                composer, 12582912, 122
            )

            // Title column with the price subtitle
            val normalMarginDp = Dp(normalMargin)
            // The title constraints capture two references and one margin, so all three are passed
            // to changed. Leaving one out would let a stale lambda survive a change to it.
            composer.startReplaceableGroup(1618982084)
            // Plain `or` evaluates every composer.changed call on every pass. A short-circuit || would
            // skip later calls whenever an earlier one is true, so the number of calls would vary
            // between passes.
            val anchorsChanged = composer.changed(barrierRef) or composer.changed(tvDescriptionRef)
            // Example: if normalMargin goes from 16 to 20, changed on the Dp key returns true, so
            // the lambda is rebuilt with 20 even though both references are unchanged.
            val titleConstraintsChanged = composer.changed(normalMarginDp) or anchorsChanged
            var titleConstraints = composer.rememberedValue()
            // The same test as for the card: rebuild when any key changed or when the slot still
            // holds Composer.Empty.
            if (titleConstraintsChanged || titleConstraints === Composer.Empty) {
                titleConstraints = `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$3$1`(
                    barrierRef, tvDescriptionRef, normalMargin
                )
                composer.updateRememberedValue(titleConstraints)
            }
            composer.endReplaceableGroup()
            // The column itself is tied to tvTitleRef, but its constraints are built from
            // barrierRef, tvDescriptionRef and normalMargin. Its place therefore depends on the
            // card, on the feature list and on the margin.
            val titleModifier = layoutScope.constrainAs(modifierCompanion, tvTitleRef, titleConstraints as (ConstrainScope) -> Unit)
            val arrangement = Arrangement
            val centerArrangement = arrangement.Center
            val alignment = Alignment
            val centerHorizontally = alignment.CenterHorizontally
            // The title column centers its children on both axes, with Center arrangement along
            // the column and CenterHorizontally across it, so the title and subtitle share one
            // center line.
            composer.startReplaceableGroup(-483455358)
            val titleMeasurePolicy: MeasurePolicy = CompiledColumn.columnMeasurePolicy(centerArrangement, centerHorizontally, composer, 54)
            // The later nodes read LocalDensity directly, but this column gets its density from
            // this helper, which also takes a group key. The value is still written to the node
            // through SetDensity below.
            val titleDensity = LayoutDensityHelper.startGroupAndReadDensity(composer, -1323940314) as Density
            val titleLayoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
            val titleViewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
            val nodeCompanion = ComposeUiNode
            val titleNodeFactory = nodeCompanion.Constructor
            val titleMaterializer = CompiledLayout.materializerOf(titleModifier)
            // invalidApplier throws when the composer's applier is not an Applier, so no node is
            // created under such a composer.
            if (composer.applier !is Applier) {
                invalidApplier()
            }
            // Opens the node that the endNode call after the subtitle closes. Everything composed
            // in between becomes a child of this column.
            composer.startReusableNode()
            // A node is created from the factory only while composer.inserting is true. Otherwise
            // composer.useNode() takes the node already in place, and the updater calls below refresh
            // its policy, density and layout direction.
            if (composer.inserting) {
                composer.createNode(titleNodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // Wraps the composer for the three set calls that give the node its measure policy,
            // density and layout direction.
            val titleUpdater = CompiledUpdater.Updater(composer)
            // These updater calls must follow composer.disableReusing() and come before the content is
            // materialized. The same order is repeated for every column and row below.
            CompiledUpdater.set(titleUpdater, titleMeasurePolicy, nodeCompanion.SetMeasurePolicy)
            CompiledUpdater.set(titleUpdater, titleDensity, nodeCompanion.SetDensity)
            CompiledUpdater.set(titleUpdater, titleLayoutDirection, nodeCompanion.SetLayoutDirection)
            // Called with the column's materializer and an updater around the composer. The title
            // and subtitle that follow are composed inside the column node opened above.
            MaterializerHelper.materialize(
                0, titleMaterializer,
                NodeUpdaterHelper.skippableUpdater(
                    nodeCompanion, titleUpdater, titleViewConfiguration, composer, composer
                ),
                composer, 2058660585
            )
            val titleText: String
            // Example: annualTrialDays of 7 selects the trial title, while 0 or a negative value
            // selects the no-trial title. Each branch has its own replaceable group, so switching
            // branches replaces the title's group rather than reusing it.
            if ((onUiStateChanged.value as SubscriptionUiState).annualTrialDays() > 0) {
                composer.startReplaceableGroup(494106746)
                titleText = r0.CompiledStringResources.stringResource(R.string.zm_subscription_plan_title_738041, composer, 0)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(494106882)
                titleText = r0.CompiledStringResources.stringResource(R.string.zm_subscription_plan_title_no_trail_738041, composer, 0)
                composer.endReplaceableGroup()
            }
            val zero = 0f
            // Only the top side gets normalMargin and the other three stay at zero, so the title
            // is pushed down from whatever sits above the column.
            val titlePadding =
                modifierCompanion.padding(Dp(zero), Dp(normalMargin), Dp(zero), Dp(zero))
            val titleStyle: TextStyle = theme.typography(composer, themeStable).titleLarge
            val overflow = TextOverflow
            // The title uses the padding above, the titleLarge style and Ellipsis overflow.
            CompiledText.Text(
                titleText, titlePadding, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow.Ellipsis, false, 1, 0,
                null, titleStyle, composer, 0, 3120, 55292
            )
            // Wraps the optional subtitle, so composing or dropping it does not shift the slots of
            // the children composed after it.
            composer.startReplaceableGroup(792076984)
            // There is no price line while the user is subscribed or while a purchase is pending.
            // Both checks must be false for the subtitle to be composed.
            if (!(onUiStateChanged.value as SubscriptionUiState).isSubscribed() &&
                !(onUiStateChanged.value as SubscriptionUiState).isPurchasePending()
            ) {
                val subtitleText: String
                // Four subtitles come from two choices. isAnnualSelected picks annual or monthly
                // figures, and trial days above zero pick the free-trial wording.
                if (isAnnualSelected) {
                    composer.startReplaceableGroup(494107530)
                    if ((onUiStateChanged.value as SubscriptionUiState).annualTrialDays() > 0) {
                        composer.startReplaceableGroup(494107624)
                        // Annual trial subtitle: the free-trial string filled with the annual
                        // trial days, then the currency symbol, then the per-year string holding
                        // annualPrice with two decimals. The three parts are joined with no
                        // separator. Example: 7 days, currency $ and a price of 59.99 give the
                        // free text for 7, then $, then the per-year text with 59.99.
                        val freeText = r0.CompiledStringResources.stringResource(
                            R.string.zm_subscription_plan_sub_title_free_738041,
                            arrayOf<Any>((onUiStateChanged.value as SubscriptionUiState).annualTrialDays()),
                            composer, 64
                        )
                        val currency = (onUiStateChanged.value as SubscriptionUiState).currencySymbol()
                        subtitleText = freeText + currency + r0.CompiledStringResources.stringResource(
                            R.string.zm_subscription_plan_sub_title_free_per_year_738041,
                            arrayOf<Any>(
                                StringFormatHelper.format(
                                    arrayOf<Any>((onUiStateChanged.value as SubscriptionUiState).annualPrice()), 1,
                                    "%.2f", "format(format, *args)"
                                )
                            ),
                            composer, 64
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(494108356)
                        // Annual subtitle without a trial: the first string holds annualPriceText
                        // and the second holds annualPrice divided by 12 with two decimals.
                        // Example: 59.88 / 12 gives 4.99, which is placed after the currency
                        // symbol.
                        val priceText = r0.CompiledStringResources.stringResource(
                            R.string.zm_subscription_plan_sub_title_per_year_1_738041,
                            arrayOf<Any>((onUiStateChanged.value as SubscriptionUiState).annualPriceText()),
                            composer, 64
                        )
                        val currency = (onUiStateChanged.value as SubscriptionUiState).currencySymbol()
                        // Annual price shown per month
                        subtitleText = priceText + currency + r0.CompiledStringResources.stringResource(
                            R.string.zm_subscription_plan_sub_title_per_year_2_738041,
                            arrayOf<Any>(
                                StringFormatHelper.format(
                                    arrayOf<Any>((onUiStateChanged.value as SubscriptionUiState).annualPrice() / 12),
                                    1, "%.2f", "format(format, *args)"
                                )
                            ),
                            composer, 64
                        )
                        composer.endReplaceableGroup()
                    }
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(494109090)
                    // Monthly trial subtitle: the free-trial string filled with monthlyTrialDays,
                    // then the currency symbol, then the same second string as the annual no-trial
                    // case, here filled with monthlyPrice at two decimals.
                    if ((onUiStateChanged.value as SubscriptionUiState).monthlyTrialDays() > 0) {
                        composer.startReplaceableGroup(494109185)
                        val freeText = r0.CompiledStringResources.stringResource(
                            R.string.zm_subscription_plan_sub_title_free_738041,
                            arrayOf<Any>((onUiStateChanged.value as SubscriptionUiState).monthlyTrialDays()),
                            composer, 64
                        )
                        val currency = (onUiStateChanged.value as SubscriptionUiState).currencySymbol()
                        subtitleText = freeText + currency + r0.CompiledStringResources.stringResource(
                            R.string.zm_subscription_plan_sub_title_per_year_2_738041,
                            arrayOf<Any>(
                                StringFormatHelper.format(
                                    arrayOf<Any>((onUiStateChanged.value as SubscriptionUiState).monthlyPrice()), 1,
                                    "%.2f", "format(format, *args)"
                                )
                            ),
                            composer, 64
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(494109917)
                        // The monthly subtitle without a trial is a single string built around
                        // monthlyPriceText. Unlike the other three cases, no currency symbol is
                        // appended here.
                        subtitleText = r0.CompiledStringResources.stringResource(
                            R.string.zm_subscription_plan_sub_title_per_month_738041,
                            arrayOf<Any>((onUiStateChanged.value as SubscriptionUiState).monthlyPriceText()),
                            composer, 64
                        )
                        composer.endReplaceableGroup()
                    }
                    composer.endReplaceableGroup()
                }
                val subtitleStyle: TextStyle = theme.typography(composer, themeStable).bodyLarge
                // The subtitle gets no modifier, so its position comes only from the column's
                // centering. It uses bodyLarge and Ellipsis overflow.
                CompiledText.Text(
                    subtitleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow.Ellipsis, false, 1, 0,
                    null, subtitleStyle, composer, 0, 3120, 55294
                )
            }
            // Closes, innermost first, the subtitle group, the column's content, its node and its
            // outer groups. This count and order must match the openings above, or every later
            // child would be composed into the wrong slots.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Feature list with green checkmarks
            val bigMargin24dpKey = Dp(bigMargin24dp)
            val normalMarginKey = Dp(normalMargin)
            // The feature list constraints capture tvTitleRef, bigMargin24dp and normalMargin. All
            // three are keys here, checked with a non-short-circuit or as in the title group.
            composer.startReplaceableGroup(1618982084)
            // Passing the same reference to changed again is a separate slot from the card's
            // check, so it is compared on its own in this group.
            val titleChanged = composer.changed(tvTitleRef)
            val featuresConstraintsChanged =
                composer.changed(bigMargin24dpKey) or titleChanged or composer.changed(normalMarginKey)
            // Holds the feature list constraint lambda from an earlier pass, or Composer.Empty on
            // the first pass.
            var featuresConstraints = composer.rememberedValue()
            if (featuresConstraintsChanged || featuresConstraints === Composer.Empty) {
                featuresConstraints = `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$5$1`(
                    tvTitleRef, bigMargin24dp, normalMargin
                )
                composer.updateRememberedValue(featuresConstraints)
            }
            composer.endReplaceableGroup()
            // The list background follows the 8 dp rounded shape. Its color depends on
            // CompiledDarkTheme.isSystemInDarkTheme(composer, 0): when true, the semi-transparent gray is used; otherwise white.
            val featuresModifier = p.CompiledBackground.background(
                layoutScope.constrainAs(modifierCompanion, tvDescriptionRef, featuresConstraints as (ConstrainScope) -> Unit)
                    .clip(RoundedCornerShape(Dp(8f))),
                if (CompiledDarkTheme.isSystemInDarkTheme(composer, 0))
                    r0.CompiledColorResources.colorResource(R.color.zm_v1_gray_500_alpha15, composer, 0)
                else
                    r0.CompiledColorResources.colorResource(R.color.zm_v1_white, composer, 0),
                null, 2, null
            )
            // The feature column stacks its children from the top: the header first, then the five
            // rows.
            composer.startReplaceableGroup(-483455358)
            val featuresMeasurePolicy: MeasurePolicy =
                ColumnMeasurePolicyHelper.columnMeasurePolicy(alignment, arrangement.Top, composer, 0, -1323940314)
            // Density, layout direction and view configuration are read again for each node in the
            // list rather than shared from the title column.
            val featuresDensity = composer.consume(LocalDensity) as Density
            val featuresLayoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
            val featuresViewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
            val featuresNodeFactory = nodeCompanion.Constructor
            val featuresMaterializer = CompiledLayout.materializerOf(featuresModifier)
            if (composer.applier !is Applier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(featuresNodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val featuresUpdater = CompiledUpdater.Updater(composer)
            CompiledUpdater.set(featuresUpdater, featuresMeasurePolicy, nodeCompanion.SetMeasurePolicy)
            CompiledUpdater.set(featuresUpdater, featuresDensity, nodeCompanion.SetDensity)
            CompiledUpdater.set(featuresUpdater, featuresLayoutDirection, nodeCompanion.SetLayoutDirection)
            MaterializerHelper.materialize(
                0, featuresMaterializer,
                NodeUpdaterHelper.skippableUpdater(
                    nodeCompanion, featuresUpdater, featuresViewConfiguration, composer, composer
                ),
                composer, 2058660585
            )
            // One dimension read serves all five checkmarks. It is wrapped in Dp for each icon's
            // size, so changing this resource resizes every icon together.
            val checkmarkSize = r0.CompiledPrimitiveResources.dimensionResource(R.dimen.zm_ui_kit_text_size_24sp, composer, 0)
            val featuresHeader = r0.CompiledStringResources.stringResource(R.string.zm_subscription_plan_description_1_738041, composer, 0)
            val headerMargin = normalMargin
            // Start, top and end use normalMargin and the bottom is zero, so the first row's own
            // top padding supplies the gap below the header.
            val headerPadding = modifierCompanion.padding(Dp(headerMargin), Dp(headerMargin), Dp(headerMargin), Dp(zero))
            val headerStyle: TextStyle = theme.typography(composer, themeStable).bodyLarge
            // The header gets an explicit 20 sp size together with the bodyLarge style.
            CompiledText.Text(
                featuresHeader, headerPadding, 0L, CompiledTextUnit.sp(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, headerStyle, composer, 3072, 0, 65524
            )

            // First feature row. Top alignment keeps the icon and the text aligned at their tops
            // when the text wraps to more lines than the icon is tall.
            val firstRowAlignment = alignment.Top
            val firstRowMargin = normalMargin
            // Rows one to four pad start, top and end with normalMargin and leave the bottom at
            // zero. The space between two rows is therefore the next row's top padding.
            val firstRowPadding =
                modifierCompanion.padding(Dp(firstRowMargin), Dp(firstRowMargin), Dp(firstRowMargin), Dp(zero))
            composer.startReplaceableGroup(693286680)
            val firstRowMeasurePolicy: MeasurePolicy =
                RowMeasurePolicyHelper.rowMeasurePolicy(arrangement, firstRowAlignment, composer, 48, -1323940314)
            val firstRowDensity = composer.consume(LocalDensity) as Density
            val firstRowLayoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
            val firstRowViewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
            val firstRowNodeFactory = nodeCompanion.Constructor
            val firstRowMaterializer = CompiledLayout.materializerOf(firstRowPadding)
            if (composer.applier !is Applier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(firstRowNodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val firstRowUpdater = CompiledUpdater.Updater(composer)
            CompiledUpdater.set(firstRowUpdater, firstRowMeasurePolicy, nodeCompanion.SetMeasurePolicy)
            CompiledUpdater.set(firstRowUpdater, firstRowDensity, nodeCompanion.SetDensity)
            CompiledUpdater.set(firstRowUpdater, firstRowLayoutDirection, nodeCompanion.SetLayoutDirection)
            MaterializerHelper.materialize(
                0, firstRowMaterializer,
                NodeUpdaterHelper.skippableUpdater(
                    nodeCompanion, firstRowUpdater, firstRowViewConfiguration, composer, composer
                ),
                composer, 2058660585
            )
            // Checkmark icon, sized by checkmarkSize, placed first in the row.
            CompiledImage.Image(
                r0.CompiledPainterResources.painterResource(checkmarkDrawable, composer, 0), null,
                CompiledPadding.padding(modifierCompanion.size(Dp(checkmarkSize)), 0.0f, 0.0f, 3, null), null, null, 0.0f, null,
                composer, 56, 120
            )
            // The feature text sits normalMargin after the icon through start-only padding.
            CompiledText.Text(
                r0.CompiledStringResources.stringResource(R.string.zm_subscription_plan_description_2_738041, composer, 0),
                modifierCompanion.padding(Dp(normalMargin), Dp(zero), Dp(zero), Dp(zero)), 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.typography(composer, themeStable).bodyLarge, composer,
                0, 0, 65532
            )
            // Closes the row opened above. The same call ends rows two to four, while the last row
            // is closed by explicit end calls together with the feature column.
            LayoutGroupHelper.endLayoutGroups(composer)

            // The second row repeats the first row's layout with the next description string.
            val secondRowAlignment = alignment.Top
            val secondRowMargin = normalMargin
            val secondRowPadding =
                modifierCompanion.padding(Dp(secondRowMargin), Dp(secondRowMargin), Dp(secondRowMargin), Dp(zero))
            composer.startReplaceableGroup(693286680)
            val secondRowMeasurePolicy: MeasurePolicy =
                RowMeasurePolicyHelper.rowMeasurePolicy(arrangement, secondRowAlignment, composer, 48, -1323940314)
            val secondRowDensity = composer.consume(LocalDensity) as Density
            val secondRowLayoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
            val secondRowViewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
            val secondRowNodeFactory = nodeCompanion.Constructor
            val secondRowMaterializer = CompiledLayout.materializerOf(secondRowPadding)
            if (composer.applier !is Applier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(secondRowNodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val secondRowUpdater = CompiledUpdater.Updater(composer)
            CompiledUpdater.set(secondRowUpdater, secondRowMeasurePolicy, nodeCompanion.SetMeasurePolicy)
            CompiledUpdater.set(secondRowUpdater, secondRowDensity, nodeCompanion.SetDensity)
            CompiledUpdater.set(secondRowUpdater, secondRowLayoutDirection, nodeCompanion.SetLayoutDirection)
            MaterializerHelper.materialize(
                0, secondRowMaterializer,
                NodeUpdaterHelper.skippableUpdater(
                    nodeCompanion, secondRowUpdater, secondRowViewConfiguration, composer, composer
                ),
                composer, 2058660585
            )
            CompiledImage.Image(
                r0.CompiledPainterResources.painterResource(checkmarkDrawable, composer, 0), null,
                CompiledPadding.padding(modifierCompanion.size(Dp(checkmarkSize)), 0.0f, 0.0f, 3, null), null, null, 0.0f, null,
                composer, 56, 120
            )
            CompiledText.Text(
                r0.CompiledStringResources.stringResource(R.string.zm_subscription_plan_description_3_738041, composer, 0),
                modifierCompanion.padding(Dp(normalMargin), Dp(zero), Dp(zero), Dp(zero)), 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.typography(composer, themeStable).bodyLarge, composer,
                0, 0, 65532
            )
            LayoutGroupHelper.endLayoutGroups(composer)

            // The third row uses the same layout and padding as the first, with its own string.
            val thirdRowAlignment = alignment.Top
            val thirdRowMargin = normalMargin
            val thirdRowPadding =
                modifierCompanion.padding(Dp(thirdRowMargin), Dp(thirdRowMargin), Dp(thirdRowMargin), Dp(zero))
            composer.startReplaceableGroup(693286680)
            val thirdRowMeasurePolicy: MeasurePolicy =
                RowMeasurePolicyHelper.rowMeasurePolicy(arrangement, thirdRowAlignment, composer, 48, -1323940314)
            val thirdRowDensity = composer.consume(LocalDensity) as Density
            val thirdRowLayoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
            val thirdRowViewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
            val thirdRowNodeFactory = nodeCompanion.Constructor
            val thirdRowMaterializer = CompiledLayout.materializerOf(thirdRowPadding)
            if (composer.applier !is Applier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(thirdRowNodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val thirdRowUpdater = CompiledUpdater.Updater(composer)
            CompiledUpdater.set(thirdRowUpdater, thirdRowMeasurePolicy, nodeCompanion.SetMeasurePolicy)
            CompiledUpdater.set(thirdRowUpdater, thirdRowDensity, nodeCompanion.SetDensity)
            CompiledUpdater.set(thirdRowUpdater, thirdRowLayoutDirection, nodeCompanion.SetLayoutDirection)
            MaterializerHelper.materialize(
                0, thirdRowMaterializer,
                NodeUpdaterHelper.skippableUpdater(
                    nodeCompanion, thirdRowUpdater, thirdRowViewConfiguration, composer, composer
                ),
                composer, 2058660585
            )
            CompiledImage.Image(
                r0.CompiledPainterResources.painterResource(checkmarkDrawable, composer, 0), null,
                CompiledPadding.padding(modifierCompanion.size(Dp(checkmarkSize)), 0.0f, 0.0f, 3, null), null, null, 0.0f, null,
                composer, 56, 120
            )
            CompiledText.Text(
                r0.CompiledStringResources.stringResource(R.string.zm_subscription_plan_description_4_738041, composer, 0),
                modifierCompanion.padding(Dp(normalMargin), Dp(zero), Dp(zero), Dp(zero)), 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.typography(composer, themeStable).bodyLarge, composer,
                0, 0, 65532
            )
            LayoutGroupHelper.endLayoutGroups(composer)

            // The fourth row again uses the same layout, with its own string.
            val fourthRowAlignment = alignment.Top
            val fourthRowMargin = normalMargin
            val fourthRowPadding =
                modifierCompanion.padding(Dp(fourthRowMargin), Dp(fourthRowMargin), Dp(fourthRowMargin), Dp(zero))
            composer.startReplaceableGroup(693286680)
            val fourthRowMeasurePolicy: MeasurePolicy =
                RowMeasurePolicyHelper.rowMeasurePolicy(arrangement, fourthRowAlignment, composer, 48, -1323940314)
            val fourthRowDensity = composer.consume(LocalDensity) as Density
            val fourthRowLayoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
            val fourthRowViewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
            val fourthRowNodeFactory = nodeCompanion.Constructor
            val fourthRowMaterializer = CompiledLayout.materializerOf(fourthRowPadding)
            if (composer.applier !is Applier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(fourthRowNodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val fourthRowUpdater = CompiledUpdater.Updater(composer)
            CompiledUpdater.set(fourthRowUpdater, fourthRowMeasurePolicy, nodeCompanion.SetMeasurePolicy)
            CompiledUpdater.set(fourthRowUpdater, fourthRowDensity, nodeCompanion.SetDensity)
            CompiledUpdater.set(fourthRowUpdater, fourthRowLayoutDirection, nodeCompanion.SetLayoutDirection)
            MaterializerHelper.materialize(
                0, fourthRowMaterializer,
                NodeUpdaterHelper.skippableUpdater(
                    nodeCompanion, fourthRowUpdater, fourthRowViewConfiguration, composer, composer
                ),
                composer, 2058660585
            )
            CompiledImage.Image(
                r0.CompiledPainterResources.painterResource(checkmarkDrawable, composer, 0), null,
                CompiledPadding.padding(modifierCompanion.size(Dp(checkmarkSize)), 0.0f, 0.0f, 3, null), null, null, 0.0f, null,
                composer, 56, 120
            )
            CompiledText.Text(
                r0.CompiledStringResources.stringResource(R.string.zm_subscription_plan_description_5_738041, composer, 0),
                modifierCompanion.padding(Dp(normalMargin), Dp(zero), Dp(zero), Dp(zero)), 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.typography(composer, themeStable).bodyLarge, composer,
                0, 0, 65532
            )
            LayoutGroupHelper.endLayoutGroups(composer)

            // Last row also has a bottom margin
            val lastRowAlignment = alignment.Top
            val lastRowMargin = normalMargin
            // Example: with normalMargin 16, this row has 16 below it inside the list, whereas
            // rows one to four have 0.
            val lastRowPadding = modifierCompanion.padding(Dp(lastRowMargin), Dp(lastRowMargin), Dp(lastRowMargin), Dp(lastRowMargin))
            composer.startReplaceableGroup(693286680)
            val lastRowMeasurePolicy: MeasurePolicy =
                RowMeasurePolicyHelper.rowMeasurePolicy(arrangement, lastRowAlignment, composer, 48, -1323940314)
            val lastRowDensity = composer.consume(LocalDensity) as Density
            val lastRowLayoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
            val lastRowViewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
            val lastRowNodeFactory = nodeCompanion.Constructor
            val lastRowMaterializer = CompiledLayout.materializerOf(lastRowPadding)
            if (composer.applier !is Applier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(lastRowNodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val lastRowUpdater = CompiledUpdater.Updater(composer)
            CompiledUpdater.set(lastRowUpdater, lastRowMeasurePolicy, nodeCompanion.SetMeasurePolicy)
            CompiledUpdater.set(lastRowUpdater, lastRowDensity, nodeCompanion.SetDensity)
            CompiledUpdater.set(lastRowUpdater, lastRowLayoutDirection, nodeCompanion.SetLayoutDirection)
            MaterializerHelper.materialize(
                0, lastRowMaterializer,
                NodeUpdaterHelper.skippableUpdater(
                    nodeCompanion, lastRowUpdater, lastRowViewConfiguration, composer, composer
                ),
                composer, 2058660585
            )
            CompiledImage.Image(
                r0.CompiledPainterResources.painterResource(checkmarkDrawable, composer, 0), null,
                CompiledPadding.padding(modifierCompanion.size(Dp(checkmarkSize)), 0.0f, 0.0f, 3, null), null, null, 0.0f, null,
                composer, 56, 120
            )
            CompiledText.Text(
                r0.CompiledStringResources.stringResource(R.string.zm_subscription_plan_description_6_738041, composer, 0),
                modifierCompanion.padding(Dp(normalMargin), Dp(zero), Dp(zero), Dp(zero)), 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.typography(composer, themeStable).bodyLarge, composer,
                0, 0, 65532
            )
            // Closes the last row and then the feature column, innermost first. The first endNode
            // ends the row node and the second ends the column node, and this order must mirror
            // their openings.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Subscribe button below the feature list
            val buttonHeight = r0.CompiledPrimitiveResources.dimensionResource(R.dimen.zm_item_height_normal, composer, 0)
            val buttonMarginKey = Dp(normalMargin)
            val buttonHeightKey = Dp(buttonHeight)
            composer.startReplaceableGroup(1618982084)
            // The order of the three changed calls is fixed and differs from the lambda's argument
            // order. Each call has its own slot, so reordering them would compare each key against
            // another key's old value.
            val buttonConstraintsChanged =
                composer.changed(buttonMarginKey) or composer.changed(tvDescriptionRef) or composer.changed(buttonHeightKey)
            var buttonConstraints = composer.rememberedValue()
            if (buttonConstraintsChanged || buttonConstraints === Composer.Empty) {
                buttonConstraints = `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$7$1`(
                    normalMargin, tvDescriptionRef, buttonHeight
                )
                composer.updateRememberedValue(buttonConstraints)
            }
            composer.endReplaceableGroup()
            // The button is constrained through rv_check_itemRef, and the footer's constraints
            // later refer to this same reference.
            val buttonModifier = layoutScope.constrainAs(modifierCompanion, rv_check_itemRef, buttonConstraints as (ConstrainScope) -> Unit)
            // The button's container color is the theme's primary color, and the other color slots
            // are passed as 0L.
            val buttonColors: ButtonColors = androidx.compose.material3.CompiledButtonDefaults.Instance.buttonColors(
                theme.colorScheme(composer, themeStable).primary, 0L, 0L, 0L, composer,
                androidx.compose.material3.CompiledButtonDefaults.stable shl 12, 14
            )
            // The corner radius reuses normalMargin, so a larger margin also rounds the button
            // more.
            val buttonShape: RoundedCornerShape = RoundedCornerShape(Dp(normalMargin))
            composer.startReplaceableGroup(511388516)
            // The click lambda is kept across passes and rebuilt when onSubscribeClicked or
            // isAnnualSelected changes. It captures both, so without these keys a tap could report
            // the plan selected on an earlier pass.
            val subscribeChanged = composer.changed(onSubscribeClicked)
            val clickChanged = composer.changed(isAnnualSelected) or subscribeChanged
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === Composer.Empty) {
                onClick = `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$8$1`(
                    onSubscribeClicked, isAnnualSelected
                )
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            // The button label is a composableLambda that captures isAnnualSelected and the UI
            // state, so the label is built inside the button from those values.
            androidx.compose.material3.CompiledButton.Button(
                onClick as Function0<*>, buttonModifier, true, buttonShape, buttonColors, null, null, null, null,
                composableLambda(
                    composer, -1756635494, true,
                    `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$9`(
                        isAnnualSelected, onUiStateChanged
                    )
                ),
                composer, 805306752, 480
            )

            // Description below the button
            val footerText: String
            // The footer wording uses the same test as the title: annualTrialDays above zero picks
            // the trial description, and zero or less picks the other one.
            if ((onUiStateChanged.value as SubscriptionUiState).annualTrialDays() > 0) {
                composer.startReplaceableGroup(792090377)
                footerText = r0.CompiledStringResources.stringResource(R.string.zm_subscription_description_287238, composer, 0)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(792090506)
                footerText = r0.CompiledStringResources.stringResource(R.string.zm_subscription_description_527186, composer, 0)
                composer.endReplaceableGroup()
            }
            // The footer text is drawn in the theme's bodySmall style.
            val footerStyle: TextStyle = theme.typography(composer, themeStable).bodySmall
            val bigMarginKey = Dp(bigMargin)
            composer.startReplaceableGroup(511388516)
            // The footer constraints capture bigMargin and rv_check_itemRef, the button's
            // reference. Either one changing rebuilds the lambda.
            val footerConstraintsChanged = composer.changed(bigMarginKey) or composer.changed(rv_check_itemRef)
            var footerConstraints = composer.rememberedValue()
            if (footerConstraintsChanged || footerConstraints === Composer.Empty) {
                footerConstraints = `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$10$1`(
                    bigMargin, rv_check_itemRef
                )
                composer.updateRememberedValue(footerConstraints)
            }
            composer.endReplaceableGroup()
            // The footer is constrained through btn_subscribeRef. Padding is applied after
            // constrainAs and adds normalMargin below the text only.
            CompiledText.Text(
                footerText,
                layoutScope.constrainAs(modifierCompanion, btn_subscribeRef, footerConstraints as (ConstrainScope) -> Unit).padding(
                    Dp(zero), Dp(zero), Dp(zero), Dp(normalMargin)),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, footerStyle, composer, 0, 0,
                65532
            )
            // When the scope's hash differs from the value read before reset, onHelpersChanged is
            // invoked. An equal hash leaves it uncalled.
            if (helpersHashCode != scope.helpersHashCode) {
                onHelpersChanged.invoke()
            }
        } else {
            // On a skipped pass the composer keeps what was emitted last time, and none of the
            // captured fields are read.
            composer.skipToGroupEnd()
        }
    }
}
