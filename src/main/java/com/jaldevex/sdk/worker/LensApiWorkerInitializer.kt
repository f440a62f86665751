/*
 * Supplies the WorkManager instance the SDK uses, reached through a weakly held context. The
 * instance is resolved lazily on first access. If getInstance throws IllegalStateException,
 * WorkManager is first initialised with DEBUG logging and then fetched again.
 */
package com.jaldevex.sdk.worker

import android.content.Context
import androidx.annotation.Keep
import androidx.work.Configuration
import androidx.work.WorkManager
import com.jaldevex.sdk.utils.SingletonHolder
import java.lang.ref.WeakReference

@Keep
internal class LensApiWorkerInitializer(val context: WeakReference<Context>) {

    /**
     * This is null when the context has already been collected. The result, null included, is
     * fixed at the first access.
     */
    val workManager: WorkManager? by lazy {
        context.get()?.let { ctx ->
            try {
                WorkManager.getInstance(ctx)
            } catch (_: IllegalStateException) {
                initialiseWorkManager(ctx)
                WorkManager.getInstance(ctx)
            }
        }
    }

    private fun initialiseWorkManager(context: Context) {
        @Suppress("SwallowedException")
        try {
            // If WorkManager is already initialised, initialize throws IllegalStateException,
            // which is ignored, so the getInstance call that follows still runs.
            WorkManager.initialize(
                context,
                Configuration.Builder()
                    .setMinimumLoggingLevel(android.util.Log.DEBUG)
                    .build()
            )
        } catch (_: IllegalStateException) {
            // Do nothing
        }
    }

    /**
     * The companion builds instances through the constructor reference, keyed by the weak context.
     */
    @Keep
    companion object : SingletonHolder<LensApiWorkerInitializer, WeakReference<Context>>(
        ::LensApiWorkerInitializer
    )
}
