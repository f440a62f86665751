/*
 * Runs AppUtils against one Robolectric AppCompatActivity that is given the app theme before
 * setup. Each dialog test takes the newest dialog and presses its positive button. It then drains
 * the main looper so posted work runs, and checks the activity that the button started.
 */
package app.core

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.core.AppUtils.Companion.isAnyOfRoles
import app.core.AppUtils.Companion.isStudent
import com.jaldevex.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** AppUtils' settings helpers, secure window and role checks (the video routing is the web commands' part). */
@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    /**
     * The theme is set on the built activity before setup() drives it through creation.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    @Test
    fun secureWindowIsSetAndCleared() {
        AppUtils.setSecureWindow(activity.window, true)
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
        AppUtils.setSecureWindow(activity.window, false)
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
        // A null window with true must simply return without throwing.
        AppUtils.setSecureWindow(null, true)
    }

    @Test
    fun deniedPermissionDialogLeadsToTheAppsNotificationSettings() {
        AppUtils.showPermissionDeniedDialog(activity)
        // This dialog is the AndroidX AlertDialog, while the app settings dialog below is the
        // platform one, so each cast must match its dialog.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Clicks may post work to the main looper; idling it runs that work before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(activity.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun appSettingsDialogOpensTheAppsDetailsForResult() {
        AppUtils.showAppSettingsDialog(activity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.permission_camera), shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.action)
        assertEquals("package:${activity.packageName}", started.intent.dataString)
        // The settings screen is started for a result with request code 101, and its data is the
        // package URI.
        assertEquals(101, started.requestCode)
    }

    @Test
    fun notificationsTurnedOffForTheAppAreDisabled() {
        assertTrue(AppUtils.areNotificationsEnabled(activity))
        // Notifications start enabled under Robolectric; turning them off in the shadow
        // notification manager flips the result.
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        assertFalse(AppUtils.areNotificationsEnabled(activity))
    }

    @Test
    fun staffRolesAndStudentAreRecognised() {
        assertTrue("teacher".isAnyOfRoles(activity))
        assertTrue("owner".isAnyOfRoles(activity))
        assertFalse("student".isAnyOfRoles(activity))
        // With no context, the staff check is false even for teacher. isStudent ignores case, so
        // STUDENT matches.
        assertFalse("teacher".isAnyOfRoles(null))
        assertTrue("STUDENT".isStudent())
        assertFalse("teacher".isStudent())
    }
}
