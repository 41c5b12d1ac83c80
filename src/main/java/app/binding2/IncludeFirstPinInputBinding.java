/*
 * Declares the binding for a four-dot PIN entry row: a root constraint layout and four image views
 * held as final fields, plus a bindable PinViewModel. The subclass must implement setModel so that
 * it stores the model and schedules a rebind.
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

public abstract class IncludeFirstPinInputBinding extends ViewDataBinding {
   @NonNull
   public final ImageView firstImage;
   @NonNull
   public final ImageView fourthImage;
   @Bindable
   public PinViewModel model;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final ImageView secondImage;
   @NonNull
   public final ImageView thirdImage;

   public IncludeFirstPinInputBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage) {
      // Passes 1 to the base as the number of observed local fields; that single slot is later
      // filled with the model's pinState.
      super(bindingComponent, root, 1);
      this.rootLayout = rootLayout;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.thirdImage = thirdImage;
      this.fourthImage = fourthImage;
   }

   public abstract void setModel(@Nullable PinViewModel model);
}
