/*
 * Checks what HomeActivity does with the backend's answer to its version check. A store-installed
 * build gets Play's flexible update flow, or the immediate one when the update is forced. A
 * sideloaded build opens ApkUpdateActivity only when the backend reports a newer build. launch
 * sets the backend's latest build and force flag, lets a test prime the FakeAppUpdateManager
 * between create and start, then waits for both version requests and the view model's version
 * info. The clock is moved to real time first, because the once-a-day rule works against stored
 * wall-clock times.
 */
package com.jaldevex.app.ui.home

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.jaldevex.app.R
import com.jaldevex.app.TestSession
import com.jaldevex.app.ui.apkupdate.ApkUpdateActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The version check of the app's start (GET android/appVersion?current_build_number=20). The
 * Play Store is not on this machine, so the app's update manager is Play's FakeAppUpdateManager:
 * the test sets what the store holds and reads back which flow the app started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"])
class AppVersionCheckTest {
    companion object {
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Records the backend's URL in the wise.backend.url property before any test launches
            // the activity.
            System.setProperty("wise.backend.url", backend.start())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Names the Play Store as installer; without this call, the tests take the sideloaded path.
     */
    @Suppress("DEPRECATION")
    private fun storeBuild() = app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")

    /** Creates HomeActivity from the launcher intent; [store] sets up the store before the activity starts. */
    private fun launch(latestBuild: Int, forced: Boolean = false, store: (FakeAppUpdateManager) -> Unit = {}): ActivityController<HomeActivity> {
        // The backend answers the coming checks with this build and force flag.
        backend.latestBuild = latestBuild
        backend.forceUpdate = forced
        // Counts the earlier checks, so the wait below counts only this launch's two requests.
        val checks = backend.requests.count { it.path == "android/appVersion" }
        val controller = Robolectric.buildActivity(HomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        // Primed after create and before start, so the store state is in place when the activity
        // checks.
        store(controller.get().appUpdateManager as FakeAppUpdateManager)
        controller.start().resume().visible()
        // Two checks: HomeActivity's own and the one after HomeFragment's config load.
        TestSession.idleUntil("the version checks") { backend.requests.count { it.path == "android/appVersion" } == checks + 2 }
        // The app reports build 20, so a latestBuild of 21 is newer and 20 is not.
        assertEquals("20", backend.requests.last { it.path == "android/appVersion" }.query["current_build_number"])
        val viewModel = ViewModelProvider(controller.get())[HomeViewModel::class.java]
        TestSession.idleUntil("the version info") { viewModel.getAppVersionInfo() != null }
        // A fixed wait for the second answer; nothing else waits for it.
        Thread.sleep(1000)  // the second answer
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /** The device's clock at the real time (Robolectric starts it at the epoch), for the once-a-day rule. */
    @Before
    fun clockAtNow() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    /**
     * Searches the view tree depth-first for a TextView showing exactly this text, returning the
     * first match or null.
     */
    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun storeBuildGetsAFlexibleUpdateAndItsDownloadIsCompletedFromTheSnackbar() {
        storeBuild()
        // The store holds build 21, so the flexible flow's confirmation dialog appears.
        val fake = launch(latestBuild = 21) { it.setUpdateAvailable(21) }.get().appUpdateManager as FakeAppUpdateManager
        TestSession.idleUntil("the flexible update flow") { fake.isConfirmationDialogVisible }
        assertEquals(AppUpdateType.FLEXIBLE, fake.typeForUpdateInProgress)
        assertFalse(fake.isImmediateFlowVisible)

        // Takes the fake through acceptance and a completed download.
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        fake.downloadCompletes()
        // The next start offers the downloaded update.
        val home = launch(latestBuild = 21).get()
        // Searches from the root view, so the whole window is covered, for the update_now action.
        val action = home.findViewById<View>(android.R.id.content).rootView.findText(home.getString(R.string.update_now))
            ?: error("no snackbar")
        action.performClick()
        // The action starts the install of the downloaded update.
        assertTrue(fake.isInstallSplashScreenVisible)
    }

    @Test
    fun flexibleUpdateIsOfferedAtMostOnceADayWhileAForcedOneIsImmediate() {
        storeBuild()
        // Not a first launch, and the update dialog was shown just now, so the flexible offer
        // falls within the day and must stay hidden.
        TestSession.prefs.setFirstTimeLaunch(false)
        TestSession.prefs.setLastUpdateDialogShownTime(System.currentTimeMillis())
        var fake = launch(latestBuild = 21) { it.setUpdateAvailable(21) }.get().appUpdateManager as FakeAppUpdateManager
        // A short wait for a dialog that must not appear.
        Thread.sleep(200)
        assertFalse(fake.isConfirmationDialogVisible)

        // Forced, the update goes to the immediate flow despite the dialog shown today.
        fake = launch(latestBuild = 21, forced = true).get().appUpdateManager as FakeAppUpdateManager
        TestSession.idleUntil("the immediate update flow") { fake.isImmediateFlowVisible }
        assertEquals(AppUpdateType.IMMEDIATE, fake.typeForUpdateInProgress)
    }

    @Test
    fun sideloadedBuildOpensTheApkUpdateOnlyForANewerBuild() {
        launch(latestBuild = 21)
        // Drains every started activity; both checks may start one, so each one is checked.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.isNotEmpty())
        for (update in started) {
            assertEquals(ApkUpdateActivity::class.java.name, update.component?.className)
            // Exactly NEW_TASK and CLEAR_TASK, with no other flag.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, update.flags)
        }

        launch(latestBuild = 20)
        // Build 20 is not newer than the installed one, so nothing starts.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
