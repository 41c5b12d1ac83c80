/*
 * Declares the abstract binding for the order info dialog: it holds the bound
 * ValvotraStatusViewModel in item, leaves setItem to the implementation, and adds an inflate
 * helper that resolves the layout through DataBindingUtil.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.valvotra.info.ValvotraStatusViewModel;

public abstract class DialogValvotraOrderInfoBinding
  extends ViewDataBinding
{
  public static final int variableId = 0;
  @Bindable
  public ValvotraStatusViewModel item;
  
  public abstract void setItem(@Nullable ValvotraStatusViewModel paramValvotraStatusViewModel);
  
  public DialogValvotraOrderInfoBinding(Object paramObject, View paramView, int paramInt)
  {
    // paramInt is the number of observed-object slots; the implementation passes 1.
    super(paramObject, paramView, paramInt);
  }

  public static DialogValvotraOrderInfoBinding inflate(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot)
  {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.melrinia.cashdesk.android.activity.R.layout.dialog_valvotra_order_info, root, attachToRoot);
  }
}
