/*
 * Provides the Prism colour set to a Compose subtree and wraps that subtree in a MaterialTheme
 * whose surface and onSurface come from the same set. A System flavour is resolved to Dark or
 * Light from the device setting each time this composes.
 */
package us.zoom.prism.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import us.zoom.proguard.PrismColors

/**
 * Code that reads this local outside any ZMPrismTheme gets a plain PrismColors().
 */
val LocalZMPrismColors: ProvidableCompositionLocal<PrismColors> = staticCompositionLocalOf { PrismColors() }

@Composable
fun ZMPrismTheme(flavor: ThemeFlavor = ThemeFlavor.Light, content: @Composable () -> Unit) {
    // System follows the device's dark mode setting
    val realFlavor = when (flavor) {
        is ThemeFlavor.System -> if (isSystemInDarkTheme()) ThemeFlavor.Dark else ThemeFlavor.Light
        else -> flavor
    }
    CompositionLocalProvider(LocalZMPrismColors provides realFlavor.colors) {
        // The outer scheme is copied, so every role except surface and onSurface is inherited from
        // the enclosing MaterialTheme.
        MaterialTheme(
            colorScheme = MaterialTheme.colorScheme.copy(
                surface = realFlavor.colors.surface(),
                onSurface = realFlavor.colors.onSurface()
            ),
            content = content
        )

    }
}
