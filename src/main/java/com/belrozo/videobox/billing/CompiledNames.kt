/*
 * Narrows loosely typed call-site arguments into the typed forms the billing screens' composables
 * and constraint lambdas take. Callbacks arrive as () -> Any? and pass through unit(), the UI
 * state arrives as State<*>, a null Modifier becomes the empty Modifier companion, and a Float
 * becomes a Dp only where the target's parameter is a Dp. The adapters keep no state, so whether a
 * result is reused is up to the caller: the screen-A constraint-layout content stores each
 * constraint lambda with updateRememberedValue and rebuilds it only when one of its keys changes.
 */
@file:Suppress("FunctionName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

// The compiled names under which screens A and B call their lambdas and helpers (the compiler's
// names of the classes and functions that stand under readable names in this package): one function
// each, pointing at the class or function that the tree holds, a Dp passed as its Float.
package com.belrozo.videobox.billing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import J.call
import J.composable
import us.zoom.proguard.SubscriptionUiState

/**
 * The cast is unchecked, so any Function0 passes it, and the same object is passed on without a
 * wrapper.
 */
private fun Function0<Any?>.unit(): () -> Unit = this as () -> Unit

/**
 * A row's composable content as the block of a compiled composable lambda (a lambda of arity 3). The block is new at
 * each composition of its caller, and the compiled block recomposes then; the content, a composable lambda with a
 * group of its own, is forced to as well (with the caller's flags alone it skipped, keeping what it had captured).
 */
private fun rowContent(content: Any): (RowScope, Composer, Int) -> Unit =
    { scope, composer, changed -> content.composable<Function3<RowScope, Composer, Int, Any?>>().invoke(scope, composer, changed or 1) }

/**
 * The three margins and headerHeight stay raw Floats here and are passed in the same positional
 * order. A null modifier becomes Modifier, so the callee never receives null.
 */
fun `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1`(
    headerHeight: Float, onBackPressed: () -> Any?, dirty: Int, bigMargin24dp: Float, bigMargin: Float, normalMargin: Float,
    onUiStateChanged: State<*>, onCallApi: () -> Any?, modifier: Modifier?, onMonthlyClicked: () -> Any?,
    onAnnualClicked: () -> Any?, onSubscribeClicked: () -> Any?
): Any = SubscriptionDetailScreenALambda(
    headerHeight, onBackPressed.unit(), dirty, bigMargin24dp, bigMargin, normalMargin, onUiStateChanged, onCallApi.unit(), modifier ?: Modifier,
    onMonthlyClicked.unit(), onAnnualClicked.unit(), onSubscribeClicked.unit()
)

/**
 * This only forwards the measurer.
 */
internal fun `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$invoke$lambda$17$lambda$16$$inlined$ConstraintLayout$1`(measurer: Measurer) =
    SubscriptionDetailScreenASemanticsLambda(measurer)

/**
 * The arguments go to the screen-A constraint-layout content in its constructor order. Building it
 * composes nothing: the returned (Composer, Int) -> Unit draws the screen only when the caller
 * invokes it.
 */
fun `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$invoke$lambda$17$lambda$16$$inlined$ConstraintLayout$2`(
    scope: ConstraintLayoutScope, changed: Int, onHelpersChanged: () -> Any?, bigMargin24dp: Float, bigMargin: Float, normalMargin: Float,
    onUiStateChanged: State<*>, deviceScreenHeight: Int, uiScreenHeight: Int, onCallApi: () -> Any?, dirty: Int, modifier: Modifier,
    onMonthlyClicked: () -> Any?, onAnnualClicked: () -> Any?, onSubscribeClicked: () -> Any?
): Any = SubscriptionDetailScreenAConstraintLayoutContent(
    scope, changed, onHelpersChanged.unit(), bigMargin24dp, bigMargin, normalMargin, onUiStateChanged, deviceScreenHeight, uiScreenHeight,
    onCallApi.unit(), dirty, modifier, onMonthlyClicked.unit(), onAnnualClicked.unit(), onSubscribeClicked.unit()
)

/**
 * The screen-A content passes its card ref in as colDesc and uses the result for the header, keyed
 * on that ref alone.
 */
internal fun `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$1$1`(colDesc: ConstrainedLayoutReference) = ColDescConstraints(colDesc)

/**
 * The screen-A content calls this for the card with headerRef as colTitle. It keys the remembered
 * result on the two margins as Dp values, although the margins reach this call as Floats.
 */
internal fun `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$3$1`(
    colTitle: ConstrainedLayoutReference, bigMargin24dp: Float, guideline: HorizontalAnchor, bigMargin: Float
) = ColTitleConstraints(colTitle, bigMargin24dp, guideline, bigMargin)

/**
 * The screen-A content uses this for the left divider and passes selectRef as txtSelect, so the
 * divider's constraints follow the select label.
 */
internal fun `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$5$1`(
    guideline: HorizontalAnchor, dividerMargin: Float, bigMargin: Float, txtSelect: ConstrainedLayoutReference, normalMargin: Float
) = TxtSelectConstraints(guideline, dividerMargin, bigMargin, txtSelect, normalMargin)

/**
 * The screen-A content uses the result for the select label.
 */
internal fun `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$6$1`(guideline: HorizontalAnchor) = CenterGuidelineConstraints(guideline)

/**
 * This converts three Floats to Dp, unlike the left-divider adapter above, which passes them on
 * raw. For example, 16f becomes Dp(16f).
 */
internal fun `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$7$1`(
    guideline: HorizontalAnchor, dividerMargin: Float, txtSelect: ConstrainedLayoutReference, normalMargin: Float, bigMargin: Float
) = SubscriptionDetailScreenACenterConstraints(guideline, Dp(dividerMargin), txtSelect, Dp(normalMargin), Dp(bigMargin))

/**
 * The screen-A content uses the result for the plan surface.
 */
internal fun `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$8$1`(txtSelect: ConstrainedLayoutReference) =
    SubscriptionDetailScreenATxtSelectConstraints(txtSelect)

/**
 * The State cast is an unchecked generic cast, so it does not check the value at this point. A
 * wrong value type fails only when the value is read as a SubscriptionUiState. The caller wraps
 * the result in composableLambda.
 */
internal fun `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$9`(
    onUiStateChanged: State<*>, onCallApi: () -> Any?, dirty: Int, modifier: Modifier, bigMargin: Float,
    onMonthlyClicked: () -> Any?, onAnnualClicked: () -> Any?, onSubscribeClicked: () -> Any?
) = SubscriptionDetailScreenAContent(
    onUiStateChanged as State<SubscriptionUiState>, onCallApi.unit(), dirty, modifier, Dp(bigMargin), onMonthlyClicked.unit(), onAnnualClicked.unit(), onSubscribeClicked.unit()
)

/**
 * The screen heights pass through as Ints and the margins as raw Floats.
 */
internal fun `SubscriptionDetailScreenAKt$SubscriptionDetailScreenA$1$1$1$2$1$10$1`(
    deviceScreenHeight: Int, uiScreenHeight: Int, bigMargin: Float, surface: ConstrainedLayoutReference, normalMargin: Float
) = PlanSelectConstraints(deviceScreenHeight, uiScreenHeight, bigMargin, surface, normalMargin)

/**
 * The plan list's bottom links to btnSubscribe's top.
 */
internal fun `SubscriptionDetailScreenAKt$SelectPlansA$1$1$1`(btnSubscribe: ConstrainedLayoutReference, normalMargin: Float) =
    SelectPlansAPlanListConstraints(btnSubscribe, Dp(normalMargin))

/**
 * The button's top links back to colPlans' bottom, so the list and the button are each constrained
 * by the other's ref.
 */
internal fun `SubscriptionDetailScreenAKt$SelectPlansA$1$3$1`(normalMargin: Float, colPlans: ConstrainedLayoutReference, itemHeight: Float) =
    SelectPlansASubscribeButtonConstraints(Dp(normalMargin), colPlans, Dp(itemHeight))

/**
 * rowContent turns the text-button content into the block of an arity-3 composable lambda.
 */
internal fun `SubscriptionDetailScreenAKt$SelectPlansA$1$4`(isAnnualSelected: Boolean, onUiStateChanged: State<SubscriptionUiState>): Any =
    rowContent(SelectPlansATextButton(isAnnualSelected, onUiStateChanged))

fun `SubscriptionDetailScreenAKt$SelectPlansA$lambda$13$lambda$11$lambda$10$lambda$9$$inlined$ConstraintLayout$2`(
    scope: ConstraintLayoutScope, changed: Int, onHelpersChanged: () -> Any?, onUiStateChanged: State<SubscriptionUiState>, label: String,
    annual: String, month: String, normalMargin: Float, smallMargin: Float, isAnnual: Boolean, discount: String
): Any = SelectPlansAConstraintLayoutContent(
    scope, changed, onHelpersChanged.unit(), onUiStateChanged, label, annual, month, normalMargin, smallMargin, isAnnual, discount
)

/**
 * These four wrappers only turn the Float margin into a Dp. For example, a normalMargin of 16f
 * reaches the radio constraints as Dp(16f).
 */
internal fun SelectPlansRadioConstraints(normalMargin: Float) = SelectPlansARadioConstraints(Dp(normalMargin))
internal fun SelectPlansLabelConstraints(radio: ConstrainedLayoutReference, smallMargin: Float) = SelectPlansALabelConstraints(radio, Dp(smallMargin))
internal fun SelectPlansPriceConstraints(normalMargin: Float) = SelectPlansAPriceConstraints(Dp(normalMargin))
internal fun SelectPlansDividerConstraints(normalMargin: Float) = SelectPlansADividerConstraints(Dp(normalMargin))

/**
 * composer and changed go to SelectPlansA unchanged, and unlike rowContent, no flag bit is forced
 * here.
 */
fun SubscriptionPlanSelector(
    onUiStateChanged: State<SubscriptionUiState>, onMonthlyClicked: () -> Any?, onAnnualClicked: () -> Any?, onSubscribeClicked: () -> Any?,
    composer: Composer, changed: Int
) = SelectPlansA(onUiStateChanged, onMonthlyClicked.unit(), onAnnualClicked.unit(), onSubscribeClicked.unit(), composer, changed)

internal fun `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$1$1`(colTitle: ConstrainedLayoutReference) =
    SubscriptionDetailScreenBTitleConstraint(colTitle)

/**
 * This resolves to a different overload of SubscriptionDetailScreenBContent than the composer
 * entry below. It takes the dirty flags, a raw Float margin and the untyped State.
 */
fun `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$2`(
    onUiStateChanged: State<*>, onCallApi: () -> Any?, dirty: Int, modifier: Modifier, normalMargin: Float,
    onMonthlyClicked: () -> Any?, onAnnualClicked: () -> Any?, onSubscribeClicked: () -> Any?
): Any = SubscriptionDetailScreenBContent(onUiStateChanged, onCallApi.unit(), dirty, modifier, normalMargin, onMonthlyClicked.unit(), onAnnualClicked.unit(), onSubscribeClicked.unit())

internal fun `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$3$1`(
    selectPlan: ConstrainedLayoutReference, colDesc: ConstrainedLayoutReference, normalMargin: Float
) = SubscriptionDetailScreenBSelectPlanConstraint(selectPlan, colDesc, normalMargin)

internal fun `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$5$1`(
    colTitle: ConstrainedLayoutReference, bigMargin24dp: Float, normalMargin: Float
) = SubscriptionDetailScreenBPlanTitleConstraint(colTitle, bigMargin24dp, normalMargin)

internal fun `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$7$1`(
    normalMargin: Float, colDesc: ConstrainedLayoutReference, itemHeight: Float
) = SubscriptionDetailScreenBDescConstraint(normalMargin, colDesc, itemHeight)

internal fun `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$8$1`(onSubscribeClicked: () -> Any?, isAnnualSelected: Boolean) =
    SubscriptionDetailScreenBSubscribeClickAction(onSubscribeClicked.unit(), isAnnualSelected)

internal fun `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$9`(isAnnualSelected: Boolean, onUiStateChanged: State<*>): Any {
    // The State cast sits inside the lambda, so it runs each time the content composes, not when
    // the adapter is called.
    val content: @Composable RowScope.() -> Unit = {
        SubscriptionDetailScreenBTextButtonContent(isAnnualSelected, onUiStateChanged as State<SubscriptionUiState>)
    }
    return rowContent(content)
}

internal fun `SubscriptionDetailScreenBKt$SubscriptionDetailScreenB$1$1$1$2$1$10$1`(bigMargin: Float, btnSubscribe: ConstrainedLayoutReference) =
    SubscriptionDetailScreenBSubscribeConstraint(bigMargin, btnSubscribe)

/** Screen B's body as its compiled caller names it (the dirty flags are of no use to the source form). */
fun subscriptionDetailScreenBContent(
    onUiStateChanged: State<SubscriptionUiState>, headerHeight: Float, onBackPressed: () -> Any?, dirty: Int, normalMargin: Float,
    bigMargin24dp: Float, onSubscribeClicked: () -> Any?, bigMargin: Float, onCallApi: () -> Any?, modifier: Modifier?,
    onMonthlyClicked: () -> Any?, onAnnualClicked: () -> Any?, composer: Composer, changed: Int
) = composer.call {
    // The height and the three margins become Dp, for example 56f becomes Dp(56f). The changed
    // flags are not forwarded into the body.
    SubscriptionDetailScreenBContent(
        onUiStateChanged, Dp(headerHeight), onBackPressed.unit(), Dp(normalMargin), Dp(bigMargin24dp), onSubscribeClicked.unit(), Dp(bigMargin),
        onCallApi.unit(), modifier ?: Modifier, onMonthlyClicked.unit(), onAnnualClicked.unit()
    )
}

/** Screen B's constraint-layout content (the compiled class) inside the library's ConstraintLayout. */
@Composable
fun ConstraintLayoutScope.SubscriptionDetailScreenBConstraintLayoutContent(
    normalMargin: Dp, bigMargin24dp: Dp, onSubscribeClicked: () -> Any?, isAnnualSelected: Boolean, onUiStateChanged: State<SubscriptionUiState>,
    bigMargin: Dp, onCallApi: () -> Any?, modifier: Modifier, onMonthlyClicked: () -> Any?, onAnnualClicked: () -> Any?
) {
    // The Dp margins go back to raw Floats through .value, for example a Dp(16f) margin becomes
    // 16f. onHelpersChanged is an empty lambda here, so a change in the helpers triggers nothing
    // on this path. The returned content is invoked at once with currentComposer and 0.
    SubscriptionDetailConstraintLayoutContent(
        this, 0, {}, normalMargin.value, bigMargin24dp.value, onSubscribeClicked.unit(), isAnnualSelected, 0, onUiStateChanged, bigMargin.value,
        onCallApi.unit(), modifier, onMonthlyClicked.unit(), onAnnualClicked.unit()
    ).invoke(currentComposer, 0)
}
