/*
 * Holds the views of the linear_panels layout: three LinearLayout panels, two Guidelines and a
 * title text. Each is a final field, set once by the protected constructor after ViewDataBinding
 * stores the component, root and local field count. Two static inflate methods build the binding
 * from that layout. The three-argument one passes a null component to the four-argument one, which
 * asks the library to inflate the layout and casts what it returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class LinearPanelsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout centerPanel;

  @NonNull
  public final LinearLayout rightPanel;

  /**
   * A Guideline only positions constraints for other views in the ConstraintLayout and draws
   * nothing itself.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView titleView;

  protected LinearPanelsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout leftPanel, @NonNull LinearLayout centerPanel,
      @NonNull LinearLayout rightPanel, @NonNull Guideline topGuideline,
      @NonNull Guideline bottomGuideline, @NonNull TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.titleView = titleView;
  }

  @NonNull
  public static LinearPanelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload takes no component: it runs DataBindingUtil.getDefaultComponent() first, then passes null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LinearPanelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. If the library returns a
    // binding of another type, the cast throws ClassCastException.
    return (LinearPanelsBinding) ViewDataBinding.inflateInternal(inflater, app.R.layout.linear_panels, root, attachToRoot, component);
  }
}
