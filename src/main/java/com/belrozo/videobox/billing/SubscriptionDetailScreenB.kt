/*
 * Builds the subscription screen and its plan selector as Compose functions that drive the
 * Composer by hand. SubscriptionDetailScreenB wraps the screen in SubscriptionTheme and a Surface,
 * then passes the UI state, the callbacks and the resolved dimensions to
 * subscriptionDetailScreenBContent. SelectPlansB uses a ConstraintLayout to draw a pill-shaped
 * plan row with a discount badge above it, using a measurer, scope and flag that are remembered
 * across passes. The parameterless functions each build one fixed SubscriptionUiState and render
 * the full screen with no-op callbacks. Every function follows the same order: startRestartGroup,
 * fold change bits into a dirty value, skip or run the body, then endRestartGroup and register a
 * restart lambda that calls the same function again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belrozo.videobox.billing

import G0.CompiledTextUnit
import I0.CompiledConstraintLayout
import I0.CompiledMeasurer
import androidx.constraintlayout.compose.designInfoProvider
import J.CompiledSnapshotState
import J.CompiledUpdater
import Z.CompiledColor
import Z.CompiledBrush
import androidx.compose.material3.CompiledText
import androidx.compose.material3.CompiledMaterialTheme
import androidx.compose.material3.CompiledButton
import androidx.compose.material3.CompiledSurface
import p.CompiledBackground
import r0.CompiledPrimitiveResources
import t.CompiledRow
import t.CompiledSize
import us.zoom.proguard.LayoutDensityHelper
import us.zoom.proguard.LayoutGroupHelper
import us.zoom.proguard.MaterializerHelper
import us.zoom.proguard.NodeUpdaterHelper
import us.zoom.proguard.RowMeasurePolicyHelper
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R
import J.*
import I0.*
import t.*
import s0.*
import F0.*
import Z.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.internal.composableLambda
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height

/**
 * Calls loadingContent and then callApi, in that order, on every pass whose body is not skipped,
 * so callApi runs again on each re-run rather than once. loadingContent receives only its own bit
 * group (dirty and 0xe) as its changed value, so it can still skip by itself when this function
 * runs.
 */
private fun LoadingContent(loadingContent: (Composer, Int) -> Unit, callApi: () -> Unit, composer: Composer, changed: Int) {
    // Opens a restartable group under a fixed key. It is closed by the endRestartGroup call below
    // on both the skip path and the run path, which keeps the group structure balanced.
    val current = composer.startRestartGroup(947630666)
    // Bits 1–3 (mask 0xe) describe loadingContent: 4 when current.changedInstance returns true, 2 otherwise.
    // Bits 4–6 (mask 0x70) describe callApi in the same way, using 32 or 16.
    var dirty = if ((changed and 0xe) == 0) (if (current.changedInstance(loadingContent)) 4 else 2) or changed else changed
    // The check runs only when the caller left the 0x70 group at 0. A non-zero group is treated as
    // the caller's own verdict and is kept as it is.
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (current.changedInstance(callApi)) 32 else 16
    }
    // 0x5b keeps the low two bits of both groups. 18 is 2 | 16, so the body is skipped only when
    // both checks returned false and current.skipping is true.
    if ((dirty and 0x5b) == 18 && current.skipping) {
        // Reuses everything recorded for this group on the last pass, so neither lambda is called.
        current.skipToGroupEnd()
    } else {
        // Tracing is optional. The event string is only a label, and the body runs the same way
        // whether or not a trace is active.
        if (isTraceInProgress()) {
            traceEventStart(947630666, dirty, -1, "com.belrozo.videobox.billing.LoadingContent (SubscriptionDetailScreenB.kt:50)")
        }
        // Example: changed is 0 and loadingContent is a new instance, so dirty and 0xe is 4, and
        // the lambda sees its argument as changed.
        loadingContent(current, dirty and 0xe)
        callApi()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // endRestartGroup may return null, in which case no restart lambda is registered. When it
    // returns a scope, the lambda calls LoadingContent again with the same two lambdas. changed or
    // 1 sets bit 0, and the 0x5b mask keeps that bit, so (dirty and 0x5b) is odd and can never
    // equal 18. A restart therefore always runs the body.
    val scope = current.endRestartGroup()
    scope?.updateScope { comp: Composer, _: Int -> LoadingContent(loadingContent, callApi, comp, updateChangedFlags(changed or 1)) }
}

/**
 * Renders SubscriptionDetailScreenB with a state built only with isLoading = true and with five
 * no-op callbacks, so the screen shows whatever it draws for the loading case.
 */
fun LoadingScreenB(composer: Composer, changed: Int) {
    // This function has no parameters of its own, so changed carries no groups. Its only use is
    // the equality test against 0 below.
    val current = composer.startRestartGroup(-1253953757)
    // There are no parameters to check. The body is skipped only when changed is 0 and current.skipping
    // is true.
    if (changed == 0 && current.skipping) {
        current.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(-1253953757, changed, -1, "com.belrozo.videobox.billing.LoadingScreenB (SubscriptionDetailScreenB.kt:632)")
        }
        // A new SubscriptionUiState and MutableStateFlow are made on every pass that is not
        // skipped. Neither is remembered, so each such pass hands collectAsState a fresh flow
        // whose value starts as uiState.
        val uiState = SubscriptionUiState(isLoading = true)
        // 224688 is 0x36DB0, which is 48 + 384 + 3072 + 24576 + 196608. These fill the groups of
        // the five callbacks (0x70, 0x380, 0x1c00, 0xe000, 0x70000) with a non-zero value, so
        // SubscriptionDetailScreenB runs no changedInstance check on them. The state group (0xe)
        // is 0 and is still checked. 64 is bit 0x40 of changedSet, so the null modifier is
        // replaced by Modifier.
        SubscriptionDetailScreenB(
            CompiledSnapshotState.collectAsState(MutableStateFlow(uiState), null, current, 8, 1),
            {}, {}, {}, {}, {},
            null,
            current,
            224688,
            64
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scope = current.endRestartGroup()
    // As in LoadingContent, changed or 1 is never 0, so the re-invoked call never takes the skip
    // branch above.
    scope?.updateScope { comp: Composer, _: Int -> LoadingScreenB(comp, updateChangedFlags(changed or 1)) }
}

/**
 * Renders the screen with a monthly and a yearly price string, a currency symbol, and both
 * free-trial day counts set to 0. All five callbacks do nothing.
 */
fun SelectPlanScreenB(composer: Composer, changed: Int) {
    val current = composer.startRestartGroup(860553992)
    if (changed == 0 && current.skipping) {
        current.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(860553992, changed, -1, "com.belrozo.videobox.billing.SelectPlanScreenB (SubscriptionDetailScreenB.kt:645)")
        }
        // The prices are passed only as display strings. Any numeric price fields are left at the
        // defaults of SubscriptionUiState.
        val uiState = SubscriptionUiState(
            currencySymbol = "\$",
            priceStringForMonthly = "\$9.99", monthlyFreeTrialDays = 0,
            priceStringForYearly = "\$99.99", yearlyFreeTrialDays = 0)
        val flow = MutableStateFlow(uiState)
        SubscriptionDetailScreenB(
            CompiledSnapshotState.collectAsState(flow, null, current, 8, 1),
            {}, {}, {}, {}, {},
            null,
            current,
            224688,
            64
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scope = current.endRestartGroup()
    scope?.updateScope { comp: Composer, _: Int -> SelectPlanScreenB(comp, updateChangedFlags(changed or 1)) }
}

/**
 * Same flow as SelectPlanScreenB, but the state does not set monthlyFreeTrialDays or
 * yearlyFreeTrialDays, so those fields keep the defaults of SubscriptionUiState.
 */
fun SelectPlanScreenDarkB(composer: Composer, changed: Int) {
    val current = composer.startRestartGroup(-1176614626)
    if (changed == 0 && current.skipping) {
        current.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(-1176614626, changed, -1, "com.belrozo.videobox.billing.SelectPlanScreenDarkB (SubscriptionDetailScreenB.kt:687)")
        }
        val uiState = SubscriptionUiState(
            currencySymbol = "\$",
            priceStringForMonthly = "\$9.99",
            priceStringForYearly = "\$99.99")
        val flow = MutableStateFlow(uiState)
        SubscriptionDetailScreenB(
            CompiledSnapshotState.collectAsState(flow, null, current, 8, 1),
            {}, {}, {}, {}, {},
            null,
            current,
            224688,
            64
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scope = current.endRestartGroup()
    scope?.updateScope { comp: Composer, _: Int -> SelectPlanScreenDarkB(comp, updateChangedFlags(changed or 1)) }
}

/**
 * Same flow as SelectPlanScreenB with non-zero trial counts, 7 days for the monthly plan and 30
 * for the yearly plan, so whatever the content draws for a free trial is shown.
 */
fun SelectPlanScreenHasFreeTrialB(composer: Composer, changed: Int) {
    val current = composer.startRestartGroup(1500579640)
    if (changed == 0 && current.skipping) {
        current.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(1500579640, changed, -1, "com.belrozo.videobox.billing.SelectPlanScreenHasFreeTrialB (SubscriptionDetailScreenB.kt:666)")
        }
        val uiState = SubscriptionUiState(
            currencySymbol = "\$",
            priceStringForMonthly = "\$9.99", monthlyFreeTrialDays = 7,
            priceStringForYearly = "\$99.99", yearlyFreeTrialDays = 30
        )
        val flow = MutableStateFlow(uiState)
        SubscriptionDetailScreenB(
            CompiledSnapshotState.collectAsState(flow, null, current, 8, 1),
            {}, {}, {}, {}, {},
            null,
            current,
            224688,
            64
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scope = current.endRestartGroup()
    scope?.updateScope { comp: Composer, _: Int -> SelectPlanScreenHasFreeTrialB(comp, updateChangedFlags(changed or 1)) }
}

/**
 * Builds exactly the same state and call as SelectPlanScreenB. Only the group key and the trace
 * label differ.
 */
fun SelectPlanSmallScreenB(composer: Composer, changed: Int) {
    val current = composer.startRestartGroup(-1297614039)
    if (changed == 0 && current.skipping) {
        current.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(-1297614039, changed, -1, "com.belrozo.videobox.billing.SelectPlanSmallScreenB (SubscriptionDetailScreenB.kt:723)")
        }
        val uiState = SubscriptionUiState(
            currencySymbol = "\$",
            priceStringForMonthly = "\$9.99", monthlyFreeTrialDays = 0,
            priceStringForYearly = "\$99.99", yearlyFreeTrialDays = 0)
        val flow = MutableStateFlow(uiState)
        SubscriptionDetailScreenB(
            CompiledSnapshotState.collectAsState(flow, null, current, 8, 1),
            {}, {}, {}, {}, {},
            null,
            current,
            224688,
            64
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scope = current.endRestartGroup()
    scope?.updateScope { comp: Composer, _: Int -> SelectPlanSmallScreenB(comp, updateChangedFlags(changed or 1)) }
}

/**
 * Renders the screen with a state built only with hasError = true and with no-op callbacks, so the
 * content shows its error case.
 */
fun ErrorScreenB(composer: Composer, changed: Int) {
    val current = composer.startRestartGroup(878430063)
    if (changed == 0 && current.skipping) {
        current.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(878430063, changed, -1, "com.belrozo.videobox.billing.ErrorScreenB (SubscriptionDetailScreenB.kt:706)")
        }
        val uiState = SubscriptionUiState(hasError = true)
        SubscriptionDetailScreenB(
            CompiledSnapshotState.collectAsState(MutableStateFlow(uiState), null, current, 8, 1),
            {}, {}, {}, {}, {},
            null,
            current,
            224688,
            64
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scope = current.endRestartGroup()
    scope?.updateScope { comp: Composer, _: Int -> ErrorScreenB(comp, updateChangedFlags(changed or 1)) }
}

/**
 * Identical to ErrorScreenB apart from its group key and trace label.
 */
fun ErrorSmallScreenB(composer: Composer, changed: Int) {
    val current = composer.startRestartGroup(20242210)
    if (changed == 0 && current.skipping) {
        current.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(20242210, changed, -1, "com.belrozo.videobox.billing.ErrorSmallScreenB (SubscriptionDetailScreenB.kt:744)")
        }
        val uiState = SubscriptionUiState(hasError = true)
        SubscriptionDetailScreenB(
            CompiledSnapshotState.collectAsState(MutableStateFlow(uiState), null, current, 8, 1),
            {}, {}, {}, {}, {},
            null,
            current,
            224688,
            64
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scope = current.endRestartGroup()
    scope?.updateScope { comp: Composer, _: Int -> ErrorSmallScreenB(comp, updateChangedFlags(changed or 1)) }
}

/**
 * Draws the plan selector. It is a rounded light-grey row in which the annual half always sits at
 * the start and the monthly half fills the rest. The selected plan appears as a filled label, and
 * the other plan appears as a button that calls its callback. A gradient discount badge sits above
 * the row, starting at the horizontal middle. The buttons only call the callbacks, so the
 * highlight moves only when the caller updates onUiStateChanged.
 */
fun SelectPlansB(
    onUiStateChanged: State<SubscriptionUiState>,
    onMonthlyClicked: () -> Unit,
    onAnnualClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val current = composer.startRestartGroup(-1570306702)
    // The State is compared with current.changed, which tests equality. The callbacks are compared
    // with changedInstance, which tests identity.
    var dirty = if ((changed and 0xe) == 0) (if (current.changed(onUiStateChanged)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (current.changedInstance(onMonthlyClicked)) 32 else 16
    }
    // onAnnualClicked owns the 0x380 group: 256 means changed and 128 means unchanged.
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (current.changedInstance(onAnnualClicked)) 256 else 128
    }
    // 146 is 2 + 16 + 128, the unchanged value of all three groups. Bit 0 is also part of 0x2db,
    // so a restart that passes changed or 1 never skips.
    if ((dirty and 0x2db) == 146 && current.skipping) {
        current.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(-1570306702, dirty, -1, "com.belrozo.videobox.billing.SelectPlansB (SubscriptionDetailScreenB.kt:59)")
        }
        // Fills the available size and pads every side by zm_margin_medium. dimensionResource
        // returns a Float, which Dp wraps.
        val mod = CompiledSize.fillMaxSize(Modifier, 0f, 1, null).padding(Dp(CompiledPrimitiveResources.dimensionResource(R.dimen.zm_margin_medium, current, 0)))
        // This outer replaceable group is closed at the endReplaceableGroup after
        // MultiMeasureLayout, so everything the layout emits sits inside it.
        current.startReplaceableGroup(-270267587)
        current.startReplaceableGroup(-3687241)
        // When the slot read by current.rememberedValue() equals the Composer.Empty sentinel, a new
        // CompiledMeasurer is created and stored with current.updateRememberedValue. Later passes get the stored
        // instance back, so it is made only once.
        var measurerObj = current.rememberedValue()
        val composerCompanion = Composer
        if (measurerObj == composerCompanion.Empty) {
            measurerObj = CompiledMeasurer()
            current.updateRememberedValue(measurerObj)
        }
        current.endReplaceableGroup()
        // The cast holds because this slot only ever receives the CompiledMeasurer created just
        // above.
        val measurer = measurerObj as CompiledMeasurer

        current.startReplaceableGroup(-3687241)
        // This is the same read-or-create pattern. The ConstraintLayoutScope instance must also persist across
        // passes, because the content lambda reads its hash before and after building.
        var scopeMeasureObj = current.rememberedValue()
        if (scopeMeasureObj == composerCompanion.Empty) {
            scopeMeasureObj = ConstraintLayoutScope()
            current.updateRememberedValue(scopeMeasureObj)
        }
        current.endReplaceableGroup()
        val constraintScope = scopeMeasureObj as ConstraintLayoutScope

        current.startReplaceableGroup(-3687241)
        // The flag starts as false and is kept in the same way. CompiledConstraintLayout.rememberConstraintLayoutMeasurePolicy receives it together with
        // the measurer and the scope.
        var flag = current.rememberedValue()
        if (flag == composerCompanion.Empty) {
            flag = CompiledSnapshotState.mutableStateOf(false, null, 2, null)
            current.updateRememberedValue(flag)
        }
        current.endReplaceableGroup()

        // Returns a pair. The first element is the MeasurePolicy given to MultiMeasureLayout. The
        // second is a callback that the content lambda invokes when the constraint helpers change.
        // The arguments are the remembered instances, so the policy sees the same objects on every
        // pass.
        val policyPair = CompiledConstraintLayout.rememberConstraintLayoutMeasurePolicy(257, constraintScope, flag as MutableState<Boolean>, measurer, current, 4544)
        val measurePolicy: MeasurePolicy = policyPair.first
        val onHelpersChanged: () -> Unit = policyPair.second

        // MultiMeasureLayout measures every child the content lambda emits with measurePolicy. The
        // semantics block stores measurer as designInfoProvider, which exposes the same object
        // that measures this layout.
        m0.CompiledLayout.MultiMeasureLayout(
            s0.CompiledSemanticsModifier.semantics(mod, false, { it.designInfoProvider = measurer }, 1, null),
            composableLambda(current, -819894182, true) { layoutComposer: Composer, layoutChanged: Int ->
                if (((layoutChanged and 0xb) xor 2) == 0 && layoutComposer.skipping) {
                    layoutComposer.skipToGroupEnd()
                } else {
                    // The hash is captured before constraintScope.reset() and before any constraints
                    // are added. The check at the end of the lambda compares against this
                    // snapshot.
                    val helpersHashCode = constraintScope.helpersHashCode
                    // Clears what the previous pass declared, so refs, guidelines and constraints
                    // are built anew instead of piling up across recompositions.
                    constraintScope.reset()
                    // Only the first two refs are taken: planRef places the plan row and badgeRef
                    // places the discount badge.
                    val refs = constraintScope.createRefs()
                    val planRef = refs.component1()
                    val badgeRef = refs.component2()
                    // largestMargin is used twice: as the row's offset from the parent's top, and
                    // as the gap between the badge's bottom and the row.
                    val largestMargin = CompiledPrimitiveResources.dimensionResource(R.dimen.zm_margin_largest, layoutComposer, 0)
                    val normalMargin = CompiledPrimitiveResources.dimensionResource(R.dimen.zm_margin_normal, layoutComposer, 0)
                    // Both prices come from the same state object, read twice. The percent string
                    // returned by getDiscountPercent is the format argument of the discount string
                    // resource, and "%" is appended after formatting, so the sign never passes
                    // through the resource's placeholders.
                    val percent: String = PlanDiscountHelper.getDiscountPercent(
                        onUiStateChanged.value.monthlyPriceNumber,
                        onUiStateChanged.value.yearlyPriceNumber
                    )
                    val discountText = r0.CompiledStringResources.stringResource(
                        R.string.zm_subscription_btn_pro_discount_287238,
                        arrayOf<Any>(percent),
                        layoutComposer,
                        64
                    ) + "%"
                    // The state is read inside this content lambda, so a new value of
                    // onUiStateChanged is picked up when this lambda runs again and can switch the
                    // branch below.
                    val isAnnualSelected = onUiStateChanged.value.isAnnualSelected
                    // A vertical guideline at half the layout width. The badge's start is linked
                    // to it, so the badge begins at the middle regardless of the screen width.
                    val halfGuideline = constraintScope.createGuidelineFromStart(0.5f)
                    val badgeCorner = CompiledPrimitiveResources.dimensionResource(R.dimen.zm_margin_small, layoutComposer, 0)
                    val modifierCompanion = Modifier
                    // The selected label and the unselected button both use this height, so the
                    // two halves of the pill line up.
                    val textHeightRes = R.dimen.zm_text_normal_height
                    // The two branches open replaceable groups under different keys. Switching
                    // plans therefore replaces the row's children instead of matching them against
                    // the previous branch's children.
                    if (isAnnualSelected) {
                        // Annual plan highlighted, monthly plan offered as a button
                        layoutComposer.startReplaceableGroup(-1170361629)
                        // Only the row's top is constrained. Clipping to RoundedCornerShape(50),
                        // which gives 50 percent corners, before painting the background produces
                        // the pill outline.
                        val rowClip = constraintScope.constrainAs(modifierCompanion, planRef) { top.linkTo(parent.top, Dp(largestMargin)) }
                            .clip(RoundedCornerShape(50))
                        val colorCompanion = Color
                        val rowModifier = CompiledBackground.background(rowClip, colorCompanion.LightGray, null, 2, null)
                        layoutComposer.startReplaceableGroup(693286680)
                        val arrangement = Arrangement
                        val rowArrangement = arrangement.Start
                        val alignmentCompanion = Alignment
                        // The row lays out its children from the start side, one after another.
                        val rowPolicy = RowMeasurePolicyHelper.rowMeasurePolicy(alignmentCompanion, rowArrangement, layoutComposer, 0, -1323940314)
                        val rowDensity = layoutComposer.consume(LocalDensity)
                        val rowDirection = layoutComposer.consume(LocalLayoutDirection)
                        val rowViewConfiguration = layoutComposer.consume(LocalViewConfiguration)
                        val nodeCompanion = ComposeUiNode
                        val rowFactory = nodeCompanion.Constructor
                        val rowContent = m0.CompiledLayout.materializerOf(rowModifier)
                        // Checks that the composer's applier can accept layout nodes before a node
                        // is emitted.
                        if (layoutComposer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        layoutComposer.startReusableNode()
                        // On the first composition, when inserting is true, a new node is built
                        // from ComposeUiNode.Constructor. On later passes, useNode reuses the node
                        // already recorded at this position.
                        if (layoutComposer.inserting) {
                            layoutComposer.createNode(rowFactory)
                        } else {
                            layoutComposer.useNode()
                        }
                        layoutComposer.disableReusing()
                        // The updater writes the measure policy, density and layout direction onto
                        // the node that was just started, so it must come after createNode or
                        // useNode.
                        val rowUpdater = CompiledUpdater.Updater(layoutComposer)
                        CompiledUpdater.set(rowUpdater, rowPolicy, nodeCompanion.SetMeasurePolicy)
                        CompiledUpdater.set(rowUpdater, rowDensity, nodeCompanion.SetDensity)
                        CompiledUpdater.set(rowUpdater, rowDirection, nodeCompanion.SetLayoutDirection)
                        // Runs after the node's properties are set, and passes the row's modifier
                        // content and view configuration on to MaterializerHelper.
                        MaterializerHelper.materialize(
                            0,
                            rowContent,
                            NodeUpdaterHelper.skippableUpdater(nodeCompanion, rowUpdater, rowViewConfiguration, layoutComposer, layoutComposer),
                            layoutComposer,
                            2058660585
                        )
                        // The selected half is a pill painted with the theme's primary colour. It
                        // is half the row's width and textHeightRes tall.
                        val labelClip = modifierCompanion.clip(RoundedCornerShape(50))
                        val theme = CompiledMaterialTheme.Instance
                        val themeKey = CompiledMaterialTheme.stable
                        val selectedBackground = CompiledBackground.background(labelClip, theme.colorScheme(layoutComposer, themeKey).primary, null, 2, null)
                        val columnModifier = selectedBackground.height(Dp(CompiledPrimitiveResources.dimensionResource(textHeightRes, layoutComposer, 0))).fillMaxWidth(0.5f)
                        val verticalArrangement = arrangement.Center
                        val horizontalAlignment = alignmentCompanion.CenterHorizontally
                        layoutComposer.startReplaceableGroup(-483455358)
                        // The column centres its children both vertically and horizontally, which
                        // places the label in the middle of the pill.
                        val columnPolicy = t.CompiledColumn.columnMeasurePolicy(verticalArrangement, horizontalAlignment, layoutComposer, 54)
                        val columnDensity = LayoutDensityHelper.startGroupAndReadDensity(layoutComposer, -1323940314) as Density
                        val columnDirection = layoutComposer.consume(LocalLayoutDirection)
                        val columnViewConfiguration = layoutComposer.consume(LocalViewConfiguration)
                        val columnFactory = nodeCompanion.Constructor
                        val columnContent = m0.CompiledLayout.materializerOf(columnModifier)
                        if (layoutComposer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        layoutComposer.startReusableNode()
                        if (layoutComposer.inserting) {
                            layoutComposer.createNode(columnFactory)
                        } else {
                            layoutComposer.useNode()
                        }
                        layoutComposer.disableReusing()
                        val columnUpdater = CompiledUpdater.Updater(layoutComposer)
                        CompiledUpdater.set(columnUpdater, columnPolicy, nodeCompanion.SetMeasurePolicy)
                        CompiledUpdater.set(columnUpdater, columnDensity, nodeCompanion.SetDensity)
                        CompiledUpdater.set(columnUpdater, columnDirection, nodeCompanion.SetLayoutDirection)
                        MaterializerHelper.materialize(
                            0,
                            columnContent,
                            NodeUpdaterHelper.skippableUpdater(nodeCompanion, columnUpdater, columnViewConfiguration, layoutComposer, layoutComposer),
                            layoutComposer,
                            2058660585
                        )
                        val annualText = r0.CompiledStringResources.stringResource(R.string.zm_subscription_annual_501873, layoutComposer, 0)
                        val labelStyle = theme.typography(layoutComposer, themeKey).bodyLarge
                        val centerAlign = TextAlign.centerValue()
                        val labelSize = CompiledTextUnit.sp(20)
                        val labelWeight = FontWeight.Bold
                        // The label is white, 20 sp, bold and centred, on top of the bodyLarge
                        // style. The trailing Int arguments belong to this positional argument
                        // list and must change along with it.
                        CompiledText.Text(annualText, null, r0.CompiledColorResources.colorResource(R.color.zm_v1_white, layoutComposer, 0), labelSize, null, labelWeight, null, 0L, null,
                            F0.CompiledTextAlign.box(centerAlign), 0L, 0, false, 0, 0, null, labelStyle, layoutComposer, 199680, 0, 64978)
                        LayoutGroupHelper.endLayoutGroups(layoutComposer)
                        // The monthly button takes the rest of the row at textHeightRes height
                        // with a transparent background. dirty shr 3 and 0xe moves the 0x70 group
                        // of onMonthlyClicked into Button's first group, so 32 becomes 4 and 16
                        // becomes 2. 0x30000180 adds fixed bits for the other arguments.
                        CompiledButton.Button(
                            onMonthlyClicked,
                            CompiledBackground.background(CompiledSize.fillMaxWidth(modifierCompanion.height(Dp(CompiledPrimitiveResources.dimensionResource(textHeightRes, layoutComposer, 0))), 0f, 1, null), colorCompanion.Transparent, null, 2, null),
                            true, null, null, null, null, null, null,
                            { _, buttonComposer: Composer, _: Int ->
                                CompiledText.Text(r0.CompiledStringResources.stringResource(R.string.zm_subscription_monthly_501873, buttonComposer, 0), null, 0L, 0L, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, buttonComposer, 0, 0, 131070)
                            },
                            layoutComposer,
                            dirty shr 3 and 0xe or 0x30000180,
                            504
                        )
                        // Closes, innermost first, the groups and the node that this branch's row
                        // opened.
                        layoutComposer.endReplaceableGroup()
                        layoutComposer.endNode()
                        layoutComposer.endReplaceableGroup()
                        layoutComposer.endReplaceableGroup()
                        layoutComposer.endReplaceableGroup()
                    } else {
                        // Monthly plan highlighted, annual plan offered as a button
                        layoutComposer.startReplaceableGroup(-1170359373)
                        // Same pill row as the annual branch, with the roles swapped. The annual
                        // button still comes first, at half width, and the highlighted monthly
                        // label fills the remaining width at the end.
                        val rowClip = constraintScope.constrainAs(modifierCompanion, planRef) { top.linkTo(parent.top, Dp(largestMargin)) }
                            .clip(RoundedCornerShape(50))
                        val colorCompanion = Color
                        val rowModifier = CompiledBackground.background(rowClip, colorCompanion.LightGray, null, 2, null)
                        layoutComposer.startReplaceableGroup(693286680)
                        val arrangement = Arrangement
                        val rowArrangement = arrangement.Start
                        val alignmentCompanion = Alignment
                        val rowPolicy = RowMeasurePolicyHelper.rowMeasurePolicy(alignmentCompanion, rowArrangement, layoutComposer, 0, -1323940314)
                        val rowDensity = layoutComposer.consume(LocalDensity)
                        val rowDirection = layoutComposer.consume(LocalLayoutDirection)
                        val rowViewConfiguration = layoutComposer.consume(LocalViewConfiguration)
                        val nodeCompanion = ComposeUiNode
                        val rowFactory = nodeCompanion.Constructor
                        val rowContent = m0.CompiledLayout.materializerOf(rowModifier)
                        if (layoutComposer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        layoutComposer.startReusableNode()
                        if (layoutComposer.inserting) {
                            layoutComposer.createNode(rowFactory)
                        } else {
                            layoutComposer.useNode()
                        }
                        layoutComposer.disableReusing()
                        val rowUpdater = CompiledUpdater.Updater(layoutComposer)
                        CompiledUpdater.set(rowUpdater, rowPolicy, nodeCompanion.SetMeasurePolicy)
                        CompiledUpdater.set(rowUpdater, rowDensity, nodeCompanion.SetDensity)
                        CompiledUpdater.set(rowUpdater, rowDirection, nodeCompanion.SetLayoutDirection)
                        MaterializerHelper.materialize(
                            0,
                            rowContent,
                            NodeUpdaterHelper.skippableUpdater(nodeCompanion, rowUpdater, rowViewConfiguration, layoutComposer, layoutComposer),
                            layoutComposer,
                            2058660585
                        )
                        // Half the row's width, textHeightRes tall and transparent, so the grey
                        // row shows through behind the unselected plan.
                        val annualButtonModifier = CompiledBackground.background(modifierCompanion.height(Dp(CompiledPrimitiveResources.dimensionResource(textHeightRes, layoutComposer, 0))).fillMaxWidth(0.5f), colorCompanion.Transparent, null,
                            2, null)
                        // dirty shr 6 and 0xe takes the 0x380 group of onAnnualClicked, so 256
                        // becomes 4 and 128 becomes 2.
                        CompiledButton.Button(
                            onAnnualClicked,
                            annualButtonModifier,
                            true, null, null, null, null, null, null,
                            { _, buttonComposer: Composer, _: Int ->
                                CompiledText.Text(r0.CompiledStringResources.stringResource(R.string.zm_subscription_annual_501873, buttonComposer, 0), null, 0L, 0L, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, buttonComposer, 0, 0, 131070)
                            },
                            layoutComposer,
                            dirty shr 6 and 0xe or 0x30000180,
                            504
                        )
                        val labelClip = modifierCompanion.clip(RoundedCornerShape(50))
                        val theme = CompiledMaterialTheme.Instance
                        val themeKey = CompiledMaterialTheme.stable
                        // The monthly label pill has no fraction, so it takes the full width the
                        // row has left after the half-width annual button.
                        val columnModifier = CompiledSize.fillMaxWidth(CompiledBackground.background(labelClip, theme.colorScheme(layoutComposer, themeKey).primary, null, 2, null).height(
                            Dp(CompiledPrimitiveResources.dimensionResource(textHeightRes, layoutComposer, 0))), 0f, 1, null)
                        val verticalArrangement = arrangement.Center
                        val horizontalAlignment = alignmentCompanion.CenterHorizontally
                        layoutComposer.startReplaceableGroup(-483455358)
                        val columnPolicy = t.CompiledColumn.columnMeasurePolicy(verticalArrangement, horizontalAlignment, layoutComposer, 54)
                        val columnDensity = LayoutDensityHelper.startGroupAndReadDensity(layoutComposer, -1323940314) as Density
                        val columnDirection = layoutComposer.consume(LocalLayoutDirection)
                        val columnViewConfiguration = layoutComposer.consume(LocalViewConfiguration)
                        val columnFactory = nodeCompanion.Constructor
                        val columnContent = m0.CompiledLayout.materializerOf(columnModifier)
                        if (layoutComposer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        layoutComposer.startReusableNode()
                        if (layoutComposer.inserting) {
                            layoutComposer.createNode(columnFactory)
                        } else {
                            layoutComposer.useNode()
                        }
                        layoutComposer.disableReusing()
                        val columnUpdater = CompiledUpdater.Updater(layoutComposer)
                        CompiledUpdater.set(columnUpdater, columnPolicy, nodeCompanion.SetMeasurePolicy)
                        CompiledUpdater.set(columnUpdater, columnDensity, nodeCompanion.SetDensity)
                        CompiledUpdater.set(columnUpdater, columnDirection, nodeCompanion.SetLayoutDirection)
                        MaterializerHelper.materialize(
                            0,
                            columnContent,
                            NodeUpdaterHelper.skippableUpdater(nodeCompanion, columnUpdater, columnViewConfiguration, layoutComposer, layoutComposer),
                            layoutComposer,
                            2058660585
                        )
                        val monthlyText = r0.CompiledStringResources.stringResource(R.string.zm_subscription_monthly_501873, layoutComposer, 0)
                        val labelStyle = theme.typography(layoutComposer, themeKey).bodyLarge
                        val centerAlign = TextAlign.centerValue()
                        val labelSize = CompiledTextUnit.sp(20)
                        val labelWeight = FontWeight.Bold
                        CompiledText.Text(monthlyText, null, r0.CompiledColorResources.colorResource(R.color.zm_v1_white, layoutComposer, 0), labelSize, null, labelWeight, null, 0L, null,
                            F0.CompiledTextAlign.box(centerAlign), 0L, 0, false, 0, 0, null, labelStyle, layoutComposer, 199680, 0, 64978)
                        layoutComposer.endReplaceableGroup()
                        layoutComposer.endNode()
                        layoutComposer.endReplaceableGroup()
                        layoutComposer.endReplaceableGroup()
                        layoutComposer.endReplaceableGroup()
                        layoutComposer.endNode()
                        layoutComposer.endReplaceableGroup()
                        layoutComposer.endReplaceableGroup()
                        layoutComposer.endReplaceableGroup()
                    }
                    // Discount badge with a gradient background
                    val badgeModifier = CompiledBackground.background(
                        constraintScope.constrainAs(modifierCompanion, badgeRef) {
                                // The badge spans vertically from normalMargin below the parent's
                                // top to largestMargin above the plan row. Its start is pinned to
                                // halfGuideline, the value from constraintScope.createGuidelineFromStart(0.5f).
                                top.linkTo(parent.top, Dp(normalMargin))
                                bottom.linkTo(planRef.top, Dp(largestMargin))
                                start.linkTo(halfGuideline)
                            }
                            .clip(RoundedCornerShape(Dp(badgeCorner))),
                        CompiledBrush.Companion.horizontalGradient(Brush,
                            listOf(CompiledColor.box(Z.CompiledColorFunctions.Color(4278732869L)), CompiledColor.box(Z.CompiledColorFunctions.Color(4278822457L))), 0f,
                            0f, 0, 14, null),
                        null, 0f, 6, null
                    )
                    // The badge gets 4 dp of padding at the start and the end and none at the top
                    // and bottom, then a fifth of the offered width (0.2f) and a fixed height of
                    // 18 dp.
                    val sidePadding = 4f
                    val startPadding = sidePadding
                    val noPadding = 0f
                    val badgeRowModifier = badgeModifier.padding(Dp(startPadding), Dp(noPadding), Dp(sidePadding), Dp(noPadding)).fillMaxWidth(0.2f).height(
                        Dp(18f))
                    val badgeArrangement = Arrangement.Center
                    layoutComposer.startReplaceableGroup(693286680)
                    // The badge row centres its content horizontally and vertically.
                    val badgePolicy = CompiledRow.rowMeasurePolicy(badgeArrangement, Alignment.CenterVertically, layoutComposer, 6)
                    layoutComposer.startReplaceableGroup(-1323940314)
                    val badgeDensity = layoutComposer.consume(LocalDensity)
                    val badgeDirection = layoutComposer.consume(LocalLayoutDirection)
                    val badgeViewConfiguration = layoutComposer.consume(LocalViewConfiguration)
                    val nodeCompanion = ComposeUiNode
                    val badgeFactory = nodeCompanion.Constructor
                    val badgeContent = m0.CompiledLayout.materializerOf(badgeRowModifier)
                    if (layoutComposer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    layoutComposer.startReusableNode()
                    if (layoutComposer.inserting) {
                        layoutComposer.createNode(badgeFactory)
                    } else {
                        layoutComposer.useNode()
                    }
                    layoutComposer.disableReusing()
                    val badgeUpdater = CompiledUpdater.Updater(layoutComposer)
                    CompiledUpdater.set(badgeUpdater, badgePolicy, nodeCompanion.SetMeasurePolicy)
                    CompiledUpdater.set(badgeUpdater, badgeDensity, nodeCompanion.SetDensity)
                    CompiledUpdater.set(badgeUpdater, badgeDirection, nodeCompanion.SetLayoutDirection)
                    MaterializerHelper.materialize(
                        0,
                        badgeContent,
                        NodeUpdaterHelper.skippableUpdater(nodeCompanion, badgeUpdater, badgeViewConfiguration, layoutComposer, layoutComposer),
                        layoutComposer,
                        2058660585
                    )
                    val white = r0.CompiledColorResources.colorResource(R.color.zm_v1_white, layoutComposer, 0)
                    val ellipsis = TextOverflow.Ellipsis
                    val badgeStyle = CompiledMaterialTheme.Instance.typography(layoutComposer, CompiledMaterialTheme.stable).bodyLarge
                    // The text is white and SemiBold, with softWrap false, one line at most and an
                    // ellipsis at the end. A long discount string is therefore cut off instead of
                    // overflowing the 18 dp badge.
                    CompiledText.Text(discountText, null, white, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null,
                        badgeStyle, layoutComposer, 196608, 3120, 55258)
                    LayoutGroupHelper.endLayoutGroups(layoutComposer)
                    // The hash captured at the start of the lambda is compared with the hash after
                    // all constraints are declared. When they differ, onHelpersChanged lets the
                    // measure policy pick up helpers such as halfGuideline that were added or
                    // changed in this pass. When they are equal, nothing extra is triggered.
                    if (constraintScope.helpersHashCode != helpersHashCode) {
                        onHelpersChanged()
                    }
                }
            },
            measurePolicy,
            current,
            48,
            0
        )
        // Closes the outer replaceable group opened before the remembered values.
        current.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    // The restart lambda passes all four callbacks with changed or 1. Bit 0 survives the 0x2db
    // mask, so the re-run never skips.
    val scopeEnd = current.endRestartGroup()
    scopeEnd?.updateScope { comp: Composer, _: Int ->
        SelectPlansB(onUiStateChanged, onMonthlyClicked, onAnnualClicked, onSubscribeClicked, comp, updateChangedFlags(changed or 1))
    }
}

/**
 * Wraps the screen in SubscriptionTheme(false, …) and a Surface filled with the theme's background
 * colour. It then hands everything to subscriptionDetailScreenBContent: the state, every callback,
 * four dimensions read from resources, the resolved modifier and the combined change bits m.
 * changedSet can force each argument's bit group so that its check is skipped. Bit 0x40 of
 * changedSet also replaces the modifier.
 */
fun SubscriptionDetailScreenB(
    onUiStateChanged: State<SubscriptionUiState>,
    onCallApi: () -> Unit,
    onAnnualClicked: () -> Unit,
    onMonthlyClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    changedSet: Int
) {
    val current = composer.startRestartGroup(857680167)
    // Each argument owns a group of bits in changed. When its changedSet bit is set, the group is
    // forced to a fixed value so no check runs. Otherwise it is checked only if the caller left
    // the group at 0: 4 when current.changed or current.changedInstance returns true, 2 when it returns false. For
    // example, onCallApi uses mask 0x70 and gets 32 or 16.
    val e = if ((changedSet and 1) != 0) changed or 6 else if ((changed and 0xe) == 0) changed or (if (current.changed(onUiStateChanged)) 4 else 2) else changed
    val g = if ((changedSet and 2) != 0) e or 0x30 else if ((changed and 0x70) == 0) e or (if (current.changedInstance(onCallApi)) 32 else 16) else e
    val i = if ((changedSet and 4) != 0) g or 0x180 else if ((changed and 0x380) == 0) g or (if (current.changedInstance(onAnnualClicked)) 256 else 128) else g
    val j = if ((changedSet and 8) != 0) i or 0xc00 else if ((changed and 0x1c00) == 0) i or (if (current.changedInstance(onMonthlyClicked)) 2048 else 1024) else i
    val k = if ((changedSet and 0x10) != 0) j or 0x6000 else if ((changed and 0xe000) == 0) j or (if (current.changedInstance(onSubscribeClicked)) 16384 else 8192) else j
    val l = if ((changedSet and 0x20) != 0) k or 196608 else if ((changed and 0x70000) == 0) k or (if (current.changedInstance(onBackPressed)) 131072 else 65536) else k
    // The modifier is compared with current.changed (equality), like the state. The callbacks use
    // changedInstance (identity). Example with changed = 224688 and changedSet = 64: e checks the
    // state, g through l keep the caller's non-zero callback groups, and m takes 0x180000 from bit
    // 0x40.
    val m = if ((changedSet and 0x40) != 0) l or 0x180000 else if ((changed and 0x380000) == 0) l or (if (current.changed(modifier)) 1048576 else 524288) else l

    var resolvedModifier = modifier
    // 0x2db6db keeps the low two bits of all seven groups. 599186 equals 2 + 16 + 128 + 1024 +
    // 8192 + 65536 + 524288, which is every group at its "false" value. The body is skipped only
    // in that case, and only when current.skipping is also true.
    if ((m and 0x2db6db) == 599186 && current.skipping) {
        current.skipToGroupEnd()
    } else {
        // Bit 0x40 of changedSet means no modifier was supplied, so Modifier takes the place of the
        // null or stale value before any use.
        if ((changedSet and 0x40) != 0) {
            resolvedModifier = Modifier
        }
        if (isTraceInProgress()) {
            traceEventStart(857680167, m, -1, "com.belrozo.videobox.billing.SubscriptionDetailScreenB (SubscriptionDetailScreenB.kt:226)")
        }

        // The four dimensions are read here, outside the theme and surface lambdas. The lambdas
        // capture them and pass them by value to the content function.
        val margin = CompiledPrimitiveResources.dimensionResource(R.dimen.zm_margin_normal, current, 0)
        val doubleMargin = CompiledPrimitiveResources.dimensionResource(R.dimen.zm_margin_32dp, current, 0)
        val giantMargin = CompiledPrimitiveResources.dimensionResource(R.dimen.zm_margin_largest, current, 0)
        val headerSize = CompiledPrimitiveResources.dimensionResource(R.dimen.zm_view_height_40dp, current, 0)
        // Captures the modifier after the 0x40 substitution, so the content lambda never sees the
        // null passed by the preview callers.
        val contentModifier = resolvedModifier

        // The theme's content lambda uses the usual skip test on its own bits, (themeChanged and
        // 0xb) == 2.
        SubscriptionTheme(false, composableLambda(current, -1787567491, true) { themeComposer: Composer, themeChanged: Int ->
            if ((themeChanged and 0xb) == 2 && themeComposer.skipping) {
                themeComposer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-1787567491, themeChanged, -1, "com.belrozo.videobox.billing.SubscriptionDetailScreenB.<anonymous> (SubscriptionDetailScreenB.kt:240)")
                }
                // Only the colour argument is supplied, the theme's background. The other Surface
                // arguments are passed as null or 0 and are covered by the trailing Int arguments.
                CompiledSurface.Surface(null, null, CompiledMaterialTheme.Instance.colorScheme(themeComposer, CompiledMaterialTheme.stable).background, 0L, 0f, 0f, null,
                    composableLambda(themeComposer, 1610583064, true) { inner: Composer, innerChanged: Int ->
                        subscriptionDetailScreenBContent(onUiStateChanged, headerSize, onBackPressed, m, margin, giantMargin,
                            onSubscribeClicked, doubleMargin, onCallApi, contentModifier, onMonthlyClicked, onAnnualClicked, inner, innerChanged)
                    }, themeComposer, 12582912, 123)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }, current, 48, 1)

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    // Holds Modifier when bit 0x40 was set and the body ran. If the body was skipped, it holds the
    // modifier as passed. changedSet is forwarded unchanged, so a restart applies the same forced
    // groups and substitution again.
    val recomposeModifier = resolvedModifier
    current.endRestartGroup()?.updateScope { c2: Composer, _: Int ->
        SubscriptionDetailScreenB(onUiStateChanged, onCallApi, onAnnualClicked, onMonthlyClicked, onSubscribeClicked, onBackPressed,
            recomposeModifier, c2, updateChangedFlags(changed or 1), changedSet)
    }
}

/** LoadingContent and SelectPlansB under the names that screen B's content calls. */
internal fun showLoadingContent(loadingContent: Any, callApi: () -> Unit, composer: Composer, changed: Int) =
    LoadingContent(loadingContent.composable(), callApi, composer, changed)

/**
 * Forwards every argument to SelectPlansB in the same order. Only the State<*> passes through
 * composable() so that it fits the State<SubscriptionUiState> parameter of SelectPlansB.
 */
internal fun selectPlansB(
    onUiStateChanged: State<*>, onMonthlyClicked: () -> Unit, onAnnualClicked: () -> Unit, onSubscribeClicked: () -> Unit,
    composer: Composer, changed: Int
) = SelectPlansB(onUiStateChanged.composable(), onMonthlyClicked, onAnnualClicked, onSubscribeClicked, composer, changed)
