package us.zoom.proguard

/** The app-wide services of the meeting parts. */
object ZmAppModule {
    private val appStateNotifier = AppStateNotifier()

    fun appStateNotifier(): AppStateNotifier = appStateNotifier

    /** Told by the meeting screen when the app comes to the front and when it leaves it. */
    class AppStateNotifier {
        var isAppActive: Boolean = false
            private set

        fun notifyAppActive() {
            Logger.log("AppStateNotifier", "notifyAppActive")
            isAppActive = true
        }

        fun notifyAppInactive() {
            Logger.log("AppStateNotifier", "notifyAppInactive")
            isAppActive = false
        }
    }
}
