/*
 * Declares the SDK's stored settings as getter and setter pairs, mostly one pair per value. Some
 * values are read-only here and some are write-only. The app config and go-live response are
 * written as JSON strings but read back as parsed objects. SdkPreferences in this document
 * implements the interface on SharedPreferences.
 */
package app.settings;

import com.jaldevex.sdk.data.AppConfigDataV2;
import com.jaldevex.sdk.data.GoLiveResponse;

/**
 * The SDK's stored settings. A Java interface, so Kotlin callers may read each value either as a
 * property or through its getter.
 */
public interface PreferenceStorage {
    String getApiKey();
    void setApiKey(String apiKey);
    String getNamespace();
    void setNamespace(String namespace);
    String getUuid();
    void setUuid(String uuid);
    String getAuthToken();
    void setAuthToken(String authToken);
    String getJwtToken();
    void setJwtToken(String jwtToken);
    boolean isEventBusEnabled();
    void setEventBusEnabled(boolean enabled);
    boolean isScreenCaptureDisabled();
    void setScreenCaptureDisabled(boolean disabled);
    int getLensIconResId();
    void setLensIconResId(int resId);
    String getLensInMeetingIcon();
    void setLensInMeetingIcon(String url);
    int getNotificationTitleResId();
    void setNotificationTitleResId(int resId);
    /**
     * Getter only: this interface gives no way to write these four.
     */
    int getNotificationIconId();
    boolean isGalleryViewDisabled();
    boolean isPipModeDisabled();
    boolean isHostJoin();

    /** Written as JSON, read back parsed; null when nothing is stored. */
    void setAppConfigJson(String json);
    AppConfigDataV2 getAppConfigData();
    void setGoLiveResponseJson(String json);
    GoLiveResponse getGoLiveResponse();
    /**
     * Unlike the two above, this response stays a raw JSON string both ways.
     */
    String getJoinClassResponseJson();
    void setJoinClassResponseJson(String json);

    String getDisplayName();
    void setDisplayName(String displayName);
    String getLensUserId();
    void setLensUserId(String lensUserId);
    boolean isLensEnabled();
    void setLensEnabled(boolean enabled);
    String getZoomUserId();
    void setZoomUserId(String zoomUserId);
    String getUserId();
    void setUserId(String userId);
    String getUserToken();
    void setUserToken(String userToken);
    String getClassId();
    void setClassId(String classId);
    String getSessionId();
    void setSessionId(String sessionId);
    /**
     * Three read-only values; among the session values only the session id has a setter.
     */
    String getSessionHost();
    String getSessionStartTime();
    String getClassNameAndSubject();
    String getMeetingId();
    void setMeetingId(String meetingId);
    String getMeetingPassword();
    void setMeetingPassword(String meetingPassword);
    /**
     * Times are longs; SdkPreferences reads an unset one as 0.
     */
    long getJoinMeetingStartTime();
    void setJoinMeetingStartTime(long time);
    long getJoinMeetingEndTime();
    void setJoinMeetingEndTime(long time);

    /**
     * Write-only: no getter here reads back any of these five.
     */
    void setCustomerKey(String customerKey);
    void setHideMeetingParticipants(boolean hide);
    void setMeetingToken(String meetingToken);
    void setUserIdentifier(String userIdentifier);
    void setChatEnabled(boolean enabled);
}
