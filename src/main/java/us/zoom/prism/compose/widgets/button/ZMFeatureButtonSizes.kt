/*
 * Dimensions for a feature button in two steps, each a singleton under one sealed parent. Each
 * step gives an icon size, a button size, a corner shape, text metrics and a single Dp
 * labelSpacing. Every value is a getter, so each read builds a new DpSize or Shape.
 */
package us.zoom.prism.compose.widgets.button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Unlike the other size classes, labelSpacing is a Dp, and both sizes use a Medium rather
 * than a SemiBold font weight.
 */
sealed class ZMFeatureButtonSizes {

    /**
     * Both steps use 8dp here, and they also share a 12sp font size and a 16sp line height.
     */
    abstract val labelSpacing: Dp

    abstract val iconSize: DpSize

    abstract val lineHeight: TextUnit

    abstract val fontSize: TextUnit

    /**
     * Width equals height in both steps, so the button is square. The icon is 26dp smaller than
     * the button at large (52 - 26) and 20dp smaller at medium (44 - 24).
     */
    abstract val buttonSize: DpSize

    abstract val fontWeight: FontWeight

    abstract val shape: Shape

    /**
     * Differs from medium only in iconSize (26 vs 24), corner radius (16 vs 11) and
     * buttonSize (52 vs 44).
     */
    internal object LargeFeatureSize : ZMFeatureButtonSizes() {

        override val fontSize: TextUnit
            get() = 12.sp

        override val fontWeight: FontWeight
            get() = FontWeight.Medium

        override val iconSize: DpSize
            get() = DpSize(26.dp, 26.dp)

        override val labelSpacing: Dp
            get() = 8.dp

        override val lineHeight: TextUnit
            get() = 16.sp

        override val shape: Shape
            get() = RoundedCornerShape(16.dp)

        override val buttonSize: DpSize
            get() = DpSize(52.dp, 52.dp)
    }

    /**
     * Medium's 11dp corner radius is exactly a quarter of its 44dp buttonSize.
     */
    internal object MediumFeatureSize : ZMFeatureButtonSizes() {

        override val fontSize: TextUnit
            get() = 12.sp

        override val fontWeight: FontWeight
            get() = FontWeight.Medium

        override val iconSize: DpSize
            get() = DpSize(24.dp, 24.dp)

        override val labelSpacing: Dp
            get() = 8.dp

        override val lineHeight: TextUnit
            get() = 16.sp

        override val shape: Shape
            get() = RoundedCornerShape(11.dp)

        override val buttonSize: DpSize
            get() = DpSize(44.dp, 44.dp)
    }
}
