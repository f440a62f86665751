/*
 * Maps the video_progress tree into five slots and fills VideoProgressBinding from them. Ids in
 * viewIds take slots 1 to 4, and slot 0 holds the tagged ConstraintLayout, which is kept privately
 * as rootLayout. The private constructor casts the slots, clears rootLayout's tag, stores the
 * binding on the root and calls invalidateAll. With no variables or observed fields,
 * executeBindings only clears the dirty flag.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class VideoProgressBindingImpl extends VideoProgressBinding {
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.playerView, 1);
    viewIds.put(R.id.imageView, 2);
    // R.id.progressBar goes to slot 3, which the constructor casts to CircularProgressIndicator
    // for loadingIndicator, so that id must name a view of that type in the layout.
    viewIds.put(R.id.progressBar, 3);
    viewIds.put(R.id.messageText, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so hasPendingBindings() is true before executeBindings() first runs; invalidateAll sets 1, and only executeBindings() sets 0.
   */
  private long dirtyFlags = -1L;

  public VideoProgressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: slot 0 for the tagged root and slots 1 to 4 for the ids above.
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
    // Nothing is observed, so no change ever triggers a rebind.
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

  private VideoProgressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // imageView comes from slot 2 and playerView from slot 1, because argument order follows the
    // parent constructor, not the slot table.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (PlayerView) bindings[1], (CircularProgressIndicator) bindings[3], (TextView) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Last, so rootLayout is assigned before requestRebind() runs.
    invalidateAll();
  }
}
