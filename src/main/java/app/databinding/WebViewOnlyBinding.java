/*
 * Holds the single WebView of a layout as a final field. The protected constructor sets it once,
 * after ViewDataBinding stores the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewOnlyBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected WebViewOnlyBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
