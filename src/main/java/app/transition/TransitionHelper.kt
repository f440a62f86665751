package app.transition

import android.transition.TransitionManager
import android.view.ViewGroup

object TransitionHelper {
    /** Animates the layout changes made to the group until the next frame. */
    fun animateLayoutChange(group: ViewGroup) = TransitionManager.beginDelayedTransition(group)
}
