package com.jaldevex.app.ui.home

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.jaldevex.app.R
import com.jaldevex.app.ui.webview.JavascriptBridge
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/**
 * The web app as the started app shows it: HomeActivity from the launcher intent, HomeFragment's WebView
 * once the backend's config has loaded the page, and the "WebView" object the page calls.
 */
class WebPage {
    init {
        // FileProvider keeps the roots it read in a static map, while each test has directories of its own
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    val app: Application = ApplicationProvider.getApplicationContext()
    val activity: HomeActivity = Robolectric.buildActivity(
        HomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName),
    ).setup().get()
    val webView: WebView = activity.findViewById(R.id.progressWebView)
    val fragment = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    init {
        waitFor { shadowOf(webView).lastLoadedUrl != null }
    }

    val bridge get() = shadowOf(webView).getJavascriptInterface("WebView") as JavascriptBridge

    /** The last script the app ran in the page (its answer), without "javascript:". */
    val answer: String? get() = shadowOf(webView).lastLoadedUrl?.takeIf { it.startsWith("javascript:") }?.removePrefix("javascript:")

    /** The page posts a message the way a page does: from a thread other than the main one. */
    fun post(message: String) {
        thread { bridge.postMessage(message) }.join()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(seconds: Int = 20, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }
}
