package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orders.edit.EditOrderItemViewModel;

/**
 * Views of one row of the online order being edited (item_layout_edit_online_order_item), filled
 * by OrderItemBinding.
 */
public abstract class OrderItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView barcodeIcon;
    @NonNull
    public final TextView barcodeView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final ImageView markIcon;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView quantityView;

    @Bindable
    public EditOrderItemViewModel vm;

    public OrderItemBindingBase(Object _bindingComponent, View _root, ImageView barcodeIcon,
            TextView barcodeView, TextView descriptionView, ImageView markIcon, TextView priceView,
            TextView quantityView) {
        // No observable slots: the row rebinds only when its view model is set again.
        super(_bindingComponent, _root, 0);
        this.barcodeIcon = barcodeIcon;
        this.barcodeView = barcodeView;
        this.descriptionView = descriptionView;
        this.markIcon = markIcon;
        this.priceView = priceView;
        this.quantityView = quantityView;
    }
}
