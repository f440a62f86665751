package us.zoom.proguard

/** Keeps the layout of the in-meeting app now shown on a page; none before an app is opened or after it is closed. */
class ZappManager {
    var layout: ZappLayout? = null
}

/** The shown in-meeting app's place on the page. */
data class ZappLayout(val appId: String)
