/*
 * Renders the centred label of a continue button inside a Row, dimming its colour when the annual
 * plan is not selected.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import us.zoom.videomeetings.R
import androidx.compose.material3.*

@Composable
fun RowScope.ContinueButtonContent(isAnnualSelected: Boolean) {
    val text = stringResource(R.string.zm_btn_continue)
    // labelLarge serves only as the base style; the explicit colour, size, weight and alignment
    // passed below take precedence over its values.
    val labelLarge = MaterialTheme.typography.labelLarge
    // The colour is white when annual is selected, otherwise a grey resource with transparency.
    Text(
        text = text,
        color = colorResource(if (isAnnualSelected) R.color.zm_v1_white_600 else R.color.zm_v1_gray_C600_alpha63),
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        style = labelLarge
    )
}
