/*
 * Composable body that fills the available space with a column centred both ways and shows a
 * single circular progress indicator inside it. It skips itself when the changed flags and the
 * composer allow, opens a trace section when tracing is active, and then builds the column's
 * layout node inline. To do that it reads the measure policy, density, layout direction and view
 * configuration, creates or reuses the node, writes those values onto it and materializes the
 * modifier. No endNode or endReplaceableGroup call appears in the body; the only closing call is
 * LayoutGroupHelper.endLayoutGroups.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belrozo.videobox.billing

import J.CompiledUpdater
import androidx.compose.material3.CompiledMaterialTheme
import kotlin.jvm.internal.Lambda
import m0.CompiledLayout
import t.CompiledSize
import us.zoom.proguard.LayoutDensityHelper
import us.zoom.proguard.LayoutGroupHelper
import us.zoom.proguard.MaterializerHelper
import us.zoom.proguard.NodeUpdaterHelper
import J.*
import t.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration

internal class SubscriptionDetailScreenBLoadingContent(
    val modifier: Modifier
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // For changed = 0x06 the masked value is 0x02, so a skipping composer jumps to the group
        // end and keeps the old output; changed = 0x01 masks to 0x01, and the body recomposes.
        if ((changed and 0x0b) == 0x02 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -784234687,
                changed,
                -1,
                "com.belrozo.videobox.billing.SubscriptionDetailScreenB.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SubscriptionDetailScreenB.kt:312)"
            )
        }
        // fillMaxSize, together with the Center arrangement and CenterHorizontally alignment, puts
        // the indicator in the middle of whatever space the caller's modifier allows.
        val fillModifier = CompiledSize.fillMaxSize(modifier, 0.0f, 1, null)
        val verticalArrangement = Arrangement.Center
        val horizontalAlignment = Alignment.CenterHorizontally
        // Inlined column layout
        composer.startReplaceableGroup(-483455358)
        // The measure policy is built before the node exists because it is written onto the node
        // by the updater below; changing the arrangement or alignment takes effect only through
        // this value.
        val measurePolicy = t.CompiledColumn.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54)
        val density = LayoutDensityHelper.startGroupAndReadDensity(composer, -1323940314) as Density
        val layoutDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
        val viewConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
        val nodeCompanion = ComposeUiNode
        val factory = nodeCompanion.Constructor
        val materializer = CompiledLayout.materializerOf(fillModifier)
        // The composer's applier must be an Applier. Otherwise invalidApplier() runs before node creation
        // continues.
        if (composer.applier !is Applier) {
            invalidApplier()
        }
        composer.startReusableNode()
        // The first composition at this spot creates a fresh node from ComposeUiNode.Constructor;
        // later recompositions reuse the existing node, so this branch never adds a second node.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val updater = CompiledUpdater.Updater(composer)
        // Measure policy, density and layout direction are written in this order, after the node
        // has been created or reused, since the updater targets that node.
        CompiledUpdater.set(updater, measurePolicy, nodeCompanion.SetMeasurePolicy)
        CompiledUpdater.set(updater, density, nodeCompanion.SetDensity)
        CompiledUpdater.set(updater, layoutDirection, nodeCompanion.SetLayoutDirection)
        MaterializerHelper.materialize(
            0,
            materializer,
            NodeUpdaterHelper.skippableUpdater(nodeCompanion, updater, viewConfiguration, composer, composer),
            composer,
            2058660585
        )
        val columnScope = ColumnScopeInstance
        // 0.5f is the first argument and the color comes from the current material3 CompiledMaterialTheme theme.
        androidx.compose.material3.CompiledProgressIndicator.CircularProgressIndicator(0.5f, null, CompiledMaterialTheme.Instance.colorScheme(composer, CompiledMaterialTheme.stable).primary, 0.0f, 0L, 0, composer, 6, 58)
        // The trace is ended only when endGroups reports it. There is no second isTraceInProgress() check
        // here.
        if (LayoutGroupHelper.endLayoutGroups(composer)) {
            traceEventEnd()
        }
    }
}
