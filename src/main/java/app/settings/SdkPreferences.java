/*
 * Implements PreferenceStorage on one private SharedPreferences file named wise-sdk-prefs. Every
 * accessor goes through a small set of typed helpers: str, bool, num and time read with a fixed
 * default. The put overloads write, and the argument's Java type picks the overload and therefore
 * the type stored. Writes use apply, so a read right after a write sees the new value while the
 * disk write finishes in the background. The two JSON-backed values are parsed with a fresh Gson
 * on every read.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.jaldevex.sdk.data.AppConfigDataV2;
import com.jaldevex.sdk.data.GoLiveResponse;

/**
 * PreferenceStorage on SharedPreferences. Each value has one key, shared by all its readers and
 * writers. The file is opened on first use, so an activity may build this before its base context
 * is attached.
 */
public class SdkPreferences implements PreferenceStorage {
    /**
     * Kept only to reach the application context once prefs() first runs.
     */
    private final Context context;
    /**
     * Null until the first prefs() call; set once after that.
     */
    private SharedPreferences preferences;

    public SdkPreferences(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        if (preferences == null) {
            // MODE_PRIVATE limits the file to this app's own user id.
            preferences = context.getApplicationContext().getSharedPreferences("wise-sdk-prefs", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * Unset keys read as a default: an empty string, false, 0 or 0L. For example, getMeetingId
     * before any setMeetingId returns an empty string. A key stored under one type and read as
     * another throws ClassCastException.
     */
    private String str(String key) { return prefs().getString(key, ""); }
    /**
     * Each write opens its own editor and applies it alone. Passing a null string removes the key,
     * so the next str read gives the empty default.
     */
    private void put(String key, String value) { prefs().edit().putString(key, value).apply(); }
    private boolean bool(String key) { return prefs().getBoolean(key, false); }
    private void put(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }
    private int num(String key) { return prefs().getInt(key, 0); }
    /**
     * int and long are separate overloads: setLensIconResId stores an int and
     * setJoinMeetingStartTime a long, and num and time must read each key with that same type.
     */
    private void put(String key, int value) { prefs().edit().putInt(key, value).apply(); }
    private long time(String key) { return prefs().getLong(key, 0L); }
    private void put(String key, long value) { prefs().edit().putLong(key, value).apply(); }

    /**
     * The key literals are the stored names; changing one leaves values saved under the old key
     * unread.
     */
    @Override public String getApiKey() { return str("apiKey"); }
    @Override public void setApiKey(String apiKey) { put("apiKey", apiKey); }
    @Override public String getNamespace() { return str("namespace"); }
    @Override public void setNamespace(String namespace) { put("namespace", namespace); }
    @Override public String getUuid() { return str("uuid"); }
    @Override public void setUuid(String uuid) { put("uuid", uuid); }
    @Override public String getAuthToken() { return str("authToken"); }
    @Override public void setAuthToken(String authToken) { put("authToken", authToken); }
    @Override public String getJwtToken() { return str("jwtToken"); }
    @Override public void setJwtToken(String jwtToken) { put("jwtToken", jwtToken); }
    @Override public boolean isEventBusEnabled() { return bool("eventBusEnabled"); }
    @Override public void setEventBusEnabled(boolean enabled) { put("eventBusEnabled", enabled); }
    @Override public boolean isScreenCaptureDisabled() { return bool("screenCaptureDisabled"); }
    @Override public void setScreenCaptureDisabled(boolean disabled) { put("screenCaptureDisabled", disabled); }
    @Override public int getLensIconResId() { return num("lensIconResId"); }
    @Override public void setLensIconResId(int resId) { put("lensIconResId", resId); }
    @Override public String getLensInMeetingIcon() { return str("lensInMeetingIcon"); }
    @Override public void setLensInMeetingIcon(String url) { put("lensInMeetingIcon", url); }
    @Override public int getNotificationTitleResId() { return num("notificationTitleResId"); }
    @Override public void setNotificationTitleResId(int resId) { put("notificationTitleResId", resId); }
    /**
     * No method of this class writes notificationIconId, galleryViewDisabled, pipModeDisabled or
     * hostJoin, so through this class they read 0 or false.
     */
    @Override public int getNotificationIconId() { return num("notificationIconId"); }
    @Override public boolean isGalleryViewDisabled() { return bool("galleryViewDisabled"); }
    @Override public boolean isPipModeDisabled() { return bool("pipModeDisabled"); }
    @Override public boolean isHostJoin() { return bool("hostJoin"); }

    @Override public void setAppConfigJson(String json) { put("appConfig", json); }
    /**
     * With nothing stored, str gives an empty string and Gson returns null for empty input,
     * matching the interface's null. Malformed JSON makes fromJson throw JsonSyntaxException.
     */
    @Override public AppConfigDataV2 getAppConfigData() { return new Gson().fromJson(str("appConfig"), AppConfigDataV2.class); }
    @Override public void setGoLiveResponseJson(String json) { put("goLiveResponse", json); }
    @Override public GoLiveResponse getGoLiveResponse() { return new Gson().fromJson(str("goLiveResponse"), GoLiveResponse.class); }
    /**
     * Stored and returned as the raw string, with no parsing.
     */
    @Override public String getJoinClassResponseJson() { return str("joinClassResponse"); }
    @Override public void setJoinClassResponseJson(String json) { put("joinClassResponse", json); }

    @Override public String getDisplayName() { return str("displayName"); }
    @Override public void setDisplayName(String displayName) { put("displayName", displayName); }
    @Override public String getLensUserId() { return str("lensUserId"); }
    @Override public void setLensUserId(String lensUserId) { put("lensUserId", lensUserId); }
    @Override public boolean isLensEnabled() { return bool("lensEnabled"); }
    @Override public void setLensEnabled(boolean enabled) { put("lensEnabled", enabled); }
    @Override public String getZoomUserId() { return str("zoomUserId"); }
    @Override public void setZoomUserId(String zoomUserId) { put("zoomUserId", zoomUserId); }
    @Override public String getUserId() { return str("userId"); }
    @Override public void setUserId(String userId) { put("userId", userId); }
    @Override public String getUserToken() { return str("userToken"); }
    @Override public void setUserToken(String userToken) { put("userToken", userToken); }
    @Override public String getClassId() { return str("classId"); }
    @Override public void setClassId(String classId) { put("classId", classId); }
    @Override public String getSessionId() { return str("sessionId"); }
    @Override public void setSessionId(String sessionId) { put("sessionId", sessionId); }
    /**
     * sessionHost, sessionStartTime and classNameAndSubject are read here but never written by
     * this class.
     */
    @Override public String getSessionHost() { return str("sessionHost"); }
    @Override public String getSessionStartTime() { return str("sessionStartTime"); }
    @Override public String getClassNameAndSubject() { return str("classNameAndSubject"); }
    @Override public String getMeetingId() { return str("meetingId"); }
    @Override public void setMeetingId(String meetingId) { put("meetingId", meetingId); }
    @Override public String getMeetingPassword() { return str("meetingPassword"); }
    @Override public void setMeetingPassword(String meetingPassword) { put("meetingPassword", meetingPassword); }
    /**
     * An unset time reads as 0L, so callers cannot tell it from a stored 0.
     */
    @Override public long getJoinMeetingStartTime() { return time("joinMeetingStartTime"); }
    @Override public void setJoinMeetingStartTime(long time) { put("joinMeetingStartTime", time); }
    @Override public long getJoinMeetingEndTime() { return time("joinMeetingEndTime"); }
    @Override public void setJoinMeetingEndTime(long time) { put("joinMeetingEndTime", time); }

    /**
     * Written under their own keys but never read back by this class.
     */
    @Override public void setCustomerKey(String customerKey) { put("customerKey", customerKey); }
    @Override public void setHideMeetingParticipants(boolean hide) { put("hideMeetingParticipants", hide); }
    @Override public void setMeetingToken(String meetingToken) { put("meetingToken", meetingToken); }
    @Override public void setUserIdentifier(String userIdentifier) { put("userIdentifier", userIdentifier); }
    @Override public void setChatEnabled(boolean enabled) { put("chatEnabled", enabled); }
}
