/*
 * Holds the four views of the video_progress layout (an image, a PlayerView, a circular loading
 * indicator and a message text) and offers static inflate methods that build the binding from that
 * layout. The three-argument overload passes a null component to the four-argument one, which asks
 * the library to inflate the layout into root and casts the result. The protected constructor has
 * ViewDataBinding store the component, root and local field count before each field is assigned
 * once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class VideoProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextView messageText;

  protected VideoProgressBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView imageView, @NonNull PlayerView playerView,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.playerView = playerView;
    this.loadingIndicator = loadingIndicator;
    this.messageText = messageText;
  }

  @NonNull
  public static VideoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload takes no component: it runs DataBindingUtil.getDefaultComponent(), then passes null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static VideoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true. If the library returns a binding of another
    // type, the cast throws ClassCastException.
    return (VideoProgressBinding) ViewDataBinding.inflateInternal(inflater, app.R.layout.video_progress, root, attachToRoot, component);
  }
}
