/*
 * Feeds loading flags from the component's callback view model into LoadingStateCollector, but
 * only while the fragment's view lifecycle is in mainActiveState or higher.
 */
package us.zoom.zapp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class CallBackLoadingLauncher(
    private val fragment: Fragment,
    private val mainActiveState: Lifecycle.State,
    private val component: ZappLauncherComponent
) {

    suspend operator fun invoke() {
        // Suspends until the view lifecycle is destroyed, cancelling collection below
        // mainActiveState and restarting it on re-entry.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(mainActiveState) {
            // callBackViewModel is read again on each restart; if it or its flow is null, nothing
            // is collected until the next restart.
            component.callBackViewModel?.loadingFlow()?.collect(LoadingStateCollector(component))
        }
    }
}
