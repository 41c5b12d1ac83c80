/*
 * Declares the typed binding for a camera scan panel, with fields for the two floating buttons,
 * the two text views and the camera preview. Each view is passed in once by a subclass constructor
 * and never reassigned. The view model sits in a bindable field that getViewModel returns as is,
 * while storing it and rebinding are left to the subclass's setViewModel. Instances come from the
 * static inflate method, which DataBindingUtil resolves to the concrete subclass for the scan
 * layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;

import app.nomenclature.scan.CalretecScanViewModel;
import com.melrinia.cashdesk.android.activity.R;

/**
 * Binding for a camera scan panel with preview, status and hint text, plus camera and flashlight
 * buttons.
 */
public abstract class FragmentCalretecScanBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final FloatingActionButton cameraButton;

  @NonNull
  public final FloatingActionButton flashlightButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final PreviewView scanPreviewView;

  @Bindable
  public CalretecScanViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentCalretecScanBinding(Object _bindingComponent, View _root,
      FloatingActionButton cameraButton, FloatingActionButton flashlightButton, TextView statusText,
      TextView hintText, PreviewView scanPreviewView) {
    // The count of 1 reserves a single observable slot in the base binding, which a subclass can
    // register the view model's observable data under.
    super(_bindingComponent, _root, 1);
    this.cameraButton = cameraButton;
    this.flashlightButton = flashlightButton;
    this.statusText = statusText;
    this.hintText = hintText;
    this.scanPreviewView = scanPreviewView;
  }

  public abstract void setViewModel(@Nullable CalretecScanViewModel viewModel);

  @Nullable
  public CalretecScanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCalretecScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_calretec_scan, root, attachToRoot);
  }
}
