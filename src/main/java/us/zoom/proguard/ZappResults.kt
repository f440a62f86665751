package us.zoom.proguard

/** An in-meeting app's request to open an app, as a web app's action hands it in. */
data class ZappOpenAppResult(val appId: String)

/** An app page whose address was verified, ready to open. */
data class ZappVerifyUrlResult(val appId: String)
