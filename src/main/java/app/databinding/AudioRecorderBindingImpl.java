/*
 * Fills AudioRecorderBinding from a one-slot map of a view tree and keeps a single dirty flag,
 * since it has no variables or observed fields. The public constructor maps the tree, and the
 * private one casts slot 0 to the recorder view, clears its tag, stores the binding on the root
 * and calls invalidateAll. invalidateAll marks the binding dirty and asks for a rebind, and
 * executeBindings later only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldevex.app.ui.audiorecording.AudioRecorderView;

public class AudioRecorderBindingImpl extends AudioRecorderBinding {
  /**
   * With null here, mapBindings places views only by the tags the layout set, not by id.
   */
  private static final SparseIntArray viewIds = null;

  /**
   * Starts at -1 before the first run. invalidateAll sets it to 1 and executeBindings sets it to
   * 0, and hasPendingBindings is true for any non-zero value.
   */
  private long dirtyFlags = -1L;

  public AudioRecorderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, viewIds));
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
      // Reads under the same lock that invalidateAll and executeBindings write under, so a change
      // made on another thread is seen here.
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
    // No layout variables exist, so every id is refused with false.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private AudioRecorderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0, (AudioRecorderView) bindings[0]);
    this.audioRecorderView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
