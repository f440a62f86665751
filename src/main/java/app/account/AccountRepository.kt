/*
 * Wraps the remote account calls and saves what they return into preference storage. Each suspend
 * method runs its request through getResult from BaseRepository, and some then write derived
 * values on success: the app config as JSON, the FCM sync flag and token, or the session fields.
 * registerUser and verifyFirebaseToken both call clearPreservingSession before saveSessionData, so
 * the app config and language carry over while the previous user's stored data is dropped. logout
 * clears storage except the app config, then signs out of Google.
 */
package app.account

import app.core.AppUtils.Companion.isStudent
import app.core.PreferenceStorage
import app.core.toJson
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.jaldevex.app.data.BaseResponse
import com.jaldevex.app.data.Data
import com.jaldevex.app.data.FirebaseTokenPayload
import com.jaldevex.app.data.UpdateEntityProgress
import com.jaldevex.app.remote.WiseWebApiService
import com.jaldevex.sdk.data.AppConfigDataV2
import com.jaldevex.sdk.data.User
import com.jaldevex.sdk.data.BaseRepository
import com.jaldevex.sdk.network.result.BaseResult
import com.jaldevex.sdk.network.result.responseData
import com.jaldevex.sdk.network.result.succeeded
import logging.Logger
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AccountRepository(
    private val api: WiseWebApiService,
    private val preferenceStorage: PreferenceStorage,
    private val googleSignInClient: GoogleSignInClient,
) : BaseRepository() {

    /**
     * On success, the response's data object is serialized to JSON and stored as the app config;
     * the full result is returned whether or not the call succeeded.
     */
    suspend fun fetchAppConfig(): BaseResult<BaseResponse<AppConfigDataV2>> {
        val response = getResult { api.getAppConfigV2() }
        if (response.succeeded) {
            val gson = Gson()
            val responseBody = response.responseData
            val preference = gson.toJson(responseBody?.data)
            preferenceStorage.setAppConfig(preference)
            Logger.debug("preferenceStorage.appConfig ${preferenceStorage.getAppConfig()}")
        }
        return response
    }

    suspend fun fetchAppVersionInfo(): BaseResult<*> {
        return getResult { api.getAppVersionInfo(20L) }
    }

    suspend fun fetchUser(): BaseResult<BaseResponse<User>> {
        return getResult { api.getUser() }
    }

    suspend fun syncFcmToken(fcmToken: String) {
        // The network call is skipped only when an earlier sync succeeded and the stored token
        // equals this one, so a changed token is always sent again.
        if (preferenceStorage.isFcmTokenSynced() && preferenceStorage.getFcmToken() == fcmToken) {
            Logger.info("Fcm token synced already!")
            return
        }

        val response = getResult { api.syncFcmToken(fcmToken) }
        if (response.succeeded) {
            // Both values are written only on success, so a failed sync is attempted again on the
            // next call.
            preferenceStorage.setFcmTokenSynced(true)
            preferenceStorage.setFcmToken(fcmToken)
        }
    }

    suspend fun updateEntityProgress(
        entityId: String?,
        updateEntityProgress: UpdateEntityProgress?,
    ): BaseResult<BaseResponse<JsonElement>> {
        return getResult {
            // The role saved by saveSessionData picks the student or the teacher endpoint; both
            // receive the same two arguments.
            if (preferenceStorage.getRole().isStudent()) {
                api.updateStudentEntityProgress(entityId, updateEntityProgress)
            } else {
                api.updateTeacherEntityProgress(entityId, updateEntityProgress)
            }
        }
    }

    suspend fun registerUser(
        tempId: RequestBody?,
        name: RequestBody?,
        profile: RequestBody?,
        languagePreference: RequestBody?,
        avatar: MultipartBody.Part?,
        referralCode: RequestBody?
    ): BaseResult<BaseResponse<Data>> {
        val response = getResult {
            api.registerUser(
                tempId,
                name,
                profile,
                languagePreference,
                avatar,
                referralCode
            )
        }
        // Returns without touching storage when the body or its data is null, so the existing
        // session stays in place.
        val data = response.responseData ?: return response
        val userData = data.data ?: return response
        clearPreservingSession()
        saveSessionData(userData)
        return response
    }

    suspend fun verifyFirebaseToken(
        verifyFirebaseTokenPayload: FirebaseTokenPayload?
    ): BaseResult<JsonElement> {
        val response = getResult { api.verifyFirebaseToken(verifyFirebaseTokenPayload) }
        // If reading or parsing the data field throws, storage is untouched and the result is
        // returned; a failure inside saveSessionData is logged only after storage was already
        // cleared.
        try {
            val responseBody = response.responseData?.asJsonObject?.get("data")
            val userData: Data = Gson()
                .fromJson(responseBody, Data::class.java)

            clearPreservingSession()
            try {
                saveSessionData(userData)
            } catch (_: Exception) {
                Logger.error("error in verifying firebase token")
            }
        } catch (_: Exception) {
            Logger.error("error in verifying firebase token")
            return response
        }
        return response
    }

    fun logout() {
        val previousAppConfig = preferenceStorage.getAppConfig()
        // Only the app config is restored here, so unlike clearPreservingSession the language
        // setting is lost.
        preferenceStorage.clear()
        preferenceStorage.setAppConfig(previousAppConfig)
        signOutGoogle()
    }

    // Clears stored data but keeps the app config and language.
    private suspend fun clearPreservingSession() {
        val previousAppConfig = preferenceStorage.getAppConfig()
        val previousLanguage = preferenceStorage.getLanguage()
        preferenceStorage.clear()
        preferenceStorage.setLanguage(previousLanguage)
        preferenceStorage.setAppConfig(previousAppConfig)
    }

    /**
     * Each value is stored only when non-null. The token is saved with a Bearer prefix, and the
     * logged-in flag is set, only if it is non-empty; for example, token abc is stored as Bearer
     * abc.
     */
    private fun saveSessionData(userData: Data) {
        userData.user?.let { user ->
            preferenceStorage.setUser(user.toJson())
        }
        userData.token?.let { token ->
            if (token.isNotEmpty()) {
                preferenceStorage.setToken("Bearer $token")
                preferenceStorage.setLoggedIn(true)
            }
        }
        userData.user?.profile?.let { profile ->
            preferenceStorage.setRole(profile)
        }
        userData.user?.name?.let { userName ->
            preferenceStorage.setUserName(userName)
        }
    }

    private fun signOutGoogle() {
        googleSignInClient.signOut()
    }
}
