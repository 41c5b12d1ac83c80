/*
 * Declares the views of a sales item row as non-null fields, plus a bindable detail view model
 * that a subclass reads when bindings run to fill those views.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dashboard.SalesItemViewModel;

public abstract class ItemLayoutSalesItemBinding extends ViewDataBinding {
   @NonNull
   public final TextView nameText;
   @NonNull
   public final TextView codeText;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final TextView priceText;
   @NonNull
   public final TextView totalText;
   @Bindable
   public SalesItemViewModel detail;

   public ItemLayoutSalesItemBinding(Object bindingComponent, View root, TextView nameText, TextView codeText, ConstraintLayout rootLayout, TextView priceText, TextView totalText) {
      // The third argument is the number of observable local field slots. Zero means no property
      // of the detail model is watched for change callbacks.
      super(bindingComponent, root, 0);
      this.nameText = nameText;
      this.codeText = codeText;
      this.rootLayout = rootLayout;
      this.priceText = priceText;
      this.totalText = totalText;
   }
}
