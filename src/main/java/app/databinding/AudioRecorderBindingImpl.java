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
   * Null because the only view read is the root at slot 0.
   */
  private static final SparseIntArray viewIds = null;

  private long dirtyFlags = -1L;

  public AudioRecorderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 1 is the root slot alone.
    this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 1, null, viewIds));
  }

  @Override
  protected void g() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean k() {
    synchronized(this) {
      if(dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  public void markDirty() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    r();
  }

  private AudioRecorderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0, (AudioRecorderView) bindings[0]);
    // audioRecorderView is the root, so its tag is cleared through the inherited field.
    this.audioRecorderView.setTag(null);
    s(root);
    markDirty();
  }
}
