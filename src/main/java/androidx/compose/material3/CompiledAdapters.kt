/*
 * Each adapter takes a Material 3 composable's arguments in raw form, plus the caller's composer
 * and a default bitmask. It swaps every argument whose mask bit is set for the library default,
 * unwraps the rest, and runs the real composable on that composer through call. Colours pass
 * through colorOf, so either a Color or its packed Long works, and Dp values arrive as Floats and
 * are wrapped with Dp. A null modifier, shape or similar object also falls back to the default
 * even when its bit is clear. The changed ints are accepted but never read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION", "FunctionName")

// Adapters of Material 3 for the compose code of com.belrozo.videobox, which calls them in compiled form
// (a colour as its packed Long or a Color, a Dp as its Float, default masks as the compiler writes them,
// the caller's composer); named after the library class or file and function.
package androidx.compose.material3

import J.call
import J.composable
import J.colorOf
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Bit n of the mask marks parameter n as left at its default: with default = 6 (binary 110),
 * isDefault(1) and isDefault(2) are true and isDefault(0) is false.
 */
private fun Int.isDefault(bit: Int) = this and (1 shl bit) != 0

/** Text(text: String, ...). */
object CompiledText {
    /**
     * Bits count from 1 here because text, parameter 0, has no default. fontSize, letterSpacing
     * and lineHeight come as packed Longs and are rewrapped as TextUnit, and overflow may come as
     * a TextOverflow or as its Int.
     */
    fun Text(
        text: String, modifier: Modifier?, color: Any, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Any, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) = composer.call {
        // The style default, LocalTextStyle.current, is read inside call, so it comes from the
        // caller's composition.
        Text(
            text,
            if (default.isDefault(1) || modifier == null) Modifier else modifier,
            if (default.isDefault(2)) Color.Unspecified else colorOf(color),
            if (default.isDefault(3)) TextUnit.Unspecified else TextUnit(fontSize),
            if (default.isDefault(4)) null else fontStyle,
            if (default.isDefault(5)) null else fontWeight,
            if (default.isDefault(6)) null else fontFamily,
            if (default.isDefault(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
            if (default.isDefault(8)) null else textDecoration,
            if (default.isDefault(9)) null else textAlign,
            if (default.isDefault(10)) TextUnit.Unspecified else TextUnit(lineHeight),
            if (default.isDefault(11)) TextOverflow.Clip else overflow as? TextOverflow ?: TextOverflow(overflow as Int),
            if (default.isDefault(12)) true else softWrap,
            if (default.isDefault(13)) Int.MAX_VALUE else maxLines,
            if (default.isDefault(14)) 1 else minLines,
            if (default.isDefault(15)) null else onTextLayout,
            if (default.isDefault(16) || style == null) LocalTextStyle.current else style
        )
    }
}

/** MaterialTheme: its colorScheme and typography, and MaterialTheme's $stable. */
object CompiledMaterialTheme {
    object Instance {
        /**
         * Running the getter through call lets MaterialTheme's composable properties read the
         * theme of the given composer.
         */
        fun colorScheme(composer: Composer, changed: Int): ColorScheme = composer.call { MaterialTheme.colorScheme }
        fun typography(composer: Composer, changed: Int): Typography = composer.call { MaterialTheme.typography }
    }

    /**
     * A fixed stability value for callers that read MaterialTheme's $stable.
     */
    const val stable: Int = 0
}

/** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
object CompiledSurface {
    /**
     * Bits start at 0 since modifier is the first parameter; the elevations are Floats wrapped as
     * Dp, and each is 0 dp when defaulted.
     */
    fun Surface(
        modifier: Modifier?, shape: Shape?, color: Any, contentColor: Any, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int
    ) = composer.call {
        // Resolved before Surface so that a defaulted contentColor can be derived from it:
        // contentColorFor(surfaceColor) gives the matching content colour for whichever container
        // colour won.
        val surfaceColor = if (default.isDefault(2)) MaterialTheme.colorScheme.surface else colorOf(color)
        Surface(
            if (default.isDefault(0) || modifier == null) Modifier else modifier,
            if (default.isDefault(1) || shape == null) RectangleShape else shape,
            surfaceColor,
            if (default.isDefault(3)) contentColorFor(surfaceColor) else colorOf(contentColor),
            Dp(if (default.isDefault(4)) 0f else tonalElevation),
            Dp(if (default.isDefault(5)) 0f else shadowElevation),
            if (default.isDefault(6)) null else border,
            content.composable<@Composable () -> Unit>()
        )
    }
}

/** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
object CompiledButton {
    /**
     * An elevation with bit 5 clear is passed as given, null included, and interactionSource stays
     * null when bit 8 is set.
     */
    fun Button(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: (RowScope, Composer, Int) -> Any?,
        composer: Composer, changed: Int, default: Int
    ) = composer.call {
        // onClick is wrapped so that its Any? result is dropped and it fits the () -> Unit
        // parameter; content is cast to a RowScope composable without an arity check.
        Button(
            { onClick() },
            if (default.isDefault(1) || modifier == null) Modifier else modifier,
            if (default.isDefault(2)) true else enabled,
            if (default.isDefault(3) || shape == null) ButtonDefaults.shape else shape,
            if (default.isDefault(4) || colors == null) ButtonDefaults.buttonColors() else colors,
            if (default.isDefault(5)) ButtonDefaults.buttonElevation() else elevation,
            if (default.isDefault(6)) null else border,
            if (default.isDefault(7) || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
            if (default.isDefault(8)) null else interactionSource,
            content.composable<@Composable RowScope.() -> Unit>()
        )
    }
}

/** ButtonDefaults.buttonColors and ButtonDefaults' $stable. */
object CompiledButtonDefaults {
    object Instance {
        fun buttonColors(
            containerColor: Any, contentColor: Any, disabledContainerColor: Any, disabledContentColor: Any,
            composer: Composer, changed: Int, default: Int
        ): ButtonColors = composer.call {
            // The full default set is built once so that each defaulted slot copies its library
            // colour while the others override it: default = 1 (binary 0001) keeps the library
            // containerColor and takes the other three colours from the caller.
            val defaults = ButtonDefaults.buttonColors()
            ButtonDefaults.buttonColors(
                if (default.isDefault(0)) defaults.containerColor else colorOf(containerColor),
                if (default.isDefault(1)) defaults.contentColor else colorOf(contentColor),
                if (default.isDefault(2)) defaults.disabledContainerColor else colorOf(disabledContainerColor),
                if (default.isDefault(3)) defaults.disabledContentColor else colorOf(disabledContentColor)
            )
        }
    }

    /**
     * A fixed stability value, as for MaterialTheme.
     */
    const val stable: Int = 0
}

/** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
object CompiledIconButton {
    /**
     * onClick already has the () -> Unit type, so unlike Button it is passed without wrapping;
     * bits start at 1 after it.
     */
    fun IconButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: MutableInteractionSource?,
        content: Any, composer: Composer, changed: Int, default: Int
    ) = composer.call {
        IconButton(
            onClick,
            if (default.isDefault(1) || modifier == null) Modifier else modifier,
            if (default.isDefault(2)) true else enabled,
            if (default.isDefault(3) || colors == null) IconButtonDefaults.iconButtonColors() else colors,
            if (default.isDefault(4)) null else interactionSource,
            content.composable<@Composable () -> Unit>()
        )
    }
}

/** CircularProgressIndicator(progress, modifier, color, strokeWidth, trackColor, strokeCap). */
object CompiledProgressIndicator {
    fun CircularProgressIndicator(
        progress: Float, modifier: Modifier?, color: Any, strokeWidth: Float, trackColor: Any, strokeCap: Int,
        composer: Composer, changed: Int, default: Int
    ) = composer.call {
        // The library takes progress as a () -> Float, so the Float is captured in a lambda that
        // returns this call's value. strokeCap arrives as an Int and is rebuilt with StrokeCap.
        // The defaults come from ProgressIndicatorDefaults, using its determinate track colour and
        // stroke cap.
        CircularProgressIndicator(
            progress = { progress },
            modifier = if (default.isDefault(1) || modifier == null) Modifier else modifier,
            color = if (default.isDefault(2)) ProgressIndicatorDefaults.circularColor else colorOf(color),
            strokeWidth = if (default.isDefault(3)) ProgressIndicatorDefaults.CircularStrokeWidth else Dp(strokeWidth),
            trackColor = if (default.isDefault(4)) ProgressIndicatorDefaults.circularDeterminateTrackColor else colorOf(trackColor),
            strokeCap = if (default.isDefault(5)) ProgressIndicatorDefaults.CircularDeterminateStrokeCap else StrokeCap(strokeCap)
        )
    }
}

/** Divider(modifier, thickness, color). */
object CompiledDivider {
    /**
     * Bits 0 to 2 cover modifier, thickness and color; thickness comes as a Float and becomes Dp,
     * and DividerDefaults supplies the defaults.
     */
    fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Any, composer: Composer, changed: Int, default: Int) = composer.call {
        HorizontalDivider(
            if (default.isDefault(0) || modifier == null) Modifier else modifier,
            if (default.isDefault(1)) DividerDefaults.Thickness else Dp(thickness),
            if (default.isDefault(2)) DividerDefaults.color else colorOf(color)
        )
    }
}
