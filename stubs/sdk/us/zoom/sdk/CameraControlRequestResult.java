// Stand-in for the meeting SDK's CameraControlRequestResult: only named in listener callbacks, the stand-in never sends one.
package us.zoom.sdk;

public enum CameraControlRequestResult {
}
