package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CoordinatorPanelBindingImpl extends CoordinatorPanelBinding {
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(2131363653, 1);
    viewIds.put(2131362643, 2);
    viewIds.put(2131361928, 3);
  }

  /**
   * Starts at -1 so k() is true before g() first runs; only g() brings it to 0.
   */
  private long dirtyFlags = -1L;

  public CoordinatorPanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 covers slots 0 to 3.
    this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 4, null, viewIds));
  }

  @Override
  protected void g() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean k() {
    synchronized(this) {
      if(dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  public void markDirty() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    r();
  }

  private CoordinatorPanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // coordinator is slot 0, the root; contentContainer is 1, titleView 2, frameContainer 3.
    super(bindingComponent, root, 0, (FrameLayout) bindings[3], (TextView) bindings[2], (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[1]);
    // The root tag is cleared through the inherited field, which super() has already assigned.
    this.coordinator.setTag(null);
    s(root);
    markDirty();
  }
}
