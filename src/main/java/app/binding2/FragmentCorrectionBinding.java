/*
 * Holds the views of the correction form as final fields, together with the bindable view model,
 * and leaves setViewModel to a subclass that stores the model and rebinds. The constructor only
 * copies each view argument into its field, so the subclass decides which layout view fills each
 * field.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * DataBinding для формы корректировки.
 */
public abstract class FragmentCorrectionBinding extends ViewDataBinding {

  /**
   * Set through setViewModel. A direct write to this field raises no change notification and
   * requests no rebind.
   */
  @Bindable
  public CorrectionViewModel viewModel;

  @NonNull
  public final TextInputEditText discountInput;
  @NonNull
  public final TextInputLayout discountLayout;
  @NonNull
  public final TextInputEditText nameInput;
  @NonNull
  public final TextInputLayout nameLayout;
  @NonNull
  public final TextInputEditText priceInput;
  @NonNull
  public final TextInputLayout priceLayout;
  @NonNull
  public final TextInputEditText quantityInput;
  @NonNull
  public final TextInputLayout quantityLayout;
  @NonNull
  public final TextInputEditText reasonInput;
  @NonNull
  public final TextInputLayout reasonLayout;
  @NonNull
  public final Button saveButton;

  /**
   * Inputs come before the save button and layouts after it; callers must keep this order.
   */
  public FragmentCorrectionBinding(Object bindingComponent, View root,
      TextInputEditText nameInput,
      TextInputEditText priceInput,
      TextInputEditText quantityInput,
      TextInputEditText discountInput,
      TextInputEditText reasonInput,
      Button saveButton,
      TextInputLayout nameLayout,
      TextInputLayout priceLayout,
      TextInputLayout quantityLayout,
      TextInputLayout discountLayout,
      TextInputLayout reasonLayout) {
    // One local field slot is reserved for observing a field of the view model.
    super(bindingComponent, root, 1);
    // Each argument goes to the field of the same name. The subclass maps layout slots to these
    // parameters in a different order.
    this.nameInput = nameInput;
    this.priceInput = priceInput;
    this.quantityInput = quantityInput;
    this.discountInput = discountInput;
    this.reasonInput = reasonInput;
    this.saveButton = saveButton;
    this.nameLayout = nameLayout;
    this.priceLayout = priceLayout;
    this.quantityLayout = quantityLayout;
    this.discountLayout = discountLayout;
    this.reasonLayout = reasonLayout;
  }

  /**
   * Null is accepted. It drops the form state registration and detaches the click listeners on the
   * next binding pass.
   */
  public abstract void setViewModel(@Nullable CorrectionViewModel state);
}
