package us.zoom.proguard

/** What the share-source view model is asked to do. */
sealed interface ShareSourceIntent

/** A change of the meeting's share status. */
sealed class ShareSourceStatusIntent : ShareSourceIntent {
    data object Started : ShareSourceStatusIntent()
    data object Stopped : ShareSourceStatusIntent()
    data object Refreshed : ShareSourceStatusIntent()
    data class SourceUpdated(val info: ShareSourceInfo?) : ShareSourceStatusIntent()
    data class Video(val enabled: Boolean) : ShareSourceStatusIntent()
    data class Sharing(val enabled: Boolean) : ShareSourceStatusIntent()
    data class Audio(val enabled: Boolean) : ShareSourceStatusIntent()
    /** The required (chosen) source changed. */
    data class ShareSourceChanged(val info: ShareSourceInfo?) : ShareSourceStatusIntent()
}

/** A refresh of the displayed source. */
sealed class RefreshIntent : ShareSourceIntent {
    data object Refresh : RefreshIntent()
    data object Sync : RefreshIntent()
    data class Update(val info: ShareSourceInfo?) : RefreshIntent()
    data object Reset : RefreshIntent()
    data object Display : RefreshIntent()
    data object Recommended : RefreshIntent()
}

/** The user's control of the shown share. */
sealed class ShareSourceControlIntent : ShareSourceIntent {
    data object Hide : ShareSourceControlIntent()
    data class Select(val info: ShareSourceInfo) : ShareSourceControlIntent()
    data object Dismiss : ShareSourceControlIntent()
}

/** Why the share sources are looked at again. */
enum class ShareSourceReason { Started, Stopped, VideoOn, VideoOff, SharingOn, SharingOff, AudioOn, AudioOff, Control }
