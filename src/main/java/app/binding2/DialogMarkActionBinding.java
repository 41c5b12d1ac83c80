/*
 * Declares the three views and the bindable MarkOrderItemViewModel slot that a dialog binding
 * exposes. It leaves setModel to DialogMarkActionBindingImpl, which stores the model and schedules
 * a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.markorder.MarkOrderItemViewModel;

public abstract class DialogMarkActionBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final Button okButton;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView titleView;

    @Bindable
    public MarkOrderItemViewModel model;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogMarkActionBinding(View _root, Button okButton, TextView titleView, TextView messageView, Object _bindingComponent) {
        // The third argument reserves one observed-field slot. The subclass fills that slot with
        // the model's prompt through updateRegistration(0, …).
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.messageView = messageView;
        this.okButton = okButton;
    }

    public abstract void setModel(@Nullable MarkOrderItemViewModel model);
}
