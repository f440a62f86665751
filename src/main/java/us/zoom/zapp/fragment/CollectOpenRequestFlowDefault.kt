package us.zoom.zapp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/** Collects the call-back view model's open-request flow while the fragment's view lifecycle is at least [mainActiveState]. */
internal suspend fun ZappAppComponent.collectOpenRequestFlowDefault(fragment: Fragment, mainActiveState: Lifecycle.State) {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(mainActiveState) {
        // With no view model or flow, this round collects nothing and is rechecked on the next
        // restart.
        callBackViewModel()?.openRequestFlow()?.collect(OpenRequestCollector(this@collectOpenRequestFlowDefault))
    }
}
