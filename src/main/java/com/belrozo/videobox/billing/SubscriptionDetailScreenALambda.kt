/*
 * Emits a subscription detail screen into a Compose composer by hand: an outer column holds a
 * header row of height headerHeight and a vertically scrolling column. The header row holds a back
 * button wired to onBackPressed and a centred white 18sp title. The scrolling column holds a
 * constraint layout fixed at 780dp, whose children come from a separate content lambda that
 * receives the margins, the State, the screen height, dirty and the remaining callbacks unchanged.
 * The two-argument invoke only unwraps its arguments and calls the typed invoke. That invoke must
 * open and close its groups and nodes in strict nesting order, because the composer matches them
 * by position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belrozo.videobox.billing

import G0.CompiledTextUnit
import I0.CompiledConstraintLayout
import I0.CompiledMeasurer
import J.CompiledSnapshotState
import J.CompiledUpdater
import android.content.res.Configuration
import androidx.compose.material3.CompiledText
import androidx.compose.material3.CompiledIconButton
import androidx.compose.material3.CompiledMaterialTheme
import kotlin.jvm.internal.Lambda
import m0.CompiledLayout
import p.CompiledScroll
import t.CompiledPadding
import t.CompiledSize
import us.zoom.proguard.ColumnMeasurePolicyHelper
import us.zoom.proguard.LayoutDensityHelper
import us.zoom.proguard.MaterializerHelper
import us.zoom.proguard.NodeUpdaterHelper
import us.zoom.proguard.RowMeasurePolicyHelper
import us.zoom.videomeetings.R
import J.*
import I0.*
import t.*
import s0.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.height

/**
 * Composable body with two arguments, a Composer and a changed mask, that draws the screen from
 * values captured at construction. Only headerHeight, onBackPressed and dirty are read directly.
 * Every other constructor value is forwarded untouched to the constraint layout content lambda.
 */
internal class SubscriptionDetailScreenALambda(
	private val headerHeight: Float,
	private val onBackPressed: () -> Unit,
	private val dirty: Int,
	private val bigMargin24dp: Float,
	private val bigMargin: Float,
	private val normalMargin: Float,
	private val onUiStateChanged: State<*>,
	private val onCallApi: () -> Unit,
	private val modifier: Modifier,
	private val onMonthlyClicked: () -> Unit,
	private val onAnnualClicked: () -> Unit,
	private val onSubscribeClicked: () -> Unit
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
	/**
	 * Each layout node is built the same way: open a group, resolve a measure policy and the
	 * density, layout direction and view configuration locals, create or reuse a node, push the
	 * policy and locals through an updater, then materialize the modifier. Nodes are nested, so
	 * the header row is a child of the outer column and the title column is a child of the row.
	 */
	fun invoke(composer: Composer, changed: Int) {
		// Masking with 0xb and comparing to 2 requires bit 1 set and bits 0 and 3 clear. Only
		// then, and only if composer.skipping is true, is the whole body replaced by composer.skipToGroupEnd().
		if ((changed and 0xb) == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			// Tracing starts only when isTraceInProgress() is true. The closing traceEventEnd() sits behind the same
			// check, so keep the two paired.
			if (isTraceInProgress()) {
				traceEventStart(-745874726, changed, -1,
					"com.belrozo.videobox.billing.SubscriptionDetailScreenA.<anonymous>.<anonymous>"
							+ " (SubscriptionDetailScreenA.kt:293)")
			}

			// Outer column holding the header row and the scrollable content
			composer.startReplaceableGroup(-483455358)
			val baseModifier = Modifier
			val arrangement = Arrangement
			val verticalArrangement = arrangement.Top
			val alignment = Alignment
			val columnPolicy: MeasurePolicy = ColumnMeasurePolicyHelper.columnMeasurePolicy(alignment, verticalArrangement, composer, 0, -1323940314)
			val columnDensity = composer.consume(LocalDensity) as Density
			val columnLayoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
			val columnViewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
			val nodeCompanion = ComposeUiNode
			val columnFactory = nodeCompanion.Constructor
			val columnContent: Function3<*, *, *, *> = CompiledLayout.materializerOf(baseModifier)
			// This check runs before each node is created, so no node is inserted under a composer
			// whose applier is not an Applier.
			if (composer.applier !is Applier) {
				invalidApplier()
			}

			composer.startReusableNode()
			// While the composer is inserting, as on first composition, a new node is built from
			// nodeCompanion.Constructor. Otherwise useNode() reuses the node already in the slot
			// table, so the emit order must stay the same between compositions.
			if (composer.inserting) {
				composer.createNode(columnFactory)
			} else {
				composer.useNode()
			}

			composer.disableReusing()
			// The updater writes the policy, density and layout direction onto the node just
			// created or reused. These writes must come after createNode/useNode and before
			// materialize, which receives the same updater.
			val columnUpdater = CompiledUpdater.Updater(composer)
			CompiledUpdater.set(columnUpdater, columnPolicy, nodeCompanion.SetMeasurePolicy)
			CompiledUpdater.set(columnUpdater, columnDensity, nodeCompanion.SetDensity)
			CompiledUpdater.set(columnUpdater, columnLayoutDirection, nodeCompanion.SetLayoutDirection)
			MaterializerHelper.materialize(0, columnContent,
				NodeUpdaterHelper.skippableUpdater(nodeCompanion, columnUpdater, columnViewConfiguration, composer, composer),
				composer, 2058660585)
			val columnScope = ColumnScopeInstance

			// Header row with back button and title
			val headerModifier = p.CompiledBackground.background(CompiledSize.fillMaxWidth(baseModifier.height(Dp(headerHeight)),
				0.0f,
				1,
				null),
				r0.CompiledColorResources.colorResource(R.color.zm_v1_gray_F500, composer, 0),
				null,
				2,
				null)
			val rowAlignment = alignment.Top
			composer.startReplaceableGroup(693286680)
			val rowPolicy: MeasurePolicy = RowMeasurePolicyHelper.rowMeasurePolicy(arrangement, rowAlignment, composer, 48, -1323940314)
			val rowDensity = composer.consume(LocalDensity) as Density
			val rowLayoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
			val rowViewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
			val rowFactory = nodeCompanion.Constructor
			val rowContent: Function3<*, *, *, *> = CompiledLayout.materializerOf(headerModifier)
			if (composer.applier !is Applier) {
				invalidApplier()
			}

			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(rowFactory)
			} else {
				composer.useNode()
			}

			composer.disableReusing()
			val rowUpdater = CompiledUpdater.Updater(composer)
			CompiledUpdater.set(rowUpdater, rowPolicy, nodeCompanion.SetMeasurePolicy)
			CompiledUpdater.set(rowUpdater, rowDensity, nodeCompanion.SetDensity)
			CompiledUpdater.set(rowUpdater, rowLayoutDirection, nodeCompanion.SetLayoutDirection)
			MaterializerHelper.materialize(0, rowContent,
				NodeUpdaterHelper.skippableUpdater(nodeCompanion, rowUpdater, rowViewConfiguration, composer, composer),
				composer, 2058660585)
			val rowScope = RowScopeInstance
			// The flags are ((dirty shr 15) and 0xe) or 0x30000, evaluated left to right. For
			// example, dirty = 0x20000 gives 0x4 after the shift, stays 0x4 after masking and ends
			// as 0x30004.
			CompiledIconButton.IconButton(onBackPressed, null, false, null, null, `ComposableSingletons$SubscriptionDetailScreenAKt`.a.a(), composer,
				(dirty shr 15) and 0xe or 0x30000, 30)

			// Title centered in the remaining header space
			val titleArrangement = arrangement.Center
			val titleAlignment = alignment.CenterHorizontally
			val titleFillModifier = CompiledSize.fillMaxWidth(baseModifier, 0.0f, 1, null)
			val noPadding = 0f
			// headerHeight is passed as the third padding value and 0 as the others, so the
			// centred column loses headerHeight of width on that side.
			val titleModifier = CompiledPadding.padding(titleFillModifier, noPadding, noPadding, headerHeight, 0.0f, 8, null)
			composer.startReplaceableGroup(-483455358)
			val titlePolicy: MeasurePolicy = t.CompiledColumn.columnMeasurePolicy(titleArrangement, titleAlignment, composer, 54)
			val titleDensity = LayoutDensityHelper.startGroupAndReadDensity(composer, -1323940314) as Density
			val titleLayoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
			val titleViewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
			val titleFactory = nodeCompanion.Constructor
			val titleContent: Function3<*, *, *, *> = CompiledLayout.materializerOf(titleModifier)
			if (composer.applier !is Applier) {
				invalidApplier()
			}

			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(titleFactory)
			} else {
				composer.useNode()
			}

			composer.disableReusing()
			val titleUpdater = CompiledUpdater.Updater(composer)
			CompiledUpdater.set(titleUpdater, titlePolicy, nodeCompanion.SetMeasurePolicy)
			CompiledUpdater.set(titleUpdater, titleDensity, nodeCompanion.SetDensity)
			CompiledUpdater.set(titleUpdater, titleLayoutDirection, nodeCompanion.SetLayoutDirection)
			MaterializerHelper.materialize(0, titleContent,
				NodeUpdaterHelper.skippableUpdater(nodeCompanion, titleUpdater, titleViewConfiguration, composer, composer),
				composer, 2058660585)
			val title = r0.CompiledStringResources.stringResource(R.string.zm_subscription_title_378649, composer, 0)
			val titleStyle: TextStyle = CompiledMaterialTheme.Instance.typography(composer, CompiledMaterialTheme.stable).titleLarge
			val titleSize = CompiledTextUnit.sp(18)
			// The explicit white color and 18sp size are passed next to the titleLarge style, and
			// explicit Text arguments take precedence over the style's own values.
			CompiledText.Text(title, null, r0.CompiledColorResources.colorResource(R.color.zm_v1_white, composer, 0), titleSize, null, null, null, 0L, null, null, 0L, 0, false,
				0, 0, null, titleStyle, composer, 3072, 0, 65522)
			// These calls unwind in reverse order of opening. They close the title column's node
			// first and then the header row's node. The outer column stays open, so the scrolling
			// column emitted next becomes its second child.
			composer.endReplaceableGroup()
			composer.endNode()
			composer.endReplaceableGroup()
			composer.endReplaceableGroup()
			composer.endReplaceableGroup()
			composer.endNode()
			composer.endReplaceableGroup()
			composer.endReplaceableGroup()

			// Vertically scrollable content column
			val scrollModifier = CompiledScroll.verticalScroll(baseModifier, CompiledScroll.rememberScrollState(0, composer, 0, 1), false, null, false, 14, null)
			composer.startReplaceableGroup(-483455358)
			val contentPolicy: MeasurePolicy = ColumnMeasurePolicyHelper.columnMeasurePolicy(alignment, arrangement.Top, composer, 0, -1323940314)
			val contentDensity = composer.consume(LocalDensity) as Density
			val contentLayoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
			val contentViewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
			val contentFactory = nodeCompanion.Constructor
			val scrollContent: Function3<*, *, *, *> = CompiledLayout.materializerOf(scrollModifier)
			if (composer.applier !is Applier) {
				invalidApplier()
			}

			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(contentFactory)
			} else {
				composer.useNode()
			}

			composer.disableReusing()
			val contentUpdater = CompiledUpdater.Updater(composer)
			CompiledUpdater.set(contentUpdater, contentPolicy, nodeCompanion.SetMeasurePolicy)
			CompiledUpdater.set(contentUpdater, contentDensity, nodeCompanion.SetDensity)
			CompiledUpdater.set(contentUpdater, contentLayoutDirection, nodeCompanion.SetLayoutDirection)
			MaterializerHelper.materialize(0, scrollContent,
				NodeUpdaterHelper.skippableUpdater(nodeCompanion, contentUpdater, contentViewConfiguration, composer, composer),
				composer, 2058660585)
			// Read inside the scrolling column and handed, unchanged, to the constraint layout
			// content lambda next to the fixed 780 value.
			val screenHeightDp = (composer.consume(LocalConfiguration) as Configuration).screenHeightDp

			// Constraint layout with a fixed height of 780dp
			val constraintModifier = CompiledSize.fillMaxWidth(baseModifier, 0.0f, 1, null).height(Dp(780f))
			// The measurer, the ConstraintLayoutScope and the remeasure flag are each remembered
			// in their own group. On first composition the slot holds Composer.Empty, so a fresh
			// object is created and stored. Later compositions get the same instance back. The
			// three slots are read by position, so reordering them or skipping one conditionally
			// would hand a stored value to the wrong cast.
			composer.startReplaceableGroup(-270267587)
			composer.startReplaceableGroup(-3687241)
			var measurerValue = composer.rememberedValue()
			val composerCompanion = Composer
			if (measurerValue === composerCompanion.Empty) {
				measurerValue = CompiledMeasurer()
				composer.updateRememberedValue(measurerValue)
			}

			composer.endReplaceableGroup()
			val measurer = measurerValue as CompiledMeasurer
			composer.startReplaceableGroup(-3687241)
			var scopeValue = composer.rememberedValue()
			if (scopeValue === composerCompanion.Empty) {
				scopeValue = ConstraintLayoutScope()
				composer.updateRememberedValue(scopeValue)
			}

			composer.endReplaceableGroup()
			val scope = scopeValue as ConstraintLayoutScope
			composer.startReplaceableGroup(-3687241)
			var remeasureValue = composer.rememberedValue()
			if (remeasureValue === composerCompanion.Empty) {
				// The Boolean state starts false and is passed to the measure policy factory as a
				// MutableState.
				remeasureValue = CompiledSnapshotState.mutableStateOf(false, null, 2, null)
				composer.updateRememberedValue(remeasureValue)
			}

			composer.endReplaceableGroup()
			// The factory returns a pair. The first element becomes the MultiMeasureLayout's
			// measure policy, and the second, a Function0, is given to the content lambda.
			val measureResult: Pair<*, *> =
				CompiledConstraintLayout.rememberConstraintLayoutMeasurePolicy(257,
					scope,
					remeasureValue as MutableState<Boolean>,
					measurer,
					composer,
					4544)
			val constraintPolicy = measureResult.first as MeasurePolicy
			val onHelpersChanged = measureResult.second as Function0<*>
			// The semantics modifier wraps constraintModifier with a lambda built from the same
			// remembered measurer. The content lambda is wrapped by composableLambda so it can be
			// recomposed under its own key.
			CompiledLayout.MultiMeasureLayout(s0.CompiledSemanticsModifier.semantics(constraintModifier,
				false,
				`SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$invoke$lambda$17$lambda$16$$inlined$ConstraintLayout$1`(measurer),
				1,
				null),
				composableLambda(composer,
					-819894182,
					true, `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$invoke$lambda$17$lambda$16$$inlined$ConstraintLayout$2`(scope,
						6,
						onHelpersChanged,
						bigMargin24dp,
						bigMargin,
						normalMargin,
						onUiStateChanged,
						screenHeightDp,
						780,
						onCallApi,
						dirty,
						modifier,
						onMonthlyClicked,
						onAnnualClicked,
						onSubscribeClicked)),
				constraintPolicy,
				composer,
				48,
				0)
			// These calls close the constraint layout groups, then the scrolling column's node,
			// and finally the outer column's node. The node count matches the three nodes opened
			// at the outer, row and title levels and the one opened for the scrolling column.
			composer.endReplaceableGroup()
			composer.endReplaceableGroup()
			composer.endNode()
			composer.endReplaceableGroup()
			composer.endReplaceableGroup()
			composer.endReplaceableGroup()
			composer.endNode()
			composer.endReplaceableGroup()
			composer.endReplaceableGroup()
			// Guarded by the same check as traceEventStart, so an event is ended only when tracing
			// was on at the end of the body.
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		}
	}

	/**
	 * Untyped bridge: composer must be a Composer and changed a Number, otherwise the casts throw. The
	 * result is always Unit.a.
	 */
	override fun invoke(composer: Any?, changed: Any?): Any? {
		// If the body throws, nothing is returned and the exception propagates to the caller.
		invoke(composer as Composer, (changed as Number).toInt())
		return Unit
	}

}
