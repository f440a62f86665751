/*
 * Renders SubscriptionDetailScreenA and SubscriptionDetailScreenB in Robolectric-built
 * ComponentActivity instances and drives them by their visible text through the compose rule. Each
 * screen reads a MutableState built from prices, so a test can assign a new state partway through
 * and the screen recomposes with it. The five callbacks each append a fixed tag to calls, and the
 * tests compare the order of those tags. Each activity built is kept in activities so closeScreens
 * can take it down after moving the compose clock on.
 */
package com.belrozo.videobox.billing

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import us.zoom.proguard.SubscriptionUiState

// A sandbox of its own (a package name of its own, no classes): a compose screen closed by an earlier test class can leave the default sandbox's
// snapshot notices unhandled, after which compose never gets idle there.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.belrozo.videobox.billing.sandbox"])
class SubscriptionDetailScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Tags from the screens' callbacks, in call order; tests compare it to an exact list, so one
     * extra or repeated callback fails them.
     */
    private val calls = mutableListOf<String>()
    /**
     * Every controller built by showA or showB, so closeScreens can take each one down.
     */
    private val activities = mutableListOf<ActivityController<ComponentActivity>>()

    @After
    fun closeScreens() {
        // Moves the compose clock on 2 s before the screens are destroyed, so work scheduled on
        // that clock runs while they still exist.
        compose.mainClock.advanceTimeBy(2_000)
        // createEmptyComposeRule launches no activity of its own, so these are taken down here in
        // lifecycle order: pause, stop, destroy.
        activities.forEach { it.pause().stop().destroy() }
    }

    /**
     * Prices are fixed at $9.99 a month and $99.99 a year; only the trial length and the selected
     * plan vary. The expected texts follow from these: 12 × 9.99 = 119.88, and (119.88 − 99.99) /
     * 119.88 ≈ 0.166 gives "Save 17%"; 99.99 / 12 ≈ 8.33 gives "$8.33/month".
     */
    private fun prices(annualTrial: Int = 0, annual: Boolean = true) = SubscriptionUiState(
        currencySymbol = "$", monthlyPrice = "$9.99", annualPrice = "$99.99", annualFreeTrialDays = annualTrial, isAnnualSelected = annual
    )

    /**
     * Returns the MutableState, so a test can assign state.value and the shown screen recomposes.
     * setup() brings the activity to resumed before setContent runs.
     */
    private fun showA(state: SubscriptionUiState) = mutableStateOf(state).also { current ->
        Robolectric.buildActivity(ComponentActivity::class.java).also { activities.add(it) }.setup().get().setContent {
            SubscriptionDetailScreenA(
                current, { calls.add("api") }, { calls.add("annual") }, { calls.add("monthly") }, { calls.add("subscribe") },
                { calls.add("back") }, null, currentComposer, 0, 64
            )
        }
    }

    /**
     * Same as showA for screen B, with the same tags for each callback.
     */
    private fun showB(state: SubscriptionUiState) = mutableStateOf(state).also { current ->
        Robolectric.buildActivity(ComponentActivity::class.java).also { activities.add(it) }.setup().get().setContent {
            SubscriptionDetailScreenB(
                current, { calls.add("api") }, { calls.add("annual") }, { calls.add("monthly") }, { calls.add("subscribe") },
                { calls.add("back") }, null, currentComposer, 0, 64
            )
        }
    }

    @Test
    fun screenBTogglesThePlanAndShowsThePriceOfTheSelectedOne() {
        val state = showB(prices(annualTrial = 7))
        // useUnmergedTree finds texts that have been merged into a parent's node.
        compose.onNodeWithText("Save 17%", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("7 days free, then $99.99/year", useUnmergedTree = true).assertExists()
        // The click only records "monthly"; the state stays annual until the test replaces it, so
        // the trial button is still there on the next line.
        compose.onNodeWithText("Monthly").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // Annual plan with a 7-day trial, so the button names the trial length.
        compose.onNodeWithText("Start free trial (7)").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // Switches the state to monthly, which is what a caller would do after the callback.
        // Without a trial on the selected plan, the button reads "Upgrade now".
        state.value = prices(annualTrial = 7, annual = false)
        // The row only records "annual"; the state stays monthly, so the monthly price and
        // "Upgrade now" are still shown.
        compose.onNodeWithText("Annual").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("$9.99 per month", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("Upgrade now").assertExists()
        assertEquals(listOf("monthly", "subscribe", "annual"), calls)
    }

    @Test
    fun screenAAsksTheApiOnceWhileLoading() {
        showA(SubscriptionUiState(isLoading = true))
        // Lets recomposition settle. A single "api" tag shows the call is made once, not again on
        // each recomposition.
        compose.waitForIdle()
        assertEquals(listOf("api"), calls)
    }

    @Test
    fun screenAShowsThePlansPricesAndSavingFromTheState() {
        showA(prices())
        compose.onNodeWithText("Save 17%").assertExists()
        compose.onNodeWithText("$99.99 per year").assertExists()
        // 99.99 / 12 = 8.3325, shown with two decimals.
        compose.onNodeWithText("$8.33/month").assertExists()
        compose.onNodeWithText("Upgrade now").assertExists()
    }

    @Test
    fun screenAReadsDecimalCommaPrices() {
        // With a decimal comma, 99,99 is read as 99.99: 99.99 / 12 ≈ 8.33 is shown with the symbol
        // in front. (12 × 10 − 99.99) / 120 ≈ 0.167 rounds to 17%.
        showA(SubscriptionUiState(currencySymbol = "€", monthlyPrice = "10 €", annualPrice = "99,99 €"))
        compose.onNodeWithText("€8.33/month").assertExists()
        compose.onNodeWithText("Save 17%").assertExists()
    }

    @Test
    fun screenAPlanRowsCallTheirCallbacksAndTheTrialNamesTheButton() {
        val state = showA(prices(annualTrial = 7))
        // Annual plan with a 7-day trial: the button names the trial.
        compose.onNodeWithText("Start free trial (7)").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Monthly").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Annual").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // The rows and the button only call back in the order clicked; none of them changes the
        // state.
        assertEquals(listOf("subscribe", "monthly", "annual"), calls)
        // Once monthly is selected, the trial no longer names the button.
        state.value = prices(annualTrial = 7, annual = false)
        compose.onNodeWithText("Upgrade now").assertExists()
    }
}
