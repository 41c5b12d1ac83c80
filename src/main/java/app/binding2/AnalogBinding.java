/*
 * Binding for the analogue fragment's layout that exposes its add button and a bindable analogue
 * view model; the static inflate helper obtains an instance from DataBindingUtil, while subclasses
 * implement how the model is set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueViewModel;

public abstract class AnalogBinding extends ViewDataBinding {
   @NonNull
   public final FloatingActionButton addButton;
   @Bindable
   public AnalogueViewModel analogModel;
   public static final int dataVersion;

   static {
      dataVersion = 0;
   }

   public AnalogBinding(Object bindingComponent, View root, FloatingActionButton addButton) {
      // The constant 1 is passed to ViewDataBinding as the number of local fields it tracks for
      // change listeners.
      super(bindingComponent, root, 1);
      this.addButton = addButton;
   }

   public abstract void setAnalogModel(@Nullable AnalogueViewModel analogModel);

  @NonNull
  public static AnalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_analogue, root, attachToRoot);
  }
}
