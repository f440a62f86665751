package us.zoom.zapp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/** Collects the call-back view model's downloaded-icon flow while the fragment's view lifecycle is at least [mainActiveState]. */
internal suspend fun ZappAppComponent.collectDownloadedIconFlow(fragment: Fragment, mainActiveState: Lifecycle.State) {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(mainActiveState) {
        // A new collector is built on each restart, so none is reused after its round is
        // cancelled.
        callBackViewModel()?.downloadedIconFlow()?.collect(DownloadedIconCollector(this@collectDownloadedIconFlow))
    }
}
