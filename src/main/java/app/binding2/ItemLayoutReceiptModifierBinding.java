package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.nav.receipt.ReceiptModifierItemModel;

/**
 * Base binding for a receipt modifier row: supplier, name, quantity, price and VAT texts.
 */
public abstract class ItemLayoutReceiptModifierBinding extends ViewDataBinding {

    @NonNull
    public final TextView supplierText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView vatText;

    @Bindable
    public ReceiptModifierItemModel model;

    public ItemLayoutReceiptModifierBinding(Object _bindingComponent, View _root, TextView supplierText,
            TextView nameText, TextView quantityText, TextView priceText, TextView vatText) {
        // No observable fields: the row changes only when the model is set again.
        super(_bindingComponent, _root, 0);
        this.supplierText = supplierText;
        this.nameText = nameText;
        this.quantityText = quantityText;
        this.priceText = priceText;
        this.vatText = vatText;
    }
}
