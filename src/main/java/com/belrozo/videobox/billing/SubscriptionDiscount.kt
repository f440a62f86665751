package com.belrozo.videobox.billing

import kotlin.math.roundToInt
import us.zoom.proguard.SubscriptionUiState

/**
 * The percent that the annual plan saves against twelve monthly payments, rounded, as the screens
 * put it into their discount texts ("0" when there is no monthly price). One helper under the three
 * names the screens call; their callers give monthly and annual in different orders.
 */
private fun discountPercent(monthly: Double, annual: Double): String =
    if (monthly <= 0.0) "0" else ((1 - annual / (monthly * 12)) * 100).roundToInt().coerceAtLeast(0).toString()

object SubscriptionPriceUtil {
    fun getDiscountPercent(monthlyPriceAmount: Double, annualPriceAmount: Double): String =
        discountPercent(monthlyPriceAmount, annualPriceAmount)
}

object PlanDiscountHelper {
    fun getDiscountPercent(monthlyPriceNumber: Double, yearlyPriceNumber: Double): String =
        discountPercent(monthlyPriceNumber, yearlyPriceNumber)
}

object SubscriptionHelper {
    /** Annual first: the billing-period section passes the state's price texts. */
    fun getSavingPercent(annualPrice: String, monthlyPrice: String): String =
        discountPercent(SubscriptionUiState.amountOf(monthlyPrice), SubscriptionUiState.amountOf(annualPrice))
}
