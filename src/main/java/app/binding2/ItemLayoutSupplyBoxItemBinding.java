/*
 * Declares the views of a supply box item row as non-null fields: two buttons, an input field
 * inside a TextInputLayout, a title and an error text. It also holds a bindable RalbeVoItemModel
 * that a subclass reads to fill the views and wire their listeners.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.accounting.ralbevo.RalbeVoItemModel;

public abstract class ItemLayoutSupplyBoxItemBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView errorView;

  /**
   * Assigned by the subclass's setVariable under variable id 266.
   */
  @Bindable
  public RalbeVoItemModel itemState;

  public ItemLayoutSupplyBoxItemBinding(Object _bindingComponent, View _root,
      Button cancelButton, Button confirmButton, EditText inputField, ConstraintLayout container,
      TextView titleView, TextInputLayout inputLayout, TextView errorView) {
    // One observable local field slot; the subclass uses slot 0 to watch the item state's inner
    // model for property changes.
    super(_bindingComponent, _root, 1);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.inputField = inputField;
    this.container = container;
    this.titleView = titleView;
    this.inputLayout = inputLayout;
    this.errorView = errorView;
  }
}
