/*
 * Wraps the billing period section in BillingTheme on a themed Surface and passes the plan state
 * and three callbacks straight through. Two entry points feed it fixed sample prices and callbacks
 * that do nothing.
 */
package com.belrozo.videobox.billing

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.MutableStateFlow

import us.zoom.proguard.BillingPlanUiState
import androidx.compose.material3.*

@Composable
fun SelectPlanBottomSheet() {
    // Sample state: monthly $9.99, annual $99.99, both with a 0 percent discount; the three empty
    // lambdas are the annual, monthly and subscribe callbacks in that order.
    SelectPlans(
        MutableStateFlow(
            BillingPlanUiState(
                currencySymbol = "$",
                monthlyPriceText = "$9.99",
                monthlyDiscountPercent = 0,
                annualPriceText = "$99.99",
                annualDiscountPercent = 0
            )
        ).collectAsState(),
        {},
        {},
        {}
    )
}

@Composable
fun SelectPlanBottomSheetDark() {
    // Builds the same state and no-op callbacks as SelectPlanBottomSheet; nothing in this function
    // chooses a dark colour scheme.
    SelectPlans(
        MutableStateFlow(
            BillingPlanUiState(
                currencySymbol = "$",
                monthlyPriceText = "$9.99",
                monthlyDiscountPercent = 0,
                annualPriceText = "$99.99",
                annualDiscountPercent = 0
            )
        ).collectAsState(),
        {},
        {},
        {}
    )
}

/**
 * The State is read by BillingPeriodSection; callers must keep the callback order annual, monthly,
 * subscribe, since all are passed on positionally.
 */
@Composable
fun SelectPlans(
    onUiStateChanged: State<BillingPlanUiState>,
    onAnnualClicked: () -> Unit,
    onMonthlyClicked: () -> Unit,
    onSubscribeClicked: () -> Unit
) {
    BillingTheme {
        // The surface colour is read from the colour scheme supplied by the enclosing
        // BillingTheme, so the Surface must stay inside it.
        Surface(color = MaterialTheme.colorScheme.surface) {
            BillingPeriodSection(
                onUiStateChanged,
                onAnnualClicked,
                onMonthlyClicked,
                onSubscribeClicked
            )
        }
    }
}
