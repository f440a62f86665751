/*
 * Holds one shared instance carrying the back-arrow icon lambda. The icon is tinted white and
 * labelled with the back string. The instance hands the lambda out as Any through a().
 */
package com.belrozo.videobox.billing

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import us.zoom.videomeetings.R

/** The constant composable of screen A that its header takes: the back button's icon. */
@Suppress("ClassName", "DEPRECATION")
class `ComposableSingletons$SubscriptionDetailScreenAKt` private constructor() {
    /**
     * The content description lets accessibility services read the back label. The white tint is
     * resolved from resources during composition.
     */
    private val backIcon: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, stringResource(R.string.zm_btn_back), tint = colorResource(R.color.zm_v1_white))
    }

    /**
     * The lambda is returned as Any, so a caller must cast it back to a composable function type
     * before invoking it.
     */
    fun a(): Any = backIcon

    companion object {
        val a = `ComposableSingletons$SubscriptionDetailScreenAKt`()
    }
}
