/*
 * Declares the views and the bindable model slot of the cancel-delivery dialog layout. Applying a
 * model to those views is left to a subclass through setState.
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

import app.cancel.delivery.CancelDeliveryViewModel;

public abstract class DialogOnlineOrderCancelDeliveryBinding
  extends ViewDataBinding
{
  public static final int variableId = 0;
  @NonNull
  public final EditText inputField;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final Button submitButton;
  @NonNull
  public final TextView errorView;
  @NonNull
  public final ProgressBar progressBar;
  /**
   * Holds the model last passed to setState; the subclass reads it in each binding pass and in its
   * inverse text listener.
   */
  @Bindable
  public CancelDeliveryViewModel state;
  
  public DialogOnlineOrderCancelDeliveryBinding(Object paramObject, View paramView, Button paramButton, TextView paramTextView1, EditText paramEditText, ProgressBar paramProgressBar, TextView paramTextView2)
  {
    // The third argument is how many observable objects the subclass may register; the Kotlin
    // implementation uses exactly one, at local id 0.
    super(paramObject, paramView, 1);
    submitButton = paramButton;
    titleView = paramTextView1;
    inputField = paramEditText;
    progressBar = paramProgressBar;
    errorView = paramTextView2;
  }
  
  public abstract void setState(@Nullable CancelDeliveryViewModel paramCancelDeliveryViewModel);
}
