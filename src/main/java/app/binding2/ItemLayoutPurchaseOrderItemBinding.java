/*
 * Abstract data-binding holder for the purchase order item editor layout: two buttons, an EditText
 * with its TextInputLayout, hint and error text views, the root layout and a bindable form model.
 * Passing 1 to the superclass reserves one observed local field, which the implementation uses to
 * watch the form's view state.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import purchaseorderitem.PurchaseOrderItemItemModel;

public abstract class ItemLayoutPurchaseOrderItemBinding extends ViewDataBinding {
   @NonNull
   public final Button cancelButton;
   @NonNull
   public final Button saveButton;
   @NonNull
   public final EditText inputField;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final TextView hintText;
   @NonNull
   public final TextInputLayout inputLayout;
   @NonNull
   public final TextView errorText;
   @Bindable
   public PurchaseOrderItemItemModel form;

   /**
    * Views are stored in the order received, so a subclass must pass them in exactly this order.
    */
   public ItemLayoutPurchaseOrderItemBinding(Object bindingComponent, View root, Button cancelButton, Button saveButton, EditText inputField, ConstraintLayout rootLayout, TextView hintText, TextInputLayout inputLayout, TextView errorText) {
      super(bindingComponent, root, 1);
      this.cancelButton = cancelButton;
      this.saveButton = saveButton;
      this.inputField = inputField;
      this.rootLayout = rootLayout;
      this.hintText = hintText;
      this.inputLayout = inputLayout;
      this.errorText = errorText;
   }
}
