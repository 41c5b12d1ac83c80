/*
 * Holds the four views of the barcode online-order line row and its bindable item model. The
 * constructor takes the views in the order title, subtitle, icon, value and registers no observed
 * fields. ItemLayoutOnlineOrderWithBarcodeItemBindingImpl fills them from its mapped view array
 * and reads item when it binds.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import onlineorder.nav.OnlineOrderItemViewModel;

public abstract class ItemLayoutOnlineOrderWithBarcodeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView valueText;
    @Bindable
    public OnlineOrderItemViewModel item;

    public ItemLayoutOnlineOrderWithBarcodeItemBinding(Object _bindingComponent, View _root,
            TextView titleText, TextView subtitleText, ImageView icon, TextView valueText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.valueText = valueText;
    }
}
