package us.zoom.zapp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class CallBackContextLauncher(
    private val fragment: Fragment,
    private val mainActiveState: Lifecycle.State,
    private val component: ZappLauncherComponent
) {
    /**
     * Suspends until the view lifecycle is destroyed.
     */
    suspend operator fun invoke() {
        // Collects the context flow while the view lifecycle is at least in mainActiveState.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(mainActiveState) {
            // A null view model skips collection for that active period.
            component.callBackViewModel?.contextFlow()?.collect(DetailPageContextCollector(component))
        }
    }
}
