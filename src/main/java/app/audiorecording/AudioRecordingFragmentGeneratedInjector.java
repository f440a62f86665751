package app.audiorecording;

import com.jaldevex.app.ui.audiorecording.AudioRecordingFragment;

/** Lets the activity or fragment component inject a AudioRecordingFragment. */
public interface AudioRecordingFragmentGeneratedInjector {
  void injectAudioRecordingFragment(AudioRecordingFragment instance);
}
