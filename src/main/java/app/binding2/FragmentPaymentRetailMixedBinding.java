/*
 * Declares the abstract data-binding base for the mixed cash and cashless payment screen. It
 * exposes eight non-null view references and a bindable model. A generated subclass fills these
 * fields and keeps them in sync.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.draveren.DraveRenViewModel;

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.view.CashInputViewV2;

public abstract class FragmentPaymentRetailMixedBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final CashInputViewV2 cashInput;
    @NonNull
    public final EditText etCashAmount;
    @NonNull
    public final EditText etCashlessAmount;
    @NonNull
    public final Button clearButton;
    @NonNull
    public final TextView totalView;
    @NonNull
    public final TextView taxView;
    @NonNull
    public final TextView changeView;
    /**
     * Bindable view model; the subclass assigns it in setVariable and reads it on every rebind,
     * and it is null until then.
     */
    @Bindable
    public DraveRenViewModel model;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentPaymentRetailMixedBinding(Object _bindingComponent, View _root
        , Button saveButton, CashInputViewV2 cashInput, EditText amountInput, EditText quantityInput
        , Button clearButton, TextView totalView, TextView taxView, TextView changeView
    ) {
        // The 1 tells ViewDataBinding to reserve one observable slot, which the subclass uses as
        // slot 0 for the model's payment state.
        super(_bindingComponent, _root, 1);
        this.saveButton = saveButton;
        this.cashInput = cashInput;
        // The amountInput parameter lands in etCashAmount and quantityInput in etCashlessAmount,
        // so callers must pass views in constructor order.
        this.etCashAmount = amountInput;
        this.etCashlessAmount = quantityInput;
        this.clearButton = clearButton;
        this.totalView = totalView;
        this.taxView = taxView;
        this.changeView = changeView;
    }
}
