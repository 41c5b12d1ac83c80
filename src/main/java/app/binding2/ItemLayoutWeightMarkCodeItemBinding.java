/*
 * Abstract binding base for a weight mark-code row, with an icon, title, subtitle and badge text
 * plus a bindable MarkCodeItem named header.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orders.edit.MarkCodeItem;

public abstract class ItemLayoutWeightMarkCodeItemBinding extends ViewDataBinding {
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView badgeText;
   @Bindable
   public MarkCodeItem header;

   /**
    * The root comes first and the binding component last. Views are taken as icon, title, subtitle
    * and badge, and zero observable fields are passed to ViewDataBinding.
    */
   public ItemLayoutWeightMarkCodeItemBinding(View root, ImageView iconView, TextView titleText, TextView subtitleText, TextView badgeText, Object bindingComponent) {
      super(bindingComponent, root, 0);
      this.iconView = iconView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.badgeText = badgeText;
   }
}
