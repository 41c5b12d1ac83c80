/*
 * Base binding for the offline refused-order error dialog. It holds cancelButton and a bindable
 * OfflineRefusedViewModel named dialogState, and a subclass supplies setDialogState.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.offlinerefused.OfflineRefusedViewModel;

public abstract class DialogOfflineRefusedOrderErrorBinding extends ViewDataBinding {
    public static final int RESOURCE_INDEX = 0;

    public abstract void setDialogState(@Nullable OfflineRefusedViewModel f3);

    @NonNull
    public final Button cancelButton;

    @Bindable
    public OfflineRefusedViewModel dialogState;

    public DialogOfflineRefusedOrderErrorBinding(View v, Button b1, Object a) {
        // RESOURCE_INDEX, zero, is passed as the observed-field count, so no field slots are
        // reserved.
        super(a, v, RESOURCE_INDEX);
        this.cancelButton = b1;
    }
}
