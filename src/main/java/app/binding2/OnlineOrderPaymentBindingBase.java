package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import onlineorder.nav.OnlineOrderPaymentItemViewModel;

/**
 * Views of one online order payment row (item_layout_online_order_payment_item), filled by
 * OnlineOrderPaymentBinding. The binding component comes last.
 */
public abstract class OnlineOrderPaymentBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView refundView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView paymentMethodView;
    @NonNull
    public final TextView totalView;

    @Bindable
    public OnlineOrderPaymentItemViewModel mViewModel;

    public OnlineOrderPaymentBindingBase(View root, ImageView refundView, TextView dateView,
            TextView descriptionView, TextView paymentMethodView, TextView totalView,
            Object bindingComponent) {
        // No observable slots: the row rebinds only when its view model is set again.
        super(bindingComponent, root, 0);
        this.refundView = refundView;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.paymentMethodView = paymentMethodView;
        this.totalView = totalView;
    }
}
