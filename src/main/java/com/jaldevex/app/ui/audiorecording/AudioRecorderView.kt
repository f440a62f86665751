/*
 * A custom view that records microphone audio to an MP3 file and then offers playback, save,
 * discard and delete. Tapping the record button asks for RECORD_AUDIO through Dexter; once it is
 * granted, a worker thread reads 16-bit mono PCM from AudioRecord, encodes it with LAME and writes
 * the bytes to a file from MediaFileHelper. The volatile isRecording flag is the only stop signal:
 * the worker loops while it is true, and a second tap or a lifecycle ON_STOP clears it. UI changes
 * are posted to the view's thread, and after the loop ends the file is loaded into the embedded
 * player.
 */
package com.jaldevex.app.ui.audiorecording

import android.Manifest
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.net.Uri
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.core.MediaFileHelper
import app.core.fadeIn
import app.core.fadeOut
import app.core.hide
import app.core.show
import app.databinding.ViewAudioRecorderBinding
import app.dialog.DialogBuilder
import app.lifecycle.StopHandler
import logging.Logger
import app.transition.TransitionHelper
import app.ui.base.ClickableFrameLayout
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.naman14.androidlame.AndroidLame
import com.naman14.androidlame.LameBuilder
import com.jaldevex.app.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class AudioRecorderView constructor(context: Context, attrs: AttributeSet?) :
    ClickableFrameLayout(context, attrs), StopHandler,
    AudioPlayerView.PlaybackErrorListener {

    /**
     * Process-wide singleton: each new AudioRecorderView replaces the handler, so only the most
     * recently constructed view receives ON_STOP, and only after bindLifecycle has registered the
     * observer.
     */
    object AudioRecorderLifecycleObserver : LifecycleObserver {

        private var handler: StopHandler? = null

        fun setHandler(handler: StopHandler) {
            this.handler = handler
        }

        fun observe(lifecycle: Lifecycle) {
            lifecycle.addObserver(this)
        }

        /**
         * Forwards ON_STOP to the handler, which clears isRecording so the worker thread leaves
         * its loop and finalises the file.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stop() {
            handler?.onStop()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun start() {

        }
    }

    interface AudioRecorderListener {
        fun onAudioSaved(audioRecordingFileUri: Uri)
        fun onAudioDiscarded()
        fun onPermissionDenied()
    }

    /**
     * Holds the size from getMinBufferSize; the read loop also uses it as the number of shorts to
     * request per read.
     */
    var minBuffer: Int = 0
    /**
     * Used as the capture rate and as both the encoder's input and output rate, so no resampling
     * takes place.
     */
    var inSampleRate = 8000
    var audioRecord: AudioRecord? = null
    var androidLame: AndroidLame? = null
    var outputStream: FileOutputStream? = null
    var originalConstraintSet: ConstraintSet? = null
    private var listener: AudioRecorderListener? = null

    private lateinit var binding: ViewAudioRecorderBinding

    private var text: String? = null
    /**
     * Written from the UI thread by toggleRecording and onStop and read by the worker loop, so it
     * must be volatile for the loop to see the change.
     */
    @Volatile private var isRecording = false
    private var outputFile: File? = null
    private var pendingText: String? = null
    /**
     * Set once a recording has finished. Together with a non-empty pendingText, it decides whether
     * the player is visible and whether a new recording first asks to overwrite.
     */
    private var hasRecording = false

    init {
        AudioRecorderLifecycleObserver.setHandler(this)
        initViews(context, attrs, 0)
    }

    private fun startRecordingFlow() {
        recordInBackground()
    }

    /**
     * Resets the chronometer base to now so it counts from zero, then animates the stop button
     * down under the chronometer. It is posted because it is called from the worker thread.
     */
    private fun showRecordingTimer() {
        post {
            binding.chronometer.base = SystemClock.elapsedRealtime()
            binding.chronometer.fadeIn()
            binding.chronometer.start()
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.layout)
            constraintSet.connect(
                binding.btnStop.id,
                ConstraintSet.TOP,
                binding.chronometer.id,
                ConstraintSet.BOTTOM
            )
            binding.btnStop.setImageResource(R.drawable.ic_stop)
            TransitionHelper.animateLayoutChange(binding.layout)
            constraintSet.applyTo(binding.layout)
        }
    }

    private fun clearRecordingFlag() {
        isRecording = false
    }

    private fun showStoppedLayout() {
        post {
            binding.statusText.text = this.resources.getString(R.string.text_stopped)
            binding.chronometer.setVisibility(View.GONE)
            binding.chronometer.stop()
            binding.audioPlayer.fadeIn()
            binding.btnStop.hide()
            binding.deleteAudio.fadeIn()
            binding.btnCancel.fadeIn()
            binding.btnSave.fadeIn()
        }
    }

    /**
     * Shows the player and delete button only when there is a finished recording or non-empty
     * pendingText; otherwise both are GONE.
     */
    private fun updatePlayerVisibility() {
        post {
            val visibility = if (hasRecording || !pendingText.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.audioPlayer.setVisibility(visibility)
            binding.deleteAudio.setVisibility(visibility)
        }
    }

    /**
     * A tap while idle starts the permission flow. A tap while recording only clears the flag, and
     * the worker thread then does all of the teardown.
     */
    private fun toggleRecording() {
        if (!isRecording) {
            requestPermission()
        } else {
            clearRecordingFlag()
        }
    }

    private fun refreshPlayerState() {
        updatePlayerVisibility()
    }

    /**
     * Drops the reference to the file and the pending text, releases the player and restores the
     * idle layout with the record icon.
     */
    private fun resetRecording() {
        hasRecording = false
        outputFile = null
        pendingText = null
        updatePlayerVisibility()
        binding.audioPlayer.releasePlayer()
        postPlaybackLayout()
    }

    private fun createOutputFile(): File {
        return MediaFileHelper.createAudioFile(context)
    }

    /**
     * Inflates the layout into this view and wires the buttons. Save does nothing until a
     * recording has set outputFile.
     */
    private fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = ViewAudioRecorderBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this, true
        )

        binding.deleteAudio.setOnClickListener {
            showDeleteDialog()
        }

        binding.btnStop.setOnClickListener {
            toggleRecording()
        }

        binding.btnSave.setOnClickListener {
            outputFile?.let {
                post {
                    listener?.onAudioSaved(Uri.fromFile(it))
                }
            }
        }

        binding.btnCancel.setOnClickListener{
            post {
                listener?.onAudioDiscarded()
            }
        }
        // Snapshot of the freshly inflated layout; postPlaybackLayout edits and reapplies this
        // same instance.
        originalConstraintSet = ConstraintSet()
        originalConstraintSet?.clone(binding.layout)
        refreshPlayerState()
    }


    /**
     * Runs on the worker thread before each recording. For example, if the platform minimum is N
     * bytes, the record buffer is 2N bytes, and each read of minBuffer shorts also asks for 2N
     * bytes.
     */
    private fun createAudioRecord() {
        // min buffer size should be calculated before calling AudioRecord
        minBuffer = AudioRecord.getMinBufferSize(
            inSampleRate, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        )
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            inSampleRate,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            minBuffer * 2
        )
    }

    /**
     * If the permission is granted, recording starts. If it is permanently denied, the listener is
     * told. A plain denial does nothing, so the user can tap again.
     */
    private fun requestPermission() {
        Dexter.withContext(context)
            .withPermissions(Manifest.permission.RECORD_AUDIO)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        startRecordingFlow()
                    } else if (report.isAnyPermissionPermanentlyDenied) {
                        listener?.onPermissionDenied()
                    }
                }

                // Continues the request without showing any rationale.
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }
            })
            .check()
    }

    /**
     * Passes this view as the PlaybackErrorListener, so player failures end in onPlaybackError.
     */
    private fun postLoadPlaylist() {
        post {
            outputFile?.path?.let {
                binding.audioPlayer.setAudio(
                    Uri.parse(it),
                    MediaFileHelper.getFileName(context, Uri.fromFile(outputFile)),
                    this
                )
            }
        }
    }

    private fun showDeleteDialog() {
        DialogBuilder(context)
            .setTitleRes(R.string.text_delete_audio)
            .setMessageText(resources.getString(R.string.text_delete_audio_confirm))
            .setNegativeButton(R.string.text_no) { _, _ -> }
            .setPositiveButton(R.string.text_yes) { _, _ ->
                resetRecording()
            }
            .showDialog()
    }

    /**
     * Pins the stop button to both the top and the bottom of the parent, which centres it
     * vertically again after showRecordingTimer attached it below the chronometer.
     */
    private fun postPlaybackLayout() {
        post {
            binding.statusText.text = resources.getString(R.string.text_playback_recording)

            binding.audioPlayer.fadeOut()
            binding.btnStop.setImageResource(R.drawable.ic_record_audio)
            originalConstraintSet?.apply {
                connect(
                    binding.btnStop.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
            }
            originalConstraintSet?.apply {
                connect(
                    binding.btnStop.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
            }
            binding.btnStop.show()
            TransitionHelper.animateLayoutChange(binding.layout)
            originalConstraintSet?.applyTo(binding.layout)
        }
    }

    /**
     * Reached when a recording or pending text already exists. Confirming clears both flags, so
     * the later call to recordInBackground through the permission callback does not land back in
     * this dialog.
     */
    private fun showOverwriteDialog() {
        post {
            DialogBuilder(context)
                .setTitle(resources.getString(R.string.text_existing_file))
                .setMessageText(resources.getString(R.string.text_delete_existing_file))
                .setNegativeText(resources.getString(R.string.text_cancel)) { _, _ -> }
                .setPositiveText(resources.getString(R.string.text_new_file)) { _, _ ->
                    hasRecording = false
                    pendingText = null
                    requestPermission()
                    resetRecording()
                }
                .showDialog()
        }
    }

    /**
     * Guards against overwriting: with existing content, the only effect is the dialog.
     */
    private fun recordInBackground() {
        if (hasRecording || !pendingText.isNullOrEmpty()) {
            showOverwriteDialog()
            return
        }

        object : Thread() {
            override fun run() {
                createAudioRecord()
                // Room for ten seconds of samples, for example 80000 shorts at 8000 Hz, which is
                // far more than one read of minBuffer shorts fills.
                val buffer = ShortArray(inSampleRate * 10)
                // LAME's worst-case output size is 1.25 times the sample count plus 7200 bytes. At
                // 8000 Hz this gives 7200 + 200000 = 207200 bytes.
                val mp3buffer = ByteArray((7200 + inSampleRate * 20 * 1.25).toInt())
                try {
                    // outputFile is assigned here, off the UI thread, and is read later by the
                    // save button and postLoadPlaylist.
                    outputFile = createOutputFile()
                    outputStream = FileOutputStream(outputFile)
                } catch (e: Exception) {
                    post { Toast.makeText(context, R.string.text_error, Toast.LENGTH_SHORT).show() }
                    clearRecordingFlag()
                    // No file to record into: the AudioRecord is freed and no recording starts.
                    audioRecord!!.release()
                    return
                }
                // Create encoder
                androidLame = LameBuilder()
                    .setInSampleRate(inSampleRate)
                    .setOutChannels(1)
                    .setOutBitrate(32)
                    .setOutSampleRate(inSampleRate)
                    .build()
                // isRecording becomes true only after capture has started, so until then a tap on
                // the button goes to the permission flow again.
                audioRecord!!.startRecording()
                val lame = androidLame ?: return
                isRecording = true
                showRecordingTimer()
                refreshPlayerState()
                // Each pass reads up to minBuffer samples and encodes them as mono by passing the
                // same buffer for left and right. A failed write is logged and shown as a toast,
                // but the loop keeps recording.
                while (isRecording) {
                    val read = audioRecord!!.read(buffer, 0, minBuffer)
                    if (read > 0) {
                        val encoded = lame.encode(buffer, buffer, read, mp3buffer)
                        if (encoded > 0) {
                            try {
                                outputStream!!.write(mp3buffer, 0, encoded)
                            } catch (e: IOException) {
                                Logger.error(e, "Recorder error")
                                post {
                                    Toast.makeText(
                                        context,
                                        R.string.text_error,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                }
                // Flush emits the encoder's final buffered frames; they must be written before the
                // stream closes or the end of the MP3 is lost.
                lame.flush(mp3buffer).let { flush ->
                    if (flush > 0) {
                        try {
                            outputStream!!.write(mp3buffer, 0, flush)
                            outputStream!!.close()
                        } catch (e: IOException) {
                            Logger.error(e, "Recorder error")
                            post { Toast.makeText(context, R.string.text_error, Toast.LENGTH_SHORT).show() }
                        }
                    }
                }
                // Closed whether or not the encoder had bytes left to flush.
                outputStream?.close()
                // Once the stream is closed, the recorder and encoder are freed. hasRecording is
                // set only after this, so the player shows up and loads the finished file.
                audioRecord!!.stop()
                audioRecord!!.release()
                lame.close()
                isRecording = false
                showStoppedLayout()
                hasRecording = true
                refreshPlayerState()
                postLoadPlaylist()
                try {
                    // Interrupts the worker thread itself just before run returns; any exception
                    // is ignored.
                    interrupt()
                } catch (e: Exception) {
                }
            }
        }.start()
    }

    /**
     * Called through the lifecycle observer; it only signals the worker loop, which does the
     * cleanup itself.
     */
    override fun onStop() {
        clearRecordingFlag()
    }

    /**
     * Called by the embedded player when playback fails.
     */
    override fun onPlaybackError(e: Exception) {
        Toast.makeText(context, R.string.text_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Must be called for ON_STOP to stop an active recording.
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        AudioRecorderLifecycleObserver.observe(lifecycle)
    }

    fun preparePlayer() {
        binding.audioPlayer.preparePlayer()
    }

    fun releasePlayer() {
        binding.audioPlayer.releasePlayer()
    }

    /**
     * Stores the text in text and refreshes visibility, which depends on hasRecording and
     * pendingText.
     */
    fun setData(text: String) {
        this.text = text
        refreshPlayerState()
    }

    /**
     * This listener receives save, discard and permanent-denial events; save and discard are
     * posted to the view's thread.
     */
    fun setListener(listener: AudioRecorderListener) {
        this.listener = listener
    }
}
