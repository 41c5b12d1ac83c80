/*
 * Declares the views of the delete-by-scan screen and the bindable ElteTecScanDeleteViewModel. The
 * views are a cancel button, title and hint texts, a floating action button and the camera
 * preview. The implementation supplies the located views through the constructor and implements
 * setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.mark.scandelete.ElteTecScanDeleteViewModel;

import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentMarkCodesScanDeleteBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAG = 0;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final PreviewView preview;

  @Bindable
  public ElteTecScanDeleteViewModel viewModel;

  public FragmentMarkCodesScanDeleteBinding(Object _bindingComponent, View _root, Button cancelButton,
      TextView titleText, TextView hintText, FloatingActionButton fab, PreviewView preview) {
    // The 2 is the number of observed slots: item info in slot 0 and status in slot 1.
    super(_bindingComponent, _root, 2);
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.hintText = hintText;
    this.fab = fab;
    this.preview = preview;
  }

  public abstract void setViewModel(@Nullable ElteTecScanDeleteViewModel viewModel);

}
