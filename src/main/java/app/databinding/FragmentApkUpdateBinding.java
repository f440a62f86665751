/*
 * Holds the four views of the update layout as final fields, set once in the constructor from
 * views that a subclass looks up; the component, the root and the observed-field count go to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_apk_update (the sideloaded-update screen). */
public abstract class FragmentApkUpdateBinding extends ViewDataBinding {
  @NonNull public final Button btnInstall;
  @NonNull public final ProgressBar apkDownloadProgress;
  @NonNull public final TextView titleText;
  @NonNull public final TextView descriptionText;

  /**
   * The views arrive in a fixed order (install button, progress bar, title, description), and a
   * subclass must pass them in that order.
   */
  protected FragmentApkUpdateBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Button btnInstall, ProgressBar apkDownloadProgress, TextView titleText,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInstall = btnInstall;
    this.apkDownloadProgress = apkDownloadProgress;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }
}
