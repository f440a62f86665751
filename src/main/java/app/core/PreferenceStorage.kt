/*
 * Declares the app's stored settings and session state as getter and setter pairs: login and
 * token-sync flags, role, namespace, language, meeting parameters, config strings and a timestamp.
 */
package app.core

import com.jaldevex.sdk.data.AppConfigDataV2
import com.jaldevex.sdk.data.User

/**
 * The app's stored settings and session (implemented by AppPreferences).
 */
interface PreferenceStorage {
    fun getUserJson(): String
    fun isLoggedIn(): Boolean
    fun setLoggedIn(isLoggedIn: Boolean)
    fun getFcmToken(): String
    fun setFcmToken(fcmToken: String)
    fun isFcmTokenSynced(): Boolean
    fun setFcmTokenSynced(isSynced: Boolean)
    fun getRole(): String
    fun setRole(role: String)
    fun getToken(): String
    fun setToken(token: String)
    fun setUserName(userName: String)
    fun getNamespace(): String
    fun setNamespace(namespace: String)
    /**
     * setXApiKey, setInstituteDetails and setUserName have no getter in this interface.
     */
    fun setXApiKey(key: String)
    fun setInstituteDetails(json: String)
    fun isScreenRecordingDisabled(): Boolean
    fun getNotificationData(): String
    fun setNotificationData(json: String)
    fun isFirstTimeLaunch(): Boolean
    fun setFirstTimeLaunch(isFirstTime: Boolean)
    fun getLanguage(): String
    fun setLanguage(language: String)
    fun clear()
    fun isUpdatedToWebApp(): Boolean
    fun setUpdatedToWebApp(updated: Boolean)
    fun getAppConfig(): String
    fun setAppConfig(config: String)
    /**
     * Unlike the String getters, this and getUser may return null, so callers must handle their
     * absence.
     */
    fun getAppConfigData(): AppConfigDataV2?
    fun getLensInMeetingIcon(): String
    fun getUser(): User?
    fun setUser(user: String)
    fun getXWiseFid(): String
    fun setXWiseFid(xWiseFid: String)
    /**
     * The join token, the screen-recording flag and the lens icon are read-only here.
     */
    fun getJoinToken(): String
    fun getJoinMeetingParams(): String
    fun setJoinMeetingParams(params: String)
    fun getStartMeetingParams(): String
    fun setStartMeetingParams(params: String)
    fun getDynamicLink(): String
    fun setDynamicLink(dynamicLink: String)
    fun getLastUpdateDialogShownTime(): Long
    fun setLastUpdateDialogShownTime(time: Long)
    fun getXWiseUuid(): String
    fun setXWiseUuid(uuid: String)
}
