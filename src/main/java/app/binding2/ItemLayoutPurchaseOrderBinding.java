/*
 * Abstract data-binding holder for the purchase order layout. It keeps final references to the
 * root ConstraintLayout and four text views, plus a bindable viewModel whose values a subclass
 * writes into those views. The constructor passes a local field count of 0 to the superclass, so
 * no observable field inside the model is tracked.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.nav.PurchaseOrderItemModel;

public abstract class ItemLayoutPurchaseOrderBinding extends ViewDataBinding {
   @NonNull
   public final TextView footerText;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView valueText;
   @Bindable
   public PurchaseOrderItemModel viewModel;

   public ItemLayoutPurchaseOrderBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView valueText, TextView footerText) {
      super(bindingComponent, root, 0);
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.footerText = footerText;
   }
}
