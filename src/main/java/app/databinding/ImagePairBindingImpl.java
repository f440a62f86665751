package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImagePairBindingImpl extends ImagePairBinding {
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(2131362091, 1);
    viewIds.put(2131363686, 2);
    viewIds.put(2131364169, 3);
    viewIds.put(2131363681, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1, so k() is true from the start. g() clears it to 0 and markDirty sets 1, and k()
   * is true for any non-zero value.
   */
  private long dirtyFlags = -1L;

  public ImagePairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 covers slots 0 to 4, which the private constructor reads.
    this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 5, null, viewIds));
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

  private ImagePairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Slot order differs from parameter order: backgroundView 1, startIcon 4, endIcon 2, label 3.
    super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    s(root);
    // Last, so rootLayout is assigned before r() runs.
    markDirty();
  }
}
