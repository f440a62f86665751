package com.jaldevex.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.system.exitProcess

/**
 * The start command, `mvn -q test-compile exec:java@launch`: starts the backend stand-in, points the
 * server settings (wise.backend.url, wise.meetings.url) at it, boots the app under Robolectric
 * ([LaunchScreen]) and prints what the screen shows. The setting launch.activity (`-Dlaunch.activity=<class>`:
 * a manifest activity or an example activity of the test sources) starts that activity instead of the launcher.
 */
object Launch {
    @JvmStatic
    fun main(args: Array<String>) {
        val backend = BackendStandIn()
        val url = backend.start()
        System.setProperty("wise.backend.url", url)
        System.setProperty("wise.meetings.url", url)
        println("backend stand-in: $url")
        val result = JUnitCore.runClasses(LaunchScreen::class.java)
        result.failures.forEach { System.err.println("launch failed: ${it.trace}") }
        println("backend received: " + backend.requests.joinToString { "${it.method} /${it.path}" }.ifEmpty { "nothing" })
        backend.stop()
        // Robolectric leaves a non-daemon main thread behind: exit, or exec:java waits forever
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** Not matched by surefire's *Test pattern: runs only through [Launch.main]. */
@RunWith(RobolectricTestRunner::class)
class LaunchScreen {
    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("application: ${app.javaClass.name}")
        val named = System.getProperty("launch.activity")
        val intent = if (named != null) Intent().setClassName(app, named) else app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity: the manifest of ${app.packageName} declares no activity for MAIN/LAUNCHER")
        var activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        // Background work (network, coroutines) posts to the main looper: idle until a WebView has
        // loaded a URL, the activity starts the next one (which the host then starts), or time runs out
        // (3 s for a named activity that shows no WebView).
        val start = System.currentTimeMillis()
        val deadline = start + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (webViews(activity.window.decorView).any { shadowOf(it).lastLoadedUrl != null }) break
            if (named != null && webViews(activity.window.decorView).isEmpty() && System.currentTimeMillis() - start > 3_000) break
            val next = shadowOf(activity).nextStartedActivity
            if (next?.component != null && next.component!!.packageName == app.packageName) {
                println("activity:    ${activity.javaClass.name} started ${next.component!!.className}")
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            } else Thread.sleep(100)
        }
        println("activity:    ${activity.javaClass.name}  title=\"${activity.title}\"")
        print(dump(activity.window.decorView, 0, StringBuilder()))
    }

    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view tree: class, id, TextView text, WebView URL, Compose texts, descriptions, roles and selection. */
    private fun dump(v: View, depth: Int, out: StringBuilder): StringBuilder {
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        out.append("  ".repeat(depth)).append(v.javaClass.simpleName).append(if (id != null) " #$id" else "")
        if (v.visibility != View.VISIBLE) out.append(if (v.visibility == View.GONE) " (gone)" else " (invisible)")
        if (v is TextView) out.append(" text=\"").append(v.text).append('"')
        if (v is WebView) out.append(" url=").append(shadowOf(v).lastLoadedUrl)
        out.append('\n')
        if (v is ViewRootForTest) compose(v.semanticsOwner.unmergedRootSemanticsNode, depth + 1, out)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1, out)
        return out
    }

    private fun compose(n: SemanticsNode, depth: Int, out: StringBuilder) {
        val line = listOfNotNull(
            n.config.getOrNull(SemanticsProperties.Text)?.let { "text=\"${it.joinToString()}\"" },
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.let { "description=\"${it.joinToString()}\"" },
            n.config.getOrNull(SemanticsProperties.Role)?.let { "role=$it" },
            n.config.getOrNull(SemanticsProperties.Selected)?.let { "selected=$it" },
        )
        if (line.isNotEmpty()) out.append("  ".repeat(depth)).append("[compose] ").append(line.joinToString(" ")).append('\n')
        for (c in n.children) compose(c, depth + 1, out)
    }
}
