/*
 * Declares the binding for a parameter header row with one title TextView and a bindable
 * BaseParamItem named title. The constructor stores the text view and registers no observed
 * fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.params.BaseParamItem;

public abstract class ItemLayoutParamHeaderBinding extends ViewDataBinding {
   @NonNull
   public final TextView titleText;
   /**
    * Holds the whole parameter item, not a string. The implementation shows the name of its param.
    */
   @Bindable
   public BaseParamItem title;

   public ItemLayoutParamHeaderBinding(Object bindingComponent, View root, TextView titleText) {
      super(bindingComponent, root, 0);
      this.titleText = titleText;
   }
}
