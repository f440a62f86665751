/*
 * Declares the meeting events that an implementer receives: connecting, started (with a host
 * flag), ended by meeting number, and token, SDK-init, credential and error failures.
 */
package wise.zoom

/** Meeting events that WiseZoomManager reports to WiseSDK. */
interface MeetingCallback {
    fun onJwtTokenError()
    fun onMeetingConnecting()
    fun onMeetingEnded(meetingNumber: Long)
    fun onMeetingEndedByHost(meetingNumber: Long)
    fun onMeetingEndedWithError(message: String, errorCode: Int, internalErrorCode: Int)
    fun onMeetingNeedPasswordOrDisplayName()
    fun onMeetingStarted(isHost: Boolean)
    fun onSdkInitializationError(message: String, errorCode: Int, internalErrorCode: Int)
}
