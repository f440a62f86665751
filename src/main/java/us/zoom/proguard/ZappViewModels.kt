package us.zoom.proguard

import androidx.lifecycle.ViewModel
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import us.zoom.zapp.protos.ZappProtos.ZappAuthorizeResult
import us.zoom.zapp.protos.ZappProtos.ZappContext

/**
 * The in-meeting apps platform's call-backs of one meeting screen, each a hot flow: what arrives while no page
 * collects is dropped.
 */
class ZappCallBackViewModel : ViewModel() {
    val closeZappEvents = callBacks<String>()
    val downloadedIcons = callBacks<Pair<String, File>>()
    val invitationPages = callBacks<String>()
    val openRequests = callBacks<ZappOpenAppResult>()
    val authResults = callBacks<ZappAuthorizeResult>()
    val contexts = callBacks<ZappContext>()
    val loadingStates = callBacks<Boolean>()

    fun downloadedIconFlow(): Flow<Pair<String, File>> = downloadedIcons

    fun invitationPageFlow(): Flow<String> = invitationPages

    fun openRequestFlow(): Flow<ZappOpenAppResult> = openRequests

    fun authResultFlow(): Flow<ZappAuthorizeResult> = authResults

    fun contextFlow(): Flow<ZappContext> = contexts

    fun loadingFlow(): Flow<Boolean> = loadingStates
}

/** The actions chosen in the in-meeting apps' action sheet. */
class ZappActionSheetViewModel : ViewModel() {
    val actions = callBacks<IActionSheetAction>()
}

/** The in-meeting apps UI state that the screen shows. */
class ZappUiViewModel : ViewModel() {
    var loading = false
        private set

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }
}

private fun <T> callBacks() = MutableSharedFlow<T>(extraBufferCapacity = 64)
