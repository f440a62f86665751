package com.belrozo.videobox.billing

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import us.zoom.proguard.SubscriptionUiState

/**
 * The subscription screens' example (start command: `-Dlaunch.activity=com.belrozo.videobox.billing.SubscriptionShowcaseActivity`):
 * screen A over screen B, each on a state of its own ($9.99 a month or $99.99 a year, a 7-day trial on the annual
 * plan); the plan rows select their plan.
 */
class SubscriptionShowcaseActivity : ComponentActivity() {
    private fun plans(annual: Boolean) = SubscriptionUiState(
        currencySymbol = "$", monthlyPrice = "$9.99", annualPrice = "$99.99", annualFreeTrialDays = 7, isAnnualSelected = annual
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screenA = mutableStateOf(plans(annual = true))
        val screenB = mutableStateOf(plans(annual = false))
        setContent {
            Column(Modifier.fillMaxSize()) {
                Box(Modifier.weight(1f)) {
                    SubscriptionDetailScreenA(
                        screenA, {}, { screenA.value = plans(true) }, { screenA.value = plans(false) }, {}, ::finish, null, currentComposer, 0, 64
                    )
                }
                Box(Modifier.weight(1f)) {
                    SubscriptionDetailScreenB(
                        screenB, {}, { screenB.value = plans(true) }, { screenB.value = plans(false) }, {}, ::finish, null, currentComposer, 0, 64
                    )
                }
            }
        }
    }
}
