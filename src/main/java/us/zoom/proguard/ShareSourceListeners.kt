package us.zoom.proguard

/** Told by the share-source repository when the meeting's share sources change; registers further listeners. */
interface ShareSourceListener {
    fun onShareSourceListChanged(list: ShareSourceUpdate?) {}

    fun addListener(listener: ShareSourceListener)

    fun removeListener(listener: ShareSourceListener)
}

/** Told when the repository changes the required (chosen) source itself, as when its sharer stops. */
interface ShareSourceRequiredListener {
    fun onShareSourceRequiredAutoChanged(required: ShareSourceInfo?)
}

/** The share sources' controls that the share-source use case offers. */
interface ShareSourceController : ShareSourceListener {
    fun getDisplayShareSource(): ShareSourceInfo?

    fun updateDisplayShareSource(info: ShareSourceInfo)

    fun refreshShareSource()

    fun isValidShareSource(info: ShareSourceInfo): Boolean

    fun saveDisplayShareSource(targetShareSource: ShareSourceInfo?)

    fun applyShareSourceReason(reason: ShareSourceReason)

    fun updateRecommendedShareSource(info: ShareSourceInfo?)
}

/** The meeting app's binding to its share-source communicator, handed to the view model by the app. */
interface ShareSourceCommunicatorService {
    fun unbind()
}
