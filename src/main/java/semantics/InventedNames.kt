// The name of androidx.compose.ui.semantics's receiver under which ConstraintLayoutSemantics was
// written (an invented package).
package semantics

typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
