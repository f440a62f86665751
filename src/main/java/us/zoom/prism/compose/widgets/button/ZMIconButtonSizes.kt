/*
 * Square size steps for an icon-only button, each a singleton under one sealed parent. Each step
 * gives the icon's DpSize, the button's DpSize and a rounded Shape, and every read builds new
 * instances.
 */
package us.zoom.prism.compose.widgets.button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * In each step buttonSize is twice iconSize (16 to 32, 20 to 40, 24 to 48), and the corner radius is a
 * quarter of buttonSize.
 */
sealed class ZMIconButtonSizes {
    abstract val iconSize: DpSize

    abstract val buttonSize: DpSize

    abstract val shape: Shape

    internal object SmallIconSize : ZMIconButtonSizes() {

        override val iconSize: DpSize
            get() = DpSize(16.dp, 16.dp)

        override val buttonSize: DpSize
            get() = DpSize(32.dp, 32.dp)

        /**
         * The 8dp radius and 32dp buttonSize match ZMBasicButtonSizes.SmallSize's shape and
         * minSize. Medium (40 and 10) and large (48 and 12) line up with the basic sizes in the
         * same way.
         */
        override val shape: Shape
            get() = RoundedCornerShape(8.dp)
    }

    internal object MediumIconSize : ZMIconButtonSizes() {

        override val iconSize: DpSize
            get() = DpSize(20.dp, 20.dp)

        override val buttonSize: DpSize
            get() = DpSize(40.dp, 40.dp)

        override val shape: Shape
            get() = RoundedCornerShape(10.dp)
    }

    internal object LargeIconSize : ZMIconButtonSizes() {

        override val iconSize: DpSize
            get() = DpSize(24.dp, 24.dp)

        override val buttonSize: DpSize
            get() = DpSize(48.dp, 48.dp)

        override val shape: Shape
            get() = RoundedCornerShape(12.dp)
    }
}
