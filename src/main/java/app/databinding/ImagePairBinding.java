/*
 * Holds the four views of the image_pair layout (a background view, two icons and a label) and
 * offers static inflate methods that build the binding from that layout. A caller inflates through
 * either overload, where the three-argument one passes a null component, and then uses the public
 * fields. The protected constructor assigns each field once, after ViewDataBinding stores the
 * component, root and local field count.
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

public abstract class ImagePairBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView label;

  protected ImagePairBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View backgroundView, @NonNull ImageView startIcon,
      @NonNull ImageView endIcon, @NonNull TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.label = label;
  }

  @NonNull
  public static ImagePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload takes no component: it runs DataBindingUtil.getDefaultComponent(), then passes null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ImagePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates image_pair into root, attaching it only if attachToRoot is true. If the library
    // returns another binding type, the cast throws ClassCastException.
    return (ImagePairBinding) ViewDataBinding.inflateInternal(inflater, app.R.layout.image_pair, root, attachToRoot, component);
  }
}
