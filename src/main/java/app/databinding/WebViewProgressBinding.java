/*
 * Holds a container, a progress bar and an AdvancedWebView from one layout as final fields. A
 * subclass passes the mapped views to the protected constructor. That constructor lets
 * ViewDataBinding store the component, root and local field count before assigning each field
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaldevex.app.ui.webview.AdvancedWebView;

public abstract class WebViewProgressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AdvancedWebView webView;

  protected WebViewProgressBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout container, @NonNull ProgressBar progressBar,
      @NonNull AdvancedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
