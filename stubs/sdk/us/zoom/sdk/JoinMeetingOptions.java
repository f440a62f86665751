// Stand-in for the meeting SDK's join options: plain fields; customer_key becomes the own user's customer key.
package us.zoom.sdk;

public class JoinMeetingOptions {
    public boolean no_invite;
    public boolean no_dial_in_via_phone;
    public boolean no_dial_out_to_phone;
    public int meeting_views_options;
    public String customer_key;
}
