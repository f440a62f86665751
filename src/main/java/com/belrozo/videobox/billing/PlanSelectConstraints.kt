/*
 * Chooses the vertical anchor of an element by comparing two screen heights. The horizontal layout
 * is the same either way: start and end link to the parent with bigMargin, width fills between
 * them, and height wraps its content.
 */
package com.belrozo.videobox.billing

import I0.CompiledHorizontalAnchorable
import I0.CompiledVerticalAnchorable
import I0.*
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PlanSelectConstraints(
    private val deviceScreenHeight: Int,
    private val uiScreenHeight: Int,
    private val bigMargin: Float,
    private val vwSelectPlan: ConstrainedLayoutReference,
    private val normalMargin: Float
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // On short screens anchor below the plan selection, otherwise to the parent bottom.
        if (deviceScreenHeight < uiScreenHeight) {
            // Example: a device height of 700 and a UI height of 800 take this branch. Equal
            // heights, such as 800 and 800, go to the else branch.
            CompiledVerticalAnchorable.DefaultImpls.linkTo(scope.start, scope.parent.start, bigMargin, 0.0f, 4, null)
            CompiledVerticalAnchorable.DefaultImpls.linkTo(scope.end, scope.parent.end, bigMargin, 0.0f, 4, null)
            // Only the top is linked here, with mask 6, so the margin stays at its default and no
            // bottom link is set.
            CompiledHorizontalAnchorable.DefaultImpls.linkTo(scope.top, vwSelectPlan.bottom, 0.0f, 0.0f, 6, null)
            scope.width = Dimension.fillToConstraints
            scope.height = Dimension.wrapContent
        } else {
            CompiledVerticalAnchorable.DefaultImpls.linkTo(scope.start, scope.parent.start, bigMargin, 0.0f, 4, null)
            CompiledVerticalAnchorable.DefaultImpls.linkTo(scope.end, scope.parent.end, bigMargin, 0.0f, 4, null)
            // Only the bottom is linked, and normalMargin is applied because mask 4 leaves just
            // the last margin defaulted.
            CompiledHorizontalAnchorable.DefaultImpls.linkTo(scope.bottom, scope.parent.bottom, normalMargin, 0.0f, 4, null)
            scope.width = Dimension.fillToConstraints
            scope.height = Dimension.wrapContent
        }
    }
}
