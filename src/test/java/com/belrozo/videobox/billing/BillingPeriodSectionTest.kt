/*
 * Tests SelectPlans, the Compose billing period section, inside real ComponentActivity instances
 * under Robolectric. show sets content from a mutable SubscriptionUiState and three callbacks that
 * log annual, monthly and subscribe into clicks. Every activity it builds is torn down after each
 * test. The tests check which plan card is clickable, the prices, the saving text, the layout
 * positions, and that three discount helpers agree.
 */
package com.belrozo.videobox.billing

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertHasNoClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import us.zoom.proguard.SubscriptionUiState

@RunWith(RobolectricTestRunner::class)
class BillingPeriodSectionTest {
    /**
     * The empty rule launches no activity itself; it finds the Compose content of whatever
     * activities show creates.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val clicks = mutableListOf<String>()
    private val activities = mutableListOf<org.robolectric.android.controller.ActivityController<ComponentActivity>>()

    @After
    fun closeScreens() {
        // Advances the compose clock two seconds before the activities are torn down.
        compose.mainClock.advanceTimeBy(2_000)
        activities.forEach { it.pause().stop().destroy() }
    }

    /**
     * Returns the MutableState, so a test could change the state after the content is shown.
     */
    private fun show(state: SubscriptionUiState) = mutableStateOf(state).also { current ->
        Robolectric.buildActivity(ComponentActivity::class.java).also { activities.add(it) }.setup().get().setContent {
            SelectPlans(current, { clicks.add("annual") }, { clicks.add("monthly") }, { clicks.add("subscribe") })
        }
    }

    /**
     * Both prices are in dollars; annual picks which plan starts selected.
     */
    private fun selected(annual: Boolean) =
        SubscriptionUiState(currencySymbol = "$", monthlyPrice = "$9.99", annualPrice = "$99.99", isAnnualSelected = annual)

    @Test
    fun onlyTheOtherPlanIsClickableAndTheButtonSubscribes() {
        show(selected(true))
        // With annual selected, the first Annual node is its card and has no click action; the
        // second is on the subscribe button, as the clicks list shows.
        compose.onAllNodesWithText("Annual")[0].assertHasNoClickAction()
        compose.onNodeWithText("Monthly").performSemanticsAction(SemanticsActions.OnClick)
        compose.onAllNodesWithText("Annual")[1].performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(listOf("monthly", "subscribe"), clicks)
    }

    @Test
    fun aSheetShowsThePricesAndTheSavingWithBothCardsBelowTheTitle() {
        show(selected(false))
        // Worked example: twelve months at 9.99 cost 119.88, and 99.99 saves 19.89, about 16.6
        // percent, shown as 17.
        compose.onNodeWithText("Save 17%").assertExists()
        compose.onNodeWithText("$99.99").assertExists()
        compose.onNodeWithText("$9.99").assertExists()
        val title = compose.onNodeWithText("Billing period (save up to 17%)").fetchSemanticsNode().boundsInRoot
        val annual = compose.onNodeWithText("Annual").fetchSemanticsNode().boundsInRoot
        // The Annual card's top must be at or below the title's bottom, so the cards sit under the
        // title and not beside it.
        assertTrue(annual.top >= title.bottom)
    }

    @Test
    fun bothCardsShowTheirNameAndPriceOnScreen() {
        show(selected(false))
        // Unclipped bounds reveal text laid out past the screen's edges, which clipped bounds
        // would hide.
        val root = compose.onRoot().getUnclippedBoundsInRoot()
        listOf("Annual", "$99.99", "Monthly", "$9.99").forEach {
            // The unmerged tree measures each text node by itself rather than its card.
            val text = compose.onAllNodesWithText(it, useUnmergedTree = true)[0].getUnclippedBoundsInRoot()
            assertTrue(it, text.left >= root.left && text.right <= root.right)
        }
    }

    @Test
    fun discountIsTheSameWhicheverOrderItsCallerGivesThePrices() {
        // The helpers take the prices in different orders, monthly then annual or annual string
        // then monthly string, and must agree.
        assertEquals("17", SubscriptionPriceUtil.getDiscountPercent(9.99, 99.99))
        assertEquals("17", PlanDiscountHelper.getDiscountPercent(9.99, 99.99))
        assertEquals("17", SubscriptionHelper.getSavingPercent("$99.99", "$9.99"))
        // A monthly price of zero gives 0 rather than a percentage computed from a zero yearly
        // cost.
        assertEquals("0", SubscriptionPriceUtil.getDiscountPercent(0.0, 99.99))
    }
}
