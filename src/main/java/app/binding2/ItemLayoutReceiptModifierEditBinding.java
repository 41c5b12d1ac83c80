/*
 * Declares the views of a modifier edit form (two buttons, an input field, a title and a subtitle)
 * and the bindable ModifierItem form state that fills them. The concrete binding builds this from
 * the layout and performs the view updates.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.brilerio.ModifierItem;

public abstract class ItemLayoutReceiptModifierEditBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  public ModifierItem formState;

  public ItemLayoutReceiptModifierEditBinding(Object _bindingComponent, View _root,
      Button cancelButton, Button confirmButton, TextInputEditText inputField, TextView titleView,
      TextView subtitleView) {
    // Declares one observable local field: the form state is watched, so its property changes
    // trigger rebinds without setting it again.
    super(_bindingComponent, _root, 1);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.inputField = inputField;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
