/*
 * Declares the delete-nomenclature dialog binding: an action button and a label, both required at
 * construction. It also holds a BooleanEventViewModel item, which a subclass stores via setItem
 * and turns into click listeners.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.nomenclature3.BooleanEventViewModel;

public abstract class DialogDeleteNomenclatureBinding
  extends ViewDataBinding
{
  public static final int variableId = 0;
  @NonNull
  public final Button actionButton;
  @Bindable
  public BooleanEventViewModel item;
  @NonNull
  public final TextView label;
  
  public DialogDeleteNomenclatureBinding(View paramView, Button paramButton, TextView paramTextView, Object paramObject)
  {
    // The 0 tells the base binding there are no observable local fields to track.
    super(paramObject, paramView, 0);
    actionButton = paramButton;
    label = paramTextView;
  }
  
  public abstract void setItem(@Nullable BooleanEventViewModel paramBooleanEventViewModel);
}
