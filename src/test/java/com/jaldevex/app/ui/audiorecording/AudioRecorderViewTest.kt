/*
 * Exercises AudioRecorderView inside a plain activity with the microphone permission granted. The
 * first tap on the stop button fails because a file sits where the recordings folder belongs.
 * After that, record, stop and save hand an .mp3 URI to the listener and release the player the
 * view built at construction. Recording runs on real threads, so waitFor alternates idling the
 * main looper with short sleeps.
 */
package com.jaldevex.app.ui.audiorecording

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.databinding.ViewAudioRecorderBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.jaldevex.app.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AudioRecorderViewTest {

    @Test
    fun recordStopAndSaveHandsTheRecordingOver() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The view's layout needs a MaterialComponents theme, supplied by wrapping the activity.
        val context = ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val recorder = AudioRecorderView(context, null)
        activity.setContentView(recorder)
        var saved: Uri? = null
        recorder.setListener(object : AudioRecorderView.AudioRecorderListener {
            override fun onAudioSaved(audioRecordingFileUri: Uri) { saved = audioRecordingFileUri }
            override fun onAudioDiscarded() {}
            override fun onPermissionDenied() {}
        })
        // The view's first child carries the data binding that exposes the buttons, chronometer
        // and player.
        val binding = DataBindingUtil.getBinding<ViewAudioRecorderBinding>(recorder.getChildAt(0))!!
        // Keeps the player created with the view, so its release can be checked at the end.
        val emptyPlayer = binding.audioPlayer.findViewById<PlayerView>(R.id.playerView).player as ExoPlayer

        // A file where the recordings' folder should be: the error shows and no recording starts.
        val music = activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC)!!.apply { delete(); createNewFile() }
        binding.btnStop.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.text_error) }
        // Waits and idles once more, so a late start would have shown the chronometer before the
        // check.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, binding.chronometer.visibility)
        // Removes the blocking file so the next tap can create the folder.
        music.delete()

        binding.btnStop.performClick()
        waitFor { binding.chronometer.visibility == View.VISIBLE }
        // Lets some audio be recorded so the saved file is not empty.
        Thread.sleep(300)
        binding.btnStop.performClick()
        waitFor { binding.btnSave.visibility == View.VISIBLE }
        binding.btnSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val file = File(saved!!.path!!)
        assertTrue(file.name.endsWith(".mp3") && file.length() > 0)
        assertEquals(View.VISIBLE, binding.audioPlayer.visibility)
        // The recording's player replaced the one built with the view, which is released.
        emptyPlayer.playbackLooper.thread.join(5000)
        assertFalse(emptyPlayer.playbackLooper.thread.isAlive)
    }

    /**
     * Idles and then tests the condition, up to 100 times with 50 ms sleeps in between, roughly 5
     * s in all. It fails with an AssertionError if the condition is never met.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not reached")
    }
}
