/*
 * Calls the WebView's chrome client the way a page would. A file chooser request opens the
 * "fileUpload" dialog fragment. Its camera, file and record buttons lead to a camera capture, a
 * picker started for result, or the "audioRecorder" dialog. The URIs that come back reach the
 * answer field through the callback passed to onShowFileChooser. The last test shows and hides a
 * custom full-screen view, checking where it is attached and the requested orientation.
 */
package com.jaldevex.app.ui.home

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.WebChromeClient
import androidx.fragment.app.DialogFragment
import backend.BackendStandIn
import com.jaldevex.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What a web form asks for (camera, audio recording) and the page's full-screen video. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"])
class WebFormsTest {
    /**
     * One backend per class, started before the first test.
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

    /**
     * The chooser callback writes here, and null is the cancel answer. A test therefore resets
     * this field to a non-null array when it must tell a null answer from no answer at all.
     */
    private var answer: Array<Uri>? = null

    /** The page's file input asks for a file of [type]; returns the sheet's view. */
    private fun chooseFile(page: WebPage, type: String): View {
        // These are minimal single-file params with one accept type and no capture. createIntent
        // returns a GET_CONTENT intent of that same type.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf(type)
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType(type)
        }
        // Idling lets the sheet's dialog fragment be added. requireView fails if its view was
        // never created.
        shadowOf(page.webView).webChromeClient.onShowFileChooser(page.webView, { answer = it }, params)
        page.idle()
        return (page.fragment.childFragmentManager.findFragmentByTag("fileUpload") as DialogFragment).requireView()
    }

    @Test
    fun aPhotoFromTheCameraAnswersTheForm() {
        val page = WebPage()
        // Permission is granted beforehand, and the test expects the capture intent as the next
        // activity started for result.
        shadowOf(page.app).grantPermissions(Manifest.permission.CAMERA)
        chooseFile(page, "image/*").findViewById<View>(R.id.cameraButton).performClick()
        page.idle()

        val capture = shadowOf(page.activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The photo's output URI comes from the app's file provider. A RESULT_OK with a null
        // intent must still answer the form with that URI.
        val photo = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals(page.app.packageName + ".fileprovider", photo.authority)
        shadowOf(page.activity).receiveResult(capture, Activity.RESULT_OK, null)
        page.idle()
        assertEquals(listOf(photo), answer?.toList())
    }

    @Test
    fun filesFromThePickerAnswerTheFormAndAPickerWithoutAnAnswerCancelsIt() {
        val page = WebPage()
        val picked = listOf(Uri.parse("content://files/a.pdf"), Uri.parse("content://files/b.pdf"))
        // A multiple selection comes back as clip data whose first item is also the intent's data.
        // The expected answer holds each URI once, so that first URI must not be added twice.
        val several = Intent().setData(picked[0]).apply { clipData = ClipData.newRawUri(null, picked[0]).apply { addItem(ClipData.Item(picked[1])) } }
        // In the second round, RESULT_OK with a null result intent must answer null, which cancels
        // the form. The reset to an empty array makes a missing callback fail the check.
        for ((result, expected) in listOf(several to picked, null to null)) {
            answer = emptyArray()
            chooseFile(page, "application/pdf").findViewById<View>(R.id.fileButton).performClick()
            page.idle()
            shadowOf(page.activity).receiveResult(shadowOf(page.activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
            page.idle()
            assertEquals(expected, answer?.toList())
        }
    }

    @Test
    fun anAudioRequestIsAnsweredWithARecordingMadeInTheRecorder() {
        val page = WebPage()
        shadowOf(page.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val sheet = chooseFile(page, "audio/*")
        // For an audio type, the sheet hides its camera button.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.cameraButton).visibility)
        sheet.findViewById<View>(R.id.recordButton).performClick()
        page.idle()

        val recorder = page.fragment.childFragmentManager.findFragmentByTag("audioRecorder") as DialogFragment
        val view = recorder.requireView()
        // The first click on btnStop is what makes the chronometer appear.
        view.findViewById<View>(R.id.btnStop).performClick()
        page.waitFor { view.findViewById<View>(R.id.chronometer).visibility == View.VISIBLE }
        // A 300 ms pause gives the recording some content before it is stopped.
        Thread.sleep(300)
        // The second click ends the recording and reveals btnSave.
        view.findViewById<View>(R.id.btnStop).performClick()
        page.waitFor { view.findViewById<View>(R.id.btnSave).visibility == View.VISIBLE }
        view.findViewById<View>(R.id.btnSave).performClick()
        page.idle()

        // Saving answers the form with exactly one URI: a non-empty .mp3 file at that path.
        val recording = answer!!.single()
        assertTrue(recording.path!!.endsWith(".mp3"))
        assertTrue(java.io.File(recording.path!!).length() > 0)
        // The recorder counts as closed if it is being removed or its dialog is no longer showing.
        assertTrue(recorder.isRemoving || recorder.dialog?.isShowing != true)
    }

    @Test
    fun fullScreenVideoCoversTheScreenInLandscapeUntilItCloses() {
        val page = WebPage()
        val chrome = shadowOf(page.webView).webChromeClient
        val video = View(page.activity)
        var closed = false
        // The custom view is attached to the activity's decor view, and the activity is asked for
        // landscape.
        chrome.onShowCustomView(video) { closed = true }
        assertSame(page.activity.window.decorView, video.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.activity.requestedOrientation)

        chrome.onHideCustomView()
        // Hiding detaches the view, calls the callback, and asks for portrait again.
        assertNull(video.parent)
        assertTrue(closed)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.activity.requestedOrientation)

        chrome.onHideCustomView()  // nothing attached: no crash, still portrait
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.activity.requestedOrientation)
    }
}
