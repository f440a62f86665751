/*
 * Draws three kinds of buttons: a feature button with an icon above a label, an icon-only button,
 * and a text button with optional leading and trailing icons. Each one takes its dimensions, shape
 * and typography from a size value and its colors from a variation value. It then passes these to
 * a Material 3 Button or FilledIconButton. The three preview functions wrap showcase samples in
 * the default Prism theme.
 */
package us.zoom.prism.compose.widgets.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.ZMPrismThemeType

/**
 * Stacks the basic text button samples above the samples with icons.
 */
@Composable
fun PreviewBasicButton() {
    ZMPrismTheme(ZMPrismThemeType.Default) {
        Column {
            ZMPrismButtonShowcases.RenderBasicButtonsSample()
            ZMPrismButtonShowcases.RenderBasicButtonsWithIconsSample()
        }
    }
}

/**
 * Renders only the icon button samples inside the default theme.
 */
@Composable
fun PreviewIconButton() {
    ZMPrismTheme(ZMPrismThemeType.Default) {
        ZMPrismButtonShowcases.RenderIconButtonsSample()
    }
}

/**
 * Stacks the feature button samples above their variation samples; the bare Modifier passed to
 * Column adds nothing.
 */
@Composable
fun PreviewFeatureButton() {
    ZMPrismTheme(ZMPrismThemeType.Default) {
        Column(modifier = Modifier) {
            ZMPrismButtonShowcases.RenderFeatureButtonsSample()
            ZMPrismButtonShowcases.RenderFeatureButtonsVariationsSample()
        }
    }
}

/**
 * Puts the icon button on top, then a gap, then a centered label. The caller's modifier goes to
 * the column, which is the one accessibility node, so it cannot resize the clickable button; only
 * size.buttonSize sets that.
 */
@Composable
fun ZmFeatureButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String = "",
    size: ZMFeatureButtonSizes,
    variation: ZMFeatureButtonVariations,
    text: String,
    icon: Painter,
    onClick: () -> Unit
) {
    Column(
        // Merged semantics so the icon and the label are announced as one element
        modifier = modifier.semantics(mergeDescendants = true) {
            this.contentDescription = contentDescription
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FilledIconButton(
            onClick = onClick,
            modifier = Modifier.size(size.buttonSize),
            enabled = enabled,
            shape = size.shape,
            colors = variation.colors,
        ) {
            Icon(
                painter = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(size.iconSize),
            )
        }
        // The gap between the button and the label comes from the size spec.
        Spacer(Modifier.height(size.labelSpacing))
        Text(
            text = text,
            color = variation.textColor,
            fontSize = size.fontSize,
            fontWeight = size.fontWeight,
            lineHeight = size.lineHeight,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ZmIconButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String = "",
    size: ZMIconButtonSizes,
    variation: ZMIconButtonVariations,
    icon: Painter,
    onClick: () -> Unit
) {
    // This is the feature button without the label or merged semantics, so the caller's modifier
    // applies to the button itself, with size.buttonSize chained after it.
    FilledIconButton(
        onClick = onClick,
        modifier = modifier.size(size.buttonSize),
        enabled = enabled,
        shape = size.shape,
        colors = variation.colors,
    ) {
        Icon(
            painter = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(size.iconSize),
        )
    }
}

/**
 * Represents a common UI element, a button.
 */
@Composable
fun ZmBasicButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ZMBasicButtonSizes,
    variation: ZMBasicButtonVariations = ZMBasicButtonVariations.Primary,
    text: String,
    onClick: () -> Unit,
    iconStart: (@Composable () -> Unit)? = null,
    iconEnd: (@Composable () -> Unit)? = null,
    customFontWeight: FontWeight? = null,
    customTextColor: Color? = null,
    customButtonColors: ButtonColors? = null,
) {
    // onClick and modifier are passed by position as Button's first two parameters.
    Button(
        onClick,
        // Minimum width and height taken from the size spec
        modifier.defaultMinSize(size.minSize.width, size.minSize.height),
        enabled = enabled,
        shape = size.shape,
        colors = customButtonColors ?: variation.colors,
        contentPadding = size.contentPadding
    ) {
        // The content runs in the Button's row. With both icons set the order is iconStart, 8 dp,
        // text, 8 dp, iconEnd. A null icon also drops its spacer, so no stray gap is left.
        if (iconStart != null) {
            iconStart()
            Spacer(Modifier.width(8.dp))
        }
        Text(
            text = text,
            color = customTextColor ?: Color.Unspecified,
            fontSize = size.fontSize,
            fontWeight = customFontWeight ?: size.fontWeight,
            lineHeight = size.lineHeight,
            textAlign = TextAlign.Center
        )
        if (iconEnd != null) {
            Spacer(Modifier.width(8.dp))
            iconEnd()
        }
    }
}
