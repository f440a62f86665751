// Stand-in for the meeting SDK's user info: one user of the in-memory meeting (or of its waiting room).
package us.zoom.sdk;

public class InMeetingUserInfo {
    public enum InMeetingUserRole {
        USERROLE_NONE, USERROLE_HOST, USERROLE_COHOST, USERROLE_ATTENDEE, USERROLE_PANELIST,
        USERROLE_BREAKOUTROOM_MODERATOR
    }

    public static class AudioStatus {
        boolean muted;

        public boolean isMuted() { return muted; }

        public boolean isTalking() { return false; }
    }

    public static class VideoStatus {
        boolean sending;

        public boolean isSending() { return sending; }
    }

    final long id;
    final String name;
    final String customerKey;
    InMeetingUserRole role = InMeetingUserRole.USERROLE_ATTENDEE;
    final AudioStatus audio = new AudioStatus();
    final VideoStatus video = new VideoStatus();

    InMeetingUserInfo(long id, String name, String customerKey) {
        this.id = id;
        this.name = name;
        this.customerKey = customerKey;
    }

    public long getUserId() { return id; }

    public String getUserName() { return name; }

    public String getCustomerKey() { return customerKey; }

    public AudioStatus getAudioStatus() { return audio; }

    public VideoStatus getVideoStatus() { return video; }

    public InMeetingUserRole getInMeetingUserRole() { return role; }

    /**
     * This and the next two answer false for every user, as isTalking does, whereas the real SDK
     * reports each user's own state.
     */
    public boolean isPureCallInUser() { return false; }

    public boolean isH323User() { return false; }

    public boolean isRaisedHand() { return false; }
}
