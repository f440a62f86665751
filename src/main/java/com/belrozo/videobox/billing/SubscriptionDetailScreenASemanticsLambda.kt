/*
 * Semantics block that stores the ConstraintLayout Measurer in the designInfoProvider property.
 * Tooling that reads semantics can then query that measurer for the layout's design information.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.belrozo.videobox.billing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

class SubscriptionDetailScreenASemanticsLambda(private val measurer: Measurer) :
    Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Assigns the same measurer instance that this block captured when it was constructed.
        semantics.designInfoProvider = measurer
    }
}
