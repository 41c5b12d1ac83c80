/*
 * Declares the late-delivery confirm dialog binding: its action button, label text and item
 * variable, with setItem left to the implementation. The 0 passed to ViewDataBinding says no local
 * fields are observed, and the binding component comes last in the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import orders.bradaria.CancelableBradaRiaViewModel;

public abstract class DialogCancelableLateDeliveryBinding
  extends ViewDataBinding
{
  public static final int variableId = 0;
  @NonNull
  public final Button actionButton;
  @Bindable
  public CancelableBradaRiaViewModel item;
  @NonNull
  public final TextView label;
  
  public DialogCancelableLateDeliveryBinding(View paramView, Button paramButton, TextView paramTextView, Object paramObject)
  {
    super(paramObject, paramView, 0);
    actionButton = paramButton;
    label = paramTextView;
  }
  
  public abstract void setItem(@Nullable CancelableBradaRiaViewModel paramCancelableBradaRiaViewModel);
}
