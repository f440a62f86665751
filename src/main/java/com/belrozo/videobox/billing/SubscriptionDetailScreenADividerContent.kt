/*
 * Composable body for the loading state: a full-width column, centered on both axes, holding one
 * circular progress indicator in the theme's primary color. It builds the column's layout node by
 * hand in this order: measure policy, density and layout direction, node creation or reuse,
 * property updates, modifier materialization, then the indicator. SubscriptionDetailScreenAContent
 * passes it to the loading container under a fixed composableLambda key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belrozo.videobox.billing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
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
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Lambda
import us.zoom.proguard.LayoutDensityHelper
import us.zoom.proguard.LayoutGroupHelper
import us.zoom.proguard.MaterializerHelper
import us.zoom.proguard.NodeUpdaterHelper
import androidx.compose.material3.*
import t.*

internal class SubscriptionDetailScreenADividerContent(private val modifier: Modifier) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    // Invoked with the caller's change flags; the column has only the captured modifier as input.
    override fun invoke(composer: Composer, int: Int) {
        // When nothing is marked changed and the composer can skip, the previous indicator output
        // is kept as is.
        if ((int and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1154274819, int, -1,
                    "com.belrozo.videobox.billing.SubscriptionDetailScreenA.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SubscriptionDetailScreenA.kt:535)"
                )
            }
            // Only full width is added to the caller's modifier, with no padding, unlike the error
            // column's padded layout.
            val columnModifier = modifier.fillMaxWidth()
            val verticalArrangement = Arrangement.Center
            val horizontalAlignment = Alignment.CenterHorizontally
            // Column layout node holding a progress indicator
            composer.startReplaceableGroup(-483455358)
            // Vertical centering plus horizontal centering puts the single indicator in the middle
            // of the column.
            val measurePolicy = t.CompiledColumn.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54)
            val density = LayoutDensityHelper.startGroupAndReadDensity(composer, -1323940314) as Density
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val nodeFactory = ComposeUiNode.Constructor
            val content = materializerOf(columnModifier)
            // A UI applier is required for layout nodes; otherwise invalidApplier ends
            // composition.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // Creates the node only while inserting; recomposition attaches to the node already in
            // the slot table.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater = J.CompiledUpdater.Updater(composer)
            // These set calls update the node only when a value is new or has changed since the
            // last pass.
            J.CompiledUpdater.set(updater, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            J.CompiledUpdater.set(updater, density, ComposeUiNode.SetDensity)
            J.CompiledUpdater.set(updater, layoutDirection, ComposeUiNode.SetLayoutDirection)
            MaterializerHelper.materialize(
                0, content,
                NodeUpdaterHelper.skippableUpdater(ComposeUiNode, updater, viewConfiguration, composer, composer),
                composer, 2058660585
            )
            // The indicator gets a constant 0.5f as its first argument and reads its color from
            // the theme's colorScheme.primary on each pass.
            androidx.compose.material3.CompiledProgressIndicator.CircularProgressIndicator(
                0.5f, null, CompiledMaterialTheme.Instance.colorScheme(composer, CompiledMaterialTheme.stable).primary, 0f, 0L, 0,
                composer, 6, 58
            )
            // Closes the groups and node opened above; its boolean result decides whether the
            // trace event started at the top is ended.
            if (LayoutGroupHelper.endLayoutGroups(composer)) {
                traceEventEnd()
            }
        }
    }
}
