/*
 * Declares the Bluetooth scanner confirm dialog binding: its icon and two text views, the
 * viewModel variable and its setter. The 1 passed to ViewDataBinding is the count of observed
 * local fields, which is the slot the implementation uses to watch the view model's receipt.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bluetoothscanner.BluetoothReplaceViewModel;

public abstract class DialogBluetoothScannerConfirmBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    public BluetoothReplaceViewModel mViewModel;

    public DialogBluetoothScannerConfirmBinding(Object _bindingComponent, View _root,
            ImageView iconImage, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, 1);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable BluetoothReplaceViewModel viewModel);
}
