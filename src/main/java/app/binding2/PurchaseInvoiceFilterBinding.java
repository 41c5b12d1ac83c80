/*
 * Abstract data-binding class for a purchase-invoice filter view, holding the reset button and the
 * two date inputs given to its constructor, plus a bindable filter state that subclasses fill in
 * through setFilterState.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter.PurchaseInvoiceFilter;
import com.google.android.material.textfield.TextInputEditText;

public abstract class PurchaseInvoiceFilterBinding extends ViewDataBinding {
    public static final int RESOURCE_INDEX = 0;

    public abstract void setFilterState(@Nullable PurchaseInvoiceFilter k2);

    @NonNull
    public final Button resetButton;

    @NonNull
    public final TextInputEditText dateFromInput;

    @NonNull
    public final TextInputEditText dateToInput;

    @Bindable
    public PurchaseInvoiceFilter filterState;

    public PurchaseInvoiceFilterBinding(View v, Button b1, TextInputEditText t2, TextInputEditText t3, Object a) {
        // The third argument is ViewDataBinding's local field count, so RESOURCE_INDEX + 1 passes
        // 1 here.
        super(a, v, RESOURCE_INDEX + 1);
        this.resetButton = b1;
        this.dateFromInput = t2;
        this.dateToInput = t3;
    }
}
