/*
 * Holds the root ConstraintLayout, four ImageViews and the bound PinViewModel of a four-dot PIN
 * row. The implementation's setItem stores the model and schedules a rebind, and that rebind
 * redraws the four dots from the model's state.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pin.PinViewModel;

public abstract class IncludeSecondPinInputBinding extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final ImageView imageOne;
   @NonNull
   public final ImageView imageTwo;
   @NonNull
   public final ImageView imageThree;
   @NonNull
   public final ImageView imageFour;
   @Bindable
   public PinViewModel item;

   public IncludeSecondPinInputBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour) {
      // The count of 1 reserves one observed-object slot. The implementation uses slot 0 for the
      // model's PinState.
      super(bindingComponent, root, 1);
      this.rootLayout = rootLayout;
      this.imageOne = imageOne;
      this.imageTwo = imageTwo;
      this.imageThree = imageThree;
      this.imageFour = imageFour;
   }

   public abstract void setItem(@Nullable PinViewModel item);
}
