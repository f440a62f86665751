// Stand-in for the meeting SDK's join parameters: joining as a participant.
package us.zoom.sdk;

public class JoinMeetingParams {
    public String displayName;
    public String meetingNo;
    public String password;
    public String webinarToken;
}
