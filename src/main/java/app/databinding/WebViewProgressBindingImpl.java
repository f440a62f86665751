/*
 * Maps a view tree into three slots and fills WebViewProgressBinding from them. Slot 0 is the
 * tagged container, slot 1 is the web view found by id progressWebView, and slot 2 is the progress
 * bar. The private constructor clears the container's tag, stores the binding on the root and
 * calls invalidateAll. executeBindings only clears the dirty flag, since there are no variables or
 * observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.jaldevex.app.ui.webview.AdvancedWebView;

public class WebViewProgressBindingImpl extends WebViewProgressBinding {
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.progressWebView, 1);
    viewIds.put(R.id.progressBar, 2);
  }

  /**
   * Starts at -1 so hasPendingBindings() is true before executeBindings() first runs; only executeBindings() sets it to 0.
   */
  private long dirtyFlags = -1L;

  public WebViewProgressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: slot 0 for the tagged container, and slots 1 and 2 for the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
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

  private WebViewProgressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Slot 2 goes to progressBar and slot 1 to webView, following the parent constructor's order.
    // If a slot holds a view of another type, its cast throws ClassCastException.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ProgressBar) bindings[2], (AdvancedWebView) bindings[1]);
    // Clears the tag that placed the container in slot 0.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
