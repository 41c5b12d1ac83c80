/*
 * Holds a screen's message text and confirm button with the refund confirmation view model bound
 * to them; concrete subclasses implement setViewModel to attach the model.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundViewModel;

public abstract class ConfirmRefundBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button confirmButton;
    @Bindable
    public ConfirmRefundViewModel mViewModel;

    public ConfirmRefundBinding(View _root, Button confirmButton, TextView messageText,
            Object _bindingComponent) {
        // The last argument tells the data binding base class that it tracks zero local observable
        // fields.
        super(_bindingComponent, _root, 0);
        this.messageText = messageText;
        this.confirmButton = confirmButton;
    }

    public abstract void setViewModel(@Nullable ConfirmRefundViewModel viewModel);
}
