/*
 * Abstract binding base that holds a container, title and subtitle TextViews, and the bindable
 * PurchaseInvoiceItemModel. It reserves one observed local field, which the implementation uses
 * for the model's state.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.PurchaseInvoiceItemModel;

public abstract class ItemLayoutPurchaseInvoiceItemSelectedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Written by setVariable in the implementation, which then marks bit 2 and requests a rebind.
   */
  @Bindable
  public PurchaseInvoiceItemModel model;

  public ItemLayoutPurchaseInvoiceItemSelectedBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
