/*
 * Abstract binding for the close-shift dialog holding a confirm button, title and message text
 * views and a bindable CloseShiftViewModel. The concrete subclass fills the views from its mapped
 * array and implements setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.close.shift.CloseShiftViewModel;

public abstract class DialogCloseShiftBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAG = 0;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @Bindable
  public CloseShiftViewModel viewModel;

  public DialogCloseShiftBinding(View _root, Button confirmButton, TextView titleText,
      TextView messageText, Object _bindingComponent) {
    // The constructor takes the root first and the component last, reorders them for
    // ViewDataBinding and reserves one observable slot.
    super(_bindingComponent, _root, 1);
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable CloseShiftViewModel viewModel);

}
