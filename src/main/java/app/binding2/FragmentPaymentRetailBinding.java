/*
 * Declares the view fields of the cash input screen and a bindable EvriTorViewModel, exposes that
 * model through getViewModel, and inflates the layout through DataBindingUtil. The constructor
 * maps its positional parameters onto the fields, and setViewModel is left to the concrete
 * binding. Most of the amount fields are TextInputLayouts, and the parameter names for them differ
 * from the field names they fill.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import u5.EvriTorViewModel;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.cash_input.CashInputView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract data-binding base for the cash input screen; each view field is fixed at construction
 * and the bound view model is set through setViewModel.
 */
public abstract class FragmentPaymentRetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final ImageSwitcher logoSwitcher;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextInputLayout amountLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    /**
     * A custom input view, stored like the standard widgets around it.
     */
    @NonNull
    public final CashInputView cashInput;
    @NonNull
    public final TextView totalText;
    /**
     * Unlike the layouts around it, this is the edit field itself, filled from the amountInput
     * parameter.
     */
    @NonNull
    public final TextInputEditText editTextInputCash;
    @NonNull
    public final LinearLayout keypadLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextInputLayout firstAmountLayout;
    @NonNull
    public final TextInputLayout textInputCard;
    @NonNull
    public final TextInputLayout textInputCash;
    @NonNull
    public final TextInputLayout textInputOnlineOrderPostpayment;
    @NonNull
    public final TextInputLayout textInputOnlineOrderPrepayment;
    @NonNull
    public final TextInputLayout textInputOther;
    @NonNull
    public final TextInputLayout textInputPostpayment;
    @NonNull
    public final TextInputLayout textInputPrepayment;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView counterText;
    /**
     * Public and not final; this class never assigns it, so it stays null until something stores a
     * model here.
     */
    @Bindable
    public EvriTorViewModel mViewModel;

    /**
     * Parameters are positional; the order must match the call made by the concrete binding, or
     * views land in the wrong fields.
     */
    public FragmentPaymentRetailBinding(Object _bindingComponent, View _root, LinearLayout buttonsLayout, ImageSwitcher logoSwitcher,
            ConstraintLayout rootLayout, TextInputLayout amountLayout, TextView titleText,
            Button confirmButton, Button cancelButton, CashInputView cashInput, TextView totalText,
            TextInputEditText amountInput, LinearLayout keypadLayout,
            LinearLayout contentLayout, ProgressBar progressBar,
            TextInputLayout firstAmountLayout, TextInputLayout secondAmountLayout,
            TextInputLayout thirdAmountLayout, TextInputLayout fourthAmountLayout,
            TextInputLayout firstAmount, TextInputLayout secondAmount, TextInputLayout thirdAmount,
            TextInputLayout fourthAmount, TextView hintText, TextView errorText, TextView counterText) {
        // The third argument is the count of observable fields this binding may register, here
        // two.
        super(_bindingComponent, _root, 2);
        this.buttonsLayout = buttonsLayout;
        this.logoSwitcher = logoSwitcher;
        this.rootLayout = rootLayout;
        this.amountLayout = amountLayout;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.cashInput = cashInput;
        this.totalText = totalText;
        // From here on, parameter names and field names differ: amountInput goes to
        // editTextInputCash.
        this.editTextInputCash = amountInput;
        this.keypadLayout = keypadLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.firstAmountLayout = firstAmountLayout;
        // The seven amount layouts after firstAmountLayout fill textInputCard through
        // textInputPrepayment in parameter order. For example, thirdAmountLayout becomes
        // textInputCash, and thirdAmount becomes textInputPostpayment.
        this.textInputCard = secondAmountLayout;
        this.textInputCash = thirdAmountLayout;
        this.textInputOnlineOrderPostpayment = fourthAmountLayout;
        this.textInputOnlineOrderPrepayment = firstAmount;
        this.textInputOther = secondAmount;
        this.textInputPostpayment = thirdAmount;
        this.textInputPrepayment = fourthAmount;
        this.hintText = hintText;
        this.errorText = errorText;
        this.counterText = counterText;
    }

    /**
     * A null view model is accepted; the concrete binding must cope with it when rebinding.
     */
    public abstract void setViewModel(@Nullable EvriTorViewModel viewModel);

    /**
     * Returns the field directly, so callers see whatever model was last stored, or null.
     */
    @Nullable
    public EvriTorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPaymentRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The layout resource is fixed here. With attachToRoot false, the view is not added to
        // root, which only supplies layout parameters and may be null.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_payment_retail, root, attachToRoot);
    }
}
