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
 * com.belrozo.videobox takes them, each done once here and reached through the object below that
 * names it: the measure policy, the layout group with the density, the node's last setter, the
 * modifier materializer with the content group, and the closing groups.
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

internal object ColumnMeasurePolicyHelper {
    fun columnMeasurePolicy(first: Any, second: Any, composer: Composer, changed: Int, key: Int) = policyOf(true, first, second, composer, key)
}

internal object RowMeasurePolicyHelper {
    fun rowMeasurePolicy(first: Any, second: Any, composer: Composer, changed: Int, key: Int) = policyOf(false, first, second, composer, key)
}

internal object LayoutDensityHelper {
    fun startGroupAndReadDensity(composer: Composer, key: Int): Any = densityGroupOf(composer, key)
}

internal object NodeUpdaterHelper {
    fun skippableUpdater(node: Any, updater: Composer, viewConfiguration: ViewConfiguration, composer: Composer, current: Composer) =
        updaterOf(updater, viewConfiguration, composer)
}

internal object MaterializerHelper {
    fun materialize(changed: Int, materializer: Any, updater: Any, composer: Composer, key: Int) = materializeNode(changed, materializer, updater, composer, key)
}

internal object LayoutGroupHelper {
    fun endLayoutGroups(composer: Composer): Boolean = endNodeGroups(composer)
}

/** String.format(format, *args) as compiled code calls it. */
internal object StringFormatHelper {
    fun format(args: Array<Any>, count: Int, format: String, source: String): String = String.format(format, *args.copyOf(count))
}
