package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.injection.ui.BluetoothScannerImageStepViewModel;

/**
 * Binds the title and value texts of a totals row to the view model.
 */
public abstract class TotalsBinding extends ViewDataBinding {
  public static final int NO_BINDING =
      0;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @Bindable
  public BluetoothScannerImageStepViewModel mViewModel;

  public TotalsBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView valueText) {
    // One local field slot is reserved for an observable that the concrete subclass registers.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
