/*
 * Abstract data-binding base for the un-take dialog. It holds the retry button, error and status
 * texts, loading bar and the bindable UnTakeOnlineOrderViewModel in mState, which the subclass
 * fills through setState.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.untake.UnTakeOnlineOrderViewModel;

public abstract class DialogOnlineOrderUntakeBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView statusText;

  @Bindable
  public UnTakeOnlineOrderViewModel mState;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogOnlineOrderUntakeBinding(Object _bindingComponent, View _root,
      Button retryButton, TextView errorText, ProgressBar loadingBar, TextView statusText) {
    // One observable slot is reserved; DialogOnlineOrderUntakeBindingImpl uses it for the view
    // model's orderState and tracks that object through onFieldChange.
    super(_bindingComponent, _root, 1);
    this.retryButton = retryButton;
    this.errorText = errorText;
    this.loadingBar = loadingBar;
    this.statusText = statusText;
  }

  public abstract void setState(@Nullable UnTakeOnlineOrderViewModel state);
}
