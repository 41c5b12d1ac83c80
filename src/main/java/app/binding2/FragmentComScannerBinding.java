/*
 * Declares the typed binding for a scanner connection form with a title, an action button, a text
 * input layout and a progress bar. It also holds a bindable view model field that the abstract
 * setViewConfig is left to store and rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.scanner.ComScannerViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentComScannerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentComScannerBinding(
        View view,
        Button actionButton,
        ProgressBar progressBar,
        TextView titleText,
        TextInputLayout inputLayout,
        Object bindingComponent
    ) {
        // The constructor takes the views in a different order from the field declarations, so
        // subclasses must pass them by position as listed in the parameters. The 1 reserves one
        // observable slot in the base binding.
        super(bindingComponent, view, 1);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.inputLayout = inputLayout;
        this.progressBar = progressBar;
    }

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ProgressBar progressBar;

    public abstract void setViewConfig(@Nullable ComScannerViewModel viewConfig);

    @Bindable
    public ComScannerViewModel viewConfig;
}
