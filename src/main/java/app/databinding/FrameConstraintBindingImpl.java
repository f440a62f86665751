/*
 * Maps a view tree into two slots and fills FrameConstraintBinding from them. The view with id
 * frame_content goes to slot 1 as frameContainer, and the tagged view in slot 0 becomes
 * constraintContainer. The private constructor clears that tag, stores the binding on the root and
 * calls invalidateAll. With no variables or observed fields, the dirty flag is the only state it
 * keeps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class FrameConstraintBindingImpl extends FrameConstraintBinding {
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.frame_content, 1);
  }

  /**
   * Starts at -1 so hasPendingBindings() is true before executeBindings() first runs.
   */
  private long dirtyFlags = -1L;

  public FrameConstraintBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 2 gives slot 0 to the tagged view and slot 1 to frame_content.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so every id is refused.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private FrameConstraintBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // If a slot holds a view of another type, its cast throws ClassCastException.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ConstraintLayout) bindings[0]);
    this.constraintContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
