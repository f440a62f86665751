/*
 * Persists the app's session, identity, configuration and meeting state in one private
 * SharedPreferences file and exposes it through the PreferenceStorage interface. Each private
 * property is backed by a String, Boolean or Long preference delegate that reads through the
 * shared Lazy handle on every access and writes through it on every assignment, so this object
 * caches no values itself. Most interface methods are thin getters and setters over those
 * properties. The user, institute and app config are stored as raw JSON strings and decoded with a
 * new Gson on each read. clear wipes the whole file but then writes back the API key and the
 * first-launch flag.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.jaldevex.app.data.Institute
import com.jaldevex.sdk.data.AppConfigDataV2
import com.jaldevex.sdk.data.User
import logging.Logger

/**
 * Construction opens nothing; the preferences file is first touched when any property or method
 * reads or writes a value.
 */
internal class AppPreferences(context: Context) :
    PreferenceStorage {

    /**
     * Opened from the application context on first access and then reused by every delegate below,
     * since they all share this one Lazy.
     */
    private val preferences: Lazy<SharedPreferences> =
        lazy { context.applicationContext.getSharedPreferences("wiseapp-prefs", Context.MODE_PRIVATE) }

    @get:JvmName("isLoggedInPref") @set:JvmName("isLoggedInPref")
    private var isLoggedIn by BooleanPreferenceDelegate(preferences, PREF_IS_REGISTERED, false)
    @get:JvmName("tokenPref") @set:JvmName("tokenPref")
    private var token by StringPreferenceDelegate(preferences, PREF_TOKEN, "")
    @get:JvmName("rolePref") @set:JvmName("rolePref")
    private var role by StringPreferenceDelegate(preferences, PREF_ROLE, "student")
    @get:JvmName("userNamePref") @set:JvmName("userNamePref")
    private var userName by StringPreferenceDelegate(preferences, PREF_USER_NAME, "")
    @get:JvmName("namespacePref") @set:JvmName("namespacePref")
    private var namespace by StringPreferenceDelegate(preferences, PREF_NAMESPACE, "teaminterval")
    @get:JvmName("xWiseFidPref") @set:JvmName("xWiseFidPref")
    private var xWiseFid by StringPreferenceDelegate(preferences, PREF_X_WISE_FID, "")
    /**
     * Reads 0 until it is written.
     */
    private var meetingStartTime by LongPreferenceDelegate(preferences, PREF_MEETING_START_TIME, 0L)
    @get:JvmName("appConfigPref") @set:JvmName("appConfigPref")
    private var appConfig by StringPreferenceDelegate(preferences, PREF_APP_CONFIG, "")
    @get:JvmName("userPref") @set:JvmName("userPref")
    private var user by StringPreferenceDelegate(preferences, PREF_USER, "")
    @get:JvmName("joinMeetingParamsPref") @set:JvmName("joinMeetingParamsPref")
    private var joinMeetingParams by StringPreferenceDelegate(preferences, PREF_JOIN_MEETING_PARAMS, "")
    @get:JvmName("startMeetingParamsPref") @set:JvmName("startMeetingParamsPref")
    private var startMeetingParams by StringPreferenceDelegate(preferences, PREF_START_MEETING_PARAMS, "")
    private var checkedInstallReferrer by BooleanPreferenceDelegate(preferences, "checked_install_referrer", false)
    @get:JvmName("joinTokenPref") @set:JvmName("joinTokenPref")
    private var joinToken by StringPreferenceDelegate(preferences, "join_token", "")
    @get:JvmName("isFcmTokenSyncedPref") @set:JvmName("isFcmTokenSyncedPref")
    private var isFcmTokenSynced by BooleanPreferenceDelegate(preferences, "is_fcm_token_synced", false)
    @get:JvmName("fcmTokenPref") @set:JvmName("fcmTokenPref")
    private var fcmToken by StringPreferenceDelegate(preferences, "fcm_token", "")
    @get:JvmName("xApiKeyPref") @set:JvmName("xApiKeyPref")
    private var xApiKey by StringPreferenceDelegate(preferences, X_API_KEY, "")
    @get:JvmName("instituteDetailsPref") @set:JvmName("instituteDetailsPref")
    private var instituteDetails by StringPreferenceDelegate(preferences, INSTITUTE_DETAILS, "")
    @get:JvmName("isFirstTimeLaunchPref") @set:JvmName("isFirstTimeLaunchPref")
    private var isFirstTimeLaunch by BooleanPreferenceDelegate(preferences, IS_FIRST_TIME_LAUNCH, true)
    @get:JvmName("notificationDataPref") @set:JvmName("notificationDataPref")
    private var notificationData by StringPreferenceDelegate(preferences, PREF_NOTIFICATION_DATA, "")
    @get:JvmName("isUpdatedToWebAppPref") @set:JvmName("isUpdatedToWebAppPref")
    private var isUpdatedToWebApp by BooleanPreferenceDelegate(preferences, "is_updated_to_webapp", false)
    @get:JvmName("dynamicLinkPref") @set:JvmName("dynamicLinkPref")
    private var dynamicLink by StringPreferenceDelegate(preferences, "dynamic_link", "")
    @get:JvmName("lastUpdateDialogShownTimePref") @set:JvmName("lastUpdateDialogShownTimePref")
    private var lastUpdateDialogShownTime by LongPreferenceDelegate(preferences, "last_update_dialog_shown_time", 0L)
    @get:JvmName("xWiseUuidPref") @set:JvmName("xWiseUuidPref")
    private var xWiseUuid by StringPreferenceDelegate(preferences, "lensUUID", "")
    @get:JvmName("languagePref") @set:JvmName("languagePref")
    private var language by StringPreferenceDelegate(preferences, "language", "")

    /**
     * Changing any key string makes previously saved values unreachable, and the matching property
     * silently falls back to its default.
     */
    companion object {
        const val PREF_IS_REGISTERED = "pref_is_registered"
        const val PREF_TOKEN = "pref_token"
        const val PREF_ROLE = "role"
        const val PREF_USER_NAME = "username"
        const val PREF_NAMESPACE = "namespace"
        const val PREF_X_WISE_FID = "x_wise_fid"
        const val PREF_MEETING_START_TIME = "meeting_start_time"
        const val PREF_APP_CONFIG = "app_config"
        private const val PREF_USER = "user"
        private const val PREF_JOIN_MEETING_PARAMS = "JOIN_MEETING_PARAMS"
        private const val PREF_START_MEETING_PARAMS = "START_MEETING_PARAMS"
        private const val X_API_KEY = "x_api_key"
        private const val INSTITUTE_DETAILS = "institute_details"
        private const val IS_FIRST_TIME_LAUNCH = "is_first_time_launch"
        const val PREF_NOTIFICATION_DATA = "notification_data"
    }

    override fun getUserJson(): String {
        return user
    }

    override fun isLoggedIn(): Boolean {
        return isLoggedIn
    }

    override fun getFcmToken(): String {
        return fcmToken
    }

    override fun getRole(): String {
        return role
    }

    override fun getStartMeetingParams(): String {
        return startMeetingParams
    }

    /**
     * Decodes the stored institute JSON on every call. An empty stored string makes Gson return
     * null, and malformed JSON is caught, its stack trace printed, and null returned.
     */
    fun getInstitute() : Institute? {
        // Logs the raw stored JSON at verbose level on each call.
        Logger.logV("instituteDetails in preference is ${getInstituteDetails()}")
        return try {
            Gson().fromJson(getInstituteDetails(), Institute::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun isScreenRecordingDisabled(): Boolean {
        // Reads false when no institute is stored, when parsing fails, or when settings or the
        // flag is null.
        return getInstitute()?.settings?.disableScreenRecording ?: false
    }

    override fun getJoinToken(): String {
        return joinToken
    }

    /**
     * Each setter writes through the delegate's edit block, which updates the in-memory value at
     * once and the disk later, so a getter called next already sees the new value.
     */
    override fun setUserName(userName: String) {
        this.userName = userName
    }

    override fun setNamespace(namespace: String) {
        this.namespace = namespace
    }

    fun getXApiKey(): String {
        return xApiKey
    }

    /**
     * RemoteConfigFetcher stores the remote key through this method after a successful fetch, and
     * clear uses it to restore the key.
     */
    override fun setXApiKey(key: String) {
        xApiKey = key
    }

    fun getInstituteDetails(): String {
        return instituteDetails
    }

    override fun setInstituteDetails(json: String) {
        instituteDetails = json
    }

    override fun getNotificationData(): String {
        return notificationData
    }

    override fun setNotificationData(json: String) {
        notificationData = json
    }

    override fun setFirstTimeLaunch(isFirstTime: Boolean) {
        isFirstTimeLaunch = isFirstTime
    }

    override fun isFirstTimeLaunch(): Boolean = isFirstTimeLaunch

    override fun getLanguage(): String = language

    override fun setLanguage(language: String) {
        this.language = language
    }

    override fun isFcmTokenSynced(): Boolean {
        return isFcmTokenSynced
    }

    override fun setFcmTokenSynced(isSynced: Boolean) {
        this.isFcmTokenSynced = isSynced
    }

    /**
     * Resets the file to defaults while keeping the API key. Afterwards isLoggedIn reads false,
     * the token reads "", and the role reads "student".
     */
    override fun clear() {
        val editor = preferences.value.edit()
        // Read before the wipe, because editor.clear removes this key along with everything else.
        val key = getXApiKey()
        editor.clear()
        // commit writes the emptied file synchronously, so the write-backs below land on top of
        // the cleared state.
        editor.commit()
        setXApiKey(key)
        editor.apply()
        // Set back to true so the next launch runs first-launch handling again.
        setFirstTimeLaunch(true)
    }

    override fun getNamespace(): String {
        return namespace
    }

    override fun setToken(token: String) {
        this.token = token
    }

    override fun getToken(): String {
        return token
    }

    override fun setRole(role: String) {
        this.role = role
    }

    override fun setFcmToken(fcmToken: String) {
        this.fcmToken = fcmToken
    }

    override fun setLoggedIn(isLoggedIn: Boolean) {
        this.isLoggedIn = isLoggedIn
    }

    override fun isUpdatedToWebApp(): Boolean {
        return isUpdatedToWebApp
    }

    override fun setUpdatedToWebApp(updated: Boolean) {
        isUpdatedToWebApp = updated
    }

    override fun getAppConfig(): String {
        return appConfig
    }

    /**
     * Logs the raw config at debug level, then decodes it. An empty stored string gives null, and
     * a parse error is logged at debug level and also gives null.
     */
    override fun getAppConfigData(): AppConfigDataV2? {
        try {
            Logger.logD("App config ${getAppConfig()}")
            return Gson().fromJson(getAppConfig(), AppConfigDataV2::class.java)
        } catch (e: Exception) {
            Logger.logD("App config error ${e.message}")
            return null
        }
    }

    override fun getLensInMeetingIcon(): String {
        // Returns an empty string when the config, its displayConfig or the icon is missing.
        return getAppConfigData()?.displayConfig?.lensInMeetingIcon ?: ""
    }

    override fun setAppConfig(config: String) {
        appConfig = config
    }

    /**
     * Uses the same pattern as getInstitute: an empty string or bad JSON yields null.
     */
    override fun getUser(): User? {
        return try {
            Gson().fromJson(getUserJson(), User::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Takes already serialized JSON without checking it, so bad input only shows up later as null
     * from getUser.
     */
    override fun setUser(user: String) {
        this.user = user
    }

    /**
     * RemoteConfigFetcher writes this only while the stored value is blank.
     */
    override fun setXWiseFid(xWiseFid: String) {
        this.xWiseFid = xWiseFid
    }

    override fun getXWiseFid(): String {
        return xWiseFid
    }

    override fun setJoinMeetingParams(params: String) {
        joinMeetingParams = params
    }

    override fun getJoinMeetingParams(): String {
        return joinMeetingParams
    }

    override fun setStartMeetingParams(params: String) {
        startMeetingParams = params
    }

    override fun setDynamicLink(dynamicLink: String) {
        this.dynamicLink = dynamicLink
    }

    override fun getDynamicLink(): String {
        return dynamicLink
    }

    /**
     * Stored exactly as given; the getter returns 0 until the first write.
     */
    override fun setLastUpdateDialogShownTime(time: Long) {
        lastUpdateDialogShownTime = time
    }

    override fun getLastUpdateDialogShownTime(): Long {
        return lastUpdateDialogShownTime
    }

    override fun setXWiseUuid(uuid: String) {
        xWiseUuid = uuid
    }

    override fun getXWiseUuid(): String {
        return xWiseUuid
    }

}
