package player

/** Told by MyChrome each time the web page's fullscreen video view is shown or hidden. */
interface PlayerCallback {
    fun onViewChanged()
}
