/*
 * Offers a web form's upload sources and answers through listener, dismissing itself before each
 * callback. The camera path first asks for CAMERA through Dexter and reports grant, permanent
 * denial or plain denial differently. setVideoMode must be called before initViews runs, since
 * button visibility is decided there once. User cancellation arrives through onCancel, separate
 * from the button paths.
 */
package fileupload

import android.Manifest
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseBottomSheetFragment
import com.jaldevex.app.R
import com.jaldevex.app.ui.audiorecording.AudioRecordingFragment
import com.jaldevex.app.ui.webview.FileUploadListener
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

/**
 * Asks where a web form's file comes from: a file picker or the camera (camera permission first).
 * In video mode (an audio or any-type request) the picker or the audio recorder is offered instead.
 */
class FileUploadBottomSheet : BaseBottomSheetFragment() {

    /**
     * Because it extends FileUploadListener, the host also receives the chosen file and the
     * permanent-denial notice through this one object.
     */
    interface Listener : FileUploadListener {
        fun onFileChooserRequested()

        fun onCameraRequested()

        fun onCancel()
    }

    var listener: Listener? = null
    private var videoMode = false

    fun setVideoMode(videoMode: Boolean?) {
        // Null and false both turn video mode off, so setVideoMode(null) keeps the camera button
        // shown.
        this.videoMode = videoMode == true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.file_upload_sheet, container, false)

    override fun initViews() {
        // Camera and record buttons are exclusive: video mode shows record and hides camera,
        // otherwise the reverse.
        view?.findViewById<View>(R.id.cameraButton)?.visibility = if (videoMode) View.GONE else View.VISIBLE
        view?.findViewById<View>(R.id.recordButton)?.visibility = if (videoMode) View.VISIBLE else View.GONE
    }

    override fun setupListeners() {
        view?.findViewById<View>(R.id.fileButton)?.setOnClickListener {
            dismiss()
            listener?.onFileChooserRequested()
        }
        view?.findViewById<View>(R.id.cameraButton)?.setOnClickListener { requestCamera() }
        view?.findViewById<View>(R.id.recordButton)?.setOnClickListener { openRecorder() }
    }

    /** The recording answers the request; a recorder closed without saving answers null. */
    private fun openRecorder() {
        // Both are read before dismiss() so the recorder does not depend on this sheet staying
        // attached; parentFragmentManager throws once the fragment has no manager.
        val upload = listener
        val manager = parentFragmentManager
        dismiss()
        val recorder = AudioRecordingFragment.newInstance(null)
        // The callbacks use the captured upload rather than this sheet's field, since the sheet is
        // already dismissed when they run.
        recorder.setListener(object : AudioRecordingFragment.RecordingListener {
            override fun onDismissed() {
                upload?.onFileSelected(null)
                // The recorder is closed after the answer whichever way it finished.
                recorder.dismiss()
            }

            override fun onAudioSaved(audioUri: Uri?) {
                upload?.onFileSelected(audioUri)
                recorder.dismiss()
            }
        })
        recorder.show(manager, "audioRecorder")
    }

    private fun requestCamera() {
        // Dexter goes straight to onPermissionGranted when CAMERA is already held, and shows the
        // system dialog only otherwise.
        Dexter.withContext(requireContext())
            .withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    dismiss()
                    listener?.onCameraRequested()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    dismiss()
                    // A permanent denial is reported so the host can react to it; a plain denial
                    // or a null response counts as a cancel.
                    if (response?.isPermanentlyDenied == true) listener?.onPermissionsPermanentlyDenied()
                    else listener?.onCancel()
                }

                override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
                    // Continues to the system dialog without showing any rationale of its own.
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Runs when the user backs out or taps outside, not on dismiss(), so the button paths never
     * reach it.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }

    companion object {
        fun newInstance(args: Bundle?): FileUploadBottomSheet =
            FileUploadBottomSheet().apply { arguments = args }
    }
}
