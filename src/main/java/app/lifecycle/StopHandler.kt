package app.lifecycle

/** Told when the host it is bound to stops. */
interface StopHandler {
    fun onStop()
}
