/*
 * Declares the views of an online order row and its bindable model, which the constructor receives
 * already mapped from the layout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.orders.OnlineOrderItemModel;

/**
 * Views of one online order row (item_layout_online_order), filled by ItemLayoutOnlineOrderBindingImpl.
 */
public abstract class ItemLayoutOnlineOrderBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView addressLabel;
    @NonNull
    public final RecyclerView boxList;
    @NonNull
    public final TextView clientNameText;
    /**
     * This view shows the order status drawable (sync, offline or cloud), not a call icon.
     */
    @NonNull
    public final ImageView callIcon;
    @NonNull
    public final TextView deliveryTimeText;
    /**
     * Tinted with the accent color and shown only when a route sheet number is present.
     */
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView boxLabel;
    /**
     * Shows the order number and item count, and its left margin depends on the route sheet
     * number.
     */
    @NonNull
    public final TextView marginView;
    @NonNull
    public final View statusBackground;
    /**
     * Its background is the accent color as a plain drawable.
     */
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView callButton;

    /**
     * Set through setVariable with id 266, which also re-registers it in observable slot 0.
     */
    @Bindable
    public OnlineOrderItemModel viewModel;

    /**
     * Same-typed arguments are matched by position only, so a swapped view compiles but binds the
     * wrong view.
     */
    public ItemLayoutOnlineOrderBinding(Object _bindingComponent, View _root, TextView addressText,
            TextView addressLabel, RecyclerView boxList, TextView clientNameText, ImageView callIcon,
            TextView deliveryTimeText, ImageView statusIcon, TextView boxLabel, TextView marginView,
            View statusBackground, TextView descriptionText, TextView callButton) {
        // One observable slot: the row's model.
        super(_bindingComponent, _root, 1);
        this.addressText = addressText;
        this.addressLabel = addressLabel;
        this.boxList = boxList;
        this.clientNameText = clientNameText;
        this.callIcon = callIcon;
        this.deliveryTimeText = deliveryTimeText;
        this.statusIcon = statusIcon;
        this.boxLabel = boxLabel;
        this.marginView = marginView;
        this.statusBackground = statusBackground;
        this.descriptionText = descriptionText;
        this.callButton = callButton;
    }
}
