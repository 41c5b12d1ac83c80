/*
 * Abstract data binding that keeps a button, a label and a bindable view model field, and leaves
 * writing viewModel to subclasses.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.zalbera.payment.CashWithoutChangeEvriTorViewModel;

/**
 * Base binding for a button with a label. One observable slot is reserved for the payment view
 * model.
 */
public abstract class FragmentWithoutChangePaymentRetalCashBinding extends ViewDataBinding
{
    public static final int LAYOUT_VERSION;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView labelView;
    @Bindable
    public CashWithoutChangeEvriTorViewModel viewModel;
    
    static {
        LAYOUT_VERSION = 0;
    }
    
    public FragmentWithoutChangePaymentRetalCashBinding(final View view, final Button actionButton, final TextView labelView, final Object bindingComponent) {
        // The super call takes the binding component first and the root view second, the reverse
        // of this constructor's parameter order.
        super(bindingComponent, view, 1);
        this.actionButton = actionButton;
        this.labelView = labelView;
    }
}
