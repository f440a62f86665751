/*
 * Collects action-sheet actions only while the fragment's view lifecycle is at least the given
 * state.
 */
package us.zoom.zapp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun Fragment.repeatActionSheetActions(mainActiveState: Lifecycle.State, component: ZappAppComponent) {
    // Collection is cancelled below that state and restarted on return; this suspends until the
    // view is destroyed.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(mainActiveState) {
        component.collectActionSheetActions()
    }
}
