@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.belrozo.videobox.billing

import constraints.ConstraintMeasurer
import constraints.MeasurerSemantics

import semantics.SemanticsReceiver
import constraints.*

// Exposes the layout's measurer through the semantics tree.
class ConstraintLayoutSemantics(
    private val measurer: ConstraintMeasurer
): Function1<SemanticsReceiver, Unit> {
    override fun invoke(semantics: SemanticsReceiver) {
        // Holds no state beyond the measurer and attaches it on every invocation.
        MeasurerSemantics.attach(semantics, measurer)
    }
}
