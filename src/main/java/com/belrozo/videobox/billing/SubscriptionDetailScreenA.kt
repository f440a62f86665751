/*
 * Builds a subscription plan screen directly on Jetpack Compose's Composer API, along with
 * fixed-state entry points that show it. SubscriptionDetailScreenA folds its arguments into
 * per-argument change flags and skips when none changed. Otherwise it resolves the modifier, reads
 * four dimensions and hands the state, callbacks and modifier to a lambda object inside
 * BillingTheme and a Surface. SelectPlansA draws the plan rows and a subscribe button in a
 * constraint layout; its measurer, scope and remeasure flag are remembered in the slot table, both
 * for the whole layout and for each row. Each of the seven argument-less ...A screens wraps one
 * fixed SubscriptionUiState in a flow and passes no-op callbacks. Every composable here except
 * SubscriptionLoadingContainer opens a restart group first and closes it last, registering a
 * lambda that reruns it when invalidated.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belrozo.videobox.billing

import I0.CompiledConstraintLayout
import I0.CompiledMeasurer
import J.CompiledSnapshotState
import J.CompiledUpdater
import androidx.compose.material3.CompiledMaterialTheme
import androidx.compose.material3.CompiledButton
import androidx.compose.material3.CompiledSurface
import p.CompiledBackground
import r0.CompiledPrimitiveResources
import t.CompiledSize
import us.zoom.proguard.ColumnMeasurePolicyHelper
import us.zoom.proguard.MaterializerHelper
import us.zoom.proguard.NodeUpdaterHelper
import us.zoom.proguard.SubscriptionUiState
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
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.internal.composableLambda
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.designInfoProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height

/**
 * Invokes loadingContent and then callApi inside a restart group, and skips both when neither
 * lambda differs from the instance stored last time. callApi is called directly from composition,
 * on every pass that runs the body, not once per screen.
 */
private fun LoadingContent(
    loadingContent: (Composer, Int) -> Unit,
    callApi: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // The key given to startRestartGroup is passed again to traceEventStart below. The
    // endRestartGroup after the if/else closes this group on both the skip path and the run path.
    val restartComposer: Composer = composer.startRestartGroup(947600875)
    // Bits 1–3 of dirty describe loadingContent. When the caller leaves them zero, changedInstance
    // decides: 4 if the lambda differs from the stored instance, 2 if not. Any nonzero value from
    // the caller is kept as is.
    var dirty: Int = if ((changed and 0xe) == 0) {
        (if (restartComposer.changedInstance(loadingContent)) 4 else 2) or changed
    } else {
        changed
    }
    // Bits 4–6 do the same for callApi, with 32 for changed and 16 for unchanged.
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(callApi)) 32 else 16)
    }
    // 0x5b keeps bit 0 plus the lowest and highest bit of each slot, and 18 is bits 1 and 4. With
    // both lambdas unchanged, dirty is 2 or 16 = 18 and the body is skipped. A new loadingContent
    // gives 4 or 16 = 20, which masks to 16, so the body runs.
    if ((dirty and 0x5b) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // traceEventStart and traceEventEnd are paired under the same isTraceInProgress() check; every
        // path that calls the one must also reach the other.
        if (isTraceInProgress()) {
            traceEventStart(
                947600875,
                dirty,
                -1,
                "com.belrozo.videobox.billing.LoadingContent (SubscriptionDetailScreenA.kt:35)"
            )
        }
        // Only the first slot (dirty and 0xe) is handed on, so loadingContent learns whether it
        // changed itself and nothing about callApi.
        loadingContent.invoke(restartComposer, dirty and 0xe)
        // Runs after loadingContent has emitted its content, and only on passes that reach this
        // branch.
        callApi.invoke()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // When endRestartGroup() returns non-null, the lambda passed to updateScope() reruns this function with the same
    // arguments and with bit 0 set in changed.
    val scopeUpdater = restartComposer.endRestartGroup()
    if (scopeUpdater != null) {
        scopeUpdater.updateScope { updatedComposer: Composer, _: Int ->
            LoadingContent(
                loadingContent,
                callApi,
                updatedComposer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}

/**
 * Error state with no-op callbacks. With no arguments of its own, the body is skipped only when
 * changed is exactly 0 and skipping is true.
 */
fun ErrorSmallScreenA(composer: Composer, changed: Int) {
    // Same restart-group shape as the other fixed-state screens below; among them, the key, the
    // trace label and the state passed in differ.
    val restartComposer: Composer = composer.startRestartGroup(2129245668)
    // changed == 0 means the caller set no force bit and no slot flag. Any nonzero value makes the
    // body run, including the 1 that the restart lambda below adds.
    if (changed == 0 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(
                2129245668,
                changed,
                -1,
                "com.belrozo.videobox.billing.ErrorSmallScreenA (SubscriptionDetailScreenA.kt:716)"
            )
        }
        // 224688 is 0x36db0: the slots of the five callbacks (bits 4–18) each get their two lower
        // bits, so they are taken as known and not compared, while the state slot is 0 and is
        // compared. 64 sets default bit 6, so the null modifier becomes Modifier.
        SubscriptionDetailScreenA(
            CompiledSnapshotState.collectAsState(
                MutableStateFlow(SubscriptionUiState(isError = true)),
                null,
                restartComposer,
                8,
                1
            ),
            { },
            { },
            { },
            { },
            { },
            null,
            restartComposer,
            224688,
            64
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // endRestartGroup returns null when the group recorded nothing that can invalidate it, and
    // then no restart lambda is registered.
    val scopeUpdater = restartComposer.endRestartGroup()
    if (scopeUpdater != null) {
        scopeUpdater.updateScope { updatedComposer: Composer, _: Int ->
            ErrorSmallScreenA(
                updatedComposer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}

/**
 * Shows SubscriptionDetailScreenA in its loading state. The only field set on SubscriptionUiState
 * is isLoading = true, the other fields keep their defaults, and all five callbacks are no-ops.
 */
fun LoadingScreenA(composer: Composer, changed: Int) {
    val restartComposer: Composer = composer.startRestartGroup(855049701)
    if (changed == 0 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(
                855049701,
                changed,
                -1,
                "com.belrozo.videobox.billing.LoadingScreenA (SubscriptionDetailScreenA.kt:605)"
            )
        }
        // The flow is created inside the body and nothing else holds it. No later value is ever
        // emitted into it, so the State passed on keeps the initial SubscriptionUiState.
        SubscriptionDetailScreenA(
            CompiledSnapshotState.collectAsState(
                MutableStateFlow(SubscriptionUiState(isLoading = true)),
                null,
                restartComposer,
                8,
                1
            ),
            { },
            { },
            { },
            { },
            { },
            null,
            restartComposer,
            224688,
            64
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scopeUpdater = restartComposer.endRestartGroup()
    if (scopeUpdater != null) {
        scopeUpdater.updateScope { updatedComposer: Composer, _: Int ->
            LoadingScreenA(
                updatedComposer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}

/**
 * Shows the plan picker with both prices given as strings and both free-trial counts set to 0.
 * isLoading and isError keep their defaults.
 */
fun SelectPlanScreenA(composer: Composer, changed: Int) {
    val restartComposer: Composer = composer.startRestartGroup(-1325409846)
    if (changed == 0 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(
                -1325409846,
                changed,
                -1,
                "com.belrozo.videobox.billing.SelectPlanScreenA (SubscriptionDetailScreenA.kt:618)"
            )
        }
        // The price strings carry the currency sign as well as currencySymbol. SelectPlansA
        // computes its discount from monthlyPriceAmount and annualPriceAmount, which are not
        // passed here, so the discount shown depends on how SubscriptionUiState fills those.
        SubscriptionDetailScreenA(
            CompiledSnapshotState.collectAsState(
                MutableStateFlow(
                    SubscriptionUiState(
                        currencySymbol = "$",
                        monthlyPrice = "$9.99",
                        monthlyFreeTrialDays = 0,
                        annualPrice = "$99.99",
                        annualFreeTrialDays = 0
                    )
                ),
                null,
                restartComposer,
                8,
                1
            ),
            { },
            { },
            { },
            { },
            { },
            null,
            restartComposer,
            224688,
            64
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scopeUpdater = restartComposer.endRestartGroup()
    if (scopeUpdater != null) {
        scopeUpdater.updateScope { updatedComposer: Composer, _: Int ->
            SelectPlanScreenA(
                updatedComposer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}

/**
 * Same prices as SelectPlanScreenA, but monthlyFreeTrialDays and annualFreeTrialDays are left out,
 * so they take whatever defaults SubscriptionUiState declares.
 */
fun SelectPlanScreenDarkA(composer: Composer, changed: Int) {
    val restartComposer: Composer = composer.startRestartGroup(932388832)
    if (changed == 0 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(
                932388832,
                changed,
                -1,
                "com.belrozo.videobox.billing.SelectPlanScreenDarkA (SubscriptionDetailScreenA.kt:660)"
            )
        }
        SubscriptionDetailScreenA(
            CompiledSnapshotState.collectAsState(
                MutableStateFlow(
                    SubscriptionUiState(
                        currencySymbol = "$",
                        monthlyPrice = "$9.99",
                        annualPrice = "$99.99"
                    )
                ),
                null,
                restartComposer,
                8,
                1
            ),
            { },
            { },
            { },
            { },
            { },
            null,
            restartComposer,
            224688,
            64
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scopeUpdater = restartComposer.endRestartGroup()
    if (scopeUpdater != null) {
        scopeUpdater.updateScope { updatedComposer: Composer, _: Int ->
            SelectPlanScreenDarkA(
                updatedComposer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}

/**
 * Plan picker with trials on both plans, 7 days for monthly and 30 for annual, alongside the same
 * $9.99 and $99.99 prices.
 */
fun SelectPlanScreenHasFreeTrialA(composer: Composer, changed: Int) {
    val restartComposer: Composer = composer.startRestartGroup(-685384198)
    if (changed == 0 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(
                -685384198,
                changed,
                -1,
                "com.belrozo.videobox.billing.SelectPlanScreenHasFreeTrialA (SubscriptionDetailScreenA.kt:639)"
            )
        }
        SubscriptionDetailScreenA(
            CompiledSnapshotState.collectAsState(
                MutableStateFlow(
                    SubscriptionUiState(
                        currencySymbol = "$",
                        monthlyPrice = "$9.99",
                        monthlyFreeTrialDays = 7,
                        annualPrice = "$99.99",
                        annualFreeTrialDays = 30
                    )
                ),
                null,
                restartComposer,
                8,
                1
            ),
            { },
            { },
            { },
            { },
            { },
            null,
            restartComposer,
            224688,
            64
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scopeUpdater = restartComposer.endRestartGroup()
    if (scopeUpdater != null) {
        scopeUpdater.updateScope { updatedComposer: Composer, _: Int ->
            SelectPlanScreenHasFreeTrialA(
                updatedComposer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}

/**
 * Passes the same SubscriptionUiState fields and values as SelectPlanScreenA, with its own group
 * key and trace label.
 */
fun SelectPlanSmallScreenA(composer: Composer, changed: Int) {
    val restartComposer: Composer = composer.startRestartGroup(811389419)
    if (changed == 0 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(
                811389419,
                changed,
                -1,
                "com.belrozo.videobox.billing.SelectPlanSmallScreenA (SubscriptionDetailScreenA.kt:696)"
            )
        }
        SubscriptionDetailScreenA(
            CompiledSnapshotState.collectAsState(
                MutableStateFlow(
                    SubscriptionUiState(
                        currencySymbol = "$",
                        monthlyPrice = "$9.99",
                        monthlyFreeTrialDays = 0,
                        annualPrice = "$99.99",
                        annualFreeTrialDays = 0
                    )
                ),
                null,
                restartComposer,
                8,
                1
            ),
            { },
            { },
            { },
            { },
            { },
            null,
            restartComposer,
            224688,
            64
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scopeUpdater = restartComposer.endRestartGroup()
    if (scopeUpdater != null) {
        scopeUpdater.updateScope { updatedComposer: Composer, _: Int ->
            SelectPlanSmallScreenA(
                updatedComposer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}

/**
 * Error state with the same arguments as ErrorSmallScreenA: isError = true, no-op callbacks, and
 * 224688 and 64 as flags.
 */
fun ErrorScreenA(composer: Composer, changed: Int) {
    val restartComposer: Composer = composer.startRestartGroup(-1307533775)
    if (changed == 0 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(
                -1307533775,
                changed,
                -1,
                "com.belrozo.videobox.billing.ErrorScreenA (SubscriptionDetailScreenA.kt:679)"
            )
        }
        SubscriptionDetailScreenA(
            CompiledSnapshotState.collectAsState(
                MutableStateFlow(SubscriptionUiState(isError = true)),
                null,
                restartComposer,
                8,
                1
            ),
            { },
            { },
            { },
            { },
            { },
            null,
            restartComposer,
            224688,
            64
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scopeUpdater = restartComposer.endRestartGroup()
    if (scopeUpdater != null) {
        scopeUpdater.updateScope { updatedComposer: Composer, _: Int ->
            ErrorScreenA(
                updatedComposer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}

/**
 * Each of the seven parameters before composer has a three-bit slot in changed and a bit in
 * default, from bit 0 for the state through bit 6 for modifier. The function folds both into dirty
 * and skips when every slot reports unchanged. Otherwise it resolves the modifier, reads four
 * dimensions and builds BillingTheme around a Surface whose content lambda object captures every
 * argument plus dirty.
 */
fun SubscriptionDetailScreenA(
    onUiStateChanged: State<SubscriptionUiState>,
    onCallApi: () -> Unit,
    onAnnualClicked: () -> Unit,
    onMonthlyClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    default: Int
) {
    val restartComposer: Composer = composer.startRestartGroup(-1498777623)
    // Collect which arguments changed so that recomposition can be skipped
    var dirty: Int
    // With default bit 0 set, the state slot becomes 6 and is not compared. Otherwise changed()
    // compares onUiStateChanged with the stored value by equality, unlike the callbacks below,
    // which use changedInstance and compare by identity.
    if ((default and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.changed(onUiStateChanged)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // For each callback, a set default bit fills both lower bits of its slot (0x30, 0x180, 0xc00,
    // 0x6000, 196608) and a nonzero caller slot is kept. A zero slot is settled by
    // changedInstance, where the lower value of each pair means unchanged.
    if ((default and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onCallApi)) 32 else 16)
    }
    if ((default and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onAnnualClicked)) 256 else 128)
    }
    if ((default and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onMonthlyClicked)) 2048 else 1024)
    }
    if ((default and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onSubscribeClicked)) 16384 else 8192)
    }
    if ((default and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onBackPressed)) 131072 else 65536)
    }
    // Bit 6 of default (0x40) marks the modifier as not supplied. It is replaced by Modifier only
    // when the body runs, not when it is skipped.
    val modifierDefault = default and 0x40
    // resolvedModifier starts as the caller's value, which is null when a fixed-state screen above
    // passes null together with bit 6.
    var resolvedModifier: Modifier? = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x380000 and changed) == 0) {
        // A null modifier with bit 6 clear is compared like any other value here and is later
        // passed on as null.
        dirty = dirty or (if (restartComposer.changed(modifier)) 1048576 else 524288)
    }
    // Skip test over all seven 3-bit argument slots plus bit 0. The mask 0x2db6db keeps bit 0 and
    // the lowest and highest bit of each slot; 599186 is 0x92492, which is only the lowest bit of
    // every slot. The body is skipped only when every slot has its lowest bit set and its highest
    // bit clear (values 2 or 6 in the first slot), bit 0 is clear, and skipping is true.
    if ((0x2db6db and dirty) == 599186 && restartComposer.skipping) {
        // Traced for the fixed-state screens: changed 0x36db0 leaves the state slot at 0, so
        // changed() fills it with 2 or 4, and bit 6 adds 0x180000. An unchanged state gives dirty
        // 0x1b6db2, which masks to 0x92492 = 599186, so the body is skipped. A changed state gives
        // 0x1b6db4, which masks to 0x92490, so the body runs.
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            resolvedModifier = Modifier
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1498777623,
                dirty,
                -1,
                "com.belrozo.videobox.billing.SubscriptionDetailScreenA (SubscriptionDetailScreenA.kt:278)"
            )
        }
        // The four dimension resources are read only when the body runs. They are passed, together
        // with dirty, into the Surface content, and none of them is used directly in this
        // function.
        val normalMargin = CompiledPrimitiveResources.dimensionResource(R.dimen.zm_margin_normal, restartComposer, 0)
        val bigMargin = CompiledPrimitiveResources.dimensionResource(R.dimen.zm_margin_32dp, restartComposer, 0)
        val bigMargin24dp = CompiledPrimitiveResources.dimensionResource(R.dimen.zm_margin_largest, restartComposer, 0)
        val headerHeight = CompiledPrimitiveResources.dimensionResource(R.dimen.zm_view_height_40dp, restartComposer, 0)
        BillingTheme(
            false,
            composableLambda(
                restartComposer,
                150942015,
                true,
                { themeComposer: Composer, themeChanged: Int ->
                    if ((themeChanged and 0xb) == 2 && themeComposer.skipping) {
                        // The theme lambda keeps bits 0, 1 and 3 of themeChanged. Its content is
                        // left as it was only when they equal 2 (bit 1 set, bits 0 and 3 clear)
                        // and skipping is true.
                        themeComposer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                150942015,
                                themeChanged,
                                -1,
                                "com.belrozo.videobox.billing.SubscriptionDetailScreenA.<anonymous> (SubscriptionDetailScreenA.kt:292)"
                            )
                        }
                        // The Surface color is the background of the current color scheme. Its
                        // content is a tracked composableLambda over a lambda object that captures
                        // all five callbacks, the state, the resolved modifier, the four
                        // dimensions and dirty. The layout under the Surface is defined there.
                        CompiledSurface.Surface(
                            null,
                            null,
                            CompiledMaterialTheme.Instance.colorScheme(themeComposer, CompiledMaterialTheme.stable).background,
                            0L,
                            0.0f,
                            0.0f,
                            null,
                            composableLambda(
                                themeComposer,
                                -745874726,
                                true,
                                `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1`(
                                    headerHeight,
                                    onBackPressed,
                                    dirty,
                                    bigMargin24dp,
                                    bigMargin,
                                    normalMargin,
                                    onUiStateChanged,
                                    onCallApi,
                                    resolvedModifier,
                                    onMonthlyClicked,
                                    onAnnualClicked,
                                    onSubscribeClicked
                                )
                            ),
                            themeComposer,
                            12582912,
                            123
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                }
            ),
            restartComposer,
            48,
            1
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // The restart lambda passes resolvedModifier, but default still carries bit 6, so on a rerun
    // the modifier is again replaced by Modifier.
    val scopeUpdater = restartComposer.endRestartGroup()
    if (scopeUpdater != null) {
        scopeUpdater.updateScope { updatedComposer: Composer, _: Int ->
            SubscriptionDetailScreenA(
                onUiStateChanged,
                onCallApi,
                onAnnualClicked,
                onMonthlyClicked,
                onSubscribeClicked,
                onBackPressed,
                resolvedModifier,
                updatedComposer,
                updateChangedFlags(changed or 1),
                default
            )
        }
    }
}

/**
 * Plan picker: one selectable row per plan label in a column, plus a subscribe button, placed
 * through the two references taken from scope.createRefs().
 */
fun SelectPlansA(
    onUiStateChanged: State<SubscriptionUiState>,
    onMonthlyClicked: () -> Unit,
    onAnnualClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // Bits 1–3 of dirty track the state, compared by equality through changed(). Bits 4–6 track
    // onMonthlyClicked, 7–9 onAnnualClicked and 10–12 onSubscribeClicked, each compared by
    // identity through changedInstance. This parameter order puts monthly before annual, the
    // reverse of SubscriptionDetailScreenA.
    val restartComposer: Composer = composer.startRestartGroup(1648077394)
    var dirty: Int = if ((changed and 0xe) == 0) {
        (if (restartComposer.changed(onUiStateChanged)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onMonthlyClicked)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onAnnualClicked)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onSubscribeClicked)) 2048 else 1024)
    }
    // 0x16db keeps bit 0 plus the lowest and highest bit of each of the four slots, and 1170 is 2
    // + 16 + 128 + 1024. With nothing changed, dirty masks to exactly 1170 and the body is
    // skipped. A new onSubscribeClicked puts 2048 in place of 1024, which the mask drops, leaving
    // 146, so the body runs.
    if ((dirty and 0x16db) == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(
                1648077394,
                dirty,
                -1,
                "com.belrozo.videobox.billing.SelectPlansA (SubscriptionDetailScreenA.kt:44)"
            )
        }
        // The whole picker fills the available size and is inset on every side by
        // zm_margin_medium.
        val layoutModifier: Modifier = CompiledSize.fillMaxSize(Modifier).padding(
            Dp(CompiledPrimitiveResources.dimensionResource(R.dimen.zm_margin_medium, restartComposer, 0)))
        // Remembered measurer, layout scope and remeasure state of the constraint layout
        restartComposer.startReplaceableGroup(-270267587)
        // Each of the three objects below is built only when rememberedValue() returns the
        // Composer.Empty marker and is then passed to updateRememberedValue(). The outer
        // startReplaceableGroup(-270267587) group stays open until the endReplaceableGroup() after
        // the layout call.
        restartComposer.startReplaceableGroup(-3687241)
        var cachedMeasurer: Any? = restartComposer.rememberedValue()
        val empty = Composer
        if (cachedMeasurer === empty.Empty) {
            cachedMeasurer = CompiledMeasurer()
            restartComposer.updateRememberedValue(cachedMeasurer)
        }
        restartComposer.endReplaceableGroup()
        // The three remembered values share the key -3687241 and are told apart only by their
        // order. Reordering them would hand each read another value's object and make these casts
        // fail.
        val measurer = cachedMeasurer as CompiledMeasurer
        restartComposer.startReplaceableGroup(-3687241)
        var cachedScope: Any? = restartComposer.rememberedValue()
        if (cachedScope === empty.Empty) {
            cachedScope = ConstraintLayoutScope()
            restartComposer.updateRememberedValue(cachedScope)
        }
        restartComposer.endReplaceableGroup()
        val scope = cachedScope as ConstraintLayoutScope
        restartComposer.startReplaceableGroup(-3687241)
        var cachedRemeasureState: Any? = restartComposer.rememberedValue()
        if (cachedRemeasureState === empty.Empty) {
            cachedRemeasureState = CompiledSnapshotState.mutableStateOf(false)
            restartComposer.updateRememberedValue(cachedRemeasureState)
        }
        restartComposer.endReplaceableGroup()
        // CompiledConstraintLayout.rememberConstraintLayoutMeasurePolicy yields the measure policy for the layout call and the callback that is invoked
        // when scope.helpersHashCode changes during the content pass.
        val measurePolicyPair = CompiledConstraintLayout.rememberConstraintLayoutMeasurePolicy(
            257,
            scope,
            cachedRemeasureState as MutableState<Boolean>,
            measurer,
            restartComposer,
            4544
        )
        val measurePolicy: MeasurePolicy = measurePolicyPair.first
        val onHelpersChanged: () -> Unit = measurePolicyPair.second
        // The layout's semantics set designInfoProvider to the same remembered measurer. Its
        // content is a tracked lambda that rebuilds the constraints and children on each run.
        m0.CompiledLayout.MultiMeasureLayout(
            layoutModifier.semantics {
                designInfoProvider = measurer
            },
            composableLambda(
                restartComposer,
                -819894182,
                true,
                { contentComposer: Composer, contentChanged: Int ->
                    if (((contentChanged and 0xb) xor 2) == 0 && contentComposer.skipping) {
                        // Same test as the theme lambda: xor with 2 is zero only when bits 0, 1
                        // and 3 of contentChanged equal 2, and the content is then skipped if
                        // skipping is true.
                        contentComposer.skipToGroupEnd()
                    } else {
                        val helpersHashCode = scope.helpersHashCode
                        // reset() clears the references and constraints of the previous pass, so
                        // createRefs() below starts over on every run instead of adding to what is
                        // already there.
                        scope.reset()
                        // Only the first two references are used: one for the plan list and one
                        // for the subscribe button.
                        val refs = scope.createRefs()
                        val planListRef = refs.component1()
                        val subscribeButtonRef = refs.component2()
                        // normalMargin keys both remembered constraint blocks below, while
                        // itemHeight keys only the button's block. smallMargin sets the corner
                        // radius of the list and is also passed to each row.
                        val smallMargin = CompiledPrimitiveResources.dimensionResource(R.dimen.zm_margin_small, contentComposer, 0)
                        val normalMargin = CompiledPrimitiveResources.dimensionResource(R.dimen.zm_margin_normal, contentComposer, 0)
                        val itemHeight = CompiledPrimitiveResources.dimensionResource(R.dimen.zm_item_height_normal, contentComposer, 0)
                        // The discount is computed from the numeric monthly and annual amounts of
                        // the current state, not from the price strings.
                        val percent: String = SubscriptionPriceUtil.getDiscountPercent(
                            onUiStateChanged.value.monthlyPriceAmount,
                            onUiStateChanged.value.annualPriceAmount
                        )
                        // The percent is formatted into the string resource, and a literal "%" is
                        // appended after the whole formatted text.
                        val discountText = r0.CompiledStringResources.stringResource(
                            R.string.zm_subscription_btn_pro_discount_287238,
                            arrayOf<Any>(percent),
                            contentComposer,
                            64
                        ) + "%"
                        // Read once here for the button label; each row below reads
                        // onUiStateChanged.value again to decide its own selection.
                        val isAnnualSelected = onUiStateChanged.value.isAnnualSelected
                        val annualLabel = r0.CompiledStringResources.stringResource(R.string.zm_subscription_annual_501873, contentComposer, 0)
                        val monthlyLabel = r0.CompiledStringResources.stringResource(R.string.zm_subscription_monthly_501873, contentComposer, 0)
                        // Rows are emitted in list order, annual first. isAnnual and the click
                        // handler come from comparing label text, so if both resources resolved to
                        // the same string, both rows would count as annual and both would call
                        // onAnnualClicked.
                        val planLabels = listOf(annualLabel, monthlyLabel)
                        val companion = Modifier
                        contentComposer.startReplaceableGroup(511388516)
                        // The two changed() calls are joined with the non-short-circuit or, so
                        // both run on every pass. Each reads its own slot, and skipping the second
                        // would shift every slot that follows.
                        val planListChanged = contentComposer.changed(subscribeButtonRef) or contentComposer.changed(normalMargin)
                        var planListConstraints: Any? = contentComposer.rememberedValue()
                        // Besides a key change, the lambda is also built whenever rememberedValue()
                        // returns the Composer.Empty marker.
                        if (planListChanged || planListConstraints === Composer.Empty) {
                            // This lambda object is the constraint block for planListRef in
                            // constrainAs below. It captures the button reference and normalMargin
                            // and is rebuilt only when one of those keys differs.
                            planListConstraints =
                                `SubscriptionDetailScreenAKt$SelectPlansA$1$1$1`(subscribeButtonRef, normalMargin)
                            contentComposer.updateRememberedValue(planListConstraints)
                        }
                        contentComposer.endReplaceableGroup()
                        // Order matters here. constrainAs binds the list to planListRef, clip then
                        // rounds it with radius smallMargin, and background comes after the clip,
                        // so the surfaceVariant fill follows the rounded shape.
                        val planListModifier: Modifier = CompiledBackground.background(
                            scope.constrainAs(companion, planListRef, planListConstraints as (Any?) -> Unit)
                                .clip(RoundedCornerShape(Dp(smallMargin))),
                            CompiledMaterialTheme.Instance.colorScheme(contentComposer, CompiledMaterialTheme.stable).surfaceVariant
                        )
                        // Outer column holding the plan list
                        contentComposer.startReplaceableGroup(-483455358)
                        val arrangement = Arrangement
                        val topArrangement = arrangement.Top
                        val alignmentCompanion = Alignment
                        // Both columns use Arrangement.Top, which stacks children from the top
                        // without adding space between them.
                        val planListPolicy: MeasurePolicy = ColumnMeasurePolicyHelper.columnMeasurePolicy(
                            alignmentCompanion,
                            topArrangement,
                            contentComposer,
                            0,
                            -1323940314
                        )
                        // Density, layout direction and view configuration are read from
                        // composition locals here and written to the new or reused node below.
                        val density: Density = contentComposer.consume(LocalDensity)
                        val layoutDirection: LayoutDirection = contentComposer.consume(LocalLayoutDirection)
                        val viewConfiguration: ViewConfiguration = contentComposer.consume(LocalViewConfiguration)
                        val nodeCompanion = ComposeUiNode
                        val nodeFactory = nodeCompanion.Constructor
                        val planListMaterializer = m0.CompiledLayout.materializerOf(planListModifier)
                        if (contentComposer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        // startReusableNode opens the node that the second endNode() below closes.
                        // On the first composition (inserting), a node is created from
                        // ComposeUiNode.Constructor; on later passes the existing node is reused.
                        contentComposer.startReusableNode()
                        if (contentComposer.inserting) {
                            contentComposer.createNode(nodeFactory)
                        } else {
                            contentComposer.useNode()
                        }
                        contentComposer.disableReusing()
                        val planListUpdater: Composer = CompiledUpdater.Updater(contentComposer)
                        // The measure policy, density and layout direction are set through the
                        // updater, in that order, before the modifier is materialized onto the
                        // node.
                        CompiledUpdater.set(planListUpdater, planListPolicy, nodeCompanion.SetMeasurePolicy)
                        CompiledUpdater.set(planListUpdater, density, nodeCompanion.SetDensity)
                        CompiledUpdater.set(planListUpdater, layoutDirection, nodeCompanion.SetLayoutDirection)
                        MaterializerHelper.materialize(
                            0,
                            planListMaterializer,
                            NodeUpdaterHelper.skippableUpdater(
                                nodeCompanion,
                                planListUpdater,
                                viewConfiguration,
                                contentComposer,
                                contentComposer
                            ),
                            contentComposer,
                            2058660585
                        )
                        // Inner column acting as the selectable group of plans
                        val groupModifier: Modifier = companion.selectableGroup()
                        // The inner column repeats the outer column's steps with its own policy,
                        // locals and node, nested inside the outer node, which is still open.
                        contentComposer.startReplaceableGroup(-483455358)
                        val groupPolicy: MeasurePolicy = ColumnMeasurePolicyHelper.columnMeasurePolicy(
                            alignmentCompanion,
                            arrangement.Top,
                            contentComposer,
                            0,
                            -1323940314
                        )
                        val groupDensity: Density = contentComposer.consume(LocalDensity)
                        val groupLayoutDirection: LayoutDirection = contentComposer.consume(LocalLayoutDirection)
                        val groupViewConfiguration: ViewConfiguration = contentComposer.consume(LocalViewConfiguration)
                        val groupNodeFactory = nodeCompanion.Constructor
                        val groupMaterializer = m0.CompiledLayout.materializerOf(groupModifier)
                        if (contentComposer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        contentComposer.startReusableNode()
                        if (contentComposer.inserting) {
                            contentComposer.createNode(groupNodeFactory)
                        } else {
                            contentComposer.useNode()
                        }
                        contentComposer.disableReusing()
                        val groupUpdater: Composer = CompiledUpdater.Updater(contentComposer)
                        CompiledUpdater.set(groupUpdater, groupPolicy, nodeCompanion.SetMeasurePolicy)
                        CompiledUpdater.set(groupUpdater, groupDensity, nodeCompanion.SetDensity)
                        CompiledUpdater.set(groupUpdater, groupLayoutDirection, nodeCompanion.SetLayoutDirection)
                        MaterializerHelper.materialize(
                            0,
                            groupMaterializer,
                            NodeUpdaterHelper.skippableUpdater(
                                nodeCompanion,
                                groupUpdater,
                                groupViewConfiguration,
                                contentComposer,
                                contentComposer
                            ),
                            contentComposer,
                            2058660585
                        )
                        // The loop runs inside one replaceable group. Every row's own group uses
                        // the same key, so rows are matched by position, which stays stable for
                        // this fixed two-entry list.
                        contentComposer.startReplaceableGroup(-664802943)
                        for (label in planLabels) {
                            val isAnnual = label == annualLabel
                            // Each row fills the width and is zm_margin_64dp tall; the dimension
                            // is read again on every iteration.
                            val itemModifier: Modifier = CompiledSize.fillMaxWidth(Modifier).height(
                                Dp(CompiledPrimitiveResources.dimensionResource(R.dimen.zm_margin_64dp, contentComposer, 0)))
                            // Selection follows the state, not the click. With isAnnualSelected
                            // true only the annual row is selected, and with false only the
                            // monthly row. A click only calls the handler, and the marker moves
                            // once the caller updates the state.
                            val selected = if (onUiStateChanged.value.isAnnualSelected) {
                                label == annualLabel
                            } else {
                                label == monthlyLabel
                            }
                            // The annual row calls onAnnualClicked; any other row calls
                            // onMonthlyClicked.
                            val onClick = if (isAnnual) onAnnualClicked else onMonthlyClicked
                            // selectable gets the selected flag, enabled = true and
                            // Role.RadioButton, so each row acts as a radio option and passes
                            // clicks to onClick.
                            val selectableModifier: Modifier = itemModifier.selectable(
                                selected,
                                true,
                                Role.RadioButton,
                                onClick
                            )
                            // Per-row copy of the same caching: every row gets its own measurer,
                            // scope and remeasure flag inside its own startReplaceableGroup(-270267587)
                            // group, closed at the end of the iteration.
                            contentComposer.startReplaceableGroup(-270267587)
                            contentComposer.startReplaceableGroup(-3687241)
                            var cachedItemMeasurer: Any? = contentComposer.rememberedValue()
                            val itemEmpty = Composer
                            if (cachedItemMeasurer === itemEmpty.Empty) {
                                cachedItemMeasurer = CompiledMeasurer()
                                contentComposer.updateRememberedValue(cachedItemMeasurer)
                            }
                            contentComposer.endReplaceableGroup()
                            val itemMeasurer = cachedItemMeasurer as CompiledMeasurer
                            contentComposer.startReplaceableGroup(-3687241)
                            var cachedItemScope: Any? = contentComposer.rememberedValue()
                            if (cachedItemScope === itemEmpty.Empty) {
                                cachedItemScope = ConstraintLayoutScope()
                                contentComposer.updateRememberedValue(cachedItemScope)
                            }
                            contentComposer.endReplaceableGroup()
                            val itemScope = cachedItemScope as ConstraintLayoutScope
                            contentComposer.startReplaceableGroup(-3687241)
                            var cachedItemRemeasureState: Any? = contentComposer.rememberedValue()
                            if (cachedItemRemeasureState === itemEmpty.Empty) {
                                cachedItemRemeasureState = CompiledSnapshotState.mutableStateOf(false)
                                contentComposer.updateRememberedValue(cachedItemRemeasureState)
                            }
                            contentComposer.endReplaceableGroup()
                            // Each row builds its own measure policy from its own scope, remeasure
                            // flag and measurer, the same way the outer layout does.
                            val itemPolicyPair = CompiledConstraintLayout.rememberConstraintLayoutMeasurePolicy(
                                257,
                                itemScope,
                                cachedItemRemeasureState as MutableState<Boolean>,
                                itemMeasurer,
                                contentComposer,
                                4544
                            )
                            val itemMeasurePolicy: MeasurePolicy = itemPolicyPair.first
                            val itemOnHelpersChanged: () -> Unit = itemPolicyPair.second
                            // The row's content lambda object receives the row scope, the row's
                            // helpers callback, the state, all three labels, both margins,
                            // isAnnual and discountText; what the row shows is decided there.
                            m0.CompiledLayout.MultiMeasureLayout(
                                selectableModifier.semantics {
                                    designInfoProvider = itemMeasurer
                                },
                                composableLambda(
                                    contentComposer,
                                    -819894182,
                                    true,
                                    `SubscriptionDetailScreenAKt$SelectPlansA$lambda$13$lambda$11$lambda$10$lambda$9$$inlined$ConstraintLayout$2`(
                                        itemScope,
                                        0,
                                        itemOnHelpersChanged,
                                        onUiStateChanged,
                                        label,
                                        annualLabel,
                                        monthlyLabel,
                                        normalMargin,
                                        smallMargin,
                                        isAnnual,
                                        discountText
                                    )
                                ),
                                itemMeasurePolicy,
                                contentComposer,
                                48,
                                0
                            )
                            // Closes this row's -270267587 group before the next iteration opens
                            // its own.
                            contentComposer.endReplaceableGroup()
                        }
                        // These closers must stay balanced with the openers above. The two endNode()
                        // calls end the inner group column and then the outer plan-list column,
                        // and each endReplaceableGroup() ends one startReplaceableGroup() group. Adding
                        // an opener above without its closer here leaves the groups unbalanced.
                        contentComposer.endReplaceableGroup()
                        contentComposer.endReplaceableGroup()
                        contentComposer.endNode()
                        contentComposer.endReplaceableGroup()
                        contentComposer.endReplaceableGroup()
                        contentComposer.endReplaceableGroup()
                        contentComposer.endNode()
                        contentComposer.endReplaceableGroup()
                        contentComposer.endReplaceableGroup()
                        val buttonCompanion = Modifier
                        // The button's constraint block is remembered under normalMargin,
                        // planListRef and itemHeight, again joined with the non-short-circuit or,
                        // so all three slots are read on each pass.
                        contentComposer.startReplaceableGroup(1618982084)
                        val buttonChanged = contentComposer.changed(normalMargin) or
                            contentComposer.changed(planListRef) or
                            contentComposer.changed(itemHeight)
                        var buttonConstraints: Any? = contentComposer.rememberedValue()
                        if (buttonChanged || buttonConstraints === Composer.Empty) {
                            buttonConstraints =
                                `SubscriptionDetailScreenAKt$SelectPlansA$1$3$1`(normalMargin, planListRef, itemHeight)
                            contentComposer.updateRememberedValue(buttonConstraints)
                        }
                        contentComposer.endReplaceableGroup()
                        // Binds the button to subscribeButtonRef with that block. The bare
                        // Modifier companion is the base, so the button carries no other modifier.
                        val buttonModifier: Modifier = scope.constrainAs(
                            buttonCompanion,
                            subscribeButtonRef,
                            buttonConstraints as (Any?) -> Unit
                        )
                        // The button's first color argument is primary from the current color
                        // scheme, read again each time this lambda runs.
                        val buttonColors: ButtonColors = androidx.compose.material3.CompiledButtonDefaults.Instance.buttonColors(
                            CompiledMaterialTheme.Instance.colorScheme(contentComposer, CompiledMaterialTheme.stable).primary,
                            0L,
                            0L,
                            0L,
                            contentComposer,
                            androidx.compose.material3.CompiledButtonDefaults.stable shl 12,
                            14
                        )
                        // The button corners use normalMargin as their radius, while the plan list
                        // uses smallMargin.
                        val buttonShape = RoundedCornerShape(Dp(normalMargin))
                        // The last-but-one argument moves the onSubscribeClicked slot (bits 10–12
                        // of dirty) down to bits 1–3, the slot of the first argument of CompiledButton.Button:
                        // 1024 >> 9 = 2, 2048 >> 9 = 4.
                        CompiledButton.Button(
                            onSubscribeClicked,
                            buttonModifier,
                            true,
                            buttonShape,
                            buttonColors,
                            null,
                            null,
                            null,
                            null,
                            composableLambda(
                                contentComposer,
                                292927552,
                                true,
                                `SubscriptionDetailScreenAKt$SelectPlansA$1$4`(isAnnualSelected, onUiStateChanged)
                            ),
                            contentComposer,
                            ((dirty shr 9) and 0xe) or 0x30000180,
                            480
                        )
                        // helpersHashCode was read from scope.helpersHashCode before the children were built,
                        // so onHelpersChanged runs only when building them changed that value, not
                        // on every pass.
                        if (scope.helpersHashCode != helpersHashCode) {
                            onHelpersChanged.invoke()
                        }
                    }
                }
            ),
            measurePolicy,
            restartComposer,
            48,
            0
        )
        // Closes the -270267587 group opened before the remembered values, after the layout call
        // has returned.
        restartComposer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scopeUpdater = restartComposer.endRestartGroup()
    if (scopeUpdater != null) {
        // A rerun passes the same four arguments. Because changed gets bit 0, the masked dirty can
        // never equal 1170, so the body always runs on a restart.
        scopeUpdater.updateScope { updatedComposer: Composer, _: Int ->
            SelectPlansA(
                onUiStateChanged,
                onMonthlyClicked,
                onAnnualClicked,
                onSubscribeClicked,
                updatedComposer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}

/** LoadingContent under the name that screen A's content calls. */
internal fun SubscriptionLoadingContainer(loadingContent: Any, callApi: () -> Unit, composer: Composer, changed: Int) =
    LoadingContent(loadingContent.composable(), callApi, composer, changed)
