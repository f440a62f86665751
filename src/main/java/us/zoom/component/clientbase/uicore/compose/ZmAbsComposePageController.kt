package us.zoom.component.clientbase.uicore.compose

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import us.zoom.proguard.Logger

/**
 * Base controller of a compose page.
 * Drives the page through preparing, loading, activating, deactivating, unloading and clearing.
 */
abstract class ZmAbsComposePageController {
    companion object {
        private const val TAG = "ZmAbsComposePageController"
    }


    /**
     * Represents the state enumeration for the controller.
     */
    private enum class State {
        /**
         * Deactivated is only passed through: deactivate always unloads next, ending in Unloaded
         * or, with a pending release, Cleared.
         */
        Unprepared,
        Prepared,
        Loaded,
        Activated,
        Deactivated,
        Unloaded,
        Cleared,
    }

    /** Cancelled on each deactivate; the next activate makes a new one. */
    protected var activeScope: CoroutineScope = MainScope()
        private set

    /** Cancelled on clear; the next load makes a new one. */
    protected var loadScope: CoroutineScope = MainScope()
        private set

    abstract val context: Context

    /**
     * Set by release while Activated; deactivate then clears and resets it.
     */
    private var pendingRelease: Boolean = false

    /**
     * The current state of the controller.
     */
    private var state: State = State.Unprepared

    /**
     * Prepares the data model.
     * If the model has already been prepared, this method does nothing.
     */
    private fun prepare() {
        // Cleared counts as unprepared, so a cleared controller can be prepared and loaded again.
        if (state == State.Unprepared || state == State.Cleared) {
            onPrepare()
            state = State.Prepared
        }
    }

    /**
     * Loads the data model.
     * If the model has already been loaded, this method does nothing.
     */
    private fun load() {
        // If it needs to be prepared, prepare it first
        prepare()

        // Only do a load operation if it is Prepared or Unloaded
        if (state == State.Prepared || state == State.Unloaded) {
            if (!loadScope.isActive) loadScope = MainScope()
            onLoad()
            state = State.Loaded

        }
    }

    /**
     * Unloads the data model.
     * If the model has not been loaded, this method does nothing.
     */
    private fun unload() {
        // only do an unload operation from the Loaded or Deactivated state
        if (state == State.Loaded || state == State.Deactivated) {
            onUnload()
            state = State.Unloaded
        }
    }

    /**
     * Clears the data model.
     * If the model has not been loaded, this method does nothing.
     * If the model is being cleared, cancel the load scope.
     */
    private fun clear() {
        // If it is not unloaded, unload it
        unload()

        // If it has been unloaded, clear it
        if (state == State.Unloaded) {
            onClear()
            // onClear runs before loadScope is cancelled, so it still sees that scope live.
            loadScope.coroutineContext.cancel()

            state = State.Cleared
        }
    }

    /**
     * Prepares the data model. This method is called by [prepare].
     */
    protected open fun onPrepare() {
        log("onPrepare")
    }

    /**
     * Loads the data model. This method is called by [load].
     */
    protected open fun onLoad() {
        log("onLoad")
    }

    /**
     * Unloads the data model. This method is called by [unload].
     */
    protected open fun onUnload() {
        log("onUnload")
    }

    /**
     * Clears the data model. This method is called by [clear].
     */
    protected open fun onClear() {
        log("onClear")
    }

    /**
     * Activates the page controller.
     */
    private fun activate() {
        // If it is unloaded then load it.
        // Only a loaded controller can be activated.
        prepare()
        // From Unprepared this runs onPrepare, onLoad, then onActivate; an already Activated
        // controller is left unchanged.
        load()

        if (state == State.Loaded) {
            if (!activeScope.isActive) activeScope = MainScope()
            onActivate()
            state = State.Activated
        }
    }

    /**
     * Call this method when the model is activated / visible in the UI
     */
    protected open fun onActivate() {
        log("onActivate")
    }

    /**
     * Deactivates the page controller.
     */
    private fun deactivate() {
        // Only leave when you are in the loaded or active state
        if (state == State.Loaded || state == State.Activated) {
            onDeactivate()
            // activeScope is cancelled after onDeactivate and before onUnload.
            activeScope.coroutineContext.cancel()
            state = State.Deactivated

            unload()

            // A release requested while active is completed now
            if (pendingRelease) {
                // Example: attach, release, detach runs onDeactivate, onUnload, onClear and ends
                // in Cleared.
                clear()
                pendingRelease = false
            }
        }
    }

    /**
     * Call this method when the model is deactivated / hidden in the UI
     */
    protected open fun onDeactivate() {
        log("onDeactivate")
    }

    /**
     * This method is called when you need to load the model when it has been preloaded
     */
    fun ensureLoaded() {
        load()
    }

    /**
     * Called when the page enters the composition.
     */
    fun attach() {
        activate()

    }

    /**
     * Called when the page leaves the composition.
     */
    fun detach() {
        deactivate()
    }

    /**
     * Release the page controller.
     */
    fun release() {
        // While active, defer clearing until deactivation
        if (state == State.Activated) {
            // clear does nothing from Activated, so the request is remembered until detach.
            pendingRelease = true
        } else {
            // From Loaded, as on a preloaded page, this unloads and clears; from Unprepared or
            // Prepared nothing changes.
            clear()
        }
    }

    /**
     * Log a message.
     */
    private fun log(message: String) {
        Logger.log(TAG, "${getComposedViewName()}->$message")
    }

    private fun getComposedViewName() : String = "(${this::class.java.simpleName})"
}
