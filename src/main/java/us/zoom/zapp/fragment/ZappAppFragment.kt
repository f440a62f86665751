/*
 * Hosts the in-meeting apps page as an empty frame. Once the view exists, it starts one coroutine
 * per event stream in the view's lifecycle scope. Each collector runs only while the view is at
 * least STARTED and is cancelled with the view.
 */
package us.zoom.zapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * The in-meeting apps page: its app and launcher components collect the screen's view models while the page's
 * view is started.
 */
class ZappAppFragment : Fragment() {
    val appComponent = ZappAppComponent(this)
    val launcherComponent = ZappLauncherComponent(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One state is shared by all collectors, so they start and stop together.
        val state = Lifecycle.State.STARTED
        val scope = viewLifecycleOwner.lifecycleScope
        // Separate launches are needed because each collect suspends until it is cancelled; in one
        // coroutine, only the first stream would ever be read.
        scope.launch { repeatActionSheetActions(state, appComponent) }
        // This stream is wrapped in repeatOnLifecycle here, while the other calls are handed the
        // fragment and the state.
        scope.launch { viewLifecycleOwner.repeatOnLifecycle(state) { appComponent.collectCloseZappEvents() } }
        scope.launch { appComponent.collectDownloadedIconFlow(this@ZappAppFragment, state) }
        scope.launch { appComponent.collectInvitationPageFlow(this@ZappAppFragment, state) }
        scope.launch { appComponent.collectOpenRequestFlow(this@ZappAppFragment, state) }
        scope.launch { CallBackAuthLauncher(this@ZappAppFragment, state, launcherComponent)() }
        scope.launch { CallBackContextLauncher(this@ZappAppFragment, state, launcherComponent)() }
        scope.launch { CallBackLoadingLauncher(this@ZappAppFragment, state, launcherComponent)() }
    }
}
