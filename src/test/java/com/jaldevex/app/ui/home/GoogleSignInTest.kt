/*
 * Drives the web page's loginWithGoogle command through HomeActivity. The page's bridge message
 * starts the Google sign-in screen, the test returns its result, and the app verifies the token
 * with the backend. A user without a profile lands on RoleSelectionFragment with no token stored,
 * while a user with a role gets the handover page and a stored Bearer token. A cancelled sign-in,
 * a missing token or an unreachable backend leaves the page, the token and the fragments as they
 * were. The companion's helpers poll the main looper, wait for the first page, and play the parts
 * of the page and of the sign-in screen.
 */
package com.jaldevex.app.ui.home

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.onboarding.profile.RoleSelectionFragment
import backend.BackendStandIn
import com.jaldevex.app.R
import com.jaldevex.app.ui.webview.JavascriptBridge
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The page's loginWithGoogle command signs in with Google, then Firebase, then the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"])
class GoogleSignInTest {
    companion object {
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Records the backend's URL in the wise.backend.url property before either test starts
            // the app.
            System.setProperty("wise.backend.url", backend.start())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()

        /** Idles the main looper (background requests post to it) until [done], or fails after 20 s. */
        fun idleUntil(what: String, done: () -> Boolean) {
            // Checks done before each round and the deadline before each idle. With 20 ms sleeps,
            // this allows roughly a thousand rounds before check throws IllegalStateException
            // naming what.
            val deadline = System.currentTimeMillis() + 20_000
            while (!done()) {
                check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        /** Starts the app from its launcher intent and waits for the web app page. */
        fun startApp(): AppCompatActivity {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val activity = Robolectric.buildActivity(HomeActivity::class.java, launcher).setup().get()
            // The first loaded URL marks the web app as up.
            idleUntil("the web app") { loadedUrl(activity) != null }
            return activity
        }

        fun loadedUrl(activity: Activity): String? =
            shadowOf(activity.findViewById<WebView>(R.id.progressWebView)).lastLoadedUrl

        /** The page posts loginWithGoogle; the sign-in screen answers with [result] (null: cancelled). */
        fun signInFromPage(activity: Activity, result: Intent?) {
            val webView = activity.findViewById<WebView>(R.id.progressWebView)
            (shadowOf(webView).getJavascriptInterface("WebView") as JavascriptBridge).postMessage("WebView:loginWithGoogle")
            // Idling lets the bridge handle the message and start the sign-in screen for result.
            shadowOf(Looper.getMainLooper()).idle()
            val signIn = shadowOf(activity).nextStartedActivityForResult.intent
            // The started intent must carry Google's sign-in action.
            assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.action)
            // A null result is delivered as RESULT_CANCELED with no data; any other is delivered
            // as RESULT_OK, carrying the intent and any idToken extra in it.
            shadowOf(activity).receiveResult(signIn, if (result == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
        }

        /**
         * Null while no fragment with that tag is in the manager.
         */
        fun roleSelection(activity: AppCompatActivity) =
            activity.supportFragmentManager.findFragmentByTag(RoleSelectionFragment::class.java.simpleName) as RoleSelectionFragment?
    }

    @Test
    fun signInShowsRoleSelectionWithoutRoleAndTheHandoverPageWithRole() {
        val activity = startApp()
        val prefs = activity.getSharedPreferences("wiseapp-prefs", Context.MODE_PRIVATE)

        signInFromPage(activity, Intent().putExtra("idToken", "google-token-1"))
        idleUntil("role selection") { roleSelection(activity)?.isResumed == true }
        val verify = backend.requests.last { it.path == "verifyFirebaseToken" }
        // The backend received a Firebase token built from the Google token, in the form fixed
        // here.
        assertTrue(verify.body.contains("\"firebaseToken\":\"id-token.google.com.google-token-1\""))
        // single fails unless exactly one user lacks a profile.
        val user = backend.users.values.single { it.profile == null }
        // Role selection opens for that user, passed to it as tempId.
        assertEquals(user.id, roleSelection(activity)!!.arguments!!.getString("tempId"))
        // No token is stored until the user has a role.
        assertEquals("", prefs.getString("pref_token", ""))

        // The same account, given a role meanwhile, signs in again: the web app takes over the session.
        user.profile = "teacher"
        // Leaves role selection, so the page can post its command again.
        activity.onBackPressedDispatcher.onBackPressed()
        signInFromPage(activity, Intent().putExtra("idToken", "google-token-1"))
        idleUntil("the handover page") { loadedUrl(activity)!!.contains("handover") }
        val url = Uri.parse(loadedUrl(activity))
        assertEquals(backend.baseUrl + "webapp/handover", url.buildUpon().clearQuery().build().toString())
        // The stored token is the URL's token with the Bearer prefix.
        assertEquals("Bearer " + url.getQueryParameter("token"), prefs.getString("pref_token", ""))
        // The token is a session the backend holds for this user.
        assertTrue(backend.sessions[url.getQueryParameter("token")] == user.id)
        assertEquals("teacher", url.getQueryParameter("current_role"))
        assertEquals("/home", url.getQueryParameter("redirection_url"))
        assertEquals(activity.getString(R.string.login_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cancelledOrFailedSignInShowsItsErrorAndKeepsThePage() {
        val activity = startApp()
        val prefs = activity.getSharedPreferences("wiseapp-prefs", Context.MODE_PRIVATE)
        // Stored beforehand, so the test can show that failures leave it untouched.
        prefs.edit().putString("pref_token", "Bearer kept").commit()
        val page = loadedUrl(activity)
        // Request count before the attempts, so that only requests made after this point are
        // examined.
        val received = backend.requests.size

        signInFromPage(activity, null)
        shadowOf(Looper.getMainLooper()).idle()
        // A cancelled sign-in shows no toast at all.
        assertNull(ShadowToast.getLatestToast())

        // RESULT_OK without an idToken fails before the backend is asked, as the check below
        // shows.
        signInFromPage(activity, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.error_signin_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
        assertTrue(backend.requests.drop(received).none { it.path == "verifyFirebaseToken" })
        assertEquals("Bearer kept", prefs.getString("pref_token", ""))
        assertEquals(page, loadedUrl(activity))
        assertNull(roleSelection(activity))

        // Signed in with Google, but the backend is out of reach: the verification's own error.
        backend.stop()
        // The finally block starts the backend again and records its new URL, so the backend is
        // running again for the class's AfterClass step.
        try {
            signInFromPage(activity, Intent().putExtra("idToken", "google-token-2"))
            idleUntil("the error") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.error_firebase_signin) }
        } finally {
            System.setProperty("wise.backend.url", backend.start())
        }
        // The page and fragments are unchanged after the verification error.
        assertEquals(page, loadedUrl(activity))
        assertNull(roleSelection(activity))
    }
}
