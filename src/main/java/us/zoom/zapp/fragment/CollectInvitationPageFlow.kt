package us.zoom.zapp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/** Collects the call-back view model's invitation-page flow while the fragment's view lifecycle is at least [mainActiveState]. */
internal suspend fun ZappAppComponent.collectInvitationPageFlow(fragment: Fragment, mainActiveState: Lifecycle.State) {
    // viewLifecycleOwner throws when the fragment has no view, so call this only between
    // onCreateView and onDestroyView.
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(mainActiveState) {
        callBackViewModel()?.invitationPageFlow()?.collect(InvitationPageCollector(this@collectInvitationPageFlow))
    }
}
