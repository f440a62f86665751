/*
 * Posts a downloadFile command and waits until a completion receiver is registered. It then reads
 * the queued request from the shadow DownloadManager, marks it successful and broadcasts
 * completion. It expects a view intent for the file through the app's file provider. A shadow
 * subclass, installed through @Config, adds a media type column to query results, filled from the
 * request's MIME type. The external storage directory is moved to where the shadow writes before
 * completion is reported.
 */
package com.jaldevex.app.ui.home

import android.app.DownloadManager
import android.content.Intent
import android.database.Cursor
import android.database.CursorWrapper
import backend.BackendStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * A download the page asks for, opened once finished. In a sandbox of its own: WorkManager, which
 * runs the download, stays bound to the first Application of a sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "app.download"], shadows = [WebDownloadTest.DownloadManagerWithMediaType::class])
class WebDownloadTest {
    /**
     * One backend per class. It serves the file URL the page asks for.
     */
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
        /**
         * The shadow's cursor is wrapped, and only the media type column is changed. Every other
         * column passes through unchanged.
         */
        @Implementation
        override fun query(query: DownloadManager.Query): Cursor = object : CursorWrapper(super.query(query)) {
            // COLUMN_MEDIA_TYPE is reported at index MEDIA_TYPE, and every other name is resolved
            // by the wrapped cursor.
            override fun getColumnIndex(name: String) =
                if (name == DownloadManager.COLUMN_MEDIA_TYPE) MEDIA_TYPE else super.getColumnIndex(name)

            // For the media type index, the row's COLUMN_ID is read, the matching request is
            // looked up, and its MIME type is returned, or null when none was set.
            override fun getString(column: Int): String? = if (column != MEDIA_TYPE) super.getString(column) else
                getRequest(getLong(getColumnIndex(DownloadManager.COLUMN_ID))).let {
                    Shadow.extract<ShadowDownloadManager.ShadowRequest>(it).mimeType?.toString()
                }
        }

        private companion object {
            /**
             * This index must not match a column the wrapped cursor returns. Otherwise getString
             * would answer that column with the MIME type instead.
             */
            const val MEDIA_TYPE = 100
        }
    }

    @Test
    fun downloadFileQueuesTheDownloadAndOpensTheFinishedFile() {
        val page = WebPage()
        val url = backend.baseUrl + "files/notes.pdf"
        page.post("wise:downloadFile|data:{\"url\":\"$url\",\"fileName\":\"notes.pdf\"}")
        val downloads = page.app.getSystemService(DownloadManager::class.java)
        // the download runs in the background: queued, then waiting for the completion broadcast
        page.waitFor { shadowOf(page.app).registeredReceivers.any { it.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE) } }
        // Only the first row is read, so the test expects exactly one queued download. The result
        // of moveToFirst is not checked.
        val id = downloads.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndex(DownloadManager.COLUMN_ID)) }
        val request = Shadow.extract<ShadowDownloadManager.ShadowRequest>(shadowOf(downloads).getRequest(id))
        assertEquals(url, request.uri.toString())
        // The destination's last path segment is the file name from the payload.
        assertEquals("notes.pdf", request.destination.lastPathSegment)

        // Robolectric's DownloadManager writes outside its external storage directory; a device's does not
        ShadowEnvironment.setExternalStorageDirectory(File(request.destination.path!!).parentFile!!.parentFile!!.toPath())
        // The request is set to successful before the broadcast, so the completion handler finds a
        // finished download.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        page.app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        page.idle()
        val view = shadowOf(page.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The file is offered through the "<package>.fileprovider" authority under its downloads
        // path, not as a file URI.
        assertEquals("content://${page.app.packageName}.fileprovider/downloads/notes.pdf", view.dataString)
        assertEquals("application/pdf", view.type)
    }
}
