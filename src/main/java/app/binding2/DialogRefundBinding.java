/*
 * Abstract base for the refund dialog's data binding. It keeps the five view references that a
 * generated subclass passes up, plus the bindable RefundViewModel. Storing the model and rebinding
 * are left to that subclass's setReceiptViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundViewModel;

/** Base of the refund dialog's binding (dialog_refund): the paid receipt's details and its two actions. */
public abstract class DialogRefundBinding extends ViewDataBinding {
    @NonNull
    public final Button printButton;
    @NonNull
    public final TextView refundView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView calculationMethodView;
    @NonNull
    public final TextView receiptIdView;
    @Bindable
    public RefundViewModel viewModel;

    /**
     * The binding component comes last in this signature but is handed to super first.
     */
    public DialogRefundBinding(View root, Button printButton, TextView refundView, TextView dateView,
            TextView calculationMethodView, TextView receiptIdView, Object bindingComponent) {
        // No observable slots are reserved, so no field of the view model is watched for changes.
        super(bindingComponent, root, 0);
        this.printButton = printButton;
        this.refundView = refundView;
        this.dateView = dateView;
        this.calculationMethodView = calculationMethodView;
        this.receiptIdView = receiptIdView;
    }

    public abstract void setReceiptViewModel(@Nullable RefundViewModel viewModel);
}
