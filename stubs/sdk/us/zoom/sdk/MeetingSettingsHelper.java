// Stand-in for the meeting SDK's settings: the join audio settings take effect on joining; the rest tune media
// and UI the stand-in does not have.
package us.zoom.sdk;

public class MeetingSettingsHelper {
    boolean autoConnectVoIP, muteOnJoin;

    public void setAutoConnectVoIPWhenJoinMeeting(boolean enable) { autoConnectVoIP = enable; }

    public void setMuteMyMicrophoneWhenJoinMeeting(boolean enable) { muteOnJoin = enable; }

    public void setGalleryVideoViewDisabled(boolean disabled) {
    }

    public void enableMicOriginalInput(boolean enable) {
    }

    public void hideAnnotationInScreenShareToolbar(boolean hide) {
    }

    public void disableClearWebKitCache(boolean disable) {
    }

    public void setCustomizedNotificationData(CustomizedNotificationData data, Object handler) {
    }
}
