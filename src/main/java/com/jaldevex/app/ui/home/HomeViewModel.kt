/*
 * Drives the home screen by launching repository and analytics work on ioDispatcher inside
 * viewModelScope and posting the results to LiveData. It also builds JavaScript call strings for a
 * web page and turns file-chooser activity results into the Uri array that a WebView callback
 * expects. fetchUser posts Loading, then the app-config result, and then starts fetchAppVersion,
 * whose stored result getAppVersionInfo unwraps later. PreferenceStorage is shared state: the
 * deep-link script consumes the stored link, registerFirebaseToken clears the token, and
 * waitForNetwork decides its answer from that token.
 */
package com.jaldevex.app.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.core.AnalyticsTracker
import app.core.AppUtils
import app.core.PreferenceStorage
import app.core.SingleEventLiveData
import app.ui.base.BaseViewModel
import logging.Logger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jaldevex.app.data.AppUpdate
import com.jaldevex.app.data.AppVersionInfo
import com.jaldevex.app.data.BaseResponse
import com.jaldevex.app.data.CapabilitiesEvent
import com.jaldevex.app.data.DeeplinkDetails
import com.jaldevex.app.data.FirebaseTokenPayload
import com.jaldevex.sdk.network.result.BaseResult
import com.jaldevex.sdk.network.result.getResponseData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val authRepository: AccountRepository,
    private val preferenceStorage: PreferenceStorage,
    private val analyticsUtils: AnalyticsTracker
) : BaseViewModel() {

    private val _appVersionLiveData = MutableLiveData<BaseResult<*>>()
    val appVersionLiveData: LiveData<BaseResult<*>>
        get() = _appVersionLiveData

    /**
     * Unwraps the last posted version result through getResponseData, then reads its data, and
     * returns null if nothing has been posted yet or if either step yields null.
     */
    fun getAppVersionInfo() =
        (_appVersionLiveData.value?.getResponseData() as BaseResponse<*>?)?.data as AppVersionInfo?

    private val _userLiveData = SingleEventLiveData<BaseResult<*>>()
    val userLiveData: LiveData<BaseResult<*>>
        get() = _userLiveData

    /**
     * The serialized JSON goes inside single quotes, so the page receives it as a string argument,
     * and serializeNulls keeps null fields in the output as explicit nulls.
     */
    fun getCapabilitiesScript() =
        "publishEvent('GET_CAPABILITIES', '${GsonBuilder().serializeNulls().create().toJson(CapabilitiesEvent())}')"

    fun getAppUpdateScript(): String {
        // Sends the same fixed version values that getDeeplinkScript uses.
        val appUpdate = AppUpdate(currentVersion = 20L, currentversionShortString = "3.0")
        return "checkForAppUpdate('${GsonBuilder().serializeNulls().create().toJson(appUpdate)}')"
    }

    /**
     * A shared instance that only getDeeplinkScript uses, while the other script builders each
     * create their own Gson.
     */
    val gson: Gson = GsonBuilder().serializeNulls().create();
    fun getDeeplinkScript(): String {
        val deeplink = DeeplinkDetails(preferenceStorage.getDynamicLink(), "android", 20L, "3.0", preferenceStorage.getJoinToken())
        // Unlike the other scripts, the JSON is passed without quotes, so the page receives an
        // object literal.
        val publishEvent = "deepLinkOpened(${gson.toJson(deeplink)})"
        Logger.debug("Send event " + preferenceStorage.getDynamicLink())
        // The stored link is cleared once it has been read, so a later call no longer carries the
        // same link.
        preferenceStorage.setDynamicLink("")
        return publishEvent

    }

    /**
     * Uses the WebView's own chooser intent when one is given, and otherwise falls back to a
     * picker for openable content of any type.
     */
    fun createFileChooserIntent(params: WebChromeClient.FileChooserParams?): Intent =
        if (params != null) params.createIntent() else Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }

    fun fetchAppVersion() {

        // Both success and failure results are posted from the background thread through
        // postValue.
        viewModelScope.launch(ioDispatcher) {
            val result = authRepository.fetchAppVersionInfo()
            _appVersionLiveData.postValue(result)

        }
    }


    private val _tokenRegistrationLiveData = MutableLiveData<BaseResult<*>>()
    val tokenRegistrationLiveData: LiveData<BaseResult<*>>
        get() = _tokenRegistrationLiveData
    private val _networkAvailableLiveData = MutableLiveData<Boolean>()
    val networkAvailableLiveData: LiveData<Boolean>
        get() = _networkAvailableLiveData

    /**
     * Canceled, or OK with no returned intent, answers the callback with null. An OK result with no
     * callback, or any other result code, leaves the callback unanswered.
     */
    fun onFileChooserResult(result: ActivityResult, callback: ValueCallback<Array<Uri>>?) {
        when {
            // Cancellation is checked first, so it is answered even when the callback is null.
            result.resultCode == Activity.RESULT_CANCELED -> {
                callback?.onReceiveValue(null)
            }

            result.resultCode == Activity.RESULT_OK && callback != null -> {
                Logger.info("Images selected - ${result.data?.data}")
                try {
                    result.data?.let { intent ->
                        val results = mutableListOf<Uri>()
                        // For example, picking three files yields clip data with three items and
                        // an array of three Uris, while picking a single file may give only a data
                        // string, which becomes an array of one.
                        val dataString = intent.dataString
                        val clipData = intent.clipData
                        if (clipData != null) {
                            for (i in 0 until clipData.itemCount) {
                                val item = clipData.getItemAt(i)
                                results.add(item.uri)
                            }
                        }
                        var uris = results.toTypedArray()
                        // Without clip data entries, the data string is the single selected item
                        if (dataString != null && results.isEmpty()) uris = arrayOf(Uri.parse(dataString))
                        callback.onReceiveValue(uris)
                    } ?: callback.onReceiveValue(null)
                } catch (e: Exception) {
                    // After the trace is printed, the callback is left unanswered.
                    e.printStackTrace()
                }
            }
            else -> {}
        }
    }

    fun logout(){
        authRepository.logout()
    }

    fun trackEvent(context: Context?){
        viewModelScope.launch(ioDispatcher) {
            // The second argument is true when notifications are disabled, and the context is
            // passed through as given, even when it is null.
            analyticsUtils.trackAppOpen(preferenceStorage.isLoggedIn(),
                !AppUtils.areNotificationsEnabled(context)
            )
        }
    }
    fun trackInAppUpdateError(error: String?){
        viewModelScope.launch(ioDispatcher) {
            analyticsUtils.logInAppUpdateError(error)
        }
    }

    fun trackInstituteDetails(instituteId: String?) {
        viewModelScope.launch(ioDispatcher) {
            analyticsUtils.logInstituteDetails(instituteId)
        }
    }

    fun trackNotificationClicked(notificationId: String?){
        viewModelScope.launch(ioDispatcher) {
            analyticsUtils.logNotificationClicked(notificationId)
        }
    }

    fun loadUser() {
        viewModelScope.launch(ioDispatcher) {
            // Analytics gets a user only when one is stored.
            preferenceStorage.getUser()?.let {
                analyticsUtils.setUser(it)
            }
        }
    }
    fun syncFcmToken(token: String) {
        // The login check runs on the calling thread before any coroutine starts, so nothing is
        // synced while logged out.
        if(preferenceStorage.isLoggedIn()){
            viewModelScope.launch(ioDispatcher) {
                Logger.info("sync aoi call")
                authRepository.syncFcmToken(token)
            }
        }
    }

    fun registerFirebaseToken(payload: FirebaseTokenPayload) {
        viewModelScope.launch(ioDispatcher) {
            // The token is cleared and the account logged out before verification, and only then
            // is the verification result posted.
            preferenceStorage.setToken("")
            authRepository.logout()
            _tokenRegistrationLiveData.postValue(authRepository.verifyFirebaseToken(payload))
        }
    }
    fun waitForNetwork() {
        viewModelScope.launch(ioDispatcher) {
           // A blank token posts false at once, while a non-blank one posts true after a
           // one-second delay.
           if( preferenceStorage.getToken().isBlank()){
               _networkAvailableLiveData.postValue(false)
           } else {
               delay(1000)
               _networkAvailableLiveData.postValue(true)
           }
        }
    }

    fun fetchUser() {
        viewModelScope.launch(ioDispatcher) {
            _userLiveData.postValue(BaseResult.Loading)
            // fetchAppVersion starts its own coroutine, so the version fetch begins only after the
            // config call has returned.
            _userLiveData.postValue(authRepository.fetchAppConfig())
            fetchAppVersion()
        }
    }
}
