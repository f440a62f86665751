/*
 * Draws a two-part subscription screen: a fixed header bar with a back button and a centered
 * title, and below it a vertically scrolling ConstraintLayout whose body is drawn by
 * SubscriptionDetailScreenBConstraintLayoutContent. The selected plan is read once from the state
 * at the top, and that value drives both the title and the body, so the two agree within one
 * composition. Reading onUiStateChanged.value during composition makes this function recompose
 * whenever that state changes. The margins, callbacks and modifier are passed to the body
 * unchanged.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R
import androidx.compose.material3.*
import t.*

@Composable
internal fun SubscriptionDetailScreenBContent(
    onUiStateChanged: State<SubscriptionUiState>,
    headerHeight: Dp,
    onBackPressed: () -> Unit,
    normalMargin: Dp,
    bigMargin24dp: Dp,
    onSubscribeClicked: () -> Unit,
    bigMargin: Dp,
    onCallApi: () -> Unit,
    modifier: Modifier,
    onMonthlyClicked: () -> Unit,
    onAnnualClicked: () -> Unit,
) {
    // This value is computed once and passed down to the body as well, so the header and the body
    // never branch on different selections in the same frame.
    val isAnnualSelected = onUiStateChanged.value.isAnnualSelected()
    Column {
        // header bar
        Row(
            modifier = Modifier
                .height(headerHeight)
                .fillMaxWidth()
                .background(
                    color = colorResource(
                        id = R.color.zm_v1_gray_F500,
                    ),
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has a null contentDescription, so accessibility services announce no label
            // for this button.
            IconButton(onClick = onBackPressed) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null,
                    tint = colorResource(
                        id = R.color.zm_v1_white,
                    ),
                )
            }
            // The end padding equal to headerHeight reserves space on the right to balance the
            // back button on the left, so the centered title sits near the middle of the whole
            // bar. For example, with headerHeight of 56.dp the title column loses 56.dp on its
            // right edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 0.dp, end = headerHeight),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each plan checks its own trial period: a value above zero picks the _738041
                // string, and zero or less picks the _378649 string. For example, annual with
                // annualFreeTrialPeriod() of 7 shows the first string, and monthly with
                // monthlyFreeTrialPeriod() of 0 shows the second; 18.sp overrides the bodyLarge
                // size.
                Text(
                    text = if (isAnnualSelected) {
                        // annual
                        if (onUiStateChanged.value.annualFreeTrialPeriod() > 0) {
                            stringResource(id = R.string.zm_subscription_plan_free_trial_738041)
                        } else {
                            stringResource(id = R.string.zm_subscription_title_378649)
                        }
                    } else {
                        // monthly
                        if (onUiStateChanged.value.monthlyFreeTrialPeriod() > 0) {
                            stringResource(id = R.string.zm_subscription_plan_free_trial_738041)
                        } else {
                            stringResource(id = R.string.zm_subscription_title_378649)
                        }
                    },
                    color = colorResource(
                        id = R.color.zm_v1_white,
                    ),
                    fontSize = 18.sp,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
        // scrollable plan details
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
        ) {
            // Inside verticalScroll the height constraint is unbounded, so fillMaxSize fills the
            // width while the height follows the content.
            ConstraintLayout(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The arguments are positional, so their order must match the callee's parameter
                // list exactly; this caller's modifier is applied inside the body, not to this
                // screen.
                SubscriptionDetailScreenBConstraintLayoutContent(
                    normalMargin,
                    bigMargin24dp,
                    onSubscribeClicked,
                    isAnnualSelected,
                    onUiStateChanged,
                    bigMargin,
                    onCallApi,
                    modifier,
                    onMonthlyClicked,
                    onAnnualClicked,
                )
            }
        }
    }
}
