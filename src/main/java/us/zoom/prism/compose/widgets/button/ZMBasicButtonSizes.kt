package us.zoom.prism.compose.widgets.button

import A.g_2

import G0.h_2
import G0.i_2
import G0.t_2

import Z.g1_2

import t.N_2
import t.P_2

import z0.q_2

/**
 * Each size is a singleton whose properties use custom getters, so every read evaluates the call
 * again; nothing is stored.
 */
sealed class ZMBasicButtonSizes {
    abstract val contentPadding: P_2

    abstract val textSize: Long

    abstract val shape: q_2

    abstract val iconSpacing: Long

    abstract val minSize: Long

    abstract val border: g1_2

    /**
     * Vertical padding is zero in all three sizes; only the horizontal padding steps down, 24, 16,
     * 12.
     */
    internal object LargeSize : ZMBasicButtonSizes() {

        override val contentPadding: P_2
            get() = N_2.b(
                horizontal = h_2.j(24f),
                vertical = h_2.j(0f),
            )
        override val textSize: Long
            get() = t_2.d(16)
        override val shape: q_2
            get() = q_2.A.f()
        override val iconSpacing: Long
            get() = t_2.d(24)
        override val minSize: Long
            get() = i_2.b(h_2.j(48f), h_2.j(48f))
        /**
         * The value passed to g_2.c is a quarter of the minSize side, 48 / 4 = 12; medium and
         * small keep that ratio (10, 8).
         */
        override val border: g1_2
            get() = g_2.c(h_2.j(12f))
    }

    internal object MediumSize : ZMBasicButtonSizes() {

        override val contentPadding: P_2
            get() = N_2.b(
                horizontal = h_2.j(16f),
                vertical = h_2.j(0f),
            )

        override val textSize: Long
            get() = t_2.d(14)

        override val shape: q_2
            get() = q_2.A.f()

        override val iconSpacing: Long
            get() = t_2.d(20)

        override val minSize: Long
            get() = i_2.b(h_2.j(40f), h_2.j(40f))

        override val border: g1_2
            get() = g_2.c(h_2.j(10f))
    }

    internal object SmallSize : ZMBasicButtonSizes() {

        override val contentPadding: P_2
            get() = N_2.b(
                horizontal = h_2.j(12f),
                vertical = h_2.j(0f),
            )

        override val textSize: Long
            get() = t_2.d(14)

        override val shape: q_2
            get() = q_2.A.f()

        override val iconSpacing: Long
            get() = t_2.d(20)

        override val minSize: Long
            get() = i_2.b(h_2.j(32f), h_2.j(32f))

        override val border: g1_2
            get() = g_2.c(h_2.j(8f))
    }
}
