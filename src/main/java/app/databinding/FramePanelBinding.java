/*
 * Holds one FrameLayout from a layout as a final field. The protected constructor sets it once,
 * after ViewDataBinding stores the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FramePanelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  protected FramePanelBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }
}
