/*
 * Declares the binding for the payment list dialog: a RecyclerView and a text view driven by a
 * bindable ItemList. The subclass implements the setter by marking the items dirty and requesting
 * a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payment.ItemList;

/**
 * DataBinding для списка.
 */
public abstract class DialogChooseOrderPaymentBinding extends ViewDataBinding {

  /**
   * Changed only through setItems. The container LiveData inside it is what the single observed
   * slot tracks.
   */
  @Bindable
  public ItemList items;

  @NonNull
  public final TextView emptyText;
  @NonNull
  public final RecyclerView listView;

  public DialogChooseOrderPaymentBinding(Object bindingComponent, View root,
      RecyclerView listView,
      TextView emptyText) {
    // One local field slot is reserved for observing a field of the item list.
    super(bindingComponent, root, 1);
    this.listView = listView;
    this.emptyText = emptyText;
  }

  public abstract void setItems(@Nullable ItemList state);
}
