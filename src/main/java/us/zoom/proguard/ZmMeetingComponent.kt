package us.zoom.proguard

import android.content.Context
import us.zoom.uicommon.activity.ZMActivity

/**
 * The meeting component: its page services give the meeting screen's pages their controllers, and its
 * meeting service is released when the meeting is left.
 */
object ZmMeetingComponent {
    private const val TAG = "ZmMeetingComponent"

    private var pageServices: PageServices? = null
    private val meetingService = MeetingService()

    /**
     * The page services of the current meeting; made on first use, with the application of the meeting
     * screen in front, and kept until the meeting service is released.
     */
    fun pageServices(): PageServices =
        pageServices ?: PageServices(
            checkNotNull(ZMActivity.getFrontActivity()) { "no meeting screen in front" }.applicationContext
        ).also { pageServices = it }

    fun meetingService(): MeetingService = meetingService

    /** One controller for each page of the meeting screen. */
    class PageServices(context: Context) {
        private val root = ZmMeetingRootController(context)
        private val control = ZmMeetingControlController(context)
        private val tip = ZmMeetingTipController(context)
        private val popup = ZmMeetingPopupController(context)
        private val alert = ZmMeetingAlertController(context)

        fun rootPageService(): ZmMeetingRootController = root

        fun controlPageService(): ZmMeetingControlController = control

        fun tipPageService(): ZmMeetingTipController = tip

        fun popupPageService(): ZmMeetingPopupController = popup

        fun alertPageService(): ZmMeetingAlertController = alert
    }

    class MeetingService {
        /**
         * Ends the meeting's services. With [releasePages] the page services go too, so the next meeting
         * screen gets new controllers.
         */
        fun release(releasePages: Boolean) {
            Logger.log(TAG, "release, releasePages=$releasePages")
            if (releasePages) {
                pageServices = null
            }
        }
    }
}
