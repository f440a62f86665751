/*
 * Maps the linear_panels tree into seven slots and fills LinearPanelsBinding from them. Ids listed
 * in viewIds go to slots 1 to 6, and the tagged ConstraintLayout fills slot 0, which is kept
 * privately as rootLayout. The private constructor casts the slots, clears rootLayout's tag,
 * stores the binding on the root and calls invalidateAll. executeBindings then only clears the
 * dirty flag, since there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class LinearPanelsBindingImpl extends LinearPanelsBinding {
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // Slots follow this table, not field order: leftPanel comes from slot 4 and titleView from
    // slot 1.
    viewIds.put(R.id.titleView, 1);
    viewIds.put(R.id.centerPanel, 2);
    viewIds.put(R.id.rightPanel, 3);
    viewIds.put(R.id.leftPanel, 4);
    viewIds.put(R.id.topGuideline, 5);
    viewIds.put(R.id.bottomGuideline, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 rather than 0, so hasPendingBindings() reports pending work before executeBindings() has ever run.
   */
  private long dirtyFlags = -1L;

  public LinearPanelsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: slot 0 for the tagged root and slots 1 to 6 for the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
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
    // No variables exist, so every id is refused.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private LinearPanelsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // If a slot holds a view of another type, such as a non-Guideline at slot 5, its cast throws
    // ClassCastException.
    super(bindingComponent, root, 0, (LinearLayout) bindings[4], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (Guideline) bindings[5], (Guideline) bindings[6], (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, so rootLayout is already assigned when invalidateAll calls requestRebind().
    invalidateAll();
  }
}
