// Stand-in for the meeting SDK's entry point: initialises at once, with success for a JWT that is well formed
// and not expired (no network: the signature is not checked), and hands out the services.
package us.zoom.sdk;

import android.content.Context;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
        int result = params != null && jwtValid(params.jwtToken) ? ZoomError.ZOOM_ERROR_SUCCESS : ZoomError.ZOOM_ERROR_INVALID_JWT;
        initialized = result == ZoomError.ZOOM_ERROR_SUCCESS;
        if (listener != null) listener.onZoomSDKInitializeResult(result, 0);
    }

    /** Three parts, a JSON payload, and an "exp" (seconds) in the future when it has one. */
    private static boolean jwtValid(String jwt) {
        String[] parts = jwt == null ? new String[0] : jwt.split("\\.");
        if (parts.length != 3) return false;
        try {
            JsonObject claims = JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(parts[1]))).getAsJsonObject();
            return !claims.has("exp") || claims.get("exp").getAsLong() > java.time.Instant.now().getEpochSecond();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public boolean isInitialized() { return initialized; }

    public MeetingService getMeetingService() { return meetingService; }

    public InMeetingService getInMeetingService() { return inMeetingService; }

    public MeetingSettingsHelper getMeetingSettingsHelper() { return settingsHelper; }

    public ZoomUIService getZoomUIService() { return uiService; }

    public String getVersion(Context context) { return "0.0.0-stand-in"; }
}
