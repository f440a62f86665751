package com.belrozo.videobox.billing

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Callback that does nothing when invoked. */
internal object SelectPlanSmallScreenA3 : Lambda<Unit>(0), Function0<Unit> {
    /**
     * The body is empty, so calling it changes nothing and returns Unit.
     */
    override fun invoke() {
    }
}
