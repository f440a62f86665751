/*
 * Concrete binding of the recorder layout: the public constructor maps the seven id-tagged views
 * into an eight-slot array, and the private one casts each slot into the superclass fields, with
 * slot 0 becoming layout. With no variables, binding does nothing: executeBindings is empty,
 * hasPendingBindings is always false, and invalidateAll only requests a rebind, keeping no dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldevex.app.ui.audiorecording.AudioPlayerView;

public class ViewAudioRecorderBindingImpl extends ViewAudioRecorderBinding {
  /**
   * Each id's slot index; these numbers and the casts in the private constructor must agree, or a
   * cast fails at construction.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(app.R.id.chronometer, 1);
    viewIds.put(app.R.id.btnStop, 2);
    viewIds.put(app.R.id.statusText, 3);
    viewIds.put(app.R.id.audioPlayer, 4);
    viewIds.put(app.R.id.deleteAudio, 5);
    viewIds.put(app.R.id.btnCancel, 6);
    viewIds.put(app.R.id.btnSave, 7);
  }

  public ViewAudioRecorderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: 0 for layout plus the seven ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
  }

  private ViewAudioRecorderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (Chronometer) bindings[1],
        (ImageView) bindings[2], (TextView) bindings[3], (AudioPlayerView) bindings[4],
        (ImageView) bindings[5], (Button) bindings[6], (Button) bindings[7]);
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false: there is nothing this binding would write to its views.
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
    return false;
  }
}
