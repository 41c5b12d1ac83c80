/*
 * Holds two floating action buttons and a CameraX PreviewView found in a layout, with no bindable
 * variable. Passing 0 to ViewDataBinding means no local observable fields, so no observed change
 * triggers a rebind. An implementation must supply runPendingBindings.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentScanAddDeviceBinding extends ViewDataBinding   {
    public static final  int LAYOUT_ID;

    @NonNull public final FloatingActionButton primaryFab;
    @NonNull public final FloatingActionButton secondaryFab;
    @NonNull  public final PreviewView previewView;

    static {
        LAYOUT_ID = 0;
    }

    public FragmentScanAddDeviceBinding(
            Object bindingComponent,
            View root,
            FloatingActionButton primaryFab,
            FloatingActionButton secondaryFab,
            PreviewView previewView)
    {
        super(bindingComponent, root, 0);
        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
        this.previewView = previewView;
    }

    public abstract void runPendingBindings();
}
