package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;

import app.nomenclature.scan.CalretecScanViewModel;

/**
 * Binding for a camera scan panel with preview, status and hint text, plus camera and gallery
 * buttons.
 */
public abstract class CameraPanelBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final FloatingActionButton cameraButton;

  @NonNull
  public final FloatingActionButton galleryButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final PreviewView previewView;

  @Bindable
  public CalretecScanViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public CameraPanelBinding(Object _bindingComponent, View _root,
      FloatingActionButton cameraButton, FloatingActionButton galleryButton, TextView statusText,
      TextView hintText, PreviewView previewView) {
    // One local observable slot is reserved for an observable reached through the scan view model.
    super(_bindingComponent, _root, 1);
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
    this.statusText = statusText;
    this.hintText = hintText;
    this.previewView = previewView;
  }

  /**
   * Nullable; passing null must not crash the subclass bindings.
   */
  public abstract void setViewModel(@Nullable CalretecScanViewModel viewModel);
}
