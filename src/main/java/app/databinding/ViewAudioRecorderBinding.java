/*
 * Holds typed references to the eight views of the view_audio_recorder layout and creates them by
 * inflation. Both inflate methods go through ViewDataBinding.inflateInternal, whose result is cast
 * to this type. The three-argument form supplies DataBindingUtil's default component. The fields
 * are filled through the protected constructor by the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldevex.app.ui.audiorecording.AudioPlayerView;

/** Binding of layout view_audio_recorder (the recorder's controls and player). */
public abstract class ViewAudioRecorderBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor, so the references never change for the
   * binding's life.
   */
  @NonNull public final ConstraintLayout layout;
  @NonNull public final Chronometer chronometer;
  @NonNull public final ImageView btnStop;
  @NonNull public final TextView statusText;
  @NonNull public final AudioPlayerView audioPlayer;
  @NonNull public final ImageView deleteAudio;
  @NonNull public final Button btnCancel;
  @NonNull public final Button btnSave;

  protected ViewAudioRecorderBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ConstraintLayout layout, Chronometer chronometer, ImageView btnStop,
      TextView statusText, AudioPlayerView audioPlayer, ImageView deleteAudio, Button btnCancel,
      Button btnSave) {
    // The local field count tells the base class how many observable fields to track; the subclass
    // in this document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.chronometer = chronometer;
    this.btnStop = btnStop;
    this.statusText = statusText;
    this.audioPlayer = audioPlayer;
    this.deleteAudio = deleteAudio;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
  }

  @NonNull
  public static ViewAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding inflated for this layout is not a
    // ViewAudioRecorderBinding.
    return (ViewAudioRecorderBinding) ViewDataBinding.inflateInternal(inflater,
        app.R.layout.view_audio_recorder, root, attachToRoot, component);
  }
}
