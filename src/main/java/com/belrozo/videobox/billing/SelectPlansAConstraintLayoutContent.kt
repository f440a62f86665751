/*
 * Emits one plan option inside a constraint layout: a radio icon, a label column with an optional
 * discount badge, a price column and, for the monthly option, a divider. Each child is placed with
 * scope.constrainAs using a constraint lambda cached in the composer, and the lambda is rebuilt
 * only when its margin or reference input changes. The SubscriptionUiState is read from the State
 * each time the body runs, so the icon and the prices follow it. Groups and nodes are opened and
 * closed in strict nested order. At the end, a change in the helpers hash is reported through
 * onHelpersChanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belrozo.videobox.billing

import J.CompiledUpdater
import Z.CompiledColor
import Z.CompiledBrush
import androidx.compose.material3.CompiledDivider
import androidx.compose.material3.CompiledText
import androidx.compose.material3.CompiledMaterialTheme
import m0.CompiledLayout
import p.CompiledImage
import r0.CompiledPainterResources
import t.CompiledColumn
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
import F0.*
import Z.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.padding

/**
 * The option is identified in two separate ways. Comparing label with annual or month decides the
 * radio icon, while isAnnual alone decides the badge, the price lines and the divider.
 */
class SelectPlansAConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val onUiStateChanged: State<SubscriptionUiState>,
    private val label: String,
    private val annual: String,
    private val month: String,
    private val normalMargin: Float,
    private val smallMargin: Float,
    private val isAnnual: Boolean,
    private val discount: String
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The body is skipped only when the flags masked with 0xb equal exactly 2 and composer.skipping
        // returns true. In every other case the whole layout is emitted again.
        if (((changedFlags and 0xb) xor 2) != 0 || !composer.skipping) {
            // Captured before reset so the comparison at the end reflects what this pass did to
            // the scope's helpers.
            val helpersHashCode = scope.helpersHashCode
            scope.reset()
            // The references are assigned by position: radio, label, price, divider. Changing the
            // order of the component calls changes which child uses which anchors.
            val refs = scope.createRefs()
            val radioRef = refs.component1()
            val labelRef = refs.component2()
            val priceRef = refs.component3()
            val dividerRef = refs.component4()
            // The radio button is active when this option is the selected plan.
            val radioPainter = CompiledPainterResources.painterResource(
                if (if (onUiStateChanged.value.isAnnualPlanSelected) label == annual else label == month) R.drawable.zm_ic_radio_button_active else R.drawable.zm_ic_radio_button_inactive,
                composer,
                0
            )
            // The margin is boxed as Dp only to key the cache. composer.changed compares it with
            // the value stored last time. A new SelectPlansRadioConstraints is built only when the
            // margin differs or nothing is stored yet (Composer.Empty). Otherwise the remembered
            // instance is reused, so constrainAs receives the same lambda across recompositions.
            val radioMarginDp = Dp(normalMargin)
            composer.startReplaceableGroup(1157296644)
            val radioMarginChanged = composer.changed(radioMarginDp)
            var radioConstraints = composer.rememberedValue()
            if (radioMarginChanged || radioConstraints == Composer.Empty) {
                radioConstraints = SelectPlansRadioConstraints(normalMargin)
                composer.updateRememberedValue(radioConstraints)
            }
            composer.endReplaceableGroup()
            // The null second argument is the content description, so the icon carries no
            // accessibility label.
            CompiledImage.Image(
                radioPainter,
                null,
                scope.constrainAs(Modifier, radioRef, radioConstraints as (ConstrainScope) -> Unit),
                null,
                null,
                0.0f,
                null,
                composer,
                56, 120)
            val smallMarginDp = Dp(smallMargin)
            composer.startReplaceableGroup(511388516)
            // Both changed calls always run, because the non-short-circuit or is used. Each call
            // reads its own stored slot, and skipping one would misalign the slots compared on the
            // next pass.
            val radioRefChanged = composer.changed(radioRef)
            val labelInvalid = composer.changed(smallMarginDp) or radioRefChanged
            var labelConstraints = composer.rememberedValue()
            if (labelInvalid || labelConstraints == Composer.Empty) {
                labelConstraints = SelectPlansLabelConstraints(radioRef, smallMargin)
                composer.updateRememberedValue(labelConstraints)
            }
            composer.endReplaceableGroup()
            // This modifier carries labelRef's constraints and becomes the label column node's
            // modifier through materializerOf below.
            val layoutParam = scope.constrainAs(Modifier, labelRef, labelConstraints as (ConstrainScope) -> Unit)
            val arrangement = Arrangement
            val center = arrangement.Center
            val alignments = Alignment
            val alignment = alignments.Start
            // Builds the label column node in steps: a measure policy with Center arrangement and
            // Start alignment, then the density, layout direction and view configuration it needs,
            // then the node itself.
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = CompiledColumn.columnMeasurePolicy(center, alignment, composer, 54)
            val density = LayoutDensityHelper.startGroupAndReadDensity(composer, -1323940314) as Density
            val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
            val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
            val node = ComposeUiNode
            val factory = node.Constructor
            val materializer = CompiledLayout.materializerOf(layoutParam)
            // Stops through invalidApplier before any node is created when the composer's applier
            // is not an Applier.
            if (composer.applier !is Applier) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a node is created from the factory. On later passes the existing
            // node is reused, so the sets below only write values that changed.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // The measure policy, density and layout direction are written to the node through
            // their setters before the modifier is materialized.
            val updater = CompiledUpdater.Updater(composer)
            CompiledUpdater.set(updater, measurePolicy, node.SetMeasurePolicy)
            CompiledUpdater.set(updater, density, node.SetDensity)
            CompiledUpdater.set(updater, layoutDirection, node.SetLayoutDirection)
            MaterializerHelper.materialize(0, materializer, NodeUpdaterHelper.skippableUpdater(node, updater, viewConfiguration, composer, composer), composer, 2058660585)
            val columnScope = ColumnScopeInstance
            val theme = CompiledMaterialTheme.Instance
            val themeStable = CompiledMaterialTheme.stable
            val labelColor = theme.colorScheme(composer, themeStable).onSurfaceVariant
            val overflows = TextOverflow
            val labelOverflow = overflows.Ellipsis
            val labelStyle = theme.typography(composer, themeStable).bodyLarge
            val fontWeights = FontWeight
            val labelWeight = fontWeights.Bold
            // The padding comes from a dimension resource, not from the margins passed in, so it
            // follows the resource configuration.
            val labelModifier = Modifier.padding(Dp(r0.CompiledPrimitiveResources.dimensionResource(R.dimen.zm_margin_smallest, composer, 0)))
            // The label is bold and limited to one line with no soft wrap. It is ellipsized when
            // it does not fit the width its constraints leave.
            CompiledText.Text(label, labelModifier, labelColor, 0L, null, labelWeight, null, 0L, null, null, 0L, labelOverflow, false, 1, 0, null, labelStyle, composer, 196608, 3120, 55256)
            // The replaceable group around the if keeps both outcomes under one key. Toggling
            // isAnnual then swaps the badge content without shifting the slots that follow.
            composer.startReplaceableGroup(-994964529)
            if (isAnnual) {
                // Discount badge on a gradient background.
                val badgeBackground = p.CompiledBackground.background(
                    Modifier.clip(RoundedCornerShape(Dp(smallMargin))),
                    CompiledBrush.Companion.horizontalGradient(Brush, listOf(CompiledColor.box(Z.CompiledColorFunctions.Color(4282989239L)), CompiledColor.box(Z.CompiledColorFunctions.Color(4287782399L))),
                        0.0f, 0.0f, 0, 14, null),
                    null, 0.0f, 6, null)
                // The badge is clipped to corners of radius smallMargin before its gradient is
                // drawn. It is padded by smallMargin only at start and end; for example, a
                // smallMargin of 4 gives 4 dp at each side and 0 dp at top and bottom.
                val zeroPadding = 0f
                val badgeModifier = badgeBackground.padding(Dp(smallMargin), Dp(zeroPadding), Dp(smallMargin), Dp(zeroPadding))
                composer.startReplaceableGroup(693286680)
                // The badge follows the same node sequence as the label column, but as a row with
                // Start arrangement holding only the discount text.
                val rowMeasurePolicy = RowMeasurePolicyHelper.rowMeasurePolicy(alignments, arrangement.Start, composer, 0, -1323940314)
                val badgeDensity = composer.consume(LocalDensity) as Density
                val badgeLayoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
                val badgeViewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
                val badgeFactory = node.Constructor
                val badgeMaterializer = CompiledLayout.materializerOf(badgeModifier)
                if (composer.applier !is Applier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(badgeFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                val badgeUpdater = CompiledUpdater.Updater(composer)
                CompiledUpdater.set(badgeUpdater, rowMeasurePolicy, node.SetMeasurePolicy)
                CompiledUpdater.set(badgeUpdater, badgeDensity, node.SetDensity)
                CompiledUpdater.set(badgeUpdater, badgeLayoutDirection, node.SetLayoutDirection)
                MaterializerHelper.materialize(0, badgeMaterializer, NodeUpdaterHelper.skippableUpdater(node, badgeUpdater, badgeViewConfiguration, composer, composer), composer, 2058660585)
                val rowScope = RowScopeInstance
                val discountColor = theme.colorScheme(composer, themeStable).background
                val discountOverflow = overflows.Ellipsis
                val discountStyle = theme.typography(composer, themeStable).bodyLarge
                val discountWeight = fontWeights.SemiBold
                // The text colour is the theme's background colour drawn over the gradient, in
                // semi-bold, on one ellipsized line.
                CompiledText.Text(discount, null, discountColor, 0L, null, discountWeight, null, 0L, null, null, 0L, discountOverflow, false, 1, 0, null, discountStyle, composer, 196608, 3120, 55258)
                // Closes the badge row. It must pair with the opening sequence started at the
                // replaceable group above.
                LayoutGroupHelper.endLayoutGroups(composer)
            }
            // These calls unwind the label column's groups and node in reverse order of opening.
            // Their count and order must match the opening calls, or the composer's group stack
            // goes out of balance.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Uses the same cache pattern as the radio constraints, keyed on normalMargin alone.
            // The price column uses End alignment, so its lines line up at the end edge.
            val priceMarginDp = Dp(normalMargin)
            composer.startReplaceableGroup(1157296644)
            val priceMarginChanged = composer.changed(priceMarginDp)
            var priceConstraints = composer.rememberedValue()
            if (priceMarginChanged || priceConstraints == Composer.Empty) {
                priceConstraints = SelectPlansPriceConstraints(normalMargin)
                composer.updateRememberedValue(priceConstraints)
            }
            composer.endReplaceableGroup()
            val priceModifier = scope.constrainAs(Modifier, priceRef, priceConstraints as (ConstrainScope) -> Unit)
            val priceArrangement = arrangement.Center
            val priceAlignment = alignments.End
            composer.startReplaceableGroup(-483455358)
            val priceMeasurePolicy = CompiledColumn.columnMeasurePolicy(priceArrangement, priceAlignment, composer, 54)
            val priceDensity = LayoutDensityHelper.startGroupAndReadDensity(composer, -1323940314) as Density
            val priceLayoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
            val priceViewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
            val priceFactory = node.Constructor
            val priceMaterializer = CompiledLayout.materializerOf(priceModifier)
            if (composer.applier !is Applier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(priceFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val priceUpdater = CompiledUpdater.Updater(composer)
            CompiledUpdater.set(priceUpdater, priceMeasurePolicy, node.SetMeasurePolicy)
            CompiledUpdater.set(priceUpdater, priceDensity, node.SetDensity)
            CompiledUpdater.set(priceUpdater, priceLayoutDirection, node.SetLayoutDirection)
            MaterializerHelper.materialize(0, priceMaterializer, NodeUpdaterHelper.skippableUpdater(node, priceUpdater, priceViewConfiguration, composer, composer), composer, 2058660585)
            // The annual option shows two lines: the monthly equivalent in bodyLarge and the
            // annual price in bodySmall. The monthly option shows one line. Each branch has its
            // own group key, so the two layouts never share slots.
            if (isAnnual) {
                composer.startReplaceableGroup(1250185642)
                val pricePrefix = onUiStateChanged.value.pricePrefix
                // annualPriceAmount is divided by 12, formatted to two decimals in the default
                // locale, inserted into the monthly price string and prefixed with pricePrefix.
                // For example, 119.88 gives 9.99.
                val monthlyPriceRes = R.string.zm_subscription_monthly_price_501873
                // Monthly equivalent of the annual price.
                val monthPriceText = pricePrefix + r0.CompiledStringResources.stringResource(monthlyPriceRes,
                    arrayOf(String.format("%.2f", onUiStateChanged.value.annualPriceAmount / 12)), composer, 64)
                CompiledText.Text(monthPriceText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflows.Ellipsis, false, 1, 0, null, theme.typography(composer, themeStable).bodyLarge, composer, 0, 3120, 55294)
                // This line uses annualPrice as given, not the numeric annualPriceAmount used for
                // the line above.
                CompiledText.Text(r0.CompiledStringResources.stringResource(R.string.zm_subscription_annual_price_501873, arrayOf(onUiStateChanged.value.annualPrice), composer, 64), null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflows.Ellipsis, false, 1, 0, null, theme.typography(composer, themeStable).bodySmall, composer, 0, 3120, 55294)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1250186940)
                CompiledText.Text(r0.CompiledStringResources.stringResource(R.string.zm_subscription_monthly_price_501873, arrayOf(onUiStateChanged.value.monthlyPrice), composer, 64), null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflows.Ellipsis, false, 1, 0, null, theme.typography(composer, themeStable).bodyLarge, composer, 0, 3120, 55294)
                composer.endReplaceableGroup()
            }
            // Closes the price column opened above.
            LayoutGroupHelper.endLayoutGroups(composer)
            // Only the monthly branch constrains dividerRef; for the annual option that reference
            // stays unused.
            if (!isAnnual) {
                // Divider, only for the monthly option.
                val dividerColor = r0.CompiledColorResources.colorResource(R.color.zm_v1_gray_400, composer, 0)
                val dividerThickness = 1.0f
                val dividerMarginDp = Dp(normalMargin)
                composer.startReplaceableGroup(1157296644)
                val dividerMarginChanged = composer.changed(dividerMarginDp)
                var dividerConstraints = composer.rememberedValue()
                if (dividerMarginChanged || dividerConstraints == Composer.Empty) {
                    dividerConstraints = SelectPlansDividerConstraints(normalMargin)
                    composer.updateRememberedValue(dividerConstraints)
                }
                composer.endReplaceableGroup()
                // The divider's position comes from SelectPlansDividerConstraints, cached on
                // normalMargin like the other constraints.
                CompiledDivider.HorizontalDivider(
                    scope.constrainAs(Modifier, dividerRef, dividerConstraints as (ConstrainScope) -> Unit),
                    dividerThickness,
                    dividerColor,
                    composer,
                    48,
                    0
                )
            }
            // When laying out the children changed the helpers hash from the value read before
            // reset, the callback runs. An unchanged hash makes no call.
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
        else {
            // On the skipped path nothing is emitted, and the group's previous output is kept as
            // it was.
            composer.skipToGroupEnd()
        }
    }
}
