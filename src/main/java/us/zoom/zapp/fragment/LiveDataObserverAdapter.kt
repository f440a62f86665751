package us.zoom.zapp.fragment

import androidx.lifecycle.Observer

internal class LiveDataObserverAdapter<T>(
    private val function: (t: T) -> Unit
) : Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }

    // Adapters wrapping the same function are equal, so an observer can be removed with a new adapter.
    override fun equals(other: Any?): Boolean =
        other is LiveDataObserverAdapter<*> && function == other.function

    /**
     * The hash comes from the function alone, matching equals as the contract requires.
     */
    override fun hashCode(): Int = function.hashCode()
}
