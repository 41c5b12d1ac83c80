/*
 * Holds the views and bound model for a code entry form: a title, a confirm button, and a text
 * input inside its TextInputLayout. The constructor sets these once. The mutable @Bindable form
 * field is filled by a subclass through setForm.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.printdialog.PrintByFdViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogPrintByFdBinding extends ViewDataBinding {

  @Bindable
  public PrintByFdViewModel form;

  @NonNull
  public final TextInputEditText codeInput;
  @NonNull
  public final TextInputLayout codeInputLayout;
  @NonNull
  public final Button confirmButton;
  @NonNull
  public final TextView titleText;

  public DialogPrintByFdBinding(Object bindingComponent, View root,
      Button confirmButton,
      TextView titleText,
      TextInputEditText codeInput,
      TextInputLayout codeInputLayout) {
    // Two local field slots are reserved, ids 0 and 1, for observable fields of the form.
    super(bindingComponent, root, 2);
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.codeInput = codeInput;
    this.codeInputLayout = codeInputLayout;
  }

  /**
   * The concrete binding also reaches this through setVariable with id 617.
   */
  public abstract void setForm(@Nullable PrintByFdViewModel state);
}
