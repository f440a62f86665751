/*
 * Composable body that picks one of three views from the current SubscriptionUiState. A loading
 * state shows SubscriptionLoadingContainer wrapping the progress column, an error state builds a
 * padded column holding the error text, and any other state shows SubscriptionPlanSelector with
 * the three plan callbacks. Each branch sits in its own replaceable group with a distinct key, so
 * switching state swaps that branch's slots rather than reusing another branch's. The dirty flags
 * captured from the caller are passed on to the child calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belrozo.videobox.billing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.LayoutDensityHelper
import us.zoom.proguard.MaterializerHelper
import us.zoom.proguard.NodeUpdaterHelper
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R
import androidx.compose.material3.*
import t.*

internal class SubscriptionDetailScreenAContent(
    private val onUiStateChanged: State<SubscriptionUiState>,
    private val onCallApi: () -> Unit,
    private val dirty: Int,
    private val modifier: Modifier,
    private val bigMargin: Dp,
    private val onMonthlyClicked: () -> Unit,
    private val onAnnualClicked: () -> Unit,
    private val onSubscribeClicked: () -> Unit
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    // Runs on every recomposition of this content; int carries the caller's change flags for this
    // lambda.
    override fun invoke(composer: Composer, int: Int) {
        // When the change flags mark nothing as changed and the composer allows skipping, the
        // whole body is skipped and the previous output is kept.
        if ((int and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing calls are paired: the start here is matched by the traceEventEnd at the
            // bottom, under the same isTraceInProgress check.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1331215426, int, -1,
                    "com.belrozo.videobox.billing.SubscriptionDetailScreenA.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SubscriptionDetailScreenA.kt:532)"
                )
            }
            // isLoading is checked before isError, so a state with both flags set shows the
            // loading view.
            if (onUiStateChanged.value.isLoading) {
                composer.startReplaceableGroup(50505272)
                // The progress column is wrapped in composableLambda with a fixed key, so the same
                // tracked lambda is kept across recompositions; onCallApi goes to the loading
                // container alongside it.
                SubscriptionLoadingContainer(
                    composableLambda(composer, 1154274819, true, SubscriptionDetailScreenADividerContent(modifier)),
                    onCallApi, composer, (dirty and 0x70) or 6
                )
                composer.endReplaceableGroup()
            } else if (onUiStateChanged.value.isError) {
                composer.startReplaceableGroup(50506252)
                // The error column takes the full width and gets bigMargin padding on every side
                // before its content is centered.
                val columnModifier = modifier.fillMaxWidth().padding(bigMargin)
                val verticalArrangement = Arrangement.Center
                val horizontalAlignment = Alignment.CenterHorizontally
                // Column layout node holding the error message
                composer.startReplaceableGroup(-483455358)
                // The measure policy stacks children vertically, centered on both axes, using the
                // arrangement and alignment chosen above.
                val measurePolicy = t.CompiledColumn.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54)
                val density = LayoutDensityHelper.startGroupAndReadDensity(composer, -1323940314) as Density
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                val nodeFactory = ComposeUiNode.Constructor
                val content = materializerOf(columnModifier)
                // Building a layout node needs a UI applier; any other applier stops composition
                // through invalidApplier.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On first composition a new layout node is created; on later passes the existing
                // node in the slot table is reused.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                val updater = J.CompiledUpdater.Updater(composer)
                // Updater.set writes each value to the node only when it is first inserted or when
                // it differs from the stored one, so unchanged density or direction costs no node
                // update.
                J.CompiledUpdater.set(updater, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                J.CompiledUpdater.set(updater, density, ComposeUiNode.SetDensity)
                J.CompiledUpdater.set(updater, layoutDirection, ComposeUiNode.SetLayoutDirection)
                // Applies the column modifier to the node and opens the content scope in which the
                // Text below is emitted.
                MaterializerHelper.materialize(
                    0, content,
                    NodeUpdaterHelper.skippableUpdater(ComposeUiNode, updater, viewConfiguration, composer, composer),
                    composer, 2058660585
                )
                // Shows the subscription error string in the theme's bodyLarge style; the other
                // arguments are left as neutral values.
                CompiledText.Text(
                    r0.CompiledStringResources.stringResource(R.string.zm_subscription_error_message_287238, composer, 0), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    CompiledMaterialTheme.Instance.typography(composer, CompiledMaterialTheme.stable).bodyLarge, composer, 0, 0, 65534
                )
                // Each end here pairs with a start above in reverse order; adding or removing a
                // start without its matching end breaks the composition's group structure.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(50507003)
                // The captured fields are copied to locals before the call; the call reads from
                // these locals.
                val uiState = onUiStateChanged
                val monthlyClicked = onMonthlyClicked
                val annualClicked = onAnnualClicked
                val subscribeClicked = onSubscribeClicked
                val changed = dirty
                // The last argument is assembled from shifted and masked parts of dirty.
                // Reordering parameters here or in the caller requires matching changes to these
                // shifts.
                SubscriptionPlanSelector(
                    uiState, monthlyClicked, annualClicked, subscribeClicked, composer,
                    (changed and 0xe) or ((changed shr 6) and 0x70) or (changed and 0x380) or ((changed shr 3) and 0x1c00)
                )
                composer.endReplaceableGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
