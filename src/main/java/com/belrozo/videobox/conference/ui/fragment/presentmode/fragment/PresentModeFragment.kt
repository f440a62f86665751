/*
 * Shows the share-info label panel inside a plain FrameLayout. The wrapper is built with the
 * fragment, and onCreateView asks it for the panel view. onViewCreated binds the view model to the
 * host activity, initialises the wrapper with this fragment, then signals a status change so the
 * labels refresh once.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.ShareInfoLabelWrapper
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.ShareInfoLabelViewModel.Companion.getViewModel

/** The present-mode view of a share: the share-info labels. */
class PresentModeFragment : Fragment() {
    /**
     * getViewModel runs only when the wrapper invokes this lambda, not when the field is
     * initialised.
     */
    private val shareInfoLabelWrapper = ShareInfoLabelWrapper(false) { getViewModel() }

    /**
     * If the wrapper returns no panel view, an empty FrameLayout is still returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { shareInfoLabelWrapper.createPanelView(context)?.let(::addView) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity throws when the fragment is detached. A null view model skips binding.
        getViewModel()?.bindTo(requireActivity())
        shareInfoLabelWrapper.init(this)
        shareInfoLabelWrapper.runWithConfCommandDelegate { it.onConfStatusChanged() }
    }

    companion object {
        fun newInstance() = PresentModeFragment()
    }
}
