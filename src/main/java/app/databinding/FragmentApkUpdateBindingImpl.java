/*
 * Builds the binding by letting ViewDataBinding.mapBindings walk the root and fill slots by view
 * id, then hands slots 1 to 4 to the parent as the four views. The layout has no variables or
 * observed fields, so binding does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentApkUpdateBindingImpl extends FragmentApkUpdateBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 holds the root.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(app.R.id.btnInstall, 1);
    viewIds.put(app.R.id.apkDownloadProgress, 2);
    viewIds.put(app.R.id.titleText, 3);
    viewIds.put(app.R.id.descriptionText, 4);
  }

  public FragmentApkUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root plus four views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
  }

  private FragmentApkUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1], (ProgressBar) bindings[2],
        (TextView) bindings[3], (TextView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // requestRebind schedules a pass that runs the empty executeBindings.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is rejected, since the layout declares none.
    return false;
  }
}
