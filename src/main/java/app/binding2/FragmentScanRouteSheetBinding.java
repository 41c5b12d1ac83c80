/*
 * Declares the abstract binding for the route-sheet scan layout. It holds the two getbase buttons,
 * the progress bar and the preview view as final fields, plus a bindable ScanLorreRenViewModel.
 * The constructor reserves one local observable slot, which FragmentScanRouteSheetBindingImpl
 * fills with the view model's loading flag, and setViewModel is implemented there as well.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;

import app.lorreren.scan.ScanLorreRenViewModel;

public abstract class FragmentScanRouteSheetBinding extends ViewDataBinding {
   @NonNull
   public final FloatingActionButton captureButton;
   @NonNull
   public final FloatingActionButton switchButton;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final PreviewView previewView;
   @Bindable
   public ScanLorreRenViewModel viewModel;
   public static final int dataVersion;

   static {
      dataVersion = 0;
   }

   public FragmentScanRouteSheetBinding(Object bindingComponent, View root, FloatingActionButton captureButton, FloatingActionButton switchButton, ProgressBar progressBar, PreviewView previewView) {
      // The count of 1 gives a single local field, index 0, which the subclass registers for the
      // loading ObservableBoolean.
      super(bindingComponent, root, 1);
      this.captureButton = captureButton;
      this.switchButton = switchButton;
      this.progressBar = progressBar;
      this.previewView = previewView;
   }

   public abstract void setViewModel(@Nullable ScanLorreRenViewModel viewModel);
}
