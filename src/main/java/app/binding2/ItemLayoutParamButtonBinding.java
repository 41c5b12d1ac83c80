/*
 * Declares the binding for a parameter row with one action Button and a bindable ButtonParamItem.
 * The constructor stores the button and registers no observed fields.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.params.ButtonParamItem;

public abstract class ItemLayoutParamButtonBinding extends ViewDataBinding {
   @NonNull
   public final Button actionButton;
   @Bindable
   public ButtonParamItem viewModel;

   /**
    * The root view and the button come from the caller, and the button is kept in a final public
    * field.
    */
   public ItemLayoutParamButtonBinding(Object bindingComponent, View root, Button actionButton) {
      super(bindingComponent, root, 0);
      this.actionButton = actionButton;
   }
}
