// Stand-in for the meeting SDK's VideoQuality: only named in listener callbacks, the stand-in never sends one.
package us.zoom.sdk;

public enum VideoQuality {
}
