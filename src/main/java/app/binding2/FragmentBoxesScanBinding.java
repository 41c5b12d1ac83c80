/*
 * Declares the views and the bindable BoxScanViewModel of the box scanning screen. The subclass
 * supplies the views from its mapped array and implements setCameraState, which stores the model,
 * marks it dirty and schedules a rebind.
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

import com.getbase.floatingactionbutton.FloatingActionButton;

import app.box.scan.BoxScanViewModel;

public abstract class FragmentBoxesScanBinding extends ViewDataBinding {

    @NonNull
    public final Button captureButton;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView timerView;

    @NonNull
    public final FloatingActionButton flashButton;

    @NonNull
    public final FloatingActionButton switchButton;

    @NonNull
    public final PreviewView previewView;

    /**
     * This field is written by setCameraState. Assigning it directly sets no dirty bit and starts
     * no rebind.
     */
    @Bindable
    public BoxScanViewModel cameraState;

    public FragmentBoxesScanBinding(Object _bindingComponent, View _root, Button captureButton,
            TextView statusView, TextView timerView, FloatingActionButton flashButton,
            FloatingActionButton switchButton, PreviewView previewView) {
        // The 2 is the count of observed local fields. It matches ids 0 and 1, which the subclass
        // registers for its scanned-count and barcode LiveData.
        super(_bindingComponent, _root, 2);
        this.captureButton = captureButton;
        this.statusView = statusView;
        this.timerView = timerView;
        this.flashButton = flashButton;
        this.switchButton = switchButton;
        this.previewView = previewView;
    }

    public abstract void setCameraState(@Nullable BoxScanViewModel cameraState);

}
