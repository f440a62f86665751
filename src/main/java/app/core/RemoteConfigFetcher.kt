/*
 * Loads two values from Firebase asynchronously into PreferenceStorage: the API key from Remote
 * Config and the Firebase installation ID. Each public method starts a Task and passes its
 * completion to a private handler, which stores the value on success or logs the failure. The
 * installation ID is requested only while none is stored, so once saved it is kept.
 */
package app.core

import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.jaldevex.app.data.XApiKey
import logging.Logger

class RemoteConfigFetcher(private val analyticsTracker: AnalyticsTracker) {

    private fun handleRemoteConfigResult(preferenceStorage: PreferenceStorage, task: Task<Boolean>) {
        if (task.isSuccessful) {
            // The remote "x_apikey" value is decoded as JSON into XApiKey. An empty value decodes
            // to null, so nothing is stored and any earlier key stays in place.
            val value = FirebaseRemoteConfig.getInstance().getString("x_apikey")
            val apiKey = Gson().fromJson(value, XApiKey::class.java)
            apiKey?.key?.let { preferenceStorage.setXApiKey(it) }
        } else {
            // The failure message goes to the analytics tracker, followed by the exception itself
            // when there is one; the stored key is left unchanged.
            analyticsTracker.logGenericError("Error in fetch firebase remote config. ${task.exception?.message}")
            task.exception?.let {
                analyticsTracker.recordException(it)
            }
        }
    }


    fun fetchRemoteConfig(preferenceStorage: PreferenceStorage) {
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
            .addOnCompleteListener { task ->
                handleRemoteConfigResult(preferenceStorage, task)
            }
    }

    private fun handleFidResult(preferenceStorage: PreferenceStorage, task: Task<String>) {
        // isSuccessful is checked first, so task.result is read only for a successful task; a
        // blank ID is treated like a failure.
        if (task.isSuccessful && !task.result.isBlank()) {
            preferenceStorage.setXWiseFid(task.result)
        } else {
            Logger.logV("fail to retrieve x-wise-fid")
        }
    }

    fun fetchFirebaseId(preferenceStorage: PreferenceStorage) {
        val xWiseFid = preferenceStorage.getXWiseFid()

        if (xWiseFid.isBlank()) {
            FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
                handleFidResult(preferenceStorage, task)
            }
        }
    }

}
