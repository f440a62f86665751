package us.zoom.prism.compose.widgets.button

import U.h_2

import Z.E0_2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.K_2
import androidx.compose.material3.Text
import androidx.compose.material3.n_2
import androidx.compose.runtime.Composable

import s0.s_2

import t.b0_2
import t.e0_2

import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.ZMPrismThemeType

@Composable
fun PreviewBasicButton() {
    ZMPrismTheme(ZMPrismThemeType.Default) {
        Column {
            ZMPrismButtonShowcases.RenderBasicButtonsSample()
            ZMPrismButtonShowcases.RenderBasicButtonsWithIconsSample()
        }
    }
}

@Composable
fun PreviewIconButton() {
    ZMPrismTheme(ZMPrismThemeType.Default) {
        ZMPrismButtonShowcases.RenderIconButtonsSample()
    }
}

@Composable
fun PreviewFeatureButton() {
    ZMPrismTheme(ZMPrismThemeType.Default) {
        Column(modifier = h_2.S2) {
            ZMPrismButtonShowcases.RenderFeatureButtonsSample()
            ZMPrismButtonShowcases.RenderFeatureButtonsVariationsSample()
        }
    }
}

@Composable
fun ZmFeatureButton(
    modifier: h_2 = h_2.S2,
    enabled: Boolean = true,
    contentDescription: String = "",
    size: ZMFeatureButtonSizes,
    variation: ZMFeatureButtonVariations,
    text: String,
    icon: d0.c_2,
    onClick: () -> Unit
) {
    Column(
        // Merged semantics so the icon and the label are announced as one element
        modifier = s0.l_2.b(modifier, true) {
            s_2.D(this, contentDescription)
        },
        verticalArrangement = t.b_2.a.f(),
        horizontalAlignment = U.b_2.a.g(),
    ) {
        K_2(
            onClick = onClick,
            modifier = b0_2.w(modifier, size.buttonSize),
            enabled = enabled,
            shape = size.shape,
            colors = variation.colors(),
        ) {
            // The icon repeats the column's contentDescription, so the same text describes both
            // the icon and the merged element.
            Icon(
                painter = icon,
                contentDescription = contentDescription,
                modifier = b0_2.w(h_2.S2, size.iconSize),
            )
        }
        // The gap between button and label is set by size.labelSpacing.
        e0_2.a(b0_2.o(h_2.S2, size.labelSpacing))
        Text(
            text = text,
            color = variation.textColor(),
            fontSize = size.fontSize,
            fontWeight = size.fontWeight,
            lineHeight = size.lineHeight,
            textAlign = F0.i_2.b.a()
        )
    }
}

@Composable
fun ZmIconButton(
    modifier: h_2 = h_2.S2,
    enabled: Boolean = true,
    contentDescription: String = "",
    size: ZMIconButtonSizes,
    variation: ZMIconButtonVariations,
    icon: d0.c_2,
    onClick: () -> Unit
) {
    K_2(
        onClick = onClick,
        modifier = b0_2.w(modifier, size.buttonSize),
        enabled = enabled,
        shape = size.shape,
        colors = variation.colors(),
    ) {
        // There is no text label here, so contentDescription is the only description this button
        // gets.
        Icon(
            painter = icon,
            contentDescription = contentDescription,
            modifier = b0_2.w(h_2.S2, size.iconSize),
        )
    }
}

/**
 * Represents a common UI element, a button.
 */
@Composable
fun ZmBasicButton(
    modifier: h_2 = h_2.S2,
    enabled: Boolean = true,
    size: ZMBasicButtonSizes,
    variation: ZMBasicButtonVariations = ZMBasicButtonVariations.Default,
    text: String,
    onClick: () -> Unit,
    iconStart: (@Composable () -> Unit)? = null,
    iconEnd: (@Composable () -> Unit)? = null,
    customFontWeight: z0.q_2? = null,
    customTextColor: E0_2? = null,
    customButtonColors: ButtonColors? = null,
) {
    n_2(
        onClick,
        // Minimum width and height taken from the size spec
        b0_2.g(modifier, G0.k_2.f(size.minSize), G0.k_2.e(size.minSize)),
        enabled = enabled,
        shape = size.shape,
        colors = customButtonColors ?: variation.colors(),
        contentPadding = size.contentPadding
    ) {
        // The fixed 8f gap is emitted only together with its icon and always on the side facing
        // the text, so a button without icons gets no extra space.
        if (iconStart != null) {
            iconStart()
            e0_2.a(b0_2.A(h_2.S2, G0.h_2.j(8f)))
        }
        Text(
            text = text,
            color = customTextColor ?: E0_2.b.g(),
            fontSize = size.fontSize,
            fontWeight = customFontWeight ?: size.fontWeight,
            lineHeight = size.lineHeight,
            textAlign = F0.i_2.b.a()
        )
        // The gap comes before the end icon, mirroring the start icon, so the text stays between
        // the two gaps.
        if (iconEnd != null) {
            e0_2.a(b0_2.A(h_2.S2, G0.h_2.j(8f)))
            iconEnd()
        }
    }
}
