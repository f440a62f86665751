// Stand-in for the meeting SDK's IMeetingInputUserInfoHandler: only named in listener callbacks, the stand-in never sends one.
package us.zoom.sdk;

public interface IMeetingInputUserInfoHandler {
}
