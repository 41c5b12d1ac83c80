/*
 * Abstract data-binding base that holds one label view and a bindable ReceiptViewModel; the
 * concrete subclass maps the layout's views, passes the title view here as the label, and
 * implements setViewModel to store the model and request a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.payment.ReceiptViewModel;

/**
 * Holds a single label bound to a ReceiptViewModel.
 */
public abstract class DialogReturnPaymentBinding extends ViewDataBinding {

    public static final int NONE;
    @NonNull
    public final TextView labelText;
    /**
     * Written by the subclass's setViewModel before it flags a rebind.
     */
    @Bindable
    public ReceiptViewModel mViewModel;

    static {
        NONE = 0;
    }

    public DialogReturnPaymentBinding(Object _bindingComponent, View _root, TextView labelText) {
        // No observed fields are reserved.
        super(_bindingComponent, _root, 0);
        this.labelText = labelText;
    }

    public abstract void setViewModel(@Nullable ReceiptViewModel viewModel);
}
