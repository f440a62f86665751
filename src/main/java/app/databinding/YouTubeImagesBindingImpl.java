/*
 * Maps a view tree into six slots and fills YouTubeImagesBinding from them. Five ids in viewIds
 * take slots 1 to 5, and slot 0 holds the tagged ConstraintLayout, which is kept privately as
 * rootLayout. The private constructor casts each slot, clears rootLayout's tag, stores the binding
 * on the root and calls invalidateAll. With no variables or observed fields, the dirty flag is the
 * only state that changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class YouTubeImagesBindingImpl extends YouTubeImagesBinding {
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // R.id.playerView maps to slot 1, which is cast to YouTubePlayerView, so that id must name a
    // view of that type.
    viewIds.put(R.id.playerView, 1);
    viewIds.put(R.id.frameContainer, 2);
    viewIds.put(R.id.firstImage, 3);
    // thirdImage sits in slot 4 and secondImage in slot 5, so the constructor casts bindings[5]
    // for secondImage and bindings[4] for thirdImage.
    viewIds.put(R.id.thirdImage, 4);
    viewIds.put(R.id.secondImage, 5);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so hasPendingBindings() is true before executeBindings() first runs.
   */
  private long dirtyFlags = -1L;

  public YouTubeImagesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: slot 0 for the tagged root and slots 1 to 5 for the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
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

  private YouTubeImagesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[4], (YouTubePlayerView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after rootLayout is assigned and the root tag is set, so the requested rebind works on
    // a fully built binding.
    invalidateAll();
  }
}
