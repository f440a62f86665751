/*
 * Semantics block that assigns the given measurer to designInfoProvider on whatever receiver it is
 * applied to. The file-level suppressions and opt-in are needed because that property is not
 * public in the constraintlayout library, and this code only compiles with them in place.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/** Exposes the layout's measurer as design info in the semantics tree. */
class SelectPlansASemantics(
    private val measurer: Measurer
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.designInfoProvider = measurer
    }
}
