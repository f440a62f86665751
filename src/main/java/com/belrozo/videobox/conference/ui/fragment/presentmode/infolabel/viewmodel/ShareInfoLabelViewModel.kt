package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.intent.IShareInfoLabelIntent
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.usecase.ShareInfoLabelUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import us.zoom.proguard.Logger
import us.zoom.proguard.ShareInfoIntent
import us.zoom.proguard.ShareStateIntent
import us.zoom.proguard.ShareUserInfoData
import us.zoom.proguard.WaitingInfoData

/**
 * [ShareInfoLabelViewModel] is responsible for orchestrating all dynamic processes of the Share Info Label.
 *
 * It interacts with its [shareInfoLabelUseCase]
 * to provide state and handle business events of the feature.
 *
 * @property shareInfoLabelUseCase provides access to the underlying states and business rules.
 */
class ShareInfoLabelViewModel(
    private val shareInfoLabelUseCase: ShareInfoLabelUseCase
) : ViewModel() {

    companion object {
        private const val TAG = "ShareInfoLabelViewModel"

        // Delay before the share user info is hidden automatically.
        private const val hideDelayMillis = 5_000L

        /**
         * Scoped to the fragment as the ViewModelStoreOwner, so each fragment keeps its own
         * instance across configuration changes. Returns null when the fragment has no activity.
         */
        fun Fragment.getViewModel(): ShareInfoLabelViewModel? {
            return activity?.run {
                ViewModelProvider(
                    this@getViewModel,
                    ShareInfoLabelViewModelFactory(this)
                ).get(
                    ShareInfoLabelViewModel::class.java
                )
            }
        }
    }

    private val waitingInfoState: MutableStateFlow<WaitingInfoData> =
        MutableStateFlow(WaitingInfoData(null))
    val waitingInfo: StateFlow<WaitingInfoData> = waitingInfoState.asStateFlow()

    private val shareUserInfoState: MutableStateFlow<ShareUserInfoData> =
        MutableStateFlow(ShareUserInfoData(null))
    val shareUserInfo: StateFlow<ShareUserInfoData> = shareUserInfoState.asStateFlow()

    private var hideJob: Job? = null

    init {
        // StateFlow only emits a value that differs by equals from the current one, so publishing
        // equal info again does not restart the hide timer.
        viewModelScope.launch {
            shareUserInfoState.collect { data ->
                // Schedule hiding of the share user info
                if (data.shareUser != null) {
                    // Every new non-null share user restarts the countdown, so the label hides
                    // 5_000 ms after the latest change rather than the first.
                    delayToHideShareUserInfo()
                }
            }
        }
    }

    /**
     * Binds the use case's data source to the host activity.
     *
     * @param fragmentActivity the [FragmentActivity] whose texts and share sources the label reads.
     */
    fun bindTo(fragmentActivity: FragmentActivity) {
        shareInfoLabelUseCase.bindTo(fragmentActivity)
    }

    /**
     * Handles incoming UI intents and dispatches actions accordingly.
     *
     * Routes the intent to either `handleInfoIntent`
     * or `handleShareStateIntent` based on its runtime type.
     *
     * @param intent the [IShareInfoLabelIntent] representing sharing-related user intents.
     */
    fun sendIntent(intent: IShareInfoLabelIntent) {
        Logger.e(TAG, "[sendIntent] intent:$intent")
        when (intent) {
            is ShareInfoIntent -> {
                handleInfoIntent(intent)
            }

            is ShareStateIntent -> {
                handleShareStateIntent(intent)
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
    * Handles general sharing info intents from the UI and triggers appropriate actions.
    *
    * Both [ShareInfoIntent.Update] and [ShareInfoIntent.Refresh]
    * call [processWaitingInfo] and [processShareUserInfo].
    *
    * @param intent the [ShareInfoIntent] representing sharing info user intent.
    */
    private fun handleInfoIntent(intent: ShareInfoIntent) {
        when (intent) {
            is ShareInfoIntent.Update, ShareInfoIntent.Refresh -> {
                processWaitingInfo()
                processShareUserInfo()
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Handles share-related state change intents from the UI and triggers appropriate actions.
     *
     * [ShareStateIntent.Started] calls [processWaitingInfo] and [processShareUserInfo].
     * [ShareStateIntent.Changed] either clears the share info or processes the share user info.
     * [ShareStateIntent.Stop] clears the share info.
     *
     * @param intent the [ShareStateIntent] representing share-related user intent.
     */
    private fun handleShareStateIntent(intent: ShareStateIntent) {
        when (intent) {
            is ShareStateIntent.Started -> {
                processWaitingInfo()
                processShareUserInfo()
            }

            is ShareStateIntent.Changed -> {
                if (intent.shouldClear) {
                    clearShareInfo()
                } else {
                    processShareUserInfo()
                }
            }

            is ShareStateIntent.Stop -> {
                // clearShareInfo cancels the pending hide timer, so a stale one cannot hide the next
                // share user early. When Stop comes from that timer, the job cancels itself after
                // its last step.
                clearShareInfo()
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Processes to handle changes in the waiting info state.
     *
     * Retrieves the waiting information flow from the use case and processes it.
     */
    private fun processWaitingInfo() {
        processWaitingInfoData(shareInfoLabelUseCase.refreshWaitingInfo())
    }

    /**
     * Processes to handle changes in the share user info.
     *
     * Retrieves the share user information flow from the use case and processes it.
     */
    private fun processShareUserInfo() {
        processShareUserInfoData(shareInfoLabelUseCase.refreshShareUserInfo())
    }

    /**
     * Clears any existing sharing information and cancels ongoing timers.
     *
     * Cancels the hide job (if active), sets it to null,
     * and processes the cleared share user info from the use case.
     */
    private fun clearShareInfo() {
        hideJob?.cancel()
        hideJob = null
        processShareUserInfoData(shareInfoLabelUseCase.hideShareUserInfo())
    }

    /**
     * Processes the waiting info flow.
     *
     * Observes changes in the provided [Flow] of [WaitingInfoData] and updates
     * [waitingInfoState] based on the incoming data.
     *
     * @param flow the [Flow] to be processed.
     */
    private fun processWaitingInfoData(flow: Flow<WaitingInfoData>) {
        // Each call starts another collector in viewModelScope. It runs until the flow completes
        // or the ViewModel is cleared, so repeated intents add collectors.
        viewModelScope.launch {
            flow.collect { data ->
                waitingInfoState.update { data }
            }
        }
    }

    /**
     * Processes the share user info flow.
     * Updates the shareUserInfoState based on the current data in the flow.
     * When no one is sharing, cancels any ongoing hide job.
     *
     * @param data A flow containing the latest user info.
     */
    private fun processShareUserInfoData(data: Flow<ShareUserInfoData>) {
        viewModelScope.launch {
            data.collect { userInfo ->
                // No one is sharing: cancel the pending hide job
                if (userInfo.shareUser == null) {
                    hideJob?.cancel()
                    hideJob = null
                }

                // Publish the latest share user info
                shareUserInfoState.update { userInfo }
            }
        }
    }

    private suspend fun delayToHideShareUserInfo() {
        // Only one timer is kept. The previous one is cancelled before a new one is launched.
        hideJob?.cancel()
        hideJob = viewModelScope.launch {
            delay(hideDelayMillis)
            // Goes through sendIntent so the timeout clears state by the same path as an explicit
            // Stop.
            sendIntent(ShareStateIntent.Stop)
        }
    }
}
