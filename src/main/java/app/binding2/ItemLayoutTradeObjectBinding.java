/*
 * Abstract binding base for a trade-object list row, with two text views and a bindable
 * TradeObjectItemModel named state. Its constructor forwards the component and root to
 * ViewDataBinding with zero observable fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import evnevex.TradeObjectItemModel;

public abstract class ItemLayoutTradeObjectBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @Bindable
  public TradeObjectItemModel state;

  public ItemLayoutTradeObjectBinding(Object _bindingComponent, View _root,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
