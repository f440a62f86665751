// Stand-in for the meeting app's meeting service (its host, not rebuilt here): the interface that the share views
// call and an in-memory service whose toolbar and edit state a caller sets. The host registers it with
// MeetingServiceProvider.
package us.zoom.module.api.meeting

import androidx.fragment.app.FragmentActivity

interface IZmMeetingService {
    /** The state of the main conference screen shown in [activity]. */
    fun getMainConfViewModel(activity: FragmentActivity?): Any?

    fun isToolbarShowing(mainConfViewModel: Any?): Boolean

    fun isInEdit(mainConfViewModel: Any?): Boolean
}

class ZmMeetingServiceStandIn : IZmMeetingService {
    var toolbarShowing = false
    var inEdit = false

    override fun getMainConfViewModel(activity: FragmentActivity?): Any? = this

    override fun isToolbarShowing(mainConfViewModel: Any?): Boolean = toolbarShowing

    override fun isInEdit(mainConfViewModel: Any?): Boolean = inEdit
}
