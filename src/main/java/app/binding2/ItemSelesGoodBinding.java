/*
 * Abstract base for a sales report row binding. It holds the bound SalesItemModel and three text
 * views (title, subtitle and value) passed in by a subclass. The zero given to the superclass
 * means no observable fields are tracked.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.reports.sales.SalesItemModel;

public abstract class ItemSelesGoodBinding
  extends ViewDataBinding
{
  @Bindable
  public SalesItemModel item;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView valueView;
  
  public ItemSelesGoodBinding(Object paramObject, View paramView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3)
  {
    super(paramObject, paramView, 0);
    titleView = paramTextView1;
    subtitleView = paramTextView2;
    valueView = paramTextView3;
  }
}
