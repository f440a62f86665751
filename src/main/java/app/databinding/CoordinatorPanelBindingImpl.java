/*
 * Maps a panel view tree into four slots and fills the CoordinatorPanelBinding fields from them.
 * Views whose ids are listed in viewIds land in slots 1 to 3, and slot 0 comes from the tag on the
 * coordinator. The private constructor casts each slot, clears that tag, stores this binding on
 * the root and calls invalidateAll. There are no variables or observed fields, so the dirty flag
 * is the only state.
 */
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

import app.R;

public class CoordinatorPanelBindingImpl extends CoordinatorPanelBinding {
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // Each entry sends a view id to a slot. For example, R.id.coordinatorTitle goes to slot 2,
    // which the private constructor casts to TextView for titleView.
    viewIds.put(R.id.contentContainer, 1);
    viewIds.put(R.id.coordinatorTitle, 2);
    viewIds.put(R.id.panelFrame, 3);
  }

  /**
   * Starts at -1 so hasPendingBindings() is true before executeBindings() first runs; only executeBindings() brings it to 0.
   */
  private long dirtyFlags = -1L;

  public CoordinatorPanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: slot 0 for the tagged coordinator and slots 1 to 3 for the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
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
    // Nothing is observed, so no change ever triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private CoordinatorPanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: slot 3 becomes
    // frameContainer and slot 0 becomes coordinator. If a slot holds a view of another type, its
    // cast throws ClassCastException.
    super(bindingComponent, root, 0, (FrameLayout) bindings[3], (TextView) bindings[2], (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[1]);
    // Clears the tag that placed the coordinator in slot 0. setRootTag then stores this binding on
    // the root view.
    this.coordinator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
