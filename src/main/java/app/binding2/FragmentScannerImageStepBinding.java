/*
 * Declares the abstract binding for the scanner image-step layout. It holds two TextViews as final
 * fields and a bindable BluetoothScannerImageStepViewModel. A static inflate builds the binding
 * through DataBindingUtil from R.layout.fragment_scanner_image_step. The constructor reserves one
 * local observable slot, which the subclass uses for the view model's ui state.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.injection.ui.BluetoothScannerImageStepViewModel;

import com.melrinia.cashdesk.android.activity.R;

public abstract class FragmentScannerImageStepBinding extends ViewDataBinding {
  public static final int NO_BINDING =
      0;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @Bindable
  public BluetoothScannerImageStepViewModel mViewModel;

  public FragmentScannerImageStepBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public static FragmentScannerImageStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil returns the binding class generated for this layout, and attachToRoot
    // decides whether the inflated view is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_scanner_image_step, root, attachToRoot);
  }
}
