/*
 * Renders a billing period picker with a title, two side-by-side plan cards for annual and monthly
 * billing, and a subscribe button, all placed in one ConstraintLayout. Every shown value is read
 * from the SubscriptionUiState held in the passed State. Because `.value` is read during
 * composition, the section recomposes whenever that state changes. The isAnnualSelected flag alone
 * decides which card is bold and bordered, which card gets a click handler, and the button's color
 * and label. Clicks only call the supplied callbacks, so the selection moves only after the caller
 * updates the state.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import us.zoom.proguard.SubscriptionUiState
import us.zoom.videomeetings.R
import androidx.compose.material3.*
import t.*
import F0.*

/**
 * Section: Billing period (Annual / Monthly).
 * The selected card gets a border, the other one is clickable; the subscribe button color follows the selection.
 */
@Composable
fun BillingPeriodSection(
    onUiStateChanged: State<SubscriptionUiState>,
    onAnnualClicked: () -> Unit,
    onMonthlyClicked: () -> Unit,
    onSubscribeClicked: () -> Unit
) {
    // The four refs are created once per composition and linked to each other, so the title, the
    // card row and the button stack vertically inside a full-width parent.
    ConstraintLayout(Modifier.fillMaxWidth()) {
        val (titleRef, annualRef, monthlyRef, subscribeRef) = createRefs()
        // Spacing and heights come from dimension resources, so they follow the current
        // configuration rather than fixed dp values, except the 1.dp borders.
        val marginSmall = dimensionResource(R.dimen.zm_margin_small)
        val marginNormal = dimensionResource(R.dimen.zm_margin_normal)
        val margin32 = dimensionResource(R.dimen.zm_margin_32dp)
        val itemHeight = dimensionResource(R.dimen.zm_item_height_normal)
        // Computed from both prices on every recomposition, then used in two places: the title
        // text and the annual card's discount label.
        val discountPercent: String = SubscriptionHelper.getSavingPercent(
            onUiStateChanged.value.annualPrice,
            onUiStateChanged.value.monthlyPrice
        )
        // The percent sign is added after the resource is formatted, so it always follows whatever
        // text the resource produces.
        val discountText = stringResource(R.string.zm_subscription_btn_pro_discount_287238, discountPercent) + "%"
        // When false, the monthly plan is treated as selected, because no third state exists here.
        val isAnnualSelected = onUiStateChanged.value.isAnnualSelected

        // These card labels are read once here, and the button reads the same two resources again
        // for its text.
        val priceAnnualDisplay = stringResource(R.string.zm_subscription_annual_501873)
        val priceMonthlyDisplay = stringResource(R.string.zm_subscription_monthly_501873)

        Column(
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The title's bottom links to the annual card's top, and the card's top links back
                // to the title's bottom, so the two form a vertical chain.
                bottom.linkTo(annualRef.top, marginNormal)
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.zm_subscription_period_title_738041, discountPercent),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
        }

        // Both branches use identical constraints and background and differ only in the last
        // modifier. Any layout change must therefore be made in both branches.
        val annualModifier = if (isAnnualSelected) {
            Modifier
                .constrainAs(annualRef) {
                    top.linkTo(titleRef.bottom, marginNormal)
                    start.linkTo(parent.start)
                    // Together with fillToConstraints, this gives the annual card the space
                    // between the parent's start and the monthly card. The monthly card starts at
                    // this card's end, so the two cards share the row.
                    end.linkTo(monthlyRef.start, marginNormal)
                    width = Dimension.fillToConstraints
                }
                .background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(marginSmall))
                .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(marginSmall))
        } else {
            Modifier
                .constrainAs(annualRef) {
                    top.linkTo(titleRef.bottom, marginNormal)
                    start.linkTo(parent.start)
                    end.linkTo(monthlyRef.start, marginNormal)
                    width = Dimension.fillToConstraints
                }
                .background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(marginSmall))
                .clickable(onClick = onAnnualClicked)
        }
        // The card's visible height comes from the fixed-height inner layout, which uses the 64dp
        // dimension resource.
        Column(modifier = annualModifier) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.zm_margin_64dp))
            ) {
                val (nameRef, priceRef, discountRef) = createRefs()
                // The name sits at the top left, the price at the bottom left and the discount at
                // the top right. Each is inset by marginSmall vertically and marginNormal
                // horizontally.
                Text(
                    text = priceAnnualDisplay,
                    modifier = Modifier.constrainAs(nameRef) {
                        top.linkTo(parent.top, marginSmall)
                        start.linkTo(parent.start, marginNormal)
                    },
                    fontWeight = if (isAnnualSelected) FontWeight.Bold else FontWeight.Normal
                )
                // The price is shown with toString(), with no currency or number formatting
                // applied in this section.
                Text(
                    text = onUiStateChanged.value.annualPrice.toString(),
                    modifier = Modifier.constrainAs(priceRef) {
                        bottom.linkTo(parent.bottom, marginSmall)
                        start.linkTo(parent.start, marginNormal)
                    }
                )
                Text(
                    text = discountText,
                    modifier = Modifier.constrainAs(discountRef) {
                        top.linkTo(parent.top, marginSmall)
                        end.linkTo(parent.end, marginNormal)
                    }
                )
            }
        }

        // This mirrors the annual branch with the condition negated, so exactly one card is
        // bordered and the other is clickable at any time.
        val monthlyModifier = if (!isAnnualSelected) {
            Modifier
                .constrainAs(monthlyRef) {
                    // Aligning this card's top to the annual card's top keeps both cards in one
                    // row, while its bottom anchors the spacing above the subscribe button.
                    top.linkTo(annualRef.top)
                    start.linkTo(annualRef.end, marginNormal)
                    end.linkTo(parent.end)
                    bottom.linkTo(subscribeRef.top, marginNormal)
                    width = Dimension.fillToConstraints
                }
                .background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(marginSmall))
                .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(marginSmall))
        } else {
            Modifier
                .constrainAs(monthlyRef) {
                    top.linkTo(annualRef.top)
                    start.linkTo(annualRef.end, marginNormal)
                    end.linkTo(parent.end)
                    bottom.linkTo(subscribeRef.top, marginNormal)
                    width = Dimension.fillToConstraints
                }
                .background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(marginSmall))
                .clickable(onClick = onMonthlyClicked)
        }
        Column(modifier = monthlyModifier) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.zm_margin_64dp))
            ) {
                // The monthly card has no discount label, and its texts sit on the card edges
                // without the marginSmall inset that the annual card uses.
                val (nameRef, priceRef) = createRefs()
                Text(
                    text = priceMonthlyDisplay,
                    modifier = Modifier.constrainAs(nameRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start, marginNormal)
                    },
                    fontWeight = if (!isAnnualSelected) FontWeight.Bold else FontWeight.Normal
                )
                Text(
                    text = onUiStateChanged.value.monthlyPrice.toString(),
                    modifier = Modifier.constrainAs(priceRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start, marginNormal)
                    }
                )
            }
        }

        // The button is placed margin32 below the monthly card, spans the width between parent
        // edges inset by marginNormal, and has a fixed height of itemHeight.
        Button(
            onClick = onSubscribeClicked,
            modifier = Modifier.constrainAs(subscribeRef) {
                top.linkTo(monthlyRef.bottom, margin32)
                start.linkTo(parent.start, marginNormal)
                end.linkTo(parent.end, marginNormal)
                width = Dimension.fillToConstraints
                height = Dimension.value(itemHeight)
            },
            shape = RoundedCornerShape(marginNormal),
            colors = if (isAnnualSelected) {
                ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
            } else {
                ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary)
            }
        ) {
            Text(
                text = if (isAnnualSelected) {
                    stringResource(R.string.zm_subscription_annual_501873)
                } else {
                    stringResource(R.string.zm_subscription_monthly_501873)
                }
            )
        }
    }
}
