// Stand-in for the meeting SDK's chat message builder.
package us.zoom.sdk;

public class ChatMessageBuilder {
    private final InMeetingChatMessage message = new InMeetingChatMessage();

    public ChatMessageBuilder setReceiver(long userId) {
        message.receiverUserId = userId;
        return this;
    }

    public ChatMessageBuilder setContent(String content) {
        message.content = content;
        return this;
    }

    public InMeetingChatMessage build() { return message; }
}
