/*
 * Declares the abstract binding for the scanner-connection layout. It holds a bindable
 * ScannerConnectionViewModel and passes the caller's local observable field count on to
 * ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.scanner.ui.ScannerConnectionViewModel;

public abstract class FragmentScannerConnectionBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  @Bindable
  public ScannerConnectionViewModel viewModel;

  public FragmentScannerConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
