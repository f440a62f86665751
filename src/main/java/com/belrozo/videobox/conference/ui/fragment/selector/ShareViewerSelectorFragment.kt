/*
 * Shows the shared content for the current share type by placing one child fragment, either a
 * share viewer or a present-mode view, in a single container. onViewCreated gets a fragment-scoped
 * selector view model and an activity-bound share source view model, then starts two
 * view-lifecycle collectors. Each share source emission asks the selector view model to refresh.
 * Each share type emission decides which child the container holds. Both view models must be set
 * before initObservers runs, because the collectors reach them only through nullable fields.
 */
package com.belrozo.videobox.conference.ui.fragment.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belrozo.videobox.conference.ui.fragment.presentmode.fragment.PresentModeFragment
import com.belrozo.videobox.conference.ui.fragment.selector.viewmodel.ShareViewerSelectorViewModelFactory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import us.zoom.meeting.sharesource.viewmodel.ShareSourceViewModel
import us.zoom.proguard.Logger
import us.zoom.proguard.ShareSourceInfo
import us.zoom.proguard.ShareType
import us.zoom.proguard.ShareViewerFragment
import us.zoom.proguard.ShareViewerSelectorViewModel
import us.zoom.proguard.startSafeTransaction
import us.zoom.videomeetings.R

class ShareViewerSelectorFragment : Fragment() {

    companion object {
        private const val TAG = "ShareViewerSelectorFragment"

        fun createInstance() = ShareViewerSelectorFragment()
    }

    /**
     * Stays null until onViewCreated; while it is null, the share type collection collects
     * nothing.
     */
    private var viewModel: ShareViewerSelectorViewModel? = null
    /**
     * Null when the fragment has no activity; then share source changes never trigger a refresh.
     */
    private var shareSourceViewModel: ShareSourceViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.zm_fragment_present_selector_viewer_layout,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment through ViewModelProvider(this), so the factory receives the
        // possibly null activity.
        viewModel = ViewModelProvider(this, ShareViewerSelectorViewModelFactory(activity)).get(
            ShareViewerSelectorViewModel::class.java
        )

        shareSourceViewModel = activity?.let {
            ShareSourceViewModel.bindToActivity(it)
        }

        // Binding happens after retrieval, so a recreated view binds the same fragment-scoped
        // instance again.
        activity?.let {
            viewModel?.bindToActivity(it)
        }

        initObservers()
    }

    private fun initObservers() {
        // viewLifecycleOwner ties both collections to the view, so they stop before the container
        // is destroyed.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collection is cancelled below STARTED and restarted with a new collector when
                // the view starts again.
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel?.shareTypeFlow?.collect(ShareTypeCollector())
                }
            }

            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    shareSourceViewModel?.currentShareSourceFlow?.collect(ShareStateCollector())
                }
            }
        }
    }

    private fun switchNormalShareType(type: ShareType?) {
        Logger.e(TAG, "[switchNormalShareType] type:$type")
        // The container's current child decides whether a replacement is needed.
        val currFragment = childFragmentManager.findFragmentById(R.id.chosenViewContainer)
        // A Viewer type while a PresentModeFragment is shown gives a new ShareViewerFragment; any
        // other ShareType subtype gives null and leaves the container unchanged.
        val targetFragment = when (type) {
            is ShareType.Viewer -> {
                // Nothing is replaced when the container already shows this kind, so repeated
                // emissions of the same type keep the current child.
                if (currFragment !is ShareViewerFragment) {
                    ShareViewerFragment.newInstance()
                } else {
                    null
                }
            }
            is ShareType.PresentMode -> {
                if (currFragment !is PresentModeFragment) {
                    PresentModeFragment.newInstance()
                } else {
                    null
                }
            }
            else -> null
        }
        if (targetFragment != null) {
            startSafeTransaction {
                // replace removes the other kind, so the container holds one child.
                replace(R.id.chosenViewContainer, targetFragment, TAG)
            }
        }
    }

    /**
     * The emitted info is ignored, so every emission, including null, causes a refresh.
     */
    private fun onShareState(info: ShareSourceInfo?) {
        viewModel?.refresh()
    }

    private inner class ShareStateCollector : FlowCollector<ShareSourceInfo?> {
        override suspend fun emit(value: ShareSourceInfo?) {
            onShareState(value)
        }
    }

    private fun onShareType(type: ShareType?) {
        // Null types are dropped here, so switchNormalShareType only receives non-null values.
        type?.let {
            switchNormalShareType(type)
        }
    }

    /**
     * Inner, so emit can call this fragment's private handlers.
     */
    private inner class ShareTypeCollector : FlowCollector<ShareType?> {
        override suspend fun emit(value: ShareType?) {
            onShareType(value)
        }
    }
}
