/*
 * Declares the three views and the bindable view model of a card payment row. It also offers a
 * static inflate that goes through DataBindingUtil, so the caller gets back the binding registered
 * for that layout rather than a plain view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an item row with a button and two texts, bound to one
 * PaymentCardHorecaRetailViewModel.
 */
public abstract class FragmentPaymentCardHorecaRetailBinding extends ViewDataBinding {


    @NonNull
    public final android.widget.Button actionButton;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView messageText;

    // variables		
    @Bindable
    public app.cardpayment.PaymentCardHorecaRetailViewModel viewModel;

    /**
     * Takes root first and bindingComponent last, the reverse of the order the super call uses, so
     * subclasses must pass arguments in this order; the three views are kept as given.
     */
    public FragmentPaymentCardHorecaRetailBinding(View root, android.widget.Button actionButton, android.widget.TextView titleText, android.widget.TextView messageText, Object bindingComponent) {
        // One observable local field is reserved for the subclass's registrations.
        super(bindingComponent, root, 1);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
    @NonNull
    public static FragmentPaymentCardHorecaRetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the inflated view is not added to root, which then only supplies
        // layout parameters; root may be null.
        return DataBindingUtil.inflate(inflater, com.melrinia.cashdesk.android.activity.R.layout.fragment_payment_card_horeca_retail, root, attachToRoot);
    }

    /**
     * Assigned 0 in the static block and never changed; inflate uses the layout resource directly,
     * not this field.
     */
    public static final int layoutId;
    static {
        layoutId = 0;
    }
}
