/*
 * Maps a view tree into two slots and fills WebViewOnlyBinding from them: the WebView goes to slot
 * 1 by its id, and the tagged ConstraintLayout goes to slot 0. The private constructor keeps the
 * layout as rootLayout, clears its tag, stores the binding on the root and calls invalidateAll.
 * There are no variables or observed fields, so the dirty flag is the only state that changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public class WebViewOnlyBindingImpl extends WebViewOnlyBinding {
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.webView, 1);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so hasPendingBindings is true at first. invalidateAll sets it to 1 and
   * executeBindings sets it to 0, and any non-zero value counts as pending.
   */
  private long dirtyFlags = -1L;

  public WebViewOnlyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: slot 0 for the tagged root layout and slot 1 for webView.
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

  private WebViewOnlyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // If slot 1 holds a view that is not a WebView, the cast throws ClassCastException.
    super(bindingComponent, root, 0, (WebView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Last, so rootLayout is assigned before requestRebind() runs.
    invalidateAll();
  }
}
