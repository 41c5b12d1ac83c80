/*
 * Holds a title, an email input, a caption and a submit button with a bindable ElnoNexViewModel;
 * DialogEmailEditBindingImpl supplies setViewModel and the binding logic.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.elnonex.ElnoNexViewModel;

public abstract class DialogEmailEditBinding extends ViewDataBinding {
  public static final int NO_BINDING =
      0;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ElnoNexViewModel mViewModel;

  public DialogEmailEditBinding(Object _bindingComponent, View _root,
      TextView titleText, EditText inputField1, TextView captionText, Button submitButton) {
    // One observable slot is reserved; the implementation uses it to watch the view model's form.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.inputField = inputField1;
    this.captionText = captionText;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(@Nullable ElnoNexViewModel viewModel);
}
