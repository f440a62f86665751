package com.jaldevex.app.ui.apkupdate

import android.widget.Button
import android.widget.TextView
import androidx.work.WorkManager
import com.jaldevex.app.R
import com.jaldevex.sdk.worker.LensApiWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.os.Looper

// A sandbox apart from the SDK test: the activity starts the SDK singletons that test configures.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"])
class ApkUpdateFragmentTest {

    @Test
    fun withoutADownloadedApkTheButtonDownloadsIt() {
        val activity = Robolectric.buildActivity(ApkUpdateActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.apk_install_title2), activity.findViewById<TextView>(R.id.titleText).text.toString())

        activity.findViewById<Button>(R.id.btnInstall).performClick()

        val work = WorkManager.getInstance(activity).getWorkInfosByTag(LensApiWorker::class.java.name).get()
        assertTrue(work.isNotEmpty())
    }
}
