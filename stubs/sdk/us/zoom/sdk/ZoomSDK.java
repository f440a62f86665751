// Stand-in for the meeting SDK's entry point: initialises at once with success and hands out the services.
package us.zoom.sdk;

import android.content.Context;

public class ZoomSDK {
    private static ZoomSDK instance;
    private boolean initialized;
    Context context;
    String domain = "localhost";
    private final MeetingService meetingService = new MeetingService();
    private final InMeetingService inMeetingService = new InMeetingService();
    private final MeetingSettingsHelper settingsHelper = new MeetingSettingsHelper();
    private final ZoomUIService uiService = new ZoomUIService();

    public static synchronized ZoomSDK getInstance() {
        if (instance == null) instance = new ZoomSDK();
        return instance;
    }

    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        if (context != null) this.context = context.getApplicationContext();
        if (params != null && params.domain != null) domain = params.domain;
        initialized = true;
        if (listener != null) listener.onZoomSDKInitializeResult(ZoomError.ZOOM_ERROR_SUCCESS, 0);
    }

    public boolean isInitialized() { return initialized; }

    public MeetingService getMeetingService() { return meetingService; }

    public InMeetingService getInMeetingService() { return inMeetingService; }

    public MeetingSettingsHelper getMeetingSettingsHelper() { return settingsHelper; }

    public ZoomUIService getZoomUIService() { return uiService; }

    public String getVersion(Context context) { return "0.0.0-stand-in"; }
}
