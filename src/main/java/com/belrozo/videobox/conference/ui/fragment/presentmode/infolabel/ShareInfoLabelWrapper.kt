/*
 * Connects a share info label panel to view-model state and to conference share UI events, with
 * one validity flag guarding every entry point. init starts two coroutines on the fragment's view
 * lifecycle that collect waitingInfo and shareUserInfo. Each value goes to a collector that pushes
 * it into the shared proxy, and createPanelView builds the panel view over that same proxy. A
 * fragment lifecycle observer registers the share UI listener at create and removes it at destroy.
 * When invalid, init and runWithConfCommandDelegate do nothing and createPanelView returns null.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.delegate.ShareInfoLabelPanelConfCommandDelegate
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.proxy.ShareInfoLabelProxy
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.view.ShareInfoLabelPanelView
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.ShareInfoLabelViewModel

import kotlinx.coroutines.launch

import us.zoom.proguard.Logger
import us.zoom.proguard.ShareUIListenerManager

class ShareInfoLabelWrapper(
    private val isInValid: Boolean,
    private val shareInfoLabelViewModelCallback: () -> ShareInfoLabelViewModel?
) {

    companion object {
        private const val TAG: String = "ShareInfoLabelWrapper"
    }

    private val isValid: Boolean
        get() = !isInValid

    /**
     * LazyThreadSafetyMode.NONE skips locking, so racing first accesses from several threads could
     * build more than one instance.
     */
    private val statusChangeListener: ShareInfoLabelStatusChangedListener by lazy(LazyThreadSafetyMode.NONE) {
        ShareInfoLabelStatusChangedListener(this)
    }

    private val confCommandDelegate: ShareInfoLabelPanelConfCommandDelegate by lazy(LazyThreadSafetyMode.NONE) {
        ShareInfoLabelPanelConfCommandDelegate(statusChangeListener)
    }

    /**
     * One stored instance is shared by the panel view and both collectors, so collected values
     * reach the view through it.
     */
    internal val shareInfoLabelProxy: ShareInfoLabelProxy by lazy(LazyThreadSafetyMode.NONE) {
        ShareInfoLabelProxy()
    }

    /**
     * Each read invokes the callback again, so it can return a different instance or null.
     */
    internal val viewModel: ShareInfoLabelViewModel?
        get() = shareInfoLabelViewModelCallback.invoke()

    private val shareUIListener: ShareUIListener by lazy(LazyThreadSafetyMode.NONE) {
        ShareUIListener(this)
    }

    fun runWithConfCommandDelegate(block: (ShareInfoLabelPanelConfCommandDelegate) -> Unit) {
        if (!isValid) return
        block.invoke(confCommandDelegate)
    }

    fun init(fragment: Fragment) {
        // Reading it once gives a smart cast to non-null and lets both coroutines collect from the
        // same instance.
        val viewModel = viewModel
        if (!isValid || viewModel == null) {
            return
        }

        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and relaunched, with a new
            // collector, when it returns.
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.waitingInfo.collect(
                    WaitingInfoStateCollector(
                        this@ShareInfoLabelWrapper
                    )
                )
            }
        }

        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.shareUserInfo.collect(
                    ShareUserInfoStateCollector(
                        this@ShareInfoLabelWrapper
                    )
                )
            }
        }

        // The fragment lifecycle is used here rather than the view lifecycle, so the listener
        // survives view recreation. If init runs after creation, the registry still replays
        // onCreate to the new observer.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                ShareUIListenerManager.getInstance().addListener(shareUIListener)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                ShareUIListenerManager.getInstance().removeListener(shareUIListener)
            }
        })
    }

    fun createPanelView(context: Context?): View? {
        Logger.e(TAG, "[createShareInfoLabelPanelView] isValid:$isValid")
        // Yields null when context is null or the wrapper is invalid.
        return context?.takeIf { isValid }?.let {
            ShareInfoLabelPanelView(shareInfoLabelProxy, it)
        }
    }

}
