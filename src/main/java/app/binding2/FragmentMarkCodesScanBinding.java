/*
 * Declares typed references to the mark-code scan screen's views, plus the bindable
 * MarkCodesScanViewModel. The views are a retry button, title, description, hint and status texts,
 * a capture floating action button and the camera PreviewView. A subclass receives the views
 * through the constructor and implements setViewModel to store the model and schedule a rebind.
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

import app.zenvitro.MarkCodesScanViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentMarkCodesScanBinding extends ViewDataBinding
{
    public static final int bindingVersion;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final FloatingActionButton captureButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final PreviewView previewView;
    @Bindable
    public MarkCodesScanViewModel viewModel;
    
    static {
        bindingVersion = 0;
    }

    public FragmentMarkCodesScanBinding(final Object dataBindingComponent, final View root, final Button retryButton, final TextView titleText, final TextView descriptionText, final FloatingActionButton captureButton, final TextView hintText, final TextView statusText, final PreviewView previewView) {
        // The 3 is the number of observed slots. The implementation registers slots 0 to 2 and
        // handles the same indices in onFieldChange.
        super(dataBindingComponent, root, 3);
        this.retryButton = retryButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.captureButton = captureButton;
        this.hintText = hintText;
        this.statusText = statusText;
        this.previewView = previewView;
    }
    
    public abstract void setViewModel(@Nullable MarkCodesScanViewModel viewModel);
}
