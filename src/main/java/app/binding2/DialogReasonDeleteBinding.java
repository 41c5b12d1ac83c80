/*
 * Declares the view fields and the bindable state for the delete-reason dialog, and leaves
 * setState to a subclass. The constructor stores two buttons, four radio buttons and their group
 * in final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orders.dialog.ReasonDeleteViewModel;

public abstract class DialogReasonDeleteBinding
  extends ViewDataBinding
{
  public static final int variableId = 0;
  @NonNull
  public final Button firstButton;
  @NonNull
  public final RadioGroup optionGroup;
  @NonNull
  public final RadioButton optionOne;
  @NonNull
  public final RadioButton optionThree;
  @NonNull
  public final RadioButton optionTwo;
  @NonNull
  public final RadioButton optionFour;
  @NonNull
  public final Button secondButton;
  @Bindable
  public ReasonDeleteViewModel state;
  
  public DialogReasonDeleteBinding(Object paramObject, View paramView, Button paramButton1, Button paramButton2, RadioButton paramRadioButton1, RadioButton paramRadioButton2, RadioButton paramRadioButton3, RadioButton paramRadioButton4, RadioGroup paramRadioGroup)
  {
    // The last argument reserves one observable slot for the subclass to register against.
    super(paramObject, paramView, 1);
    // paramButton1 and paramButton2 become the first and second buttons, and the four radio-button
    // parameters become optionOne to optionFour in order.
    firstButton = paramButton1;
    secondButton = paramButton2;
    optionOne = paramRadioButton1;
    optionTwo = paramRadioButton2;
    optionThree = paramRadioButton3;
    optionFour = paramRadioButton4;
    optionGroup = paramRadioGroup;
  }
  
  /**
   * The implementation in this package stores the model, marks it dirty and requests a rebind;
   * null is accepted.
   */
  public abstract void setState(@Nullable ReasonDeleteViewModel paramReasonDeleteViewModel);
}
