package com.jaldevex.app

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.core.PreferenceStorage
import app.core.RemoteConfigFetcher
import app.di.WiseWebApplicationBase
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import javax.inject.Inject

/**
 * The app: WiseWebApplicationBase builds the DI graph and injects these fields before onCreate.
 * Starts the Firebase apps from the app's Firebase resources: the default one (remote config,
 * installations, analytics, crashlytics) and "secondary" (push messaging, sign-in); fetches the
 * remote config key and installation id, and gives WorkManager the Hilt worker factory.
 */
class WiseWebApplication : WiseWebApplicationBase(), Configuration.Provider {

    @Inject
    lateinit var remoteConfigFetcher: RemoteConfigFetcher

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        if (FirebaseApp.getApps(this).none { it.name == SECONDARY }) {
            FirebaseOptions.fromResource(this)?.let { FirebaseApp.initializeApp(this, it, SECONDARY) }
        }
        remoteConfigFetcher.fetchRemoteConfig(preferenceStorage)
        remoteConfigFetcher.fetchFirebaseId(preferenceStorage)
    }

    private companion object {
        const val SECONDARY = "secondary"
    }
}
