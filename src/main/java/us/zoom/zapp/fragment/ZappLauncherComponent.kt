package us.zoom.zapp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import us.zoom.proguard.Logger
import us.zoom.proguard.ZappCallBackViewModel
import us.zoom.proguard.ZappTitleBarAction
import us.zoom.proguard.ZappUiViewModel
import us.zoom.zapp.protos.ZappProtos.ZappAuthorizeResult
import us.zoom.zapp.protos.ZappProtos.ZappContext

/**
 * The in-meeting apps launcher of [fragment]: the authorization, the detail page and the loading state that the
 * call-backs bring, and its title bar. The view models are the screen's, so there are none while the fragment is
 * not attached.
 */
class ZappLauncherComponent(val fragment: Fragment) {
    var authorizeResult: ZappAuthorizeResult? = null
        private set
    var detailPageContext: ZappContext? = null
        private set
    var isLoading = false
        private set

    val callBackViewModel: ZappCallBackViewModel?
        get() = fragment.activity?.let { ViewModelProvider(it)[ZappCallBackViewModel::class.java] }

    fun getZappUiViewModel(): ZappUiViewModel? =
        fragment.activity?.let { ViewModelProvider(it)[ZappUiViewModel::class.java] }

    fun onAuthResultReceived(result: ZappAuthorizeResult) {
        Logger.info(TAG, "[onAuthResultReceived]")
        authorizeResult = result
    }

    fun showDetailPageByZappContext(context: ZappContext) {
        Logger.info(TAG, "[showDetailPageByZappContext]")
        detailPageContext = context
    }

    fun updateLoading(loading: Boolean) {
        Logger.info(TAG, "[updateLoading] loading:$loading")
        isLoading = loading
    }

    /** Close leaves the launcher's screen; the launcher has nothing to refresh. */
    fun onHandleTitleBarAction(action: ZappTitleBarAction) {
        Logger.info(TAG, "[onHandleTitleBarAction] action:$action")
        if (action == ZappTitleBarAction.Close) fragment.activity?.finish()
    }

    private companion object {
        const val TAG = "ZappLauncherComponent"
    }
}
