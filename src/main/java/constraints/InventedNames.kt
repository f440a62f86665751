@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// The names of androidx.constraintlayout.compose under which some billing constraint lambdas were
// written (an invented package): each declared once as what it stands for, margins and sizes as the
// Float of a Dp.
package constraints

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.constraintlayout.compose.designInfoProvider


/** designInfoProvider = measurer. */
internal object MeasurerSemantics {
    fun attach(receiver: SemanticsPropertyReceiver, measurer: Measurer) {
        receiver.designInfoProvider = measurer
    }
}
