/*
 * Abstract binding holder for the take dialog, with final references to an action button, a status
 * text, a message text and a progress bar. It also holds a bindable TakeOnlineOrderViewModel set
 * through setViewModel.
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

import app.ui.takeorder.TakeOnlineOrderViewModel;

public abstract class DialogOnlineOrderTakeBinding extends ViewDataBinding {
  public static final int NO_BINDING =
      0;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  public TakeOnlineOrderViewModel mViewModel;

  public DialogOnlineOrderTakeBinding(Object _bindingComponent, View _root,
      Button actionButton, TextView messageText, ProgressBar progressBar, TextView statusText) {
    super(_bindingComponent, _root, 1);
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable TakeOnlineOrderViewModel viewModel);
}
