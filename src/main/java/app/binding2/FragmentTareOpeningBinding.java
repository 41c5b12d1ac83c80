/*
 * Declares the data binding base for a screen with three clickable RelativeLayout rows and a
 * bindable TareOpeningViewModel; the generated implementation assigns the model and attaches the
 * click listeners.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.tareopening.TareOpeningViewModel;

public abstract class FragmentTareOpeningBinding extends ViewDataBinding {
   public static final int LAYOUT_ID;
   @NonNull
   public final RelativeLayout bottomLayout;
   @Bindable
   public TareOpeningViewModel model;
   @NonNull
   public final RelativeLayout middleLayout;
   @NonNull
   public final RelativeLayout topLayout;

   static {
      LAYOUT_ID = 0;
   }

   public FragmentTareOpeningBinding(Object bindingComponent, View root, RelativeLayout topLayout, RelativeLayout middleLayout, RelativeLayout bottomLayout) {
      // Zero local observer slots are reserved, because the implementation registers no observable
      // fields and its onFieldChange returns false.
      super(bindingComponent, root, 0);
      this.topLayout = topLayout;
      this.middleLayout = middleLayout;
      this.bottomLayout = bottomLayout;
   }

   public abstract void setModel(@Nullable TareOpeningViewModel model);
}
