/*
 * Abstract binding base that holds the layout's single TextView and the bindable payment-method
 * entry, and passes 0 as its count of observed local fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.evritor.PaymentMethodItemViewModel;

public abstract class ItemLayoutPaymentMethodBinding extends ViewDataBinding {
    @NonNull
    public final TextView text;
    @Bindable
    public PaymentMethodItemViewModel entry;

    public ItemLayoutPaymentMethodBinding(Object _bindingComponent, View _root,
            TextView text) {
        super(_bindingComponent, _root, 0);
        this.text = text;
    }
}
