// Stand-in for the meeting SDK's UI service: keeps the meeting activity class that joining opens; the stand-in
// draws no meeting UI of its own, so the other settings are kept only.
package us.zoom.sdk;

public class ZoomUIService {
    Class<?> meetingUI;
    SimpleZoomUIDelegate delegate;
    boolean inviteUrlHidden, pipDisabled;

    public void setNewMeetingUI(Class<?> activityClass) { meetingUI = activityClass; }

    public void setZoomUIDelegate(SimpleZoomUIDelegate delegate) { this.delegate = delegate; }

    public void hideMeetingInviteUrl(boolean hide) { inviteUrlHidden = hide; }

    public void disablePIPMode(boolean disable) { pipDisabled = disable; }
}
