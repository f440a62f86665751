/*
 * Keeps two composable lambdas on one shared instance. The first is a full-size Surface in the
 * theme's background colour with no content. The second is a white Cancel text for a button row.
 * The getters hand out the first as Any and the second after passing it through composable(),
 * typed as a function of RowScope, Composer and Int.
 */
package com.belrozo.videobox.signin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import J.composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import us.zoom.videomeetings.R

/** The constant composables of BiometricActivity: the prompt screen's background and the Cancel label. */
@Suppress("ClassName")
class `ComposableSingletons$BiometricActivityKt` private constructor() {
    /**
     * The Surface has no children, so it only paints the background across the whole screen.
     */
    private val promptScreenContent: @Composable () -> Unit = {
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {}
    }

    private val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.zm_btn_cancel), color = colorResource(R.color.zm_v1_white))
    }

    fun getPromptScreenContent(): Any = promptScreenContent

    fun getCancelButtonLabel(): (RowScope, Composer, Int) -> Any? = cancelButtonLabel.composable()

    companion object {
        // @JvmField exposes INSTANCE to Java callers as a plain static field rather than through a
        // getter.
        @JvmField val INSTANCE = `ComposableSingletons$BiometricActivityKt`()
    }
}
