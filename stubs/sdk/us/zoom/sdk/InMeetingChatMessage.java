// Stand-in for the meeting SDK's chat message: built by ChatMessageBuilder, the sender is set on sending.
package us.zoom.sdk;

public class InMeetingChatMessage {
    long senderUserId;
    long receiverUserId;
    String content;

    public long getSenderUserId() { return senderUserId; }

    public String getContent() { return content; }
}
