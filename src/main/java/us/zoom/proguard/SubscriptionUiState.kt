package us.zoom.proguard

/**
 * The state of the subscription screens (screens A and B, the billing-period sheet): loading or
 * error, the two plans' price texts, their free-trial days and which one is selected, and whether a
 * purchase is done or pending. The screens read it under several names, each answered here; the
 * amounts are read from the price texts. SubscriptionDetailUiState and BillingPlanUiState are this
 * shape under the names that screen B and the sheet use.
 */
class SubscriptionUiState(
    @get:JvmName("getIsLoading") val isLoading: Boolean = false,
    @get:JvmName("getIsError") val isError: Boolean = false,
    val currencySymbol: String = "",
    val monthlyPrice: String = "",
    val annualPrice: String = "",
    val monthlyFreeTrialDays: Int = 0,
    val annualFreeTrialDays: Int = 0,
    @get:JvmName("getIsAnnualSelected") val isAnnualSelected: Boolean = true,
    val subscribed: Boolean = false,
    val purchasePending: Boolean = false,
    val monthlyDiscountPercent: Int = 0,
    val annualDiscountPercent: Int = 0,
) {
    /** Screen B's names. */
    constructor(
        hasError: Boolean = false,
        currencySymbol: String = "",
        priceStringForMonthly: String = "",
        monthlyFreeTrialDays: Int = 0,
        priceStringForYearly: String = "",
        yearlyFreeTrialDays: Int = 0,
    ) : this(
        isError = hasError, currencySymbol = currencySymbol, monthlyPrice = priceStringForMonthly,
        annualPrice = priceStringForYearly, monthlyFreeTrialDays = monthlyFreeTrialDays, annualFreeTrialDays = yearlyFreeTrialDays
    )

    /** The billing-period sheet's names. */
    constructor(
        currencySymbol: String,
        monthlyPriceText: String,
        monthlyDiscountPercent: Int,
        annualPriceText: String,
        annualDiscountPercent: Int,
    ) : this(
        currencySymbol = currencySymbol, monthlyPrice = monthlyPriceText, annualPrice = annualPriceText,
        monthlyDiscountPercent = monthlyDiscountPercent, annualDiscountPercent = annualDiscountPercent
    )

    fun isLoading(): Boolean = isLoading
    fun isError(): Boolean = isError
    fun isSubscribed(): Boolean = subscribed
    fun isPurchasePending(): Boolean = purchasePending
    fun isAnnualSelected(): Boolean = isAnnualSelected
    val isAnnualPlanSelected: Boolean get() = isAnnualSelected

    fun currencySymbol(): String = currencySymbol
    val pricePrefix: String get() = currencySymbol

    fun monthlyPriceText(): String = monthlyPrice
    fun annualPriceText(): String = annualPrice
    fun monthlyPrice(): Double = monthlyPriceAmount
    fun annualPrice(): Double = annualPriceAmount
    val monthlyPriceAmount: Double get() = amountOf(monthlyPrice)
    val annualPriceAmount: Double get() = amountOf(annualPrice)
    val monthlyPriceNumber: Double get() = monthlyPriceAmount
    val yearlyPriceNumber: Double get() = annualPriceAmount

    fun monthlyTrialDays(): Int = monthlyFreeTrialDays
    fun annualTrialDays(): Int = annualFreeTrialDays
    fun monthlyFreeTrialPeriod(): Int = monthlyFreeTrialDays
    fun annualFreeTrialPeriod(): Int = annualFreeTrialDays
    val monthlyFreeTrialLength: Int get() = monthlyFreeTrialDays
    val annualFreeTrialLength: Int get() = annualFreeTrialDays
    val primaryValue: Int get() = annualFreeTrialDays
    val secondaryValue: Int get() = monthlyFreeTrialDays

    companion object {
        /**
         * The amount of a price text such as "$9.99", "₹4,999.00" or "9,99 €" (0 when it holds none): its last '.' or ','
         * is the decimal mark, unless it is a comma followed by three digits (a thousands comma, "$1,000").
         */
        fun amountOf(priceText: String): Double {
            val number = priceText.filter { it.isDigit() || it == '.' || it == ',' }
            val mark = number.lastIndexOfAny(charArrayOf('.', ',')).takeIf { it >= 0 && (number[it] == '.' || number.length - it != 4) }
                ?: number.length
            return (number.take(mark).filter { it.isDigit() } + "." + number.drop(mark + 1)).toDoubleOrNull() ?: 0.0
        }
    }
}

typealias SubscriptionDetailUiState = SubscriptionUiState
typealias BillingPlanUiState = SubscriptionUiState
