// Stand-in for the meeting SDK's join parameters with an access token: joining with a token makes one the host.
package us.zoom.sdk;

public class JoinMeetingParam4WithoutLogin {
    public String displayName;
    public String meetingNo;
    public int userType;
    public String zoomAccessToken;
}
