/*
 * Maps the video control tree into sixteen slots and fills VideoControlsBinding from them. Fifteen
 * ids in viewIds take slots 1 to 15, and slot 0 holds the tagged ConstraintLayout, which is kept
 * privately as rootLayout. The private constructor casts each slot to its field's type, clears
 * rootLayout's tag, stores the binding on the root and calls invalidateAll. invalidateAll sets the
 * dirty flag and requests a rebind. With no variables or observed fields, executeBindings only
 * clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.google.android.exoplayer2.ui.PlayerView;

public class VideoControlsBindingImpl extends VideoControlsBinding {
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.videoPlayerView, 1);
    // For example, R.id.videoProgress maps to slot 2, which the constructor casts to ProgressBar
    // for progressBar. Adding a view needs a new entry here, a larger mapBindings size and a
    // matching cast.
    viewIds.put(R.id.videoProgress, 2);
    viewIds.put(R.id.titleText, 3);
    viewIds.put(R.id.fullscreenButton, 4);
    viewIds.put(R.id.pauseButton, 5);
    viewIds.put(R.id.playButton, 6);
    viewIds.put(R.id.timeText, 7);
    viewIds.put(R.id.durationText, 8);
    viewIds.put(R.id.controlsGroup, 9);
    viewIds.put(R.id.screenLock, 10);
    viewIds.put(R.id.qualityButton, 11);
    viewIds.put(R.id.speedButton, 12);
    viewIds.put(R.id.speedInfo, 13);
    viewIds.put(R.id.volumeAndBrightness, 14);
    viewIds.put(R.id.zoomPercentage, 15);
  }

  /**
   * Used only in the constructor, where its tag is cleared.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so hasPendingBindings() is true before executeBindings() first runs.
   */
  private long dirtyFlags = -1L;

  public VideoControlsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 covers slots 0 to 15.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIds));
  }

  /**
   * Resets under the lock, so hasPendingBindings() reports false until invalidateAll runs again.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings use, so a flag set on
    // another thread is seen here.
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

  private VideoControlsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Arguments follow the parent constructor's order: playButton is slot 6, while pauseButton is
    // slot 5. If a slot holds a view of another type, its cast throws ClassCastException.
    super(bindingComponent, root, 0, (ProgressBar) bindings[2], (Group) bindings[9], (PlayerView) bindings[1], (ImageButton) bindings[6], (ImageButton) bindings[5], (ImageButton) bindings[4], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[8], (ImageButton) bindings[10], (ImageButton) bindings[11], (ImageButton) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after rootLayout is assigned and the root tag is set, so the rebind it requests works
    // on a fully built binding.
    invalidateAll();
  }
}
