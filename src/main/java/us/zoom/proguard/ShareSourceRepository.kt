package us.zoom.proguard

import androidx.fragment.app.FragmentActivity
import us.zoom.meeting.sharesource.datasource.ShareSourceDataSource

/**
 * The meeting screen's share sources: the displayed (subscribed), the selected (required by the user) and the
 * recommended source, read from the meeting through [shareSourceDataSource]. Tells its listeners when the list or
 * the recommended source changes, and when it drops a selection whose sharer stopped.
 */
class ShareSourceRepository(
    private val shareSourceDataSource: ShareSourceDataSource,
    private val normalShareSoundDataSource: NormalShareSoundDataSource,
) {
    companion object {
        private const val TAG = "ShareSourceRepository"
    }

    private val listeners = LinkedHashSet<ShareSourceListener>()
    private var displayShareSource: ShareSourceInfo? = null
    private var selectedShareSource: ShareSourceInfo? = null
    private var recommendedShareSource: ShareSourceInfo? = null

    fun attachOwner(owner: FragmentActivity) {
        shareSourceDataSource.attachHost(owner)
    }

    fun addListener(listener: ShareSourceListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ShareSourceListener) {
        listeners.remove(listener)
    }

    fun onCleared() {
        listeners.clear()
        displayShareSource = null
        selectedShareSource = null
        recommendedShareSource = null
    }

    fun getDisplayShareSource(): ShareSourceInfo? = displayShareSource

    fun saveDisplayShareSource(info: ShareSourceInfo?) {
        displayShareSource = info
    }

    fun updateDisplayShareSource(info: ShareSourceInfo) = saveDisplayShareSource(info)

    /** Takes [info] as the displayed source and looks at the meeting's sources again. */
    fun refreshDisplayShareSource(info: ShareSourceInfo?) {
        saveDisplayShareSource(info)
        refreshShareSource()
    }

    /** The displayed source is the subscribed one: [info] is shown from now on (nothing for null). */
    fun updateDisplayShareSubscription(info: ShareSourceInfo?) {
        Logger.info(TAG, "[updateDisplayShareSubscription] $displayShareSource -> $info")
        displayShareSource = info
    }

    fun notifyDisplayShareSourceChanged(old: ShareSourceInfo?, new: ShareSourceInfo?) {
        Logger.info(TAG, "[notifyDisplayShareSourceChanged] old:$old, new:$new")
    }

    fun getSelectedShareSource(): ShareSourceInfo? = selectedShareSource

    fun setSelectedShareSource(info: ShareSourceInfo?) {
        selectedShareSource = info
    }

    fun getRecommendedShareSource(): ShareSourceInfo? = recommendedShareSource

    fun updateRecommendedShareSource(info: ShareSourceInfo?) {
        recommendedShareSource = info
    }

    /** Tells the listeners of the recommended source that [updateRecommendedShareSource] recorded. */
    fun changeRecommendedShareSource(info: ShareSourceInfo?) {
        Logger.info(TAG, "[changeRecommendedShareSource] info:$info")
        refreshShareSource()
    }

    /** A source is valid while its user shares. */
    fun isValidShareSource(info: ShareSourceInfo): Boolean = info in shareSourceDataSource.getShareSources()

    /** Takes the meeting's recommended source and tells the listeners. */
    fun synchronizeRecommendedShareSource() {
        recommendedShareSource = shareSourceDataSource.getRecommendedShareSource()
        refreshShareSource()
    }

    /** Reads the meeting's sources, drops a selected or recommended source whose sharer stopped, tells the listeners. */
    fun refreshShareSource() = refreshShareSource(keepSelection = true)

    /**
     * A control (hide, dismiss) drops the displayed, selected and recommended sources, so nothing is shown until a
     * share starts or a source is selected again; any other reason takes the meeting's recommended source again.
     */
    fun applyShareSourceReason(reason: ShareSourceReason) {
        Logger.info(TAG, "[applyShareSourceReason] reason:$reason")
        if (reason == ShareSourceReason.Control) {
            recommendedShareSource = null
            displayShareSource = null
            refreshShareSource(keepSelection = false)
        } else {
            synchronizeRecommendedShareSource()
        }
    }

    /** A dropped selection is told to the required listeners first, then every listener gets the list. */
    private fun refreshShareSource(keepSelection: Boolean) {
        val sources = shareSourceDataSource.getShareSources()
        if (recommendedShareSource !in sources) recommendedShareSource = null
        if (selectedShareSource != null && !(keepSelection && selectedShareSource in sources)) {
            selectedShareSource = null
            listeners.filterIsInstance<ShareSourceRequiredListener>().forEach { it.onShareSourceRequiredAutoChanged(null) }
        }
        val update = ShareSourceUpdate(sources, recommendedShareSource)
        Logger.info(TAG, "[refreshShareSource] $update")
        listeners.toList().forEach { it.onShareSourceListChanged(update) }
    }
}
