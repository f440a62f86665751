package com.jaldevex.app.ui.home

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (where network results and Firebase tasks arrive) until [done] or the timeout. */
fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
