/*
 * Holds four final references into a panel layout: a frame, a title text, a coordinator and a
 * content container. A subclass maps these views and passes them through the protected
 * constructor. That constructor first lets ViewDataBinding store the component, root and local
 * field count, and then assigns each field once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorPanelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout contentContainer;

  protected CoordinatorPanelBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FrameLayout frameContainer, @NonNull TextView titleView,
      @NonNull CoordinatorLayout coordinator, @NonNull ConstraintLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.titleView = titleView;
    this.coordinator = coordinator;
    this.contentContainer = contentContainer;
  }
}
