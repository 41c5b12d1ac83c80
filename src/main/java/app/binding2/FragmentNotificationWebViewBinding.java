/*
 * Base binding that exposes the layout's WebView and declares refresh.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNotificationWebViewBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    public FragmentNotificationWebViewBinding(Object _bindingComponent, View _root,
            WebView webView) {
        // 0 is the number of observable slots, so nothing is registered for change tracking.
        super(_bindingComponent, _root, 0);
        this.webView = webView;
    }

    public abstract void refresh();
}
