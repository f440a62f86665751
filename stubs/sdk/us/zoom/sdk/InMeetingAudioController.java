// Stand-in for the meeting SDK's audio controller: connects the own audio and mutes users in the in-memory meeting.
package us.zoom.sdk;

public class InMeetingAudioController {
    public enum MobileRTCMicrophoneError {}

    private final InMeetingService meeting;
    boolean connected;

    InMeetingAudioController(InMeetingService meeting) { this.meeting = meeting; }

    public boolean isAudioConnected() { return connected; }

    public void connectAudioWithVoIP() {
        InMeetingUserInfo me = meeting.getMyUserInfo();
        if (me == null) return;
        connected = true;
        meeting.setAudio(me.id, me.audio.muted);
    }

    public void muteMyAudio(boolean mute) { if (connected) meeting.setAudio(meeting.getMyUserID(), mute); }

    public void muteAttendeeAudio(boolean mute, long userId) { if (meeting.canManage()) meeting.setAudio(userId, mute); }
}
