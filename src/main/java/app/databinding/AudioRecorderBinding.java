/*
 * Holds the one AudioRecorderView of the audio_recorder layout as a final field, and offers static
 * inflate methods that build the binding from that layout. A caller inflates through either
 * overload and then reaches the recorder through audioRecorderView. A subclass maps the view and
 * passes it in through the protected constructor, which lets ViewDataBinding store the component,
 * root and local field count first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.jaldevex.app.ui.audiorecording.AudioRecorderView;

public abstract class AudioRecorderBinding extends ViewDataBinding {
  @NonNull
  public final AudioRecorderView audioRecorderView;

  protected AudioRecorderBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AudioRecorderView audioRecorderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioRecorderView = audioRecorderView;
  }

  @NonNull
  public static AudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload takes no component: it runs DataBindingUtil.getDefaultComponent(), then passes null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates audio_recorder and adds it to root only when attachToRoot is true.
    // If the library returns a binding of another type, the cast throws ClassCastException.
    return (AudioRecorderBinding) ViewDataBinding.inflateInternal(inflater, app.R.layout.audio_recorder, root, attachToRoot, component);
  }
}
