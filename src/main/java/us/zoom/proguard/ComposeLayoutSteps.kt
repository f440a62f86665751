@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package us.zoom.proguard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import J.call

/*
 * The steps of an inlined Column, Row or Layout as the compiled-style compose code of
 * com.belrozo.videobox takes them, each done once here and reached under the several names that
 * the files call (the objects below): the measure policy, the layout group with the density, the
 * node's last setter, the modifier materializer with the content group, and the closing groups.
 */

/** A Column's or Row's measure policy (arrangement and alignment in either order; a companion gives the default), then the layout group. */
private fun policyOf(column: Boolean, first: Any, second: Any, composer: Composer, key: Int): MeasurePolicy {
    val arrangement = listOf(first, second).firstOrNull { it is Arrangement.Horizontal || it is Arrangement.Vertical }
    val alignment = listOf(first, second).firstOrNull { it is Alignment.Horizontal || it is Alignment.Vertical }
    val policy = composer.call {
        if (column) {
            columnMeasurePolicy(arrangement as? Arrangement.Vertical ?: Arrangement.Top, alignment as? Alignment.Horizontal ?: Alignment.Start)
        } else {
            rowMeasurePolicy(arrangement as? Arrangement.Horizontal ?: Arrangement.Start, alignment as? Alignment.Vertical ?: Alignment.Top)
        }
    }
    composer.startReplaceableGroup(key)
    return policy
}

/** The layout group, then the density it lays out with. */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
private fun densityGroupOf(composer: Composer, key: Int): Density {
    composer.startReplaceableGroup(key)
    return composer.consume(LocalDensity)
}

/** The node's view configuration and composition locals, the end of the node's non-reusable setters, and its modifier updater. */
private fun updaterOf(updater: Composer, viewConfiguration: ViewConfiguration, composer: Composer): SkippableUpdater<ComposeUiNode> {
    Updater<ComposeUiNode>(updater).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
    Updater<ComposeUiNode>(updater).set(composer.currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
    composer.enableReusing()
    return SkippableUpdater(composer)
}

/** The modifier materializer on the node, then the content group. */
private fun materializeNode(changed: Int, materializer: Any, updater: Any, composer: Composer, key: Int) {
    (materializer as ComposableLambda).invoke(updater, composer, changed)
    composer.startReplaceableGroup(key)
}

/** Ends the content group, the node, the layout group and the Column's or Row's group. */
private fun endNodeGroups(composer: Composer): Boolean {
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    return isTraceInProgress()
}

internal object ColumnPolicyFactory {
    fun create(first: Any, second: Any, composer: Composer, changed: Int, key: Int) = policyOf(true, first, second, composer, key)
}

internal object ColumnPolicyHelper {
    fun measurePolicy(first: Any, second: Any, composer: Composer, changed: Int, key: Int) = policyOf(true, first, second, composer, key)
}

internal object ColumnMeasurePolicyHelper {
    fun columnMeasurePolicy(first: Any, second: Any, composer: Composer, changed: Int, key: Int) = policyOf(true, first, second, composer, key)
}

internal object RowPolicyFactory {
    fun create(first: Any, second: Any, composer: Composer, changed: Int, key: Int) = policyOf(false, first, second, composer, key)
}

internal object RowPolicyHelper {
    fun rowMeasurePolicy(first: Any, second: Any, composer: Composer, changed: Int, key: Int) = policyOf(false, first, second, composer, key)
}

internal object RowMeasurePolicyHelper {
    fun rowMeasurePolicy(first: Any, second: Any, composer: Composer, changed: Int, key: Int) = policyOf(false, first, second, composer, key)
}

internal object RowMeasurePolicyFactory {
    fun rowMeasurePolicy(first: Any, second: Any, composer: Composer, changed: Int, key: Int) = policyOf(false, first, second, composer, key)
}

internal object ComposeNodeGroupStarter {
    fun startGroup(composer: Composer, key: Int): Any = densityGroupOf(composer, key)
}

internal object LayoutGroupStarter {
    fun startWithDensity(composer: Composer, key: Int): Any = densityGroupOf(composer, key)
}

internal object ComposeDensityHelper {
    fun startGroupAndGetDensity(composer: Composer, key: Int): Any = densityGroupOf(composer, key)
}

internal object LayoutDensityHelper {
    fun startGroupAndReadDensity(composer: Composer, key: Int): Any = densityGroupOf(composer, key)
}

internal object ComposeDensityReader {
    fun readDensity(composer: Composer, key: Int): Any = densityGroupOf(composer, key)
}

internal object DensityReader {
    fun read(composer: Composer, key: Int): Any = densityGroupOf(composer, key)
}

internal object DensityHelper {
    fun currentDensity(composer: Composer, key: Int): Any = densityGroupOf(composer, key)
}

internal object ComposeLocals {
    fun density(composer: Composer, key: Int): Any = densityGroupOf(composer, key)
}

internal object ComposeNodeUpdater {
    fun updateViewConfiguration(node: Any, updater: Composer, viewConfiguration: ViewConfiguration, composer: Composer, current: Composer) =
        updaterOf(updater, viewConfiguration, composer)
}

internal object LayoutNodeUpdater {
    fun setViewConfiguration(node: Any, updater: Composer, viewConfiguration: ViewConfiguration, composer: Composer, current: Composer) =
        updaterOf(updater, viewConfiguration, composer)
}

internal object ComposeUpdaterHelper {
    fun setViewConfiguration(node: Any, updater: Composer, viewConfiguration: ViewConfiguration, composer: Composer, current: Composer) =
        updaterOf(updater, viewConfiguration, composer)
}

internal object ComposeUpdater {
    fun skippableUpdater(node: Any, updater: Composer, viewConfiguration: ViewConfiguration, composer: Composer, current: Composer) =
        updaterOf(updater, viewConfiguration, composer)

    fun setViewConfiguration(node: Any, updater: Composer, viewConfiguration: ViewConfiguration, composer: Composer, current: Composer) =
        updaterOf(updater, viewConfiguration, composer)
}

internal object NodeUpdateHelper {
    fun updateViewConfiguration(node: Any, updater: Composer, viewConfiguration: ViewConfiguration, composer: Composer, current: Composer) =
        updaterOf(updater, viewConfiguration, composer)
}

internal object NodeUpdaterHelper {
    fun skippableUpdater(node: Any, updater: Composer, viewConfiguration: ViewConfiguration, composer: Composer, current: Composer) =
        updaterOf(updater, viewConfiguration, composer)
}

internal object LayoutNodeHelper {
    fun applyViewConfiguration(node: Any, updater: Composer, viewConfiguration: ViewConfiguration, composer: Composer, current: Composer) =
        updaterOf(updater, viewConfiguration, composer)
}

internal object ViewConfigurationSetter {
    fun update(node: Any, updater: Composer, viewConfiguration: ViewConfiguration, composer: Composer, current: Composer) =
        updaterOf(updater, viewConfiguration, composer)
}

internal object ComposeNodeContentInvoker {
    fun invokeContent(changed: Int, materializer: Any, updater: Any, composer: Composer, key: Int) = materializeNode(changed, materializer, updater, composer, key)
}

internal object LayoutContentMaterializer {
    fun materialize(changed: Int, materializer: Any, updater: Any, composer: Composer, key: Int) = materializeNode(changed, materializer, updater, composer, key)
}

internal object ComposeMaterializerHelper {
    fun applyMaterializer(changed: Int, materializer: Any, updater: Any, composer: Composer, key: Int) = materializeNode(changed, materializer, updater, composer, key)
}

internal object LayoutContentHelper {
    fun materialize(changed: Int, materializer: Any, updater: Any, composer: Composer, key: Int) = materializeNode(changed, materializer, updater, composer, key)

    fun startContent(changed: Int, materializer: Any, updater: Any, composer: Composer, key: Int) = materializeNode(changed, materializer, updater, composer, key)
}

internal object MaterializerHelper {
    fun materialize(changed: Int, materializer: Any, updater: Any, composer: Composer, key: Int) = materializeNode(changed, materializer, updater, composer, key)
}

internal object ComposeMaterializer {
    fun materialize(changed: Int, materializer: Any, updater: Any, composer: Composer, key: Int) = materializeNode(changed, materializer, updater, composer, key)
}

internal object MaterializerInvoker {
    fun materialize(changed: Int, materializer: Any, updater: Any, composer: Composer, key: Int) = materializeNode(changed, materializer, updater, composer, key)
}

internal object ComposeNodeGroupEnder {
    fun endGroups(composer: Composer) = endNodeGroups(composer)
}

internal object RowLayoutCloser {
    fun close(composer: Composer) = endNodeGroups(composer)
}

internal object LayoutGroupHelper {
    fun endLayoutNode(composer: Composer) = endNodeGroups(composer)

    fun endLayoutGroups(composer: Composer): Boolean = endNodeGroups(composer)
}

internal object LayoutGroupCloser {
    fun close(composer: Composer) = endNodeGroups(composer)
}

internal object ComposeGroupEnder {
    fun endGroups(composer: Composer) = endNodeGroups(composer)
}

internal object ComposeGroupHelper {
    fun endGroups(composer: Composer): Boolean = endNodeGroups(composer)
}

/** String.format(format, *args) as compiled code calls it. */
internal object StringFormatHelper {
    fun format(args: Array<Any>, count: Int, format: String, source: String): String = String.format(format, *args.copyOf(count))
}
