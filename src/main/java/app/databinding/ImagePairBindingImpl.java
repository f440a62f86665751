/*
 * Maps the image_pair tree into five slots and fills ImagePairBinding from them. Ids in viewIds go
 * to slots 1 to 4, and slot 0 holds the tagged ConstraintLayout, which is kept privately as
 * rootLayout. The private constructor casts each slot, clears rootLayout's tag, stores the binding
 * on the root and calls invalidateAll. With no variables or observed fields, the dirty flag is its
 * only changing state.
 */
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

import app.R;

public class ImagePairBindingImpl extends ImagePairBinding {
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.backgroundView, 1);
    // For example, R.id.endIcon maps to slot 2, which the constructor passes as endIcon. startIcon
    // comes from slot 4, so slot numbers do not follow field order.
    viewIds.put(R.id.endIcon, 2);
    viewIds.put(R.id.label, 3);
    viewIds.put(R.id.startIcon, 4);
  }

  /**
   * Used only in the constructor, where its tag is cleared; no public field exposes it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1, so hasPendingBindings() is true from the start. executeBindings() clears it to 0 and invalidateAll sets 1, and hasPendingBindings()
   * is true for any non-zero value.
   */
  private long dirtyFlags = -1L;

  public ImagePairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: slot 0 for the tagged root layout and slots 1 to 4 for the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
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
    // No variables exist, so every id is refused with false.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private ImagePairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // If a slot holds a view of another type, such as a non-ImageView at slot 4, its cast throws
    // ClassCastException.
    super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Last, so rootLayout is assigned before requestRebind() runs.
    invalidateAll();
  }
}
