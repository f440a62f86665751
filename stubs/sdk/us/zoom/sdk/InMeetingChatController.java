// Stand-in for the meeting SDK's chat controller: a sent message comes back through the in-meeting listeners'
// onChatMessageReceived, as the meeting's chat would deliver it.
package us.zoom.sdk;

public class InMeetingChatController {
    public enum MobileRTCWebinarPanelistChatPrivilege {}

    private final InMeetingService meeting;

    InMeetingChatController(InMeetingService meeting) { this.meeting = meeting; }

    public void sendChatMsgTo(InMeetingChatMessage message) {
        if (message == null || meeting.getMyUserInfo() == null) return;
        message.senderUserId = meeting.getMyUserID();
        meeting.tell(l -> l.onChatMessageReceived(message));
    }
}
