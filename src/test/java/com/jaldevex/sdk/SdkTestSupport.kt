package com.jaldevex.sdk

import android.content.Context
import android.os.Looper
import com.jaldevex.sdk.core.WiseSDK
import com.jaldevex.sdk.utils.SingletonHolder
import com.jaldevex.sdk.worker.LensApiWorkerInitializer
import java.lang.ref.WeakReference
import java.time.Duration
import network.ApiClient
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import us.zoom.sdk.ZoomSDK

/** Helpers of the SDK's tests, which share a sandbox per class. */
object SdkTestSupport {
    /** Makes the process-wide singletons (WiseSDK, ApiClient, the worker's WorkManager holder, the meeting SDK) anew. */
    fun renewSingletons() {
        renew(WiseSDK) { WiseSDK(it as Context) }
        renew(ApiClient) { ApiClient(it as Context) }
        @Suppress("UNCHECKED_CAST")
        renew(LensApiWorkerInitializer) { LensApiWorkerInitializer(it as WeakReference<Context>) }
        ZoomSDK::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun <A> renew(holder: SingletonHolder<*, A>, creator: (A) -> Any) {
        SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(holder, null)
        SingletonHolder::class.java.getDeclaredField("creator").apply { isAccessible = true }.set(holder, creator)
    }

    /**
     * Runs the main looper, its clock 20 ms further each round, until done() holds (15 s at most),
     * while the stand-ins answer on other threads.
     */
    fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", done())
    }
}
