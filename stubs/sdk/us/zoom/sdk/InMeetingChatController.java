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

    /** A message that another participant's device sent arrives (no network: a caller stands for that device). */
    public void receive(long senderId, String content) {
        if (meeting.getUserInfoById(senderId) == null || meeting.isMyself(senderId)) return;
        InMeetingChatMessage message = new InMeetingChatMessage();
        message.senderUserId = senderId;
        message.receiverUserId = meeting.getMyUserID();
        message.content = content;
        meeting.tell(l -> l.onChatMessageReceived(message));
    }
}
