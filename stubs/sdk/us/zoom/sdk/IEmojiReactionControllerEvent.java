// Stand-in for the meeting SDK's emoji reaction listener: set on the emoji controller.
package us.zoom.sdk;

public interface IEmojiReactionControllerEvent {
    void onEmojiReactionReceived(long senderId, SDKEmojiReactionType type);

    void onEmojiReactionReceivedInWebinar(SDKEmojiReactionType type);

    void onEmojiFeedbackReceived(long senderId, MobileRTCEmojiFeedbackType type);

    void onEmojiFeedbackCanceled(long senderId);
}
