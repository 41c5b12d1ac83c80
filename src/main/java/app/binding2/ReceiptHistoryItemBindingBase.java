/*
 * Holds the title, date and amount text views of a receipt history row, plus a bindable
 * ReceiptHistoryItemModel. The views are passed in by the caller and kept as final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.nav.receipt.ReceiptHistoryItemModel;

public abstract class ReceiptHistoryItemBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView amountText;

    @Bindable
    public ReceiptHistoryItemModel item;

    public ReceiptHistoryItemBindingBase(Object bindingComponent, View view, TextView titleText,
                                         TextView dateText, TextView amountText) {
        // Zero is passed as the observable local field count, so ViewDataBinding tracks none for
        // this row.
        super(bindingComponent, view, 0);
        this.titleText = titleText;
        this.dateText = dateText;
        this.amountText = amountText;
    }
}
