/*
 * Builds one pass of a ConstraintLayout body: a centered title, a rounded card with a bold line
 * and four checkmark rows, a label between two horizontal dividers placed against a guideline at
 * 40% of the height, a Surface whose content receives the plan callbacks, and a footnote whose
 * text depends on the UI state. The class is invoked as a (Composer, Int) function, with every
 * input captured by its constructor. Each child's constraint lambda is kept in the slot table and
 * rebuilt only when one of its keys changes. The scope's helper hash is read first and compared
 * last, so onHelpersChanged can fire once per pass, after every child exists.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belrozo.videobox.billing

import J.CompiledUpdater
import androidx.compose.material3.CompiledDivider
import androidx.compose.material3.CompiledText
import androidx.compose.material3.CompiledMaterialTheme
import androidx.compose.material3.CompiledSurface
import kotlin.jvm.internal.Lambda
import m0.CompiledLayout
import p.CompiledDarkTheme
import p.CompiledImage
import t.CompiledPadding
import t.CompiledColumn
import us.zoom.proguard.ColumnMeasurePolicyHelper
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
import androidx.compose.material3.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Applier
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size

/**
 * Acts as a two-argument function object (Lambda arity 2) that can be passed wherever a (Composer,
 * Int) -> Unit is expected. All of its inputs are read-only constructor values, so different
 * margins, heights or callbacks need a new instance.
 */
class SubscriptionDetailScreenAConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val bigMargin24dp: Float,
    private val bigMargin: Float,
    private val normalMargin: Float,
    private val onUiStateChanged: State<*>,
    private val deviceScreenHeight: Int,
    private val uiScreenHeight: Int,
    private val onCallApi: () -> Unit,
    private val dirty: Int,
    private val modifier: Modifier,
    private val onMonthlyClicked: () -> Unit,
    private val onAnnualClicked: () -> Unit,
    private val onSubscribeClicked: () -> Unit,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Emits the children in a fixed order: header, card, left divider, label, right divider,
     * surface, footnote. The composer matches groups and nodes by key and position between passes,
     * so adding, removing or reordering a child shifts every later slot. Any conditional call has
     * to sit inside its own group, as the footnote branch does.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int): Unit {
        // The body is skipped only when bits 0, 1 and 3 of changedFlags are exactly 0, 1 and 0,
        // and composer.skipping is true. For example, 2 gives (2 and 0xb) xor 2 = 0, so it can skip. 3
        // gives 1 and 10 gives 8, so both run the body.
        if (((changedFlags and 0xb) xor 2) == 0 && composer.skipping) {
            // This path leaves every node and remembered value from the previous pass in place, so
            // the scope is not reset and onHelpersChanged is not checked.
            composer.skipToGroupEnd()
        } else {
            // This value is read before scope.reset() runs and before any child is added. The check at
            // the end therefore compares against the value at entry, and moving this line below
            // the children would hide a change.
            val helpersHashCode = scope.helpersHashCode
            // Clearing the scope before the refs, the guideline and the constrainAs calls register
            // again keeps this pass's registrations from piling onto those of the last pass.
            scope.reset()
            val layoutScope = scope
            // Seven references are used, one per constrained child: header, card, both dividers,
            // label, surface and footnote. They are read positionally, so the componentN index
            // decides which child each one belongs to.
            val refs = layoutScope.createRefs()
            val headerRef = refs.component1()
            val cardRef = refs.component2()
            val leftDividerRef = refs.component3()
            val rightDividerRef = refs.component4()
            val selectRef = refs.component5()
            val surfaceRef = refs.component6()
            val descriptionRef = refs.component7()
            // The guideline lies at 40% of the layout height measured from the top, so in a layout
            // 1000 px tall it sits 400 px down. The card, both dividers and the label use it.
            // Creating it also feeds scope.helpersHashCode, which the check at the end compares.
            val guideline = layoutScope.createGuidelineFromTop(0.4f)
            // The checkmark follows the system theme: the blue drawable in dark mode and the green
            // one otherwise. All four rows share this id.
            val checkmarkResId =
                if (CompiledDarkTheme.isSystemInDarkTheme(composer, 0)) R.drawable.zm_blue_checkmarks else R.drawable.zm_green_checkmarks
            // Every constrainAs below starts from the bare Modifier companion, so no child
            // inherits another child's modifiers.
            val modifierCompanion = Modifier

            // Header column, placed above the card
            composer.startReplaceableGroup(1157296644)
            // The header constraints capture only cardRef, so that is the only key. The lambda
            // stored by the previous pass is reused unless cardRef reports a change or the stored
            // slot equals Composer.Empty.
            val cardRefChanged = composer.changed(cardRef)
            // On the first pass this returns Composer.Empty, which forces the build below. On
            // later passes it returns the object stored in this slot last time.
            var headerConstraints = composer.rememberedValue()
            if (cardRefChanged || headerConstraints == Composer.Empty) {
                headerConstraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$1$1`(cardRef)
                // The write must happen inside the same group as the read above, so it fills the
                // slot that was just read.
                composer.updateRememberedValue(headerConstraints)
            }
            composer.endReplaceableGroup()
            // constrainAs ties headerRef and its constraints to the modifier that the header
            // column receives, and this is how the layout learns where to place the column.
            val headerModifier =
                layoutScope.constrainAs(modifierCompanion, headerRef, headerConstraints as (Any?) -> Unit)
            val headerArrangement = Arrangement.Center
            val headerAlignment = Alignment.CenterHorizontally
            composer.startReplaceableGroup(-483455358)
            // The header column is built from Arrangement.Center on its main axis and
            // CenterHorizontally across it.
            val headerMeasurePolicy = CompiledColumn.columnMeasurePolicy(headerArrangement, headerAlignment, composer, 54)
            val headerDensity = LayoutDensityHelper.startGroupAndReadDensity(composer, -1323940314) as Density
            // consume reads the composition-local value in effect at this point of the tree, so a
            // provider above this layout that overrides layout direction or view configuration
            // reaches the node.
            val headerLayoutDirection = composer.consume(LocalLayoutDirection)
            val headerViewConfiguration = composer.consume(LocalViewConfiguration)
            val headerNodeCompanion = ComposeUiNode
            val headerFactory = headerNodeCompanion.Constructor
            val headerSkippable = CompiledLayout.materializerOf(headerModifier)
            // The applier has to be checked before any node is created. invalidApplier throws,
            // which ends the pass before the tree is touched.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // inserting is true while this position's slots are written for the first time, and
            // only then is a new node built from the factory. On later passes useNode picks up the
            // existing node, so its children and state carry over.
            if (composer.inserting) {
                composer.createNode(headerFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val headerUpdater = CompiledUpdater.Updater(composer)
            // The measure policy, density and layout direction read in this pass are pushed
            // through the updater before the modifier is materialized, so a change in any of them
            // reaches the existing node.
            CompiledUpdater.set(headerUpdater, headerMeasurePolicy, headerNodeCompanion.SetMeasurePolicy)
            CompiledUpdater.set(headerUpdater, headerDensity, headerNodeCompanion.SetDensity)
            CompiledUpdater.set(headerUpdater, headerLayoutDirection, headerNodeCompanion.SetLayoutDirection)
            MaterializerHelper.materialize(
                0,
                headerSkippable,
                NodeUpdaterHelper.skippableUpdater(
                    headerNodeCompanion,
                    headerUpdater,
                    headerViewConfiguration,
                    composer,
                    composer
                ),
                composer,
                2058660585
            )
            val headerColumnScope = ColumnScopeInstance
            val title = r0.CompiledStringResources.stringResource(R.string.zm_subscription_upgrade_title_501873, composer, 0)
            val noMargin = 0f
            // Padding runs start, top, end, bottom, so only the top gets a margin. With bigMargin
            // at 16f, the title sits 16 dp below the column top and has no gap on the other sides.
            val titleModifier = modifierCompanion.padding(
                Dp(noMargin),
                Dp(bigMargin),
                Dp(noMargin),
                Dp(noMargin))
            // TextOverflow.Ellipsis is passed with the title, so text that does not fit is cut
            // with an ellipsis.
            val titleStyle = CompiledMaterialTheme.Instance.typography(composer, CompiledMaterialTheme.stable).titleLarge
            CompiledText.Text(
                title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Ellipsis, false, 1, 0,
                null, titleStyle, composer, 0, 3120, 55292
            )
            LayoutGroupHelper.endLayoutGroups(composer)

            // Card with the feature list
            val bigMargin24dpValue = Dp(bigMargin24dp)
            val cardBigMarginValue = Dp(bigMargin)
            // This array must hold every value the card lambda below captures. A captured value
            // missing from the keys would leave the lambda from an earlier pass in use with old
            // numbers. The margins are keyed as Dp values while the lambda receives the raw
            // floats.
            val cardKeys = arrayOf<Any?>(headerRef, bigMargin24dpValue, guideline, cardBigMarginValue)
            composer.startReplaceableGroup(-568225417)
            var cardKeysChanged = false
            // The bound must equal the array size. With four keys, indexes 0 to 3 are checked. A
            // fifth key added without raising the bound would never be compared, and a bound above
            // the size throws ArrayIndexOutOfBoundsException.
            for (index in 0 until 4) {
                // Kotlin's Boolean `or` is eager, so composer.changed is called for every key even after
                // one has reported a change. Switching to `||` would skip the calls for the later
                // keys once any key changed.
                cardKeysChanged = cardKeysChanged or composer.changed(cardKeys[index])
            }
            var cardConstraints = composer.rememberedValue()
            // Suppose bigMargin24dp moves from 24f to 32f. Dp(32) differs from the stored Dp(24),
            // so changed returns true and a lambda holding the new floats replaces the stored one.
            // If all four keys match, the previous lambda is reused.
            if (cardKeysChanged || cardConstraints == Composer.Empty) {
                cardConstraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$3$1`(
                    headerRef,
                    bigMargin24dp,
                    guideline,
                    bigMargin
                )
                composer.updateRememberedValue(cardConstraints)
            }
            composer.endReplaceableGroup()
            // clip comes before the background added next, so the surfaceVariant fill takes the 8
            // dp rounded corners. With the order swapped, the fill would show square corners.
            val cardModifier = layoutScope.constrainAs(modifierCompanion, cardRef, cardConstraints as (Any?) -> Unit)
                .clip(RoundedCornerShape(Dp(8f)))
            val theme = CompiledMaterialTheme.Instance
            val themeKey = CompiledMaterialTheme.stable
            val cardBackgroundModifier = p.CompiledBackground.background(cardModifier, theme.colorScheme(composer, themeKey).surfaceVariant, null, 2, null)
            composer.startReplaceableGroup(-483455358)
            val arrangement = Arrangement
            val cardArrangement = arrangement.Top
            val alignment = Alignment
            // The card column stacks its children from the top. Every line inside it supplies its
            // own padding, and that padding sets the gaps.
            val cardMeasurePolicy = ColumnMeasurePolicyHelper.columnMeasurePolicy(alignment, cardArrangement, composer, 0, -1323940314)
            val cardDensity = composer.consume(LocalDensity)
            val cardLayoutDirection = composer.consume(LocalLayoutDirection)
            val cardViewConfiguration = composer.consume(LocalViewConfiguration)
            val nodeCompanion = ComposeUiNode
            val cardFactory = nodeCompanion.Constructor
            val cardSkippable = CompiledLayout.materializerOf(cardBackgroundModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(cardFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val cardUpdater = CompiledUpdater.Updater(composer)
            CompiledUpdater.set(cardUpdater, cardMeasurePolicy, nodeCompanion.SetMeasurePolicy)
            CompiledUpdater.set(cardUpdater, cardDensity, nodeCompanion.SetDensity)
            CompiledUpdater.set(cardUpdater, cardLayoutDirection, nodeCompanion.SetLayoutDirection)
            MaterializerHelper.materialize(
                0,
                cardSkippable,
                NodeUpdaterHelper.skippableUpdater(nodeCompanion, cardUpdater, cardViewConfiguration, composer, composer),
                composer,
                2058660585
            )
            val cardColumnScope = ColumnScopeInstance
            // The icon size comes from a text-size dimension and is used as both width and height,
            // so the four icons track that dimension. All rows share this one value.
            val checkmarkSize = r0.CompiledPrimitiveResources.dimensionResource(R.dimen.zm_ui_kit_text_size_24sp, composer, 0)
            val firstDescription = r0.CompiledStringResources.stringResource(R.string.zm_subscription_description_1_501873, composer, 0)
            val rowModifierCompanion = Modifier
            val firstDescriptionMargin = normalMargin
            // The bold line gets normalMargin on start, top and end and none on the bottom,
            // because the next row adds its own top margin. With normalMargin at 8f, consecutive
            // lines end up 8 dp apart.
            val firstDescriptionModifier = rowModifierCompanion.padding(
                Dp(firstDescriptionMargin),
                Dp(firstDescriptionMargin),
                Dp(firstDescriptionMargin),
                Dp(noMargin))
            val firstDescriptionStyle = theme.typography(composer, themeKey).bodyLarge
            // Only this line is given FontWeight.Bold. The four rows below use the plain bodyLarge
            // style.
            CompiledText.Text(
                firstDescription, firstDescriptionModifier, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L,
                0, false, 0, 0, null, firstDescriptionStyle, composer, 196608, 0, 65500
            )

            // First checkmark row
            val firstRowAlignment = alignment.Top
            val firstRowMargin = normalMargin
            val firstRowModifier =
                rowModifierCompanion.padding(Dp(firstRowMargin), Dp(firstRowMargin), Dp(firstRowMargin), Dp(noMargin))
            composer.startReplaceableGroup(693286680)
            // Every row opens a group with the same key. Like the other repeated keys, they are
            // matched by position, so a row added conditionally would need its own wrapping group.
            val firstRowMeasurePolicy = RowMeasurePolicyHelper.rowMeasurePolicy(arrangement, firstRowAlignment, composer, 48, -1323940314)
            val firstRowDensity = composer.consume(LocalDensity)
            val firstRowLayoutDirection = composer.consume(LocalLayoutDirection)
            val firstRowViewConfiguration = composer.consume(LocalViewConfiguration)
            val firstRowFactory = nodeCompanion.Constructor
            val firstRowSkippable = CompiledLayout.materializerOf(firstRowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(firstRowFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val firstRowUpdater = CompiledUpdater.Updater(composer)
            CompiledUpdater.set(firstRowUpdater, firstRowMeasurePolicy, nodeCompanion.SetMeasurePolicy)
            CompiledUpdater.set(firstRowUpdater, firstRowDensity, nodeCompanion.SetDensity)
            CompiledUpdater.set(firstRowUpdater, firstRowLayoutDirection, nodeCompanion.SetLayoutDirection)
            MaterializerHelper.materialize(
                0,
                firstRowSkippable,
                NodeUpdaterHelper.skippableUpdater(
                    nodeCompanion,
                    firstRowUpdater,
                    firstRowViewConfiguration,
                    composer,
                    composer
                ),
                composer,
                2058660585
            )
            val rowScope = RowScopeInstance
            CompiledImage.Image(
                r0.CompiledPainterResources.painterResource(checkmarkResId, composer, 0), null,
                CompiledPadding.padding(rowModifierCompanion.size(Dp(checkmarkSize)), 0f, 0f, 3, null), null, null, 0f, null,
                composer, 56, 120
            )
            // The text is padded only at its start, by normalMargin, which places it beside the
            // icon. With normalMargin at 8f, the gap between icon and text is 8 dp.
            CompiledText.Text(
                r0.CompiledStringResources.stringResource(R.string.zm_subscription_description_2_501873, composer, 0),
                rowModifierCompanion.padding(
                    Dp(normalMargin),
                    Dp(noMargin),
                    Dp(noMargin),
                    Dp(noMargin)),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                theme.typography(composer, themeKey).bodyLarge, composer, 0, 0, 65532
            )
            LayoutGroupHelper.endLayoutGroups(composer)

            // Second checkmark row
            val secondRowAlignment = alignment.Top
            // The second row uses the same margins as the first: normalMargin on start, top and
            // end, none at the bottom.
            val secondRowMargin = normalMargin
            val secondRowModifier =
                rowModifierCompanion.padding(Dp(secondRowMargin), Dp(secondRowMargin), Dp(secondRowMargin), Dp(noMargin))
            composer.startReplaceableGroup(693286680)
            val secondRowMeasurePolicy =
                RowMeasurePolicyHelper.rowMeasurePolicy(arrangement, secondRowAlignment, composer, 48, -1323940314)
            val secondRowDensity = composer.consume(LocalDensity)
            val secondRowLayoutDirection = composer.consume(LocalLayoutDirection)
            val secondRowViewConfiguration = composer.consume(LocalViewConfiguration)
            val secondRowFactory = nodeCompanion.Constructor
            val secondRowSkippable = CompiledLayout.materializerOf(secondRowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(secondRowFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val secondRowUpdater = CompiledUpdater.Updater(composer)
            CompiledUpdater.set(secondRowUpdater, secondRowMeasurePolicy, nodeCompanion.SetMeasurePolicy)
            CompiledUpdater.set(secondRowUpdater, secondRowDensity, nodeCompanion.SetDensity)
            CompiledUpdater.set(secondRowUpdater, secondRowLayoutDirection, nodeCompanion.SetLayoutDirection)
            MaterializerHelper.materialize(
                0,
                secondRowSkippable,
                NodeUpdaterHelper.skippableUpdater(
                    nodeCompanion,
                    secondRowUpdater,
                    secondRowViewConfiguration,
                    composer,
                    composer
                ),
                composer,
                2058660585
            )
            CompiledImage.Image(
                r0.CompiledPainterResources.painterResource(checkmarkResId, composer, 0), null,
                CompiledPadding.padding(rowModifierCompanion.size(Dp(checkmarkSize)), 0f, 0f, 3, null), null, null, 0f, null,
                composer, 56, 120
            )
            CompiledText.Text(
                r0.CompiledStringResources.stringResource(R.string.zm_subscription_description_3_501873, composer, 0),
                rowModifierCompanion.padding(
                    Dp(normalMargin),
                    Dp(noMargin),
                    Dp(noMargin),
                    Dp(noMargin)),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                theme.typography(composer, themeKey).bodyLarge, composer, 0, 0, 65532
            )
            LayoutGroupHelper.endLayoutGroups(composer)

            // Third checkmark row
            val thirdRowAlignment = alignment.Top
            // The third row keeps the shared margins. Its text differs only in the resource id.
            val thirdRowMargin = normalMargin
            val thirdRowModifier =
                rowModifierCompanion.padding(Dp(thirdRowMargin), Dp(thirdRowMargin), Dp(thirdRowMargin), Dp(noMargin))
            composer.startReplaceableGroup(693286680)
            val thirdRowMeasurePolicy = RowMeasurePolicyHelper.rowMeasurePolicy(arrangement, thirdRowAlignment, composer, 48, -1323940314)
            val thirdRowDensity = composer.consume(LocalDensity)
            val thirdRowLayoutDirection = composer.consume(LocalLayoutDirection)
            val thirdRowViewConfiguration = composer.consume(LocalViewConfiguration)
            val thirdRowFactory = nodeCompanion.Constructor
            val thirdRowSkippable = CompiledLayout.materializerOf(thirdRowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(thirdRowFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val thirdRowUpdater = CompiledUpdater.Updater(composer)
            CompiledUpdater.set(thirdRowUpdater, thirdRowMeasurePolicy, nodeCompanion.SetMeasurePolicy)
            CompiledUpdater.set(thirdRowUpdater, thirdRowDensity, nodeCompanion.SetDensity)
            CompiledUpdater.set(thirdRowUpdater, thirdRowLayoutDirection, nodeCompanion.SetLayoutDirection)
            MaterializerHelper.materialize(
                0,
                thirdRowSkippable,
                NodeUpdaterHelper.skippableUpdater(
                    nodeCompanion,
                    thirdRowUpdater,
                    thirdRowViewConfiguration,
                    composer,
                    composer
                ),
                composer,
                2058660585
            )
            CompiledImage.Image(
                r0.CompiledPainterResources.painterResource(checkmarkResId, composer, 0), null,
                CompiledPadding.padding(rowModifierCompanion.size(Dp(checkmarkSize)), 0f, 0f, 3, null), null, null, 0f, null,
                composer, 56, 120
            )
            CompiledText.Text(
                r0.CompiledStringResources.stringResource(R.string.zm_subscription_description_4_501873, composer, 0),
                rowModifierCompanion.padding(
                    Dp(normalMargin),
                    Dp(noMargin),
                    Dp(noMargin),
                    Dp(noMargin)),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                theme.typography(composer, themeKey).bodyLarge, composer, 0, 0, 65532
            )
            LayoutGroupHelper.endLayoutGroups(composer)

            // Last checkmark row, with a bottom margin
            val lastRowAlignment = alignment.Top
            // This is the only row that pads its bottom as well, so the card ends normalMargin
            // below the last line. With 8f, all four sides get 8 dp.
            val lastRowMargin = normalMargin
            val lastRowModifier =
                rowModifierCompanion.padding(Dp(lastRowMargin), Dp(lastRowMargin), Dp(lastRowMargin), Dp(lastRowMargin))
            composer.startReplaceableGroup(693286680)
            val lastRowMeasurePolicy = RowMeasurePolicyHelper.rowMeasurePolicy(arrangement, lastRowAlignment, composer, 48, -1323940314)
            val lastRowDensity = composer.consume(LocalDensity)
            val lastRowLayoutDirection = composer.consume(LocalLayoutDirection)
            val lastRowViewConfiguration = composer.consume(LocalViewConfiguration)
            val lastRowFactory = nodeCompanion.Constructor
            val lastRowSkippable = CompiledLayout.materializerOf(lastRowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(lastRowFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val lastRowUpdater = CompiledUpdater.Updater(composer)
            CompiledUpdater.set(lastRowUpdater, lastRowMeasurePolicy, nodeCompanion.SetMeasurePolicy)
            CompiledUpdater.set(lastRowUpdater, lastRowDensity, nodeCompanion.SetDensity)
            CompiledUpdater.set(lastRowUpdater, lastRowLayoutDirection, nodeCompanion.SetLayoutDirection)
            MaterializerHelper.materialize(
                0,
                lastRowSkippable,
                NodeUpdaterHelper.skippableUpdater(
                    nodeCompanion,
                    lastRowUpdater,
                    lastRowViewConfiguration,
                    composer,
                    composer
                ),
                composer,
                2058660585
            )
            CompiledImage.Image(
                r0.CompiledPainterResources.painterResource(checkmarkResId, composer, 0), null,
                CompiledPadding.padding(rowModifierCompanion.size(Dp(checkmarkSize)), 0f, 0f, 3, null), null, null, 0f, null,
                composer, 56, 120
            )
            CompiledText.Text(
                r0.CompiledStringResources.stringResource(R.string.zm_subscription_description_5_501873, composer, 0),
                rowModifierCompanion.padding(
                    Dp(normalMargin),
                    Dp(noMargin),
                    Dp(noMargin),
                    Dp(noMargin)),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                theme.typography(composer, themeKey).bodyLarge, composer, 0, 0, 65532
            )
            // These calls close, innermost first, what the last row and the card still have open.
            // The first endNode closes the last row's node and the second closes the card's node.
            // The count and order must match the starts above, or the composer's group stack ends
            // up unbalanced.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Divider left of the "select" label
            val dividerMargin = r0.CompiledPrimitiveResources.dimensionResource(R.dimen.zm_share_toolbar_margin, composer, 0)
            val leftDividerColor = r0.CompiledColorResources.colorResource(R.color.zm_v1_gray_400, composer, 0)
            // Both dividers are 1 dp thick and use the same gray, which is read once for each
            // divider.
            val dividerThicknessDp = 1f
            val leftDividerThickness = dividerThicknessDp
            val leftDividerMarginValue = Dp(dividerMargin)
            val leftBigMarginValue = Dp(bigMargin)
            val leftNormalMarginValue = Dp(normalMargin)
            // The key order differs from the order the lambda takes its arguments, which is
            // harmless because only whether any key changed matters. The order must still stay the
            // same between passes, since each changed call compares against the slot in its own
            // position.
            val leftDividerKeys =
                arrayOf<Any?>(guideline, leftDividerMarginValue, leftBigMarginValue, selectRef, leftNormalMarginValue)
            composer.startReplaceableGroup(-568225417)
            var leftDividerKeysChanged = false
            for (index in 0 until 5) {
                leftDividerKeysChanged = leftDividerKeysChanged or composer.changed(leftDividerKeys[index])
            }
            var leftDividerConstraints = composer.rememberedValue()
            // For example, if the select reference or the guideline compares unequal to the stored
            // one, a fresh lambda with the current margins replaces the old one. If all five keys
            // match, the previous lambda is kept.
            if (leftDividerKeysChanged || leftDividerConstraints == Composer.Empty) {
                leftDividerConstraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$5$1`(
                    guideline,
                    dividerMargin,
                    bigMargin,
                    selectRef,
                    normalMargin
                )
                composer.updateRememberedValue(leftDividerConstraints)
            }
            composer.endReplaceableGroup()
            // The divider's modifier starts from the bare Modifier. Its thickness and color are
            // passed as separate arguments.
            CompiledDivider.HorizontalDivider(
                layoutScope.constrainAs(
                    rowModifierCompanion,
                    leftDividerRef,
                    leftDividerConstraints as (Any?) -> Unit
                ),
                leftDividerThickness,
                leftDividerColor,
                composer,
                48,
                0
            )

            // "Select" label between the dividers
            val selectText = r0.CompiledStringResources.stringResource(R.string.zm_subscription_select_378649, composer, 0)
            // The label text is centered and drawn in its own gray, with the bodyLarge style taken
            // from the theme.
            val selectTextAlign = TextAlign.centerValue()
            val selectColor = r0.CompiledColorResources.colorResource(R.color.zm_v1_gray_B400, composer, 0)
            val selectStyle = CompiledMaterialTheme.Instance.typography(composer, CompiledMaterialTheme.stable).bodyLarge
            val selectModifierCompanion = Modifier
            composer.startReplaceableGroup(1157296644)
            // The label's constraints capture only the guideline, so the guideline is their only
            // key.
            val guidelineChanged = composer.changed(guideline)
            var selectConstraints = composer.rememberedValue()
            if (guidelineChanged || selectConstraints == Composer.Empty) {
                selectConstraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$6$1`(guideline)
                composer.updateRememberedValue(selectConstraints)
            }
            composer.endReplaceableGroup()
            CompiledText.Text(
                selectText,
                layoutScope.constrainAs(selectModifierCompanion, selectRef, selectConstraints as (Any?) -> Unit),
                selectColor, 0L, null, null, null, 0L, null, F0.CompiledTextAlign.box(selectTextAlign), 0L, 0, false, 0, 0, null,
                selectStyle, composer, 0, 0, 65016
            )

            // Divider right of the "select" label
            val rightDividerColor = r0.CompiledColorResources.colorResource(R.color.zm_v1_gray_400, composer, 0)
            val rightDividerThickness = dividerThicknessDp
            val rightDividerMarginValue = Dp(dividerMargin)
            val rightNormalMarginValue = Dp(normalMargin)
            val rightBigMarginValue = Dp(bigMargin)
            // These keys cover the same values as the left divider's but in a different order.
            // Each array is compared against its own slots, so the two groups never share keys.
            val rightDividerKeys =
                arrayOf<Any?>(guideline, rightDividerMarginValue, selectRef, rightNormalMarginValue, rightBigMarginValue)
            composer.startReplaceableGroup(-568225417)
            var rightDividerKeysChanged = false
            for (index in 0 until 5) {
                rightDividerKeysChanged = rightDividerKeysChanged or composer.changed(rightDividerKeys[index])
            }
            var rightDividerConstraints = composer.rememberedValue()
            if (rightDividerKeysChanged || rightDividerConstraints == Composer.Empty) {
                rightDividerConstraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$7$1`(
                    guideline,
                    dividerMargin,
                    selectRef,
                    normalMargin,
                    bigMargin
                )
                composer.updateRememberedValue(rightDividerConstraints)
            }
            composer.endReplaceableGroup()
            // selectModifierCompanion is just the Modifier companion, so this divider carries none
            // of the label's settings.
            CompiledDivider.HorizontalDivider(
                layoutScope.constrainAs(
                    selectModifierCompanion,
                    rightDividerRef,
                    rightDividerConstraints as (Any?) -> Unit
                ),
                rightDividerThickness,
                rightDividerColor,
                composer,
                48,
                0
            )

            // Surface holding the plan options
            val surfaceTheme = CompiledMaterialTheme.Instance
            val surfaceThemeKey = CompiledMaterialTheme.stable
            // The surface uses the theme's background color, while the card above uses
            // surfaceVariant, so the plan area is a different color from the card.
            val surfaceColor = surfaceTheme.colorScheme(composer, surfaceThemeKey).background
            val surfaceModifierCompanion = Modifier
            composer.startReplaceableGroup(1157296644)
            val selectRefChanged = composer.changed(selectRef)
            var surfaceConstraints = composer.rememberedValue()
            // The surface's constraints capture only selectRef, so the surface moves together with
            // the label.
            if (selectRefChanged || surfaceConstraints == Composer.Empty) {
                surfaceConstraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$8$1`(selectRef)
                composer.updateRememberedValue(surfaceConstraints)
            }
            composer.endReplaceableGroup()
            // composableLambda stores its wrapper under the given key and puts in the new block on
            // each pass. The surface content therefore sees the current callbacks, state and dirty
            // flags without the Surface node being rebuilt.
            CompiledSurface.Surface(
                layoutScope.constrainAs(surfaceModifierCompanion, surfaceRef, surfaceConstraints as (Any?) -> Unit),
                null,
                surfaceColor,
                0L,
                0f,
                0f,
                null,
                composableLambda(
                    composer,
                    -1331215426,
                    true,
                    `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$9`(
                        onUiStateChanged,
                        onCallApi,
                        dirty,
                        modifier,
                        bigMargin,
                        onMonthlyClicked,
                        onAnnualClicked,
                        onSubscribeClicked
                    )
                ),
                composer,
                12582912,
                122
            )

            // Description below the surface depends on the current UI state
            val description: String
            // Reading the state's value during composition subscribes this body to it, so a new
            // primaryValue or secondaryValue reruns it. The cast throws ClassCastException if the
            // state holds another type. With 0 and 0, or any two values of zero or less, the first
            // string is used. With 0 and 3, the second one is used.
            if ((onUiStateChanged.value as SubscriptionUiState).primaryValue <= 0 &&
                (onUiStateChanged.value as SubscriptionUiState).secondaryValue <= 0
            ) {
                // The two branches pass different keys to composer.startReplaceableGroup. Keep those keys distinct
                // from each other.
                composer.startReplaceableGroup(-1695031010)
                description = r0.CompiledStringResources.stringResource(R.string.zm_subscription_description_527186, composer, 0)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1695031135)
                description = r0.CompiledStringResources.stringResource(R.string.zm_subscription_description_287238, composer, 0)
                composer.endReplaceableGroup()
            }
            // The footnote uses its own gray with the smaller bodySmall style.
            val descriptionColor = r0.CompiledColorResources.colorResource(R.color.zm_v1_gray_2700, composer, 0)
            val descriptionStyle = surfaceTheme.typography(composer, surfaceThemeKey).bodySmall
            val descriptionBigMarginValue = Dp(bigMargin)
            val descriptionNormalMarginValue = Dp(normalMargin)
            // The screen heights are compared as plain Ints. Equal heights on the next pass keep
            // the old lambda, and a rotation that changes either height rebuilds it.
            val descriptionKeys = arrayOf<Any?>(
                deviceScreenHeight,
                uiScreenHeight,
                descriptionBigMarginValue,
                surfaceRef,
                descriptionNormalMarginValue
            )
            composer.startReplaceableGroup(-568225417)
            var descriptionKeysChanged = false
            for (index in 0 until 5) {
                descriptionKeysChanged = descriptionKeysChanged or composer.changed(descriptionKeys[index])
            }
            var descriptionConstraints = composer.rememberedValue()
            // Suppose uiScreenHeight goes from 800 to 600. changed reports the difference and a
            // new lambda capturing 600 replaces the stored one. The margins are compared as Dp
            // values but captured as floats.
            if (descriptionKeysChanged || descriptionConstraints == Composer.Empty) {
                descriptionConstraints = `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$10$1`(
                    deviceScreenHeight,
                    uiScreenHeight,
                    bigMargin,
                    surfaceRef,
                    normalMargin
                )
                composer.updateRememberedValue(descriptionConstraints)
            }
            composer.endReplaceableGroup()
            // The footnote's text changes with the state, but its constraints do not, because the
            // state is not among its keys.
            CompiledText.Text(
                description,
                layoutScope.constrainAs(
                    surfaceModifierCompanion,
                    descriptionRef,
                    descriptionConstraints as (Any?) -> Unit
                ),
                descriptionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                descriptionStyle, composer, 0, 0, 65528
            )
            // onHelpersChanged fires only when scope.helpersHashCode differs from its value at entry. It runs
            // after every child has been added, so it is never called in the middle of the layout.
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged.invoke()
            }
        }
        return Unit
    }
}
