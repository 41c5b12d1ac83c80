/*
 * Declares the data-binding contract for the supply document creation dialog. It holds a bindable
 * state view model and seven views that DialogSupplyDocumentCreationBindingImpl passes in from its
 * binding array. That subclass pushes view-state values into these views and wires their listeners
 * after setState is called.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.receipts2.SupplyDocumentCreationViewModel;

public abstract class DialogSupplyDocumentCreationBinding
  extends ViewDataBinding
{
  public static final int variableId = 0;
  @NonNull
  public final TextInputEditText emailInput;
  @NonNull
  public final TextInputLayout emailLayout;
  @NonNull
  public final EditText nameInput;
  @NonNull
  public final EditText noteInput;
  @NonNull
  public final TextInputEditText phoneInput;
  @Bindable
  public SupplyDocumentCreationViewModel state;
  @NonNull
  public final Button saveButton;
  @NonNull
  public final TextView titleView;
  
  /**
   * Parameters arrive in view order, not field order: the Impl passes slot 7 as the title, slot 6
   * as the button, then slots 3, 2, 1, 5 and finally slot 4 as emailLayout.
   */
  public DialogSupplyDocumentCreationBinding(Object paramObject, View paramView, TextView paramTextView, Button paramButton, EditText paramEditText1, TextInputEditText paramTextInputEditText1, TextInputEditText paramTextInputEditText2, EditText paramEditText2, TextInputLayout paramTextInputLayout)
  {
    // One observable slot, which the Impl uses as local field 0 for the view state.
    super(paramObject, paramView, 1);
    titleView = paramTextView;
    saveButton = paramButton;
    nameInput = paramEditText1;
    emailInput = paramTextInputEditText1;
    phoneInput = paramTextInputEditText2;
    noteInput = paramEditText2;
    emailLayout = paramTextInputLayout;
  }
  
  public abstract void setState(@Nullable SupplyDocumentCreationViewModel paramSupplyDocumentCreationViewModel);
}
