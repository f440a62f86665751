package us.zoom.proguard

import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.intent.IShareInfoLabelIntent

/** The share-user label's text ("<name> is sharing"); null hides it. */
data class ShareUserInfoData(val shareUser: String?)

/** The waiting label's text; null hides it. */
data class WaitingInfoData(val info: String?)

/** Look at both labels again. */
sealed class ShareInfoIntent : IShareInfoLabelIntent {
    data object Update : ShareInfoIntent()
    data object Refresh : ShareInfoIntent()
}

/** The share's state changed. */
sealed class ShareStateIntent : IShareInfoLabelIntent {
    data object Started : ShareStateIntent()
    data class Changed(val shouldClear: Boolean) : ShareStateIntent()
    /** Hide the share-user label (the share stopped, or the label has shown long enough). */
    data object Stop : ShareStateIntent()
}
