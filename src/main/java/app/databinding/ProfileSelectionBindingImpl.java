/*
 * Binds the profile-selection layout: the constructor finds its eight id-tagged views through
 * mapBindings, casts each slot to the superclass's typed field, and tags the root with this
 * binding. Pending work is tracked in dirtyFlags under the object's lock: invalidateAll sets it
 * and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. There are no variables or observed fields, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.jaldevex.app.ui.views.ProfileSelectionCard;

public class ProfileSelectionBindingImpl extends ProfileSelectionBinding {
  /**
   * Slot of each id in the array mapBindings returns; these numbers must match the indices the
   * private constructor casts.
   */
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.submitButton, 1);
    viewIds.put(R.id.personalCard, 2);
    viewIds.put(R.id.businessCard, 3);
    viewIds.put(R.id.avatarImage, 4);
    viewIds.put(R.id.nameInput, 5);
    viewIds.put(R.id.titleText, 6);
    viewIds.put(R.id.subtitleText, 7);
    viewIds.put(R.id.helperText, 8);
  }

  /**
   * Starts with every bit set, so the binding counts as pending from construction on.
   */
  private long dirtyFlags = -1L;

  public ProfileSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: the root at 0 plus the eight ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
  }

  private ProfileSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1], (ProfileSelectionCard) bindings[2],
        (ProfileSelectionCard) bindings[3], (ImageView) bindings[4], (EditText) bindings[5],
        (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
}
