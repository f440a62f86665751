/*
 * Subclass view models get an apiService read from ApiClient.getInstance(application) when
 * constructed.
 */
package com.jaldevex.sdk.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import network.ApiClient

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {
    var apiService = ApiClient.getInstance(application).api

}
