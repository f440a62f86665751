/*
 * Returns the content lambda for a button's row, which chooses its label from the selected plan
 * and that plan's trial length in the shared UI state, then draws it as bold, centered 17.sp text.
 * The State is read inside the lambda, so new trial lengths recompose the label. isAnnualSelected
 * is captured once, so switching plans needs a new lambda.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R
import androidx.compose.material3.*
import F0.*

/**
 * Label of the plan's action button: offers a free trial when the selected plan
 * (annual or monthly) has one, otherwise an immediate upgrade.
 */
internal fun SelectPlansATextButton(
    isAnnualSelected: Boolean,
    onUiStateChanged: State<SubscriptionUiState>
): @Composable RowScope.() -> Unit = {
    val text = if (isAnnualSelected) {
        // A length above zero picks the trial text with that length filled in, so 7 gives the
        // trial label showing 7. Zero or less falls back to the upgrade label.
        if (onUiStateChanged.value.annualFreeTrialLength > 0) {
            stringResource(
                R.string.zm_subscription_start_free_trial_501873,
                onUiStateChanged.value.annualFreeTrialLength
            )
        } else {
            stringResource(R.string.zm_subscription_upgrade_now_501873)
        }
    } else {
        if (onUiStateChanged.value.monthlyFreeTrialLength > 0) {
            stringResource(
                R.string.zm_subscription_start_free_trial_501873,
                onUiStateChanged.value.monthlyFreeTrialLength
            )
        } else {
            stringResource(R.string.zm_subscription_upgrade_now_501873)
        }
    }
    Text(
        text = text,
        color = colorResource(R.color.zm_v1_white),
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )
}
