package app.ui.base

import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import com.jaldevex.app.WiseWebApplication
import com.jaldevex.app.ui.apkupdate.ApkUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A screen's window is secure when the institute disables screen recording, unless the user is staff. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"])
class BaseFragmentTest {

    private fun secureFlagFor(profile: String): Int {
        val prefs = ApplicationProvider.getApplicationContext<WiseWebApplication>().preferenceStorage
        prefs.setInstituteDetails("""{"_id":"inst-1","settings":{"disableScreenRecording":true}}""")
        prefs.setUser("""{"_id":"user-1","profile":"$profile"}""")
        // ApkUpdateActivity shows ApkUpdateFragment, a BaseFragment; the flag is set on its resume.
        val controller = Robolectric.buildActivity(ApkUpdateActivity::class.java).setup()
        val flags = controller.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE
        controller.pause().stop().destroy()
        return flags
    }

    @Test
    fun screenIsSecureForStudentsAndNotForStaff() {
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, secureFlagFor("student"))
        assertEquals(0, secureFlagFor("teacher"))
    }
}
