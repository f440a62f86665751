package us.zoom.prism.compose.widgets.button

import A.g_2

import G0.h_2
import G0.i_2
import G0.t_2

import Z.g1_2

import z0.q_2

/**
 * Unlike the other size classes, spacing is a Float rather than a Long, and both sizes use
 * q_2.A.d() instead of q_2.A.f().
 */
sealed class ZMFeatureButtonSizes {

    abstract val spacing: Float

    abstract val iconContainerSize: Long

    abstract val iconSize: Long

    abstract val textSize: Long

    abstract val minSize: Long

    abstract val shape: q_2

    abstract val border: g1_2

    /**
     * Differs from medium only in iconContainerSize (26 vs 24), border value (16 vs 11) and
     * minSize (52 vs 44).
     */
    internal object LargeFeatureSize : ZMFeatureButtonSizes() {

        override val textSize: Long
            get() = t_2.d(12)

        override val shape: q_2
            get() = q_2.A.d()

        override val iconContainerSize: Long
            get() = i_2.b(h_2.j(26f), h_2.j(26f))

        override val spacing: Float
            get() = h_2.j(8f)

        override val iconSize: Long
            get() = t_2.d(16)

        override val border: g1_2
            get() = g_2.c(h_2.j(16f))

        override val minSize: Long
            get() = i_2.b(h_2.j(52f), h_2.j(52f))
    }

    internal object MediumFeatureSize : ZMFeatureButtonSizes() {

        override val textSize: Long
            get() = t_2.d(12)

        override val shape: q_2
            get() = q_2.A.d()

        override val iconContainerSize: Long
            get() = i_2.b(h_2.j(24f), h_2.j(24f))

        override val spacing: Float
            get() = h_2.j(8f)

        override val iconSize: Long
            get() = t_2.d(16)

        override val border: g1_2
            get() = g_2.c(h_2.j(11f))

        override val minSize: Long
            get() = i_2.b(h_2.j(44f), h_2.j(44f))
    }
}
