/*
 * Declares an abstract dialog binding that holds an OK button and a bindable
 * ScannerSettingsViewModel named pickerState, which subclasses must set through setPickerState.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.injection.dialog.ScannerSettingsViewModel;

public abstract class DialogPaymentVerificationNotificationBinding extends ViewDataBinding {
    public static final int RESOURCE_INDEX = 0;

    public abstract void setPickerState(@Nullable ScannerSettingsViewModel b1);

    @NonNull
    public final Button okButton;

    @Bindable
    public ScannerSettingsViewModel pickerState;

    public DialogPaymentVerificationNotificationBinding(View v, Button b1, Object a) {
        // RESOURCE_INDEX is passed as the observed-field count, so with 0 no observable slot
        // exists.
        super(a, v, RESOURCE_INDEX);
        this.okButton = b1;
    }
}
