/*
 * Holds the share-source state for an activity and routes intents between the UI and
 * ShareSourceUseCase. Use-case callbacks write the required source and the recommended list into
 * private state flows. Collectors started in init turn each new required value into a
 * status-changed intent and a display refresh, and each new list into a recommended refresh.
 * Refresh intents return a flow whose values become the current source, which is exposed as a
 * StateFlow and as LiveData. Control intents return a flow whose values become the next required
 * source, which starts the cycle again.
 */
package us.zoom.meeting.sharesource.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import us.zoom.meeting.sharesource.usecase.ShareSourceUseCase
import us.zoom.proguard.Logger
import us.zoom.proguard.RefreshIntent
import us.zoom.proguard.ShareSinkUseCase
import us.zoom.proguard.ShareSourceCommunicatorService
import us.zoom.proguard.ShareSourceControlIntent
import us.zoom.proguard.ShareSourceInfo
import us.zoom.proguard.ShareSourceIntent
import us.zoom.proguard.ShareSourceListener
import us.zoom.proguard.ShareSourceRequiredListener
import us.zoom.proguard.ShareSourceStatusIntent
import us.zoom.proguard.ShareSourceUpdate

/**
 * Implements both listener interfaces so that the use case can push required-source and list
 * changes straight into this view model.
 */
class ShareSourceViewModel internal constructor(
    private val shareSinkUseCase: ShareSinkUseCase,
    private val shareSourceUseCase: ShareSourceUseCase,
) : ViewModel(),
    ShareSourceRequiredListener, ShareSourceListener {
    companion object {
        private const val TAG = "ShareSourceViewModel"

        /**
         * Returns the instance already stored for the activity if there is one. The new factory is
         * asked to create a view model only the first time, so later calls reuse the first pair of
         * use cases.
         */
        fun FragmentActivity.get(): ShareSourceViewModel {
            return ViewModelProvider(this, ShareSourceViewModelFactory(this)).get(
                ShareSourceViewModel::class.java
            )
        }

        /** The activity's view model, its use case bound to [activity]. */
        fun bindToActivity(activity: FragmentActivity): ShareSourceViewModel =
            activity.get().also { it.bindToActivity(activity) }
    }


    /**
     * Holds the last required source, whether reported by the use case or produced by a control
     * intent. It starts at null, so its collector fires once at startup with null.
     */
    private val requiredShareSourceState = MutableStateFlow<ShareSourceInfo?>(null)

    /**
     * Holds the latest recommended list. As with the other state flows, an update that is equal to
     * the current value is not emitted again.
     */
    private val shareSourceListState = MutableStateFlow<ShareSourceUpdate?>(null)

    val shareSourceListFlow = shareSourceListState.asStateFlow()


    /**
     * Holds the displayed source, which is written only by the collectors of refresh-intent flows.
     */
    private val currentShareSourceState = MutableStateFlow<ShareSourceInfo?>(null)

    val currentShareSourceFlow = currentShareSourceState.asStateFlow()

    /**
     * asLiveData collects the state flow only while the LiveData has active observers.
     */
    val currentShareSourceLiveData = currentShareSourceState.asLiveData()


    /**
     * The state flows must stay declared above this block. Kotlin runs initializers in order, and
     * viewModelScope dispatches on the main thread immediately, so these collectors can start
     * before the constructor returns.
     */
    init {
        addListener(this)
        viewModelScope.launch {
            // Each distinct required value first reports a status change for the current source,
            // then asks for a display refresh so that the current source follows it. For example,
            // a change from null to source A sends ShareSourceChanged(A) and then Display.
            requiredShareSourceState.collect {
                sendIntent(
                    ShareSourceStatusIntent.ShareSourceChanged(it)
                )
                sendIntent(
                    RefreshIntent.Display
                )
            }
        }
        viewModelScope.launch {
            shareSourceListState.collect {
                // Recommended is a RefreshIntent, so it goes through
                // handleRefreshDisplayShareSourceIntent and can also replace the current source.
                sendIntent(RefreshIntent.Recommended)
            }
        }
        shareSourceUseCase.synchronizeRecommendedShareSource()
    }

    private var communicatorService: ShareSourceCommunicatorService? = null

    /**
     * The argument becomes the new required source.
     */
    override fun onShareSourceRequiredAutoChanged(required: ShareSourceInfo?) {
        //被动接收新的requiredShareSource
        Logger.e(
            TAG,
            "[onShareSourceRequiredAutoChanged] before:${requiredShareSourceState.value} -> new:${required}"
        )
        requiredShareSourceState.update { required }
    }

    override fun addListener(listener: ShareSourceListener) {
        shareSourceUseCase.addListener(listener)
    }

    override fun removeListener(listener: ShareSourceListener) {
        shareSourceUseCase.removeListener(listener)
    }

    /**
     * Reads the latest list without subscribing to it; the value is null until the use case
     * reports one.
     */
    val currentShareSubscriptionList: ShareSourceUpdate?
        get() {
            val currentValue = shareSourceListState.value
            Logger.e(TAG, "[getCurrentShareSubscriptionList] list:${currentValue}")
            return currentValue
        }

    val currentShareSource: ShareSourceInfo?
        get() {
            return currentShareSourceState.value
        }

    /**
     * Unregisters first, then clears the use case, then unbinds and drops the communicator
     * service. The collectors launched by this class end when viewModelScope is cancelled during
     * clearing.
     */
    override fun onCleared() {
        removeListener(this)
        shareSourceUseCase.onCleared()
        communicatorService?.unbind()
        communicatorService = null
        super.onCleared()
    }

    /**
     * This is the single entry point for intents: each intent family goes to its own handler.
     */
    fun sendIntent(intent: ShareSourceIntent) {
        Logger.e(TAG, "[sendIntent] intent:$intent")
        when (intent) {
            is ShareSourceStatusIntent -> {
                handleShareSourceStatusChangedIntent(intent)
            }
            is ShareSourceControlIntent -> {
                handleShareSourceControlIntent(intent)
            }
            is RefreshIntent -> {
                handleRefreshDisplayShareSourceIntent(intent)
            }
        }
    }

    /**
     * This can be called again with a new activity, because the view model outlives activity
     * recreation.
     */
    fun bindToActivity(owner: FragmentActivity) {
        shareSourceUseCase.attachOwner(owner)
    }

    fun bindShareSourceCommunicatorService(shareSourceCommunicatorService: ShareSourceCommunicatorService) {
        Logger.e(
            TAG,
            "[bindShareSourceCommunicatorService]"
        )
        // The service is stored so that onCleared can unbind it.
        this.communicatorService = shareSourceCommunicatorService
    }

    override fun onShareSourceListChanged(list: ShareSourceUpdate?) {
        //推荐共享源的变化
        Logger.e(
            TAG,
            "[onShareSourceListChanged] before:${shareSourceListState.value} -> new:${list}"
        )
        shareSourceListState.update { list }
    }

    private fun handleShareSourceStatusChangedIntent(statusIntent: ShareSourceStatusIntent) {
        Logger.e(
            TAG,
            "[handleShareSourceStatusChangedIntent] intent:$statusIntent"
        )
        // Passes the source as it is at this moment, so the status change applies to whichever
        // source was last displayed.
        val currentValue = currentShareSourceState.value
        //修改activeShareSource的状态
        shareSourceUseCase.handleShareSourceStatusChangedIntent(currentValue, statusIntent)
    }

    private fun handleShareSourceControlIntent(controlIntent: ShareSourceControlIntent) {
        Logger.e(
            TAG,
            "[handleShareSourceControlIntent] intent:$controlIntent"
        )
        // Each control intent starts its own collector, which keeps writing the required state
        // until its flow ends or viewModelScope is cancelled.
        processRecommendedShareSubscriptionInfo(
            shareSourceUseCase.handleShareSourceControlIntent(
                controlIntent
            )
        )
    }

    private fun handleRefreshDisplayShareSourceIntent(refreshIntent: RefreshIntent) {
        Logger.e(
            TAG,
            "[handleRefreshDisplayShareSourceIntent] intent:$refreshIntent"
        )
        val currentValue = currentShareSourceState.value
        processDisplayShareSubscriptionInfo(
            shareSourceUseCase.handleRefreshDisplayShareSourceIntent(
                currentValue,
                refreshIntent
            )
        )
    }

    /**
     * Each value from the flow becomes the current source. Collectors from earlier refresh intents
     * keep running alongside this one.
     */
    private fun processDisplayShareSubscriptionInfo(statusFlow: Flow<ShareSourceInfo?>) {
        viewModelScope.launch {
            statusFlow.collect { info ->
                currentShareSourceState.update { info }
            }
        }
    }

    /**
     * Feeds the results of control intents back in as the required source, which the init
     * collector then turns into status and display intents.
     */
    private fun processRecommendedShareSubscriptionInfo(statusFlow: Flow<ShareSourceInfo?>) {
        viewModelScope.launch {
            statusFlow.collect { info ->
                requiredShareSourceState.update { info }
            }
        }
    }
}
