/*
 * Holds a preview view and two floating buttons from the multi-scan layout so that screen code can
 * drive them directly. The concrete binding maps them by view id and changes nothing during
 * binding passes, so all camera and button behaviour stays with the caller.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

import com.getbase.floatingactionbutton.FloatingActionButton;

/**
 * Binding for a camera preview with capture and switch buttons; it declares no bindable variable.
 */
public abstract class FragmentMultiScanBarcodeBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final FloatingActionButton captureButton;

  @NonNull
  public final FloatingActionButton switchButton;

  @NonNull
  public final PreviewView previewView;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The arguments come as capture, switch, then preview; the concrete binding passes mapped slots
   * 2, 3 and 1 in that order.
   */
  public FragmentMultiScanBarcodeBinding(Object _bindingComponent, View _root,
      FloatingActionButton captureButton, FloatingActionButton switchButton,
      PreviewView previewView) {
    // No local observable fields, so the views only change on explicit refresh.
    super(_bindingComponent, _root, 0);
    this.captureButton = captureButton;
    this.switchButton = switchButton;
    this.previewView = previewView;
  }

  /**
   * The shown concrete binding implements this as an empty method.
   */
  public abstract void refresh();

  @NonNull
  public static FragmentMultiScanBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout resource selects which concrete binding DataBindingUtil returns.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_multi_scan_barcode, root, attachToRoot);
  }
}
