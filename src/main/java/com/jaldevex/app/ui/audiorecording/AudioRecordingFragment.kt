/*
 * Shows an audio recorder view inside a dialog and passes its save, discard and permission-denied
 * events on to a RecordingListener that the caller supplies. The binding is assigned in
 * onCreateView, so onStart, onStop and setupRecorder all depend on that having run first.
 * setupRecorder makes this fragment the view's listener, ties the view to the fragment lifecycle
 * and keeps the screen on. onStart prepares the player and onStop releases it, so a player exists
 * only while the fragment is visible.
 */
package com.jaldevex.app.ui.audiorecording

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.jaldevex.app.R
import app.core.AppUtils
import app.databinding.AudioRecorderBinding
import dialog.BaseDialogFragment

internal class AudioRecordingFragment : BaseDialogFragment(), AudioRecorderView.AudioRecorderListener {
    /**
     * Stays null until setListener is called, and any events that arrive before then are dropped.
     */
    private var listener : RecordingListener? = null
    private lateinit var binding : AudioRecorderBinding

    fun setListener(listener : RecordingListener) { this.listener = listener }

    companion object {
        /**
         * The bundle becomes the fragment's arguments as given, so a null bundle leaves the
         * fragment with no arguments.
         */
        fun newInstance(bundle: Bundle?) : AudioRecordingFragment {
            return AudioRecordingFragment().apply {
                arguments = bundle
            }
        }
    }
    /**
     * Opens the app settings screen so the user can grant the permission, but only when the
     * fragment is attached to an activity.
     */
    override fun onPermissionDenied() {
        activity?.let { AppUtils.openAppSettings(it) }
    }

    override fun onAudioSaved(audioUri: Uri) {
        listener?.onAudioSaved(audioUri)
    }

    /**
     * A discard is reported through the same onDismissed callback that onDismiss uses.
     */
    override fun onAudioDiscarded() {
        listener?.onDismissed()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AudioRecorderBinding.inflate(inflater, container, false)
        return binding.root
    }

    interface RecordingListener {
        fun onDismissed()
        fun onAudioSaved(audioUri : Uri?)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is told before the base class handles the dismissal.
        listener?.onDismissed()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Builds the player afresh, freeing any held over from before the fragment became visible.
        binding.audioRecorderView.preparePlayer()
    }

    override fun getTheme() = R.style.AppRecorderTheme

    override fun onStop() {
        super.onStop()
        // Pairs with preparePlayer in onStart.
        binding.audioRecorderView.releasePlayer()
    }

    override fun setupRecorder() {
        // The flag is set on the hosting activity's window, so it applies to that whole window and
        // not only to the dialog.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.audioRecorderView.setListener(this)
        binding.audioRecorderView.bindLifecycle(lifecycle)
    }


}
