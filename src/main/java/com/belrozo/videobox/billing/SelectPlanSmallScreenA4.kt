package com.belrozo.videobox.billing

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Callback that does nothing when invoked. */
internal object SelectPlanSmallScreenA4 : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Invoking this changes no state; it just returns Unit.
     */
    override fun invoke() {
    }
}
