/*
 * Abstract binding for the restore-refused-order dialog, holding its code input, confirm button,
 * error and title texts and progress bar. DialogRestoreRefusedOrderBindingImpl maps these views
 * and implements setViewModel to bind mViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orders.restore.RestoreRefusedOrderViewModel;

public abstract class DialogRestoreRefusedOrderBinding extends ViewDataBinding {
  public static final int NO_BINDING =
      0;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @Bindable
  public RestoreRefusedOrderViewModel mViewModel;

  public DialogRestoreRefusedOrderBinding(Object _bindingComponent, View _root,
      Button confirmButton, TextView titleText, EditText codeInput, ProgressBar progressBar,
      TextView errorText) {
    // One observable local field slot, which the implementation fills with the view model's
    // refusedOrderState through updateRegistration(0, ...).
    super(_bindingComponent, _root, 1);
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.codeInput = codeInput;
    this.progressBar = progressBar;
    this.errorText = errorText;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable RestoreRefusedOrderViewModel viewModel);
}
