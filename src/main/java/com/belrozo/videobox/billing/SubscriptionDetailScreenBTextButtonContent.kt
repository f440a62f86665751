/*
 * Composes a button label that shows either a trial-start string formatted with the selected
 * plan's trial period or a plain upgrade string. The RowScope receiver means it can only be called
 * inside a Row-scoped content lambda, such as a button's content.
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

@Composable
internal fun RowScope.SubscriptionDetailScreenBTextButtonContent(
    isAnnualSelected: Boolean,
    onUiStateChanged: State<SubscriptionUiState>,
) {
    // This follows the same branching as the header title: a period above zero selects the
    // formatted string, and zero or less falls back to the plain one. For example, annual selected
    // with annualFreeTrialPeriod() of 14 formats the resource with 14 as its only argument.
    Text(
        text = if (isAnnualSelected) {
            // annual
            if (onUiStateChanged.value.annualFreeTrialPeriod() > 0) {
                // The period is read twice, once for the check and once as the format argument,
                // and both reads come from the state within the same composition.
                stringResource(
                    id = R.string.zm_subscription_start_free_trial_501873,
                    onUiStateChanged.value.annualFreeTrialPeriod(),
                )
            } else {
                stringResource(id = R.string.zm_subscription_upgrade_now_501873)
            }
        } else {
            // monthly
            if (onUiStateChanged.value.monthlyFreeTrialPeriod() > 0) {
                stringResource(
                    id = R.string.zm_subscription_start_free_trial_501873,
                    onUiStateChanged.value.monthlyFreeTrialPeriod(),
                )
            } else {
                stringResource(id = R.string.zm_subscription_upgrade_now_501873)
            }
        },
        color = colorResource(
            id = R.color.zm_v1_white,
        ),
        style = MaterialTheme.typography.bodyLarge,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}
