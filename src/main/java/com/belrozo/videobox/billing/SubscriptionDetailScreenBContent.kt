/*
 * Composable body that picks one of three contents from the current SubscriptionDetailUiState held
 * in onUiStateChanged: a loading view, an error message or the plan selection. The loading branch
 * wraps SubscriptionDetailScreenBLoadingContent in a composable lambda and passes it, with
 * onCallApi, to showLoadingContent. The error branch builds a centred column inline and shows one
 * text. The last branch forwards the state and the three click callbacks to selectPlansB. Each
 * branch runs in its own replaceable group with a distinct key, so the composer can tell the
 * branches apart when the state switches between them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belrozo.videobox.billing

import J.CompiledUpdater
import androidx.compose.material3.CompiledText
import androidx.compose.material3.CompiledMaterialTheme
import kotlin.jvm.internal.Lambda
import m0.CompiledLayout
import t.CompiledSize
import us.zoom.proguard.LayoutDensityHelper
import us.zoom.proguard.MaterializerHelper
import us.zoom.proguard.NodeUpdaterHelper
import us.zoom.proguard.SubscriptionDetailUiState
import us.zoom.videomeetings.R
import J.*
import t.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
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
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding

internal class SubscriptionDetailScreenBContent(
    val onUiStateChanged: State<*>,
    val onCallApi: Function0<Unit>,
    val dirty: Int,
    val modifier: Modifier,
    val normalMargin: Float,
    val onMonthlyClicked: Function0<Unit>,
    val onAnnualClicked: Function0<Unit>,
    val onSubscribeClicked: Function0<Unit>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When changed masked with 0x0b equals 0x02 and the composer is skipping, the previous
        // output is kept and nothing below runs; changed = 0x0a masks to 0x0a, so for that value
        // the body always runs.
        if ((changed and 0x0b) == 0x02 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1025242364,
                changed,
                -1,
                "com.belrozo.videobox.billing.SubscriptionDetailScreenB.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SubscriptionDetailScreenB.kt:309)"
            )
        }
        when {
            (onUiStateChanged.value as SubscriptionDetailUiState).isLoading() -> {
                // Loading is tested before error, so a state where both isLoading() and isError()
                // are true shows the loading content; the cast on value throws if the state holds
                // null or any other type.
                composer.startReplaceableGroup(494103718)
                // The flags passed on keep only the 0x70 bits of dirty and force the low bits to
                // 6; dirty = 0x30 gives 0x36, and dirty = 0 gives 6.
                showLoadingContent(
                    composableLambda(composer, -784234687, true, SubscriptionDetailScreenBLoadingContent(modifier)),
                    onCallApi,
                    composer,
                    (dirty and 0x70) or 6
                )
                composer.endReplaceableGroup()
            }

            (onUiStateChanged.value as SubscriptionDetailUiState).isError() -> {
                composer.startReplaceableGroup(494104698)
                val fillModifier = CompiledSize.fillMaxSize(modifier, 0.0f, 1, null)
                val zero = 0f
                // padding takes start, top, end and bottom in that order, so the column is inset
                // by normalMargin on both sides and not at all vertically; normalMargin 16 leaves
                // a 16 dp gap left and right.
                val paddedModifier = fillModifier.padding(Dp(normalMargin), Dp(zero), Dp(normalMargin), Dp(zero))
                val verticalArrangement = Arrangement.Center
                val horizontalAlignment = Alignment.CenterHorizontally
                // Inlined column layout
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = t.CompiledColumn.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54)
                val density = LayoutDensityHelper.startGroupAndReadDensity(composer, -1323940314) as Density
                val layoutDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
                val viewConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
                val nodeCompanion = ComposeUiNode
                val factory = nodeCompanion.Constructor
                val materializer = CompiledLayout.materializerOf(paddedModifier)
                if (composer.applier !is Applier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // inserting is true the first time this spot is composed, when a new layout node
                // is built; on recomposition the existing node is reused and only updated.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                val updater = CompiledUpdater.Updater(composer)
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
                // The message comes from a string resource and uses the bodyLarge style of the
                // current theme's typography.
                CompiledText.Text(
                    r0.CompiledStringResources.stringResource(R.string.zm_subscription_error_message_287238, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    CompiledMaterialTheme.Instance.typography(composer, CompiledMaterialTheme.stable).bodyLarge,
                    composer,
                    0,
                    0,
                    65534
                )
                // These end calls close the column content, the layout node and the enclosing
                // groups, innermost first; their count and order must match everything this branch
                // opened, including inside the helper calls, or the composer's group stack is left
                // unbalanced.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }

            else -> {
                composer.startReplaceableGroup(494105478)
                // changed is rebuilt from dirty, counting from bit 0: bits 1 to 3 and 7 to 9 stay
                // where they are, bits 10 to 12 move down to 4 to 6, and bits 13 to 15 move down
                // to 10 to 12; dirty = 0x400 becomes 0x10.
                selectPlansB(
                    onUiStateChanged = onUiStateChanged,
                    onMonthlyClicked = onMonthlyClicked,
                    onAnnualClicked = onAnnualClicked,
                    onSubscribeClicked = onSubscribeClicked,
                    composer = composer,
                    changed = ((dirty) and 14) or (((dirty shr 6) and 112) or ((dirty) and 896) or ((dirty shr 3) and 7168))
                )
                composer.endReplaceableGroup()
            }
        }
        // This ends the trace opened under the same isTraceInProgress() check at the top.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
