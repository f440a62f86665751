// Stand-in for the meeting SDK's init parameters: plain fields read by ZoomSDK.initialize.
package us.zoom.sdk;

public class ZoomSDKInitParams {
    public String domain;
    public boolean enableLog;
    public String jwtToken;
}
