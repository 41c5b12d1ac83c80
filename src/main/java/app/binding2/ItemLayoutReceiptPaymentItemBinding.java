/*
 * Declares the binding for a receipt payment row. It holds two text views, fixed at construction,
 * and a bindable detail model that the concrete subclass reads when it rebinds. It reserves zero
 * observable local fields in ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.nav.receipt.ReceiptPaymentItemModel;

public abstract class ItemLayoutReceiptPaymentItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @Bindable
    public ReceiptPaymentItemModel detail;

    public ItemLayoutReceiptPaymentItemBinding(Object _bindingComponent, View _root,
            TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
