/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message's data map is logged and
 * handed to the notification helper, and each token refresh marks the stored token as unsynced.
 */
package com.jaldevex.app.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.core.AnalyticsTracker
import app.core.NotificationHelper
import app.core.PreferenceStorage
import app.startup.EntryPointInjector
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.Logger

@AndroidEntryPoint
class WiseWebFirebaseMessagingService: FirebaseMessagingService() {



    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker




    @Inject
    lateinit var notificationUtils: NotificationHelper
    private val uninstallTrackingKey = "af-uinstall-tracking"

    override fun onCreate() {
        // Injection runs before super.onCreate(). The lateinit fields must be set before any
        // callback reads them, or Kotlin throws UninitializedPropertyAccessException.
        EntryPointInjector.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Logger.instance.debug("onMessageReceived " + message.data)
        notificationUtils.postNotificationEvent(message.data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Only the synced flag changes here; this method neither stores nor sends the new token.
        preferenceStorage.setFcmTokenSynced(false)
    }
}
