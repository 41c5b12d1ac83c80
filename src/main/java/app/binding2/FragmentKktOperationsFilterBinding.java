/*
 * Abstract binding for the KKT operations filter form: a save button, nine check boxes, three text
 * fields, a text input layout, two text views and a bindable KktOperationsViewModel.
 * FragmentKktOperationsFilterBindingImpl passes the views in by position and implements setModel.
 * What each field shows is set there and not by its name: emailField holds the selected interval
 * text, nameField and phoneField the two dates, and emailLayout the interval dropdown.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.kkt.operations.KktOperationsViewModel;

public abstract class FragmentKktOperationsFilterBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final CheckBox acceptingPaymentCheckBox;

  @NonNull
  public final CheckBox allCheckBox;

  @NonNull
  public final CheckBox cashierProfileCheckBox;

  @NonNull
  public final CheckBox checkOfdConnectionCheckBox;

  @NonNull
  public final CheckBox obvimexCheckBox;

  @NonNull
  public final CheckBox resultsReconciliationCheckBox;

  @NonNull
  public final CheckBox shiftClosingCheckBox;

  @NonNull
  public final CheckBox shiftOpeningCheckBox;

  @NonNull
  public final CheckBox xReportCheckBox;

  @NonNull
  public final EditText nameField;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final EditText phoneField;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  /**
   * Set by the subclass's setModel, which then schedules a rebind.
   */
  @Bindable
  public KktOperationsViewModel mModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentKktOperationsFilterBinding(Object _bindingComponent, View _root, Button saveButton,
      CheckBox acceptingPaymentCheckBox, CheckBox allCheckBox, CheckBox cashierProfileCheckBox, CheckBox checkOfdConnectionCheckBox, CheckBox obvimexCheckBox,
      CheckBox resultsReconciliationCheckBox, CheckBox shiftClosingCheckBox, CheckBox shiftOpeningCheckBox, CheckBox xReportCheckBox, EditText nameField,
      TextInputEditText emailField, EditText phoneField, TextInputLayout emailLayout,
      TextView titleText, TextView hintText) {
    // One observable slot, which the subclass uses to watch model.dateFilter.
    super(_bindingComponent, _root, 1);
    this.saveButton = saveButton;
    this.acceptingPaymentCheckBox = acceptingPaymentCheckBox;
    this.allCheckBox = allCheckBox;
    this.cashierProfileCheckBox = cashierProfileCheckBox;
    this.checkOfdConnectionCheckBox = checkOfdConnectionCheckBox;
    this.obvimexCheckBox = obvimexCheckBox;
    this.resultsReconciliationCheckBox = resultsReconciliationCheckBox;
    this.shiftClosingCheckBox = shiftClosingCheckBox;
    this.shiftOpeningCheckBox = shiftOpeningCheckBox;
    this.xReportCheckBox = xReportCheckBox;
    this.nameField = nameField;
    this.emailField = emailField;
    this.phoneField = phoneField;
    this.emailLayout = emailLayout;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setModel(@Nullable KktOperationsViewModel model);
}
