/*
 * Drives the new-user flow against BackendStandIn. The user signs in from the page with a fresh
 * token, waits for the role selection fragment, types a name, taps the teacher card and submits.
 * It then checks the multipart registerUser request, the token and user kept in preferences, the
 * session the backend holds, and the handover URL loaded into the page. Helpers from
 * GoogleSignInTest start the app and wait. The backend's URL is set as a property before any test,
 * and the backend stops after all of them.
 */
package app.onboarding.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import backend.BackendStandIn
import com.google.gson.Gson
import com.jaldevex.app.R
import com.jaldevex.app.ui.home.GoogleSignInTest.Companion.idleUntil
import com.jaldevex.app.ui.home.GoogleSignInTest.Companion.loadedUrl
import com.jaldevex.app.ui.home.GoogleSignInTest.Companion.roleSelection
import com.jaldevex.app.ui.home.GoogleSignInTest.Companion.signInFromPage
import com.jaldevex.app.ui.home.GoogleSignInTest.Companion.startApp
import com.jaldevex.app.ui.views.ProfileSelectionCard
import com.jaldevex.sdk.data.User
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A user signed in without a role names themself and picks a role; the page takes over the session. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"])
class RoleSelectionTest {
    companion object {
        /**
         * One backend for the whole class; the assertions read its users, requests and sessions.
         */
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // start returns the backend's URL, which is put in the wise.backend.url property.
            System.setProperty("wise.backend.url", backend.start())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * A card counts as selected when its background view's drawable was created from
     * bg_profile_card_selected; the shadow records the resource id each drawable came from.
     */
    private fun shownSelected(card: ProfileSelectionCard) =
        shadowOf(card.findViewById<View>(R.id.backgroundView).background).createdFromResId == R.drawable.bg_profile_card_selected

    /** A finger on the middle of [view], through the window: it reaches whatever is shown there. */
    private fun tap(view: View) {
        // Touch coordinates are window coordinates: the view's top-left corner in the window plus
        // half its size gives its centre.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up at the same point, dispatched from the root, so the touch reaches
            // whatever view lies on top there, as a real tap would.
            val event = MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(event)
        }
        // Runs the handlers that the tap posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chosenRoleIsRegisteredStoredAndHandedToThePage() {
        val activity = startApp()
        signInFromPage(activity, Intent().putExtra("idToken", "google-token-new"))
        idleUntil("role selection") { roleSelection(activity)?.isResumed == true }
        val screen = roleSelection(activity)!!.requireView()
        val name = screen.findViewById<EditText>(R.id.nameInput)
        val submit = screen.findViewById<Button>(R.id.submitButton)
        // single() asserts that sign-in created exactly one user, the temporary one whose id
        // registration must carry.
        val tempId = backend.users.values.single().id

        // Student is preselected; a blank name keeps submit off, so nothing can be sent.
        assertTrue(shownSelected(screen.findViewById(R.id.personalCard)))
        // A name of spaces only counts as blank.
        name.setText("  ")
        assertFalse(submit.isEnabled)

        name.setText("Asha")
        val teacher = screen.findViewById<ProfileSelectionCard>(R.id.businessCard)
        tap(teacher)
        // Waits until the selected background shows rather than checking right after the tap.
        idleUntil("the teacher card") { shownSelected(teacher) }
        assertFalse(shownSelected(screen.findViewById(R.id.personalCard)))
        assertTrue(submit.isEnabled)
        tap(submit)
        idleUntil("the handover page") { loadedUrl(activity)!!.contains("handover") }

        val register = backend.requests.single { it.path == "registerUser" }
        // Parses the multipart body: each part's name attribute, then its value from after the
        // blank line up to the next CRLF.
        val parts = Regex("name=\"([^\"]+)\"[\\s\\S]*?\r\n\r\n(.*?)\r\n").findAll(register.body)
            .associate { it.groupValues[1] to it.groupValues[2] }
        // Equality on the whole map means an extra or missing part also fails.
        assertEquals(mapOf("tempId" to tempId, "name" to "Asha", "profile" to "teacher", "languagePreference" to "en"), parts)
        val prefs = activity.getSharedPreferences("wiseapp-prefs", Context.MODE_PRIVATE)
        val token = prefs.getString("pref_token", "")!!
        // The stored token, Bearer prefix included, was the authorization header of the last
        // getUser call, so the user was fetched with the new session.
        assertEquals(token, backend.requests.last { it.path == "user/getUser" }.headers["authorization"])
        // The backend maps the bare token to the temporary id, so the registered user keeps that
        // id.
        assertEquals(tempId, backend.sessions[token.removePrefix("Bearer ")])
        val stored = Gson().fromJson(prefs.getString("user", ""), User::class.java)
        assertEquals(listOf(tempId, "Asha", "teacher"), listOf(stored.id, stored.name, stored.profile))
        assertEquals("teacher", prefs.getString("role", ""))

        val url = Uri.parse(loadedUrl(activity))
        // Without its query the URL is the backend's handover page; the token travels without
        // Bearer and the role as current_role.
        assertEquals(backend.baseUrl + "webapp/handover", url.buildUpon().clearQuery().build().toString())
        assertEquals(token, "Bearer " + url.getQueryParameter("token"))
        assertEquals("teacher", url.getQueryParameter("current_role"))
        // The role selection fragment goes away once the page takes over.
        idleUntil("the page again") { roleSelection(activity) == null }
    }
}
