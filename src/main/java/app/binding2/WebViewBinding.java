/*
 * Abstract data-binding base that exposes its layout's WebView and leaves refresh to subclasses.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final WebView webView;

  static {
    DEFAULT_VALUE = 0;
  }

  public WebViewBinding(Object _bindingComponent, View _root, WebView webView) {
    // Zero is passed as the count of observable local fields.
    super(_bindingComponent, _root, 0);
    this.webView = webView;
  }

  public abstract void refresh();
}
