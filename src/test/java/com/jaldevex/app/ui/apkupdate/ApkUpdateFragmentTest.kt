/*
 * Drives ApkUpdateActivity under Robolectric against a backend started once for the class. The
 * tests check that the install button downloads the APK through the device's download service,
 * shows its progress, and then opens the package installer for the downloaded file. A shadowed
 * DownloadManager lets each test push size, progress and status into the request the activity
 * made, and download taps the button and returns that request. Storage and the MIME table are
 * reset before each test so the Downloads APK path starts empty. apkInDownloads plants a file with
 * a chosen version code, and that code decides whether the installer opens as the activity starts.
 */
package com.jaldevex.app.ui.apkupdate

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.CursorWrapper
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.core.AppUtils
import backend.BackendStandIn
import com.jaldevex.app.R
import com.jaldevex.app.TestSession
import java.io.File
import java.nio.file.Files
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** The sideloaded update screen, as HomeActivity opens it for a newer build. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"], shadows = [ApkUpdateFragmentTest.DownloadService::class])
class ApkUpdateFragmentTest {
    /**
     * Created when the class loads and shared by every test: one backend and one temp directory.
     */
    companion object {
        private val backend = BackendStandIn()
        // One external storage for the class: the FileProvider keeps the roots it first resolved.
        private val storage = Files.createTempDirectory("external-storage")

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Records the started backend's URL in the wise.backend.url property before any test
            // builds an activity.
            System.setProperty("wise.backend.url", backend.start())
        }

        /**
         * Stops the backend after the last test of the class.
         */
        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * The device's download service: Robolectric's, reporting an unknown size (-1) until the test reports one
     * and answering getInt for the byte counts as the platform's cursor does.
     */
    @Implements(DownloadManager::class)
    class DownloadService : ShadowDownloadManager() {
        /**
         * Every enqueued request starts with a total size of -1, so queries report an unknown size
         * until a test assigns totalSize.
         */
        @Implementation
        public override fun enqueue(request: DownloadManager.Request): Long =
            super.enqueue(request).also { shadowOf(request).totalSize = -1 }

        /**
         * Wraps Robolectric's cursor so that getInt on the two byte-count columns reads the long
         * value and narrows it to Int. Other columns are left to the wrapped cursor. For example,
         * a totalSize of 2048 comes back from getInt as 2048.
         */
        @Implementation
        public override fun query(query: DownloadManager.Query): Cursor = object : CursorWrapper(super.query(query)) {
            // Column indexes are looked up once, when the wrapper is built over the query's
            // cursor.
            private val sizes = listOf(DownloadManager.COLUMN_TOTAL_SIZE_BYTES, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR).map { getColumnIndex(it) }
            override fun getInt(column: Int) = if (column in sizes) getLong(column).toInt() else super.getInt(column)
        }
    }

    /**
     * Application context used for the package manager, the started-activity queue and the
     * download service.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * As on a device: the public Downloads folder is the Download folder of the external storage, which the
     * FileProvider shares, and the MIME table knows APKs.
     */
    @Before
    fun deviceStorageAndMimeTypes() {
        // Points the external storage root and the public directory at the same temp directory, so
        // the Downloads folder resolves inside the storage the class shares.
        ShadowEnvironment.setExternalStorageDirectory(storage)
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
        // Storage outlives each test, so an APK left by an earlier test is removed here; otherwise
        // the next activity could find it and start the installer.
        File(apkPath).delete()
        // Registers the APK MIME type, which the installer intent must carry, as
        // assertInstallerOpened checks.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("apk", "application/vnd.android.package-archive")
    }

    private val apkPath get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + AppUtils.getApkPath()

    /** What the package parser reports for the file in Downloads. */
    private fun apkInDownloads(versionCode: Int) {
        // The file only has to exist, so 16 zero bytes are enough; its content is never parsed,
        // because the next line registers the archive info for this path.
        File(apkPath).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(16))
        // The package manager reports this info when the path is parsed as an archive. The package
        // name is the app's own. A versionCode of 20 leaves the installer closed and 21 opens it,
        // as onlyANewerApkInDownloadsOpensTheInstaller shows.
        shadowOf(app.packageManager).setPackageArchiveInfo(apkPath, PackageInfo().also { it.packageName = app.packageName; it.versionCode = versionCode })
    }

    private fun assertInstallerOpened() {
        // The next activity the app started, or null if there is none, in which case the following
        // line fails.
        val installer = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, installer.action)
        assertEquals("application/vnd.android.package-archive", installer.type)
        // The file is shared through the app's FileProvider authority under a fixed path.
        assertEquals("content://${app.packageName}.fileprovider/downloads/apk/acmeapp.apk", installer.data.toString())
        // Masks the flags so that only the read-permission grant is compared; other flags may also
        // be set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, installer.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /** Taps the button and returns the download request that it makes. */
    private fun download(button: Button): ShadowDownloadManager.ShadowRequest {
        button.performClick()
        val service = app.getSystemService(DownloadManager::class.java)
        // Waits until the service holds exactly one request.
        TestSession.idleUntil("the download request") { shadowOf(service).requestCount == 1 }
        // With one request there is one row, and its id selects the request below.
        val id = service.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndex(DownloadManager.COLUMN_ID)) }
        // Returns the request's shadow; the tests set its totalSize, bytesSoFar and status to play
        // the download's course.
        return shadowOf(shadowOf(service).getRequest(id))
    }

    @Test
    fun withoutADownloadedApkTheButtonDownloadsItWithProgressAndThenInstallsIt() {
        // Signs in first, so the app config in prefs holds the androidAppUrl the download uses.
        TestSession.signIn(backend)
        val activity = Robolectric.buildActivity(ApkUpdateActivity::class.java).setup().get()
        // Runs the posted main-thread work, so the title shows the state in which no APK has been
        // downloaded.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.apk_install_title2), activity.findViewById<TextView>(R.id.titleText).text.toString())
        val button = activity.findViewById<Button>(R.id.btnInstall)
        val progress = activity.findViewById<ProgressBar>(R.id.apkDownloadProgress)

        val request = download(button)
        assertEquals(TestSession.prefs.getAppConfigData()!!.displayConfig!!.androidAppUrl, request.uri.toString())
        // The config's URL and the backend's served file are the same address.
        assertEquals(backend.baseUrl + "files/app-release.apk", request.uri.toString())
        // The service reports 512 of 2048 bytes, then the finished download.
        request.totalSize = 2048
        request.bytesSoFar = 512
        // 512 of 2048 bytes is 512 × 100 / 2048 = 25 percent, the value the progress bar must
        // reach.
        TestSession.idleUntil("the download's progress") { progress.visibility == View.VISIBLE && progress.progress == 25 }
        // The install button stays hidden while the download runs.
        assertEquals(View.GONE, button.visibility)
        // The finished file is written at the request's destination before the status turns
        // successful.
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(2048))
        request.status = DownloadManager.STATUS_SUCCESSFUL
        TestSession.idleUntil("the install offer") { button.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.btn_apk_install), button.text.toString())
        assertEquals(activity.getString(R.string.apk_install_title), activity.findViewById<TextView>(R.id.titleText).text.toString())

        // Version 21 counts as newer, so the second tap opens the installer rather than
        // downloading again.
        apkInDownloads(versionCode = 21)
        button.performClick()
        assertInstallerOpened()
    }

    @Test
    fun aFailedDownloadShowsTheErrorAndGivesTheButtonBack() {
        TestSession.signIn(backend)
        val activity = Robolectric.buildActivity(ApkUpdateActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val button = activity.findViewById<Button>(R.id.btnInstall)
        val progress = activity.findViewById<ProgressBar>(R.id.apkDownloadProgress)
        val request = download(button)
        // The bar is visible once the download runs, even though no size has been set; the failure
        // is reported from that state.
        TestSession.idleUntil("the download's progress") { progress.visibility == View.VISIBLE }

        request.status = DownloadManager.STATUS_FAILED
        TestSession.idleUntil("the button back") { button.visibility == View.VISIBLE }
        assertEquals(View.GONE, progress.visibility)
        // A failed download is reported with the technical_issue toast.
        assertEquals(activity.getString(R.string.technical_issue), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun onlyANewerApkInDownloadsOpensTheInstaller() {
        // No sign-in and no tap: the Downloads APK is checked while the activity is being set up.
        apkInDownloads(versionCode = 20)
        Robolectric.buildActivity(ApkUpdateActivity::class.java).setup()
        // Version 20 is not newer, so no activity was started.
        assertNull(shadowOf(app).nextStartedActivity)

        apkInDownloads(versionCode = 21)
        // A second activity sees the same path, now reported as version 21, and opens the
        // installer during setup.
        Robolectric.buildActivity(ApkUpdateActivity::class.java).setup()
        assertInstallerOpened()
    }
}
