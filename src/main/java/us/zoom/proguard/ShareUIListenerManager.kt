package us.zoom.proguard

/** The meeting's share events as the share views hear them. */
interface IShareUIListener {
    /** A share started; its data has not arrived yet. */
    fun onShareStarted()

    fun onShareDataReceived()

    fun onShareStopped()
}

/** Hands the meeting's share events to the share views that listen. */
class ShareUIListenerManager private constructor() : IShareUIListener {
    private val listeners = LinkedHashSet<IShareUIListener>()

    fun addListener(listener: IShareUIListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: IShareUIListener) {
        listeners.remove(listener)
    }

    override fun onShareStarted() = listeners.toList().forEach { it.onShareStarted() }

    override fun onShareDataReceived() = listeners.toList().forEach { it.onShareDataReceived() }

    override fun onShareStopped() = listeners.toList().forEach { it.onShareStopped() }

    companion object {
        private val instance = ShareUIListenerManager()

        @JvmStatic
        fun getInstance(): ShareUIListenerManager = instance
    }
}
