/*
 * Abstract data-binding class for a layout with an action button and a title text view. It holds
 * the receipt-type model that a subclass binds through setModel and applies to those views.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import melvotix.ReceiptTypeViewModel;

public abstract class DialogFiscalizeReceiptBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleView;
    @Bindable
    public ReceiptTypeViewModel mModel;

    public static final int DEFAULT_FLAG = 0;

    public abstract void setModel(@Nullable ReceiptTypeViewModel var1);

    public DialogFiscalizeReceiptBinding(View root, Button actionButton, TextView titleView, Object component) {
        // Zero local observable fields, so no field of the model is watched and updates reach the
        // views only through setModel or invalidateAll.
        super(component, root, 0);
        this.titleView = titleView;
        this.actionButton = actionButton;
    }
}
