/*
 * Declares the views of a displacement list row: a constraint root and four text views. The
 * constructor supplies all of them, and they are final once set. The summary field holds the bound
 * list item, which the implementing class reads when its bindings run. The zero passed to the base
 * constructor means this binding tracks no observable local fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.displacement3.DisplacementListItem;

public abstract class ItemLayoutDisplacementBinding extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView valueText;
   @NonNull
   public final TextView footerText;
   @Bindable
   public DisplacementListItem summary;

   public ItemLayoutDisplacementBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView valueText, TextView footerText) {
      super(bindingComponent, root, 0);
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.footerText = footerText;
   }
}
