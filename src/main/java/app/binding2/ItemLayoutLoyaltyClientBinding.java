/*
 * Declares the abstract binding for a loyalty-client list row. It holds the row's label text view,
 * value text view and container layout, plus the bindable listItem that a subclass reads when it
 * fills those views.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.loyalty.clients.LoyaltyClientItemModel;

public abstract class ItemLayoutLoyaltyClientBinding extends ViewDataBinding {
   @NonNull
   public final TextView labelText;
   @NonNull
   public final ConstraintLayout containerLayout;
   @NonNull
   public final TextView valueText;
   @Bindable
   public LoyaltyClientItemModel listItem;

   public ItemLayoutLoyaltyClientBinding(View root, TextView labelText, TextView valueText, ConstraintLayout containerLayout, Object bindingComponent) {
      // The local field count of 0 means no property of listItem is observed, so views change only
      // when listItem is replaced or everything is invalidated.
      super(bindingComponent, root, 0);
      this.labelText = labelText;
      this.containerLayout = containerLayout;
      this.valueText = valueText;
   }
}
