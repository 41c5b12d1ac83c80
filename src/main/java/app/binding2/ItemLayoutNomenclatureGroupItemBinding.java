/*
 * Declares the base binding for a nomenclature group row. It holds non-null references to the icon
 * and title views, plus a bindable view model field that the subclass fills and reads when
 * binding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.calretec.callbacks.NomenclatureItemViewModel;

public abstract class ItemLayoutNomenclatureGroupItemBinding extends ViewDataBinding {
   @NonNull
   public final ImageView iconImage;
   @NonNull
   public final TextView titleText;
   @Bindable
   public NomenclatureItemViewModel viewModel;

   public ItemLayoutNomenclatureGroupItemBinding(View root, ImageView iconImage, TextView titleText, Object bindingComponent) {
      // The 1 is the number of observable slots. The subclass registers its view model at slot 0.
      super(bindingComponent, root, 1);
      this.titleText = titleText;
      this.iconImage = iconImage;
   }
}
