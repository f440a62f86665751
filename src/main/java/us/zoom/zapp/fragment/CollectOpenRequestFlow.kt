package us.zoom.zapp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/** Collects the call-back view model's open-request flow while the fragment's view lifecycle is at least [mainActiveState]. */
internal suspend fun ZappAppComponent.collectOpenRequestFlow(fragment: Fragment, mainActiveState: Lifecycle.State) {
    // Restarts the block each time the view lifecycle reaches this state, cancels it below that
    // state, and suspends until the view is destroyed.
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(mainActiveState) {
        callBackViewModel()?.openRequestFlow()?.collect(OpenRequestCollector(this@collectOpenRequestFlow))
    }
}
