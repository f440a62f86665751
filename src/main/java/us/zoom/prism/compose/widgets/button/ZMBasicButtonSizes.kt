/*
 * Fixed size and text settings for a basic button in three steps. Each step is a singleton object
 * under one sealed parent, so a caller picks a step by reference and reads all six values from it.
 * Every value is a getter, so each read builds a new PaddingValues, DpSize or Shape instead of
 * returning a stored instance.
 */
package us.zoom.prism.compose.widgets.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

sealed class ZMBasicButtonSizes {
    /**
     * Vertical padding is 0 in every step, so the button's height comes from minSize and not from
     * padding around the text.
     */
    abstract val contentPadding: PaddingValues

    abstract val fontSize: TextUnit

    abstract val fontWeight: FontWeight

    abstract val lineHeight: TextUnit

    abstract val minSize: DpSize

    abstract val shape: Shape

    internal object LargeSize : ZMBasicButtonSizes() {

        /**
         * Horizontal padding steps down from large to small: 24, then 16, then 12.
         */
        override val contentPadding: PaddingValues
            get() = PaddingValues(
                horizontal = 24.dp,
                vertical = 0.dp,
            )
        /**
         * Large is the only step with 16sp text on a 24sp line; medium and small both use 14sp on
         * a 20sp line.
         */
        override val fontSize: TextUnit
            get() = 16.sp
        override val fontWeight: FontWeight
            get() = FontWeight.SemiBold
        override val lineHeight: TextUnit
            get() = 24.sp
        override val minSize: DpSize
            get() = DpSize(48.dp, 48.dp)
        /**
         * The corner radius is a quarter of the minSize side, 48 / 4 = 12; medium and
         * small keep that ratio (10, 8).
         */
        override val shape: Shape
            get() = RoundedCornerShape(12.dp)
    }

    internal object MediumSize : ZMBasicButtonSizes() {

        override val contentPadding: PaddingValues
            get() = PaddingValues(
                horizontal = 16.dp,
                vertical = 0.dp,
            )

        override val fontSize: TextUnit
            get() = 14.sp

        override val fontWeight: FontWeight
            get() = FontWeight.SemiBold

        override val lineHeight: TextUnit
            get() = 20.sp

        /**
         * Medium and small share their typography, so they differ only in horizontal padding,
         * minSize (40 vs 32) and corner radius (10 vs 8).
         */
        override val minSize: DpSize
            get() = DpSize(40.dp, 40.dp)

        override val shape: Shape
            get() = RoundedCornerShape(10.dp)
    }

    internal object SmallSize : ZMBasicButtonSizes() {

        override val contentPadding: PaddingValues
            get() = PaddingValues(
                horizontal = 12.dp,
                vertical = 0.dp,
            )

        override val fontSize: TextUnit
            get() = 14.sp

        override val fontWeight: FontWeight
            get() = FontWeight.SemiBold

        override val lineHeight: TextUnit
            get() = 20.sp

        override val minSize: DpSize
            get() = DpSize(32.dp, 32.dp)

        override val shape: Shape
            get() = RoundedCornerShape(8.dp)
    }
}
