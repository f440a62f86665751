package us.zoom.meeting.sharesource.usecase

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

import us.zoom.proguard.ShareSourceRepository
import us.zoom.proguard.ShareSourceStatusIntent
import us.zoom.proguard.ShareSourceInfo
import us.zoom.proguard.RefreshIntent
import us.zoom.proguard.Logger
import us.zoom.proguard.ShareSourceReason
import us.zoom.proguard.ShareSourceListener
import us.zoom.proguard.ShareSourceController
import us.zoom.proguard.ShareSourceControlIntent

internal class ShareSourceUseCase(
    private val shareSourceRepository: ShareSourceRepository,
): ShareSourceController,
    ShareSourceListener {

    companion object {
        private const val TAG = "ShareSourceUseCase"
    }

    init {
        // This use case registers itself with the repository on construction. The registration is
        // undone only by onCleared.
        addListener(this)
    }

    /**************************************** External APIs ****************************************/

    fun onCleared() {
        Logger.info(TAG, "[onCleard]")
        // This use case is unregistered before the repository is cleared.
        removeListener(this)
        shareSourceRepository.onCleared()
    }

    fun synchronizeRecommendedShareSource() {
        Logger.info(TAG, "[synchronizeRecommendedShareSource]")
        shareSourceRepository.synchronizeRecommendedShareSource()
    }

    fun attachOwner(owner: FragmentActivity) {
        shareSourceRepository.attachOwner(owner)
    }

    /**
     * Process share source status changes.
     * [ShareSourceStatusIntent.Refreshed] refreshes the current share source,
     * [ShareSourceStatusIntent.SourceUpdated] changes the recommended share source,
     * [ShareSourceStatusIntent.ShareSourceChanged] stores the required share source as selected,
     * all other intents apply the matching [ShareSourceReason].
     * @param currentSource      current display share source.
     * @param intent intent determined from share source status.
     */
    fun handleShareSourceStatusChangedIntent(
        currentSource: ShareSourceInfo?,
        intent: ShareSourceStatusIntent
    ) {
        Logger.info(TAG, "[handleShareSourceStatusChangedIntent] display share source:$currentSource, intent:$intent")
        when(intent) {
            is ShareSourceStatusIntent.Started -> {
                applyShareSourceReason(ShareSourceReason.Started)
            }

            is ShareSourceStatusIntent.Stopped -> {
                applyShareSourceReason(ShareSourceReason.Stopped)
            }

            is ShareSourceStatusIntent.Refreshed -> {
                // The displayed source is handed to the repository. No reason is applied for a
                // refresh.
                shareSourceRepository.refreshDisplayShareSource(currentSource)
            }

            is ShareSourceStatusIntent.SourceUpdated -> {
                changeRecommendedShareSource(intent.info)
            }

            is ShareSourceStatusIntent.Video -> {
                applyShareSourceReason(
                    if(intent.enabled) {
                        ShareSourceReason.VideoOn
                    } else {
                        ShareSourceReason.VideoOff
                    }
                )
            }

            is ShareSourceStatusIntent.Sharing -> {
                applyShareSourceReason(
                    if(intent.enabled) {
                        ShareSourceReason.SharingOn
                    } else {
                        ShareSourceReason.SharingOff
                    }
                )
            }

            is ShareSourceStatusIntent.Audio -> {
                applyShareSourceReason(
                    if(intent.enabled) {
                        ShareSourceReason.AudioOn
                    } else {
                        ShareSourceReason.AudioOff
                    }
                )
            }

            is ShareSourceStatusIntent.ShareSourceChanged -> {
                // The required source is the user's selection, which a Display refresh then shows.
                shareSourceRepository.setSelectedShareSource(intent.info)
            }
        }
    }

    /**
     * Process refresh of display share source.
     * [RefreshIntent.Refresh], [RefreshIntent.Sync] or [RefreshIntent.Display]: update subscription info with the current display share source.
     * [RefreshIntent.Recommended]: update subscription info with the recommended share source.
     * [RefreshIntent.Update]: store the given info as selected, then update subscription info with it.
     * [RefreshIntent.Reset]: clear the selected info, then update subscription info with the current display share source.
     */
    fun handleRefreshDisplayShareSourceIntent(
        oldDisplayShareSource: ShareSourceInfo?,
        intent: RefreshIntent
    ) = flow<ShareSourceInfo?> {
        // This body runs again on every collection. Nothing is stored, subscribed or emitted until
        // the returned flow is collected.
        Logger.info(TAG,
            "[handleRefreshDisplayShareSourceIntent] oldDisplayShareSource:$oldDisplayShareSource, intent:$intent"
        )
        // Refresh, Sync and Display are handled identically.
        if(intent is RefreshIntent.Refresh || intent is RefreshIntent.Sync || intent is RefreshIntent.Display) {
            updateDisplayShareSubscriptionInfo(
                this,
                oldDisplayShareSource,
                getDisplayShareSource()
            )
        } else if(intent is RefreshIntent.Update) {
            // The selection is stored first so that the lookup in
            // updateDisplayShareSubscriptionInfo resolves to this info.
            shareSourceRepository.setSelectedShareSource(intent.info)
            updateDisplayShareSubscriptionInfo(
                this,
                oldDisplayShareSource,
                intent.info
            )
        } else if(intent is RefreshIntent.Recommended) {
            updateDisplayShareSubscriptionInfo(
                this,
                oldDisplayShareSource,
                shareSourceRepository.getRecommendedShareSource()
            )
        } else if(intent is RefreshIntent.Reset) {
            // The selection is cleared first so that the lookup falls back to the current display
            // share source.
            shareSourceRepository.setSelectedShareSource(null)
            updateDisplayShareSubscriptionInfo(
                this,
                oldDisplayShareSource,
                getDisplayShareSource()
            )
        }
    }

    /**
     * Process share source control intents.
     * [ShareSourceControlIntent.Hide] and [ShareSourceControlIntent.Dismiss] apply [ShareSourceReason.Control],
     * [ShareSourceControlIntent.Select] switches to the selected share source.
     */
    fun handleShareSourceControlIntent(intent: ShareSourceControlIntent) = flow<ShareSourceInfo> {
        // This runs once per collection. Only Select can emit, and Hide and Dismiss complete the
        // flow empty.
        Logger.info(TAG, "[handleShareSourceControlIntent] intent:$intent")
        when(intent) {
            is ShareSourceControlIntent.Hide -> {
                applyShareSourceReason(ShareSourceReason.Control)
            }
            
            is ShareSourceControlIntent.Select ->  {
                switchShareSource(intent.info, this)
            }

            // Dismiss is matched by equality rather than by type, unlike the other intents.
            ShareSourceControlIntent.Dismiss -> {
                applyShareSourceReason(ShareSourceReason.Control)
            }
        }
    }

    override fun getDisplayShareSource(): ShareSourceInfo? = shareSourceRepository.getDisplayShareSource()

    override fun updateDisplayShareSource(info: ShareSourceInfo) {
        shareSourceRepository.updateDisplayShareSource(info)
    }

    override fun refreshShareSource() {
        shareSourceRepository.refreshShareSource()
    }

    override fun isValidShareSource(info: ShareSourceInfo): Boolean = shareSourceRepository.isValidShareSource(info)

    override fun saveDisplayShareSource(targetShareSource: ShareSourceInfo?) {
        shareSourceRepository.saveDisplayShareSource(targetShareSource)
    }

    override fun addListener(listener: ShareSourceListener) {
        shareSourceRepository.addListener(listener)
    }

    override fun removeListener(listener: ShareSourceListener) {
        shareSourceRepository.removeListener(listener)
    }

    override fun applyShareSourceReason(reason: ShareSourceReason) {
        shareSourceRepository.applyShareSourceReason(reason)
    }

    override fun updateRecommendedShareSource(info: ShareSourceInfo?) {
        shareSourceRepository.updateRecommendedShareSource(info)
    }

    /**************************************** Internal APIs ****************************************/

    /**
     * Switch from old share source to new share source.
     * The target share source is emitted if it differs from the current one and is valid.
     */
    private suspend fun switchShareSource(
        targetInfo: ShareSourceInfo,
        collector: FlowCollector<ShareSourceInfo>
    ) {
        Logger.info(TAG, "[switchShareSource] switch share source from ${getDisplayShareSource()} to $targetInfo")
        // An unchanged target returns before the validity check, so the flow completes with no
        // emission.
        if(getDisplayShareSource() == targetInfo) {
            Logger.warn(TAG, "[switchShareSource] same share source")
            return
        }
        // Only valid targets are emitted. An invalid target is logged and the flow completes
        // empty.
        if(isValidShareSource(targetInfo)) {
            collector.emit(targetInfo)
        } else {
            Logger.warn(TAG, "[switchShareSource] target info is invalid")
        }
    }

    private fun changeRecommendedShareSource(info: ShareSourceInfo?) {
        Logger.info(TAG, "[changeRecommendedShareSource] info:$info")
        // The recommended source is recorded first, then the repository is asked to change to it.
        // Both calls receive the same possibly null info.
        updateRecommendedShareSource(info)
        shareSourceRepository.changeRecommendedShareSource(info)
    }

    /**
     * Update subscription info with the selected share source, or the attempted one if none is selected.
     * No changes if that share source is the same as the current one.
     * @param collector flow source used to emit the updates.
     * @param currentShareSource share source displayed by share control before refresh.
     * @param attemptToUpdate share source to be updated.
     */
    private suspend fun updateDisplayShareSubscriptionInfo(
        collector: FlowCollector<ShareSourceInfo?>,
        currentShareSource: ShareSourceInfo?,
        attemptToUpdate: ShareSourceInfo?,
    ) {
        // A stored selection takes precedence over the attempted source. For example, with B
        // selected and A attempted, B is subscribed and notified.
        val newShareSource = shareSourceRepository.getSelectedShareSource() ?: attemptToUpdate
        // When both are null or equal, nothing is subscribed, notified or emitted, so the flow may
        // complete without a value.
        if(currentShareSource == newShareSource) {
            Logger.debug(TAG,"[updateDisplayShareSubscriptionInfo] no changes")
            return
        }
        shareSourceRepository.updateDisplayShareSubscription(newShareSource)
        shareSourceRepository.notifyDisplayShareSourceChanged(currentShareSource, newShareSource)
        // Collectors receive the subscribed source, the selected one when a selection is stored.
        collector.emit(newShareSource)
    }

    
}
