/*
 * Holds a frame and a constraint container from one layout as final fields. A subclass passes both
 * views through the protected constructor, after ViewDataBinding has stored the component, root
 * and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameConstraintBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout constraintContainer;

  protected FrameConstraintBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FrameLayout frameContainer,
      @NonNull ConstraintLayout constraintContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.constraintContainer = constraintContainer;
  }
}
