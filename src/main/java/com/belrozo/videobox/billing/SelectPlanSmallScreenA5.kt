package com.belrozo.videobox.billing

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Callback that does nothing when invoked. */
internal object SelectPlanSmallScreenA5 : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Empty body: any call is a no-op returning Unit.
     */
    override fun invoke() {
    }
}
