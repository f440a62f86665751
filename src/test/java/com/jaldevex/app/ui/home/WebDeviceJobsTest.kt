package com.jaldevex.app.ui.home

import android.app.DownloadManager
import android.content.Intent
import android.database.Cursor
import android.database.CursorWrapper
import backend.BackendStandIn
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager

/** A8 d, e: a download the page asks for, and the one-time code of an SMS handed to the page. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"])
class WebDeviceJobsTest {
    companion object {
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            System.setProperty("wise.backend.url", backend.start())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** A device's download rows have a media type column; Robolectric's have none. */
    @Implements(DownloadManager::class)
    class DownloadManagerWithMediaType : ShadowDownloadManager() {
        @Implementation
        override fun query(query: DownloadManager.Query): Cursor = object : CursorWrapper(super.query(query)) {
            override fun getColumnIndex(name: String) =
                if (name == DownloadManager.COLUMN_MEDIA_TYPE) MEDIA_TYPE else super.getColumnIndex(name)

            override fun getString(column: Int): String? = if (column != MEDIA_TYPE) super.getString(column) else
                getRequest(getLong(getColumnIndex(DownloadManager.COLUMN_ID))).let {
                    Shadow.extract<ShadowDownloadManager.ShadowRequest>(it).mimeType?.toString()
                }
        }

        private companion object {
            const val MEDIA_TYPE = 100
        }
    }

    @Test
    @Config(shadows = [DownloadManagerWithMediaType::class])
    fun downloadFileQueuesTheDownloadAndOpensTheFinishedFile() {
        val page = WebPage()
        val url = backend.baseUrl + "files/notes.pdf"
        page.post("wise:downloadFile|data:{\"url\":\"$url\",\"fileName\":\"notes.pdf\"}")
        val manager = shadowOf(page.app.getSystemService(DownloadManager::class.java))
        page.waitFor { manager.requestCount == 1 }
        val request = Shadow.extract<ShadowDownloadManager.ShadowRequest>(manager.getRequest(1))
        assertEquals(url, request.uri.toString())
        assertEquals("notes.pdf", request.destination.lastPathSegment)

        request.status = DownloadManager.STATUS_SUCCESSFUL
        page.app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L))
        page.idle()
        val view = shadowOf(page.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content://${page.app.packageName}.fileprovider/downloads/notes.pdf", view.dataString)
        assertEquals("application/pdf", view.type)
    }

    @Test
    fun aReceivedSmsCodeIsFilledIntoThePage() {
        val page = WebPage()
        page.post("wise:startReadingOTP")
        val retrieving = { shadowOf(page.app).registeredReceivers.any { it.intentFilter.hasAction(SmsRetriever.SMS_RETRIEVED_ACTION) } }
        page.waitFor(5) { retrieving() }

        page.app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your sign-in code is 482913\nFA+9qCX9VSu"))
        page.idle()
        assertEquals("autofillOTP(\"482913\")", page.answer)

        page.post("wise:stopReadingOTP")
        assertFalse(retrieving())
    }
}
