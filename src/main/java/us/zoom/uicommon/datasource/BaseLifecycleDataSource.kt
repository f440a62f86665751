package us.zoom.uicommon.datasource

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A data source that reads through its host (an activity) while the host lives: it follows the host's lifecycle
 * and lets go of the host when it is destroyed, so [getHost] is then null until another host is attached.
 */
open class BaseLifecycleDataSource<T : LifecycleOwner>(host: T) : DefaultLifecycleObserver {
    private var host: T? = null

    init {
        attachHost(host)
    }

    fun getHost(): T? = host

    /** Reads through [owner] from now on (a data source kept across a configuration change gets the new activity). */
    fun attachHost(owner: T) {
        host?.lifecycle?.removeObserver(this)
        host = owner
        owner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        if (host === owner) host = null
    }
}
