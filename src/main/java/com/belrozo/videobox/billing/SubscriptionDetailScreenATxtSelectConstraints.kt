/*
 * Constraint block for a child placed directly under txtSelect with no gap. The child spans the
 * parent from its start edge to its end edge, and its height is fixed at 230.dp.
 */
package com.belrozo.videobox.billing

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

internal class SubscriptionDetailScreenATxtSelectConstraints(private val txtSelect: ConstrainedLayoutReference) :
    Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(txtSelect.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Both horizontal anchors are parent edges with no margins, so the width always equals the
        // parent's width.
        constrainAs.width = Dimension.fillToConstraints
        // A fixed height ignores the child's content, so anything taller than 230.dp must scroll
        // or be clipped inside it.
        constrainAs.height = Dimension.value(230.dp)
    }
}
