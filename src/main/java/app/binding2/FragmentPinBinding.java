/*
 * Binds a PIN screen made of ten buttons, a logo, title, subtitle and footer texts, a content
 * layout and two nested include bindings. The constructor stores each of these as a final field. A
 * PinViewModel is attached through setItem, which a concrete subclass must implement so the bound
 * views follow it.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pin.PinViewModel;

public abstract class FragmentPinBinding extends ViewDataBinding {
   @NonNull
   public final Button firstButton;
   @NonNull
   public final Button secondButton;
   @NonNull
   public final Button thirdButton;
   @NonNull
   public final Button fourthButton;
   @NonNull
   public final Button fifthButton;
   @NonNull
   public final Button sixthButton;
   @NonNull
   public final Button seventhButton;
   @NonNull
   public final Button eighthButton;
   @NonNull
   public final Button ninthButton;
   @NonNull
   public final Button tenthButton;
   @NonNull
   public final ImageView logoImage;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;
   /**
    * This is a nested binding for an included layout rather than a plain view, so its own views
    * are reached through it.
    */
   @NonNull
   public final IncludeFirstPinInputBinding toolbarInclude;
   @NonNull
   public final TextView footerText;
   /**
    * This is the same IncludeSecondPinInputBinding type used elsewhere. It receives the PinViewModel from this
    * binding.
    */
   @NonNull
   public final IncludeSecondPinInputBinding gridInclude;
   @NonNull
   public final LinearLayout contentLayout;
   @Bindable
   public PinViewModel item;
   /**
    * It is assigned in the static initializer instead of inline, so Java does not treat it as a
    * compile-time constant, but every reader still sees zero.
    */
   public static final int dataVersion;

   static {
      dataVersion = 0;
   }

   public FragmentPinBinding(Object bindingComponent, View root, Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, Button fifthButton, Button sixthButton, Button seventhButton, Button eighthButton, Button ninthButton, Button tenthButton, ImageView logoImage, TextView titleText, TextView subtitleText, IncludeFirstPinInputBinding toolbarInclude, TextView footerText, IncludeSecondPinInputBinding gridInclude, LinearLayout contentLayout) {
      // Three observable local fields are reserved, which is the largest count among the bindings
      // in this package.
      super(bindingComponent, root, 3);
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.thirdButton = thirdButton;
      this.fourthButton = fourthButton;
      this.fifthButton = fifthButton;
      this.sixthButton = sixthButton;
      this.seventhButton = seventhButton;
      this.eighthButton = eighthButton;
      this.ninthButton = ninthButton;
      this.tenthButton = tenthButton;
      this.logoImage = logoImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.toolbarInclude = toolbarInclude;
      this.footerText = footerText;
      this.gridInclude = gridInclude;
      this.contentLayout = contentLayout;
   }

   /**
    * Because the method is abstract and the parameter is nullable, each concrete subclass has to
    * supply the body and accept null.
    */
   public abstract void setItem(@Nullable PinViewModel item);
}
