/*
 * Sets the layout's Measurer as the designInfoProvider semantics property, so anything that reads
 * the semantics tree can reach it. The suppressions let this file use library members that are not
 * otherwise visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.belrozo.videobox.billing

import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.Measurer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Exposes the layout's measurer through the semantics tree.
class ConstraintLayoutSemantics(
    private val measurer: Measurer
): Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
