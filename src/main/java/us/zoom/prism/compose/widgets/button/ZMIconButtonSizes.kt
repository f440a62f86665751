package us.zoom.prism.compose.widgets.button

import A.g_2

import G0.h_2
import G0.i_2

import Z.g1_2

/**
 * In each step minSize is twice iconSize (16 to 32, 20 to 40, 24 to 48), and the g_2.c value is a
 * quarter of minSize.
 */
sealed class ZMIconButtonSizes {
    abstract val iconSize: Long

    abstract val minSize: Long

    abstract val border: g1_2

    internal object SmallIconSize : ZMIconButtonSizes() {

        override val iconSize: Long
            get() = i_2.b(h_2.j(16f), h_2.j(16f))

        override val minSize: Long
            get() = i_2.b(h_2.j(32f), h_2.j(32f))

        override val border: g1_2
            get() = g_2.c(h_2.j(8f))
    }

    internal object MediumIconSize : ZMIconButtonSizes() {

        override val iconSize: Long
            get() = i_2.b(h_2.j(20f), h_2.j(20f))

        override val minSize: Long
            get() = i_2.b(h_2.j(40f), h_2.j(40f))

        override val border: g1_2
            get() = g_2.c(h_2.j(10f))
    }

    internal object LargeIconSize : ZMIconButtonSizes() {

        override val iconSize: Long
            get() = i_2.b(h_2.j(24f), h_2.j(24f))

        override val minSize: Long
            get() = i_2.b(h_2.j(48f), h_2.j(48f))

        override val border: g1_2
            get() = g_2.c(h_2.j(12f))
    }
}
