/*
 * Holds typed references to the views of the loyalty scan layout, plus the ScanLoyaltyViewModel
 * those views bind to, for a concrete data-binding subclass to fill in. Callers get an instance
 * through inflate, then hand the model to setStatus so the layout's binding expressions can read
 * it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import scan.loyalty.ScanLoyaltyViewModel;

public abstract class ScannerBinding extends ViewDataBinding {

  @androidx.databinding.Bindable
  public ScanLoyaltyViewModel status;

  @NonNull
  public final Button confirmButton;
  @NonNull
  public final TextInputEditText codeInput;
  @NonNull
  public final TextInputLayout codeLayout;
  @NonNull
  public final FloatingActionButton fab;
  @NonNull
  public final PreviewView cameraPreview;
  @NonNull
  public final ProgressBar progressBar;

  public ScannerBinding(Object bindingComponent, View root,
      Button confirmButton,
      FloatingActionButton fab,
      TextInputEditText codeInput,
      TextInputLayout codeLayout,
      ProgressBar progressBar,
      PreviewView cameraPreview) {
    // The 2 tells ViewDataBinding how many local field observers to reserve for tracking
    // observable values used by the layout.
    super(bindingComponent, root, 2);
    this.confirmButton = confirmButton;
    this.fab = fab;
    this.codeInput = codeInput;
    this.codeLayout = codeLayout;
    this.progressBar = progressBar;
    this.cameraPreview = cameraPreview;
  }

  /**
   * Concrete subclasses supply the body; the annotation allows null.
   */
  public abstract void setStatus(@Nullable ScanLoyaltyViewModel state);

  public static ScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil returns the concrete subclass generated for this layout id; when
    // attachToRoot is false, root only supplies layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_scan, root, attachToRoot);
  }
}
