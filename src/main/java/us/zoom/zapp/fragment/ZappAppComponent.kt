/*
 * Keeps the state of one in-meeting app page, plus the handlers that the page's flow collectors
 * call. Title-bar and action-sheet choices, open requests and verified pages all act on the app
 * shown in manager.layout, through logic and manager. Icons, the invitation app id and the page
 * state are only stored here, for the page to read. The view models are fetched from the
 * fragment's activity on every read.
 */
package us.zoom.zapp.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.io.File
import us.zoom.proguard.IActionSheetAction
import us.zoom.proguard.Logger
import us.zoom.proguard.ZappActionSheetViewModel
import us.zoom.proguard.ZappCallBackViewModel
import us.zoom.proguard.ZappLogic
import us.zoom.proguard.ZappManager
import us.zoom.proguard.ZappOpenAppResult
import us.zoom.proguard.ZappPageState
import us.zoom.proguard.ZappTitleBarAction
import us.zoom.proguard.ZappVerifyUrlResult

/**
 * The in-meeting app page of [fragment]: the app it shows (in [manager]), and the handlers that the view models'
 * flows reach. The view models are the screen's, so there are none while the fragment is not attached.
 */
class ZappAppComponent(val fragment: Fragment) {
    val logic = ZappLogic()
    val manager = ZappManager()
    val downloadedIcons = mutableMapOf<String, File>()
    var invitationAppId: String? = null
        private set
    var pageState: ZappPageState? = null
        private set

    /**
     * Scoped to the activity, so the launcher component of the same fragment reaches the same
     * instance. The provider is asked anew on each read rather than cached.
     */
    val callBackViewModel: ZappCallBackViewModel?
        get() = fragment.activity?.let { ViewModelProvider(it)[ZappCallBackViewModel::class.java] }

    val actionSheetViewModel: ZappActionSheetViewModel?
        get() = fragment.activity?.let { ViewModelProvider(it)[ZappActionSheetViewModel::class.java] }

    fun callBackViewModel(): ZappCallBackViewModel? = callBackViewModel

    /**
     * Refresh and Close both need a shown app: when manager.layout is null, neither does anything.
     */
    fun onHandleActionSheetAction(action: IActionSheetAction) {
        Logger.info(TAG, "[onHandleActionSheetAction] action:$action")
        when (action) {
            IActionSheetAction.Refresh -> refreshShownApp()
            IActionSheetAction.Close -> manager.layout?.let { closeZapp(it.appId) }
        }
    }

    fun onHandleTitleBarAction(action: ZappTitleBarAction) {
        Logger.info(TAG, "[onHandleTitleBarAction] action:$action")
        when (action) {
            ZappTitleBarAction.Refresh -> refreshShownApp()
            ZappTitleBarAction.Close -> manager.layout?.let { closeZapp(it.appId) }
        }
    }

    /** Closes the app [appId] when it is the one shown. */
    fun closeZapp(appId: String) {
        Logger.info(TAG, "[closeZapp] appId:$appId")
        // A close for an app other than the one shown leaves the layout as it is; for example,
        // with app A shown, closeZapp(B) keeps A.
        if (manager.layout?.appId == appId) manager.layout = null
    }

    fun onDownloadedIconReceived(icon: Pair<String, File>) {
        Logger.info(TAG, "[onDownloadedIconReceived] appId:${icon.first}")
        // Keyed by app id, so a second icon for the same app replaces the first file.
        downloadedIcons[icon.first] = icon.second
    }

    fun onInvitationPageShouldShow(appId: String) {
        Logger.info(TAG, "[onInvitationPageShouldShow] appId:$appId")
        // Only the latest app id is kept, and each call overwrites the one before.
        invitationAppId = appId
    }

    fun onZappOpenRequestReceived(result: ZappOpenAppResult) {
        Logger.info(TAG, "[onZappOpenRequestReceived] appId:${result.appId}")
        HandleJsAppActionLambda(result, this)(logic, manager)
    }

    fun onZappPageStateChanged(state: ZappPageState) {
        Logger.info(TAG, "[onZappPageStateChanged] state:$state")
        pageState = state
    }

    fun onOpenVerifiedZappPage(result: ZappVerifyUrlResult) {
        Logger.info(TAG, "[onOpenVerifiedZappPage] appId:${result.appId}")
        FreshZappLambda(result.appId)(logic, manager)
    }

    /**
     * Refresh takes the same path as opening a verified page, using the shown app's id.
     */
    private fun refreshShownApp() {
        manager.layout?.let { FreshZappLambda(it.appId)(logic, manager) }
    }

    private companion object {
        const val TAG = "ZappAppComponent"
    }
}
