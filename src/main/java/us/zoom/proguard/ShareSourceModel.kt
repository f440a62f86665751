package us.zoom.proguard

/** Share sources: who shares, as a user of a conference instance. */
class ShareSourceModel {
    data class Source(val instanceId: Int, val userId: Long)
}

/** The share source under the name the share-source view model and its use case give it. */
typealias ShareSourceInfo = ShareSourceModel.Source

/** The meeting's share sources at one time, and the one the meeting recommends showing. */
data class ShareSourceUpdate(val sources: List<ShareSourceInfo>, val recommended: ShareSourceInfo?)
