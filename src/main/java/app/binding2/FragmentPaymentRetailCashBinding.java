/*
 * Holds the views and the bindable payment view model of the cash payment layout, for a concrete
 * subclass that fills and updates them. Callers get an instance through inflate, which lets data
 * binding build that subclass from the layout. The constructor keeps three of the nine views it
 * receives and drops the rest.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.zalbera.payment.ZalbeRaPaymentViewModel;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.view.CashInputViewV2;

/**
 * Base binding of fragment_payment_retail_cash (the cash payment screen); FragmentPaymentRetailCashBindingImpl is the
 * concrete binding.
 */
public abstract class FragmentPaymentRetailCashBinding extends ViewDataBinding {
    @NonNull
    public final Button actionView;
    @NonNull
    public final CashInputViewV2 cashInput;
    @NonNull
    public final EditText etCashAmount;
    /**
     * Set it through the subclass's setVariable, which flags the change and requests a rebind;
     * assigning this field directly schedules nothing.
     */
    @Bindable
    public ZalbeRaPaymentViewModel viewModel;

    /**
     * The extra buttons and text views are not stored here; the subclass reads them from its own
     * bindings array.
     */
    public FragmentPaymentRetailCashBinding(Object bindingComponent, View root
        , Button actionView, Button secondButton, CashInputViewV2 cashInput, EditText amountInput
        , Button thirdButton, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText
    ) {
        // One observable slot: the amount state.
        super(bindingComponent, root, 1);
        this.actionView = actionView;
        this.cashInput = cashInput;
        this.etCashAmount = amountInput;
    }

    @NonNull
    public static FragmentPaymentRetailCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_payment_retail_cash, root, attachToRoot);
    }
}
