/*
 * Declares the base binding for the Bluetooth scanner screen. The constructor stores the icon,
 * input layout and progress bar that a subclass hands in. The viewModel field is left for a
 * subclass to assign.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.scanner.bluetooth.BluetoothScannerViewModel;

/**
 * Holds an icon, an input field and a progress bar for a BluetoothScannerViewModel, with two
 * observable slots.
 */
public abstract class FragmentBluetoothScannerBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * This class declares no setter, so a subclass assigns viewModel directly, for example from
     * setVariable, and must request a rebind itself.
     */
    @Bindable
    public BluetoothScannerViewModel viewModel;

    static {
        // DEFAULT_STATE is always 0.
        DEFAULT_STATE = 0;
    }

    public FragmentBluetoothScannerBinding(Object _bindingComponent, View _root, ImageView iconView,
                               TextInputLayout inputLayout, ProgressBar progressBar) {
        super(_bindingComponent, _root, 2);
        this.iconView = iconView;
        this.inputLayout = inputLayout;
        this.progressBar = progressBar;
    }
}
