/*
 * Holds thirteen composable lambdas, each built once through composableLambdaInstance with its own
 * integer key and kept in a field, so every composition gets the same instance. lambda9 assembles
 * a ZMStandardBottomSheet from the others. lambda3 and lambda8 each lay out a Box with a centered
 * button whose content comes from lambda2 or lambda7, and lambda6 places two icon buttons with
 * icons from lambda4 and lambda5. lambda12 builds a similar Box around lambda11, lambda10 emits
 * only a label, and lambda1 and lambda13 emit nothing. Each body runs in order: skip check,
 * optional trace start, UI calls, optional trace end.
 */
package us.zoom.prism.compose.widgets.bottomsheet

import D.a_2

import E.c_2
import E.f_2

import G0.Density
import G0.Dp

import J.Applier
import J.ComposablesKt
import J.Composer
import J.ComposerKt
import J.Updater

import Q.ComposableLambdaKt

import U.Alignment
import U.Modifier

import androidx.compose.material3.ButtonKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.ui.platform.CompositionLocalsKt

import m0.LayoutKt

import o0.ComposeUiNode

import t.BoxKt
import t.BoxScopeInstance
import t.ColumnScope
import t.PaddingKt
import t.PaddingValues
import t.RowScope
import t.SizeKt

import us.zoom.proguard.BoxEndHelper
import us.zoom.proguard.BoxPolicyHelper
import us.zoom.proguard.DensityGroupHelper
import us.zoom.proguard.MaterializerHelper
import us.zoom.proguard.NodeUpdaterHelper

/**
 * Container object for composable lambda singletons.
 */
@Suppress("ktlint")
internal object `ComposableSingletons$ZMPrismBottomSheetKt` {
    /**
     * Singleton instance of composable lambda 1 (empty lambda).
     */
    val lambda1: (RowScope, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(
        282597575, false
    ) { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            // The body is skipped only when changed masked with 0x51 equals 16 and the composer
            // allows skipping; for example changed = 16 gives 16, so the previous output is kept,
            // while changed = 17 gives 17 and runs the body again.
            composer.skipToGroupEnd()
        } else {
            // Start and end are checked separately, so an event is opened and closed only while a
            // trace is recording.
            if (ComposerKt.isTraceInProgress()) {
                // The key here is the one given to composableLambdaInstance above, which ties the
                // trace event to this lambda; keys must stay distinct between lambdas.
                ComposerKt.traceEventStart(
                    282597575,
                    changed,
                    -1,
                    "us.zoom.prism.compose.widgets.bottomsheet.ComposableSingletons\$ZMPrismBottomSheetKt.lambda-1.<anonymous> (ZMPrismBottomSheet.kt:105)"
                )
            }

            // Closes the event opened above; there are no UI calls between the two, so a row slot
            // given this lambda draws nothing.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * Singleton instance of composable lambda 2 (button text for the standard sheet content).
     */
    val lambda2: (RowScope, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(
        646666742, false
    ) { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            // Same mask test as lambda1: 0x51 keeps bits 0, 4 and 6, and only the value 16 among
            // them lets an unchanged call be skipped.
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    646666742,
                    changed,
                    -1,
                    "us.zoom.prism.compose.widgets.bottomsheet.ComposableSingletons\$ZMPrismBottomSheetKt.lambda-2.<anonymous> (ZMPrismBottomSheet.kt:205)"
                )
            }

            // The text "Sheet Content" is what lambda3 shows inside its centered button; lambda11
            // emits the same text for lambda12.
            TextKt.b("Sheet Content", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131070)

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * Singleton instance of composable lambda 3 (sheet content of ZMStandardBottomSheet with a centered button).
     */
    val lambda3: (ColumnScope, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(
        1783656748, false
    ) { scope: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            // When skipped, the Box below is not rebuilt and the composer jumps to the end of this
            // lambda's group.
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1783656748,
                    changed,
                    -1,
                    "us.zoom.prism.compose.widgets.bottomsheet.ComposableSingletons\$ZMPrismBottomSheetKt.lambda-3.<anonymous> (ZMPrismBottomSheet.kt:198)"
                )
            }

            // Inlined Box layout node
            val modifierCompanion = Modifier.Companion
            // The Box modifier starts from Modifier.Companion and is later handed to
            // LayoutKt.materializerOf, which turns it into the node's modifier during
            // materialization.
            val boxModifier = SizeKt.l(modifierCompanion, 0.0f, 1, null)
            // Opens a group keyed 733328855; the group and node calls from here to the end must
            // keep this order, since the composer matches them by position and key on
            // recomposition.
            composer.startReplaceableGroup(733328855)
            val alignmentCompanion = Alignment.Companion
            // The measure policy comes from BoxPolicyHelper with Alignment.Companion and false;
            // the key -1323940314 is passed to that helper together with the composer.
            val measurePolicy = BoxPolicyHelper.measurePolicy(alignmentCompanion, false, composer, 0, -1323940314)
            // Reading density, layout direction and view configuration through consume records
            // this lambda as a reader, so a change in any of those locals recomposes the Box.
            val density = composer.consume(CompositionLocalsKt.getLocalDensity())
            val layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection())
            val viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration())
            val nodeCompanion = ComposeUiNode.Companion
            val factory = nodeCompanion.getConstructor()
            val materializer = LayoutKt.materializerOf(boxModifier)
            // Node creation needs an Applier; if the composer's applier fails this check,
            // ComposablesKt.invalidApplier is called before any node work.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition (inserting) a new node is built with the ComposeUiNode
            // constructor; on recomposition useNode takes the existing node instead, so its state
            // is kept.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater = Updater.a(composer)
            // Each Updater.c call receives a value and the matching setter from
            // ComposeUiNode.Companion: first the measure policy, then density, then layout
            // direction.
            Updater.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy())
            Updater.c(updater, density, nodeCompanion.getSetDensity())
            Updater.c(updater, layoutDirection, nodeCompanion.getSetLayoutDirection())
            // materialize gets the materializer for boxModifier and the updater returned once
            // NodeUpdaterHelper has added the view configuration; 2058660585 is forwarded with the
            // composer.
            MaterializerHelper.materialize(
                0, materializer,
                NodeUpdaterHelper.setViewConfiguration(nodeCompanion, updater, viewConfiguration, composer, composer),
                composer, 2058660585
            )
            // align with Alignment.Center places the child in the middle of the Box regardless of
            // the Box's own default alignment.
            val buttonModifier = BoxScopeInstance.INSTANCE.align(modifierCompanion, alignmentCompanion.getCenter())
            // Passes an empty click lambda, the centered modifier and lambda2 as content to
            // ButtonKt.a, so a tap changes nothing.
            ButtonKt.a({ }, buttonModifier, false, null, null, null, null, null, null, lambda2, composer, 805306374, 508)

            // traceEventEnd depends on the Boolean returned by BoxEndHelper.endBoxAndCheckTrace,
            // and that call runs on every pass that built the Box, so it must stay after the
            // button.
            if (BoxEndHelper.endBoxAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * Singleton instance of composable lambda 4 (icon of the first action button).
     */
    val lambda4: (Composer, Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(1098523722, false) { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 2 && composer.skipping) {
                // Two-argument lambdas use mask 0xB with target 2: changed = 2 gives 2 and skips
                // when allowed, while changed = 3 gives 3 and recomposes.
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1098523722,
                        changed,
                        -1,
                        "us.zoom.prism.compose.widgets.bottomsheet.ComposableSingletons\$ZMPrismBottomSheetKt.lambda-4.<anonymous> (ZMPrismBottomSheet.kt:176)"
                    )
                }
                // The modifier chain applies PaddingKt.i with Dp.j(4f) to Modifier.Companion, then
                // SizeKt.v with Dp.j(24f); lambda5 builds the identical chain.
                val iconModifier = SizeKt.v(PaddingKt.i(Modifier.Companion, Dp.j(4f)), Dp.j(24f))
                // The image is built by c_2.a from a_2.a and goes to IconKt.b with the modifier
                // above.
                IconKt.b(c_2.a(a_2.a), "", iconModifier, 0L, composer, 432, 8)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        }

    /**
     * Singleton instance of composable lambda 5 (icon of the second action button).
     */
    val lambda5: (Composer, Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(1841946625, false) { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1841946625,
                        changed,
                        -1,
                        "us.zoom.prism.compose.widgets.bottomsheet.ComposableSingletons\$ZMPrismBottomSheetKt.lambda-5.<anonymous> (ZMPrismBottomSheet.kt:188)"
                    )
                }
                val iconModifier = SizeKt.v(PaddingKt.i(Modifier.Companion, Dp.j(4f)), Dp.j(24f))
                // Differs from lambda4 only here: the image is built by f_2.a from the same a_2.a.
                IconKt.b(f_2.a(a_2.a), "", iconModifier, 0L, composer, 432, 8)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        }

    /**
     * Singleton instance of composable lambda 6 (two icon buttons as bottom sheet actions).
     */
    val lambda6: (RowScope, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(
        -747631059, false
    ) { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -747631059,
                    changed,
                    -1,
                    "us.zoom.prism.compose.widgets.bottomsheet.ComposableSingletons\$ZMPrismBottomSheetKt.lambda-6.<anonymous> (ZMPrismBottomSheet.kt:173)"
                )
            }

            // Both IconButton calls get an empty onClick, so pressing either does nothing; their
            // content slots are lambda4 and lambda5, read from this object's fields when this body
            // runs.
            IconButtonKt.IconButton({ }, null, false, null, null, lambda4, composer, 196614, 30)
            IconButtonKt.IconButton({ }, null, false, null, null, lambda5, composer, 196614, 30)

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * Singleton instance of composable lambda 7 (button text for main content).
     */
    val lambda7: (RowScope, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(
        -1806437164, false
    ) { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            // The skip test matches lambda2; when it holds, the text below is not emitted again.
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1806437164,
                    changed,
                    -1,
                    "us.zoom.prism.compose.widgets.bottomsheet.ComposableSingletons\$ZMPrismBottomSheetKt.lambda-7.<anonymous> (ZMPrismBottomSheet.kt:221)"
                )
            }

            // The text "Main Content" is the content of the button that lambda8 centers inside its
            // padded Box.
            TextKt.b("Main Content", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131070)

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * Singleton instance of composable lambda 8 (main content with center alignment).
     */
    val lambda8: (PaddingValues, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(
        -80734582, false
    ) { innerPadding: PaddingValues, composer: Composer, changed: Int ->
        // Marks the padding as changed or not when the caller left it undecided
        val dirty = if ((changed and 0xe) == 0) (if (composer.changed(innerPadding)) 4 else 2) or changed else changed
        // With changed = 16 and innerPadding equal to its remembered value, dirty = 2 or 16 = 18,
        // and 18 masked with 0x5b is 18, so the body may be skipped; with changed = 0, the same
        // padding gives dirty = 2, which fails the test and runs the body.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -80734582,
                    changed,
                    -1,
                    "us.zoom.prism.compose.widgets.bottomsheet.ComposableSingletons\$ZMPrismBottomSheetKt.lambda-8.<anonymous> (ZMPrismBottomSheet.kt:211)"
                )
            }

            // Inlined Box layout node
            val modifierCompanion = Modifier.Companion
            // innerPadding from the caller goes through PaddingKt.padding before SizeKt.l, so a
            // new padding value changes boxModifier and, through the materializer, the node.
            val boxModifier = SizeKt.l(PaddingKt.padding(modifierCompanion, innerPadding), 0.0f, 1, null)
            val alignmentCompanion = Alignment.Companion
            // Unlike lambda3 and lambda12, this Box remembers its measure policy with
            // rememberBoxMeasurePolicy for Alignment.Center and no minimum-constraint propagation.
            val contentAlignment = alignmentCompanion.getCenter()
            composer.startReplaceableGroup(733328855)
            val measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, composer, 6)
            // Density here comes from DensityGroupHelper.startGroupAndGetDensity with key
            // -1323940314; the cast throws ClassCastException if anything other than a Density is
            // returned.
            val density = DensityGroupHelper.startGroupAndGetDensity(composer, -1323940314) as Density
            val layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection())
            val viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration())
            val nodeCompanion = ComposeUiNode.Companion
            val factory = nodeCompanion.getConstructor()
            val materializer = LayoutKt.materializerOf(boxModifier)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater = Updater.a(composer)
            Updater.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy())
            Updater.c(updater, density, nodeCompanion.getSetDensity())
            Updater.c(updater, layoutDirection, nodeCompanion.getSetLayoutDirection())
            MaterializerHelper.materialize(
                0, materializer,
                NodeUpdaterHelper.setViewConfiguration(nodeCompanion, updater, viewConfiguration, composer, composer),
                composer, 2058660585
            )
            val buttonModifier = BoxScopeInstance.INSTANCE.align(modifierCompanion, alignmentCompanion.getCenter())
            // The same centered-button pattern as lambda3, with lambda7 supplying the button
            // content.
            ButtonKt.a({ }, buttonModifier, false, null, null, null, null, null, null, lambda7, composer, 805306374, 508)

            if (BoxEndHelper.endBoxAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * Singleton instance of composable lambda 9 (standard bottom sheet example).
     */
    val lambda9: (Composer, Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(-1116297787, false) { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 2 && composer.skipping) {
                // The same 0xB test as lambda4; a skipped pass leaves the whole sheet from the
                // previous composition in place.
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1116297787,
                        changed,
                        -1,
                        "us.zoom.prism.compose.widgets.bottomsheet.ComposableSingletons\$ZMPrismBottomSheetKt.lambda-9.<anonymous> (ZMPrismBottomSheet.kt:168)"
                    )
                }
                // The Dp.j(300f) result is passed as the fifth argument of ZMStandardBottomSheet.
                val sheetHeight = Dp.j(300f)
                // Builds the sheet from lambda3, lambda6 and lambda8 plus the strings "Title" and
                // "Close"; the nulls and the three trailing integers are passed as given, and
                // their positions must match ZMStandardBottomSheet's parameter order.
                ZMStandardBottomSheet(
                    null, null, lambda3, null, sheetHeight, null, null, "Title", "Close", lambda6, lambda8,
                    composer, 918577536, 6, 107
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        }

    /**
     * Singleton instance of composable lambda 10 (button text).
     */
    val lambda10: (RowScope, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(
        1934541078, false
    ) { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1934541078,
                    changed,
                    -1,
                    "us.zoom.prism.compose.widgets.bottomsheet.ComposableSingletons\$ZMPrismBottomSheetKt.lambda-10.<anonymous> (ZMPrismBottomSheet.kt:286)"
                )
            }

            // Only the text differs from lambda2 and lambda7; the skip and trace steps are the
            // same.
            TextKt.b("Show Bottom Sheet", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 131070)

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * Singleton instance of composable lambda 11 (button text for the modal sheet content).
     */
    val lambda11: (RowScope, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(
        -1681051314, false
    ) { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1681051314,
                    changed,
                    -1,
                    "us.zoom.prism.compose.widgets.bottomsheet.ComposableSingletons\$ZMPrismBottomSheetKt.lambda-11.<anonymous> (ZMPrismBottomSheet.kt:299)"
                )
            }

            // lambda12 places this lambda inside its button, just as lambda3 does with lambda2.
            TextKt.b("Sheet Content", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131070)

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * Singleton instance of composable lambda 12 (content for ZMModalBottomSheet).
     */
    val lambda12: (ColumnScope, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(
        263555076, false
    ) { scope: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    263555076,
                    changed,
                    -1,
                    "us.zoom.prism.compose.widgets.bottomsheet.ComposableSingletons\$ZMPrismBottomSheetKt.lambda-12.<anonymous> (ZMPrismBottomSheet.kt:294)"
                )
            }

            // Inlined Box layout node
            val modifierCompanion = Modifier.Companion
            // The Box modifier applies SizeKt.o with Dp.j(300f) and then SizeKt.n; the node setup
            // after it repeats lambda3 step for step.
            val boxModifier = SizeKt.n(SizeKt.o(modifierCompanion, Dp.j(300f)), 0.0f, 1, null)
            composer.startReplaceableGroup(733328855)
            val alignmentCompanion = Alignment.Companion
            val measurePolicy = BoxPolicyHelper.measurePolicy(alignmentCompanion, false, composer, 0, -1323940314)
            val density = composer.consume(CompositionLocalsKt.getLocalDensity())
            val layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection())
            val viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration())
            val nodeCompanion = ComposeUiNode.Companion
            val factory = nodeCompanion.getConstructor()
            val materializer = LayoutKt.materializerOf(boxModifier)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater = Updater.a(composer)
            Updater.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy())
            Updater.c(updater, density, nodeCompanion.getSetDensity())
            Updater.c(updater, layoutDirection, nodeCompanion.getSetLayoutDirection())
            MaterializerHelper.materialize(
                0, materializer,
                NodeUpdaterHelper.setViewConfiguration(nodeCompanion, updater, viewConfiguration, composer, composer),
                composer, 2058660585
            )
            val buttonModifier = BoxScopeInstance.INSTANCE.align(modifierCompanion, alignmentCompanion.getCenter())
            // The button is centered in the Box, has an empty click lambda and shows lambda11 as
            // its content.
            ButtonKt.a({ }, buttonModifier, false, null, null, null, null, null, null, lambda11, composer, 805306374, 508)

            // Closed the same way as lambda3: the trace event ends only when
            // BoxEndHelper.endBoxAndCheckTrace returns true.
            if (BoxEndHelper.endBoxAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    /**
     * Singleton instance of composable lambda 13 (empty lambda).
     */
    val lambda13: (RowScope, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(
        829484877, false
    ) { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    829484877,
                    changed,
                    -1,
                    "us.zoom.prism.compose.widgets.bottomsheet.ComposableSingletons\$ZMPrismBottomSheetKt.lambda-13.<anonymous> (ZMPrismBottomSheet.kt:328)"
                )
            }

            // Like lambda1, this lambda emits no UI and only opens and closes its trace event
            // under its own key 829484877.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
