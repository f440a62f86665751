package com.belrozo.videobox.billing

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import J.call
import J.composable
import us.zoom.proguard.DarkColorSource
import us.zoom.proguard.LightColorSource
import us.zoom.proguard.PrismColors

/**
 * The theme of the subscription screens and the app lock: Material 3 over the prism colour tokens,
 * dark when asked or, by default, when the system is. It stands under three names: BillingTheme,
 * SubscriptionTheme and ThemeKt.AppTheme, the last two and the compiled-style form pointing here.
 */
@Composable
fun BillingTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = colorSchemeOf(darkTheme), content = content)
}

private fun colorSchemeOf(darkTheme: Boolean): ColorScheme {
    val tokens: PrismColors = if (darkTheme) DarkColorSource.colors() else LightColorSource.colors()
    val base = if (darkTheme) darkColorScheme() else lightColorScheme()
    return base.copy(
        primary = tokens.fillPrimary,
        onPrimary = tokens.onFill,
        secondary = tokens.fillHighlight,
        secondaryContainer = tokens.fillSecondary,
        background = tokens.background,
        surface = tokens.surface(),
        onSurface = tokens.onSurface(),
        surfaceVariant = tokens.container(),
        onSurfaceVariant = tokens.contentSecondary,
        outline = tokens.outline()
    )
}

/** BillingTheme as compiled-style code calls it (bit 0 of default: the system's dark setting). */
@Suppress("UNCHECKED_CAST")
fun BillingTheme(darkTheme: Boolean, content: Any, composer: Composer, changed: Int, default: Int) = composer.call {
    BillingTheme(if (default and 1 != 0) isSystemInDarkTheme() else darkTheme, content.composable<@Composable () -> Unit>())
}

fun SubscriptionTheme(darkTheme: Boolean, content: Any, composer: Composer, changed: Int, default: Int) =
    BillingTheme(darkTheme, content, composer, changed, default)

object ThemeKt {
    fun AppTheme(darkTheme: Boolean, content: Any, composer: Composer, changed: Int, default: Int) =
        BillingTheme(darkTheme, content, composer, changed, default)
}
