/*
 * Declares the delete-purchase-order dialog binding: a required action button and title view. It
 * also holds a bindable DeletePurchaseOrderViewModel, which a subclass sets through setModel and
 * uses to wire click handling.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog2.DeletePurchaseOrderViewModel;

public abstract class DialogDeletePurchaseOrderBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleView;
    @Bindable
    public DeletePurchaseOrderViewModel model;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogDeletePurchaseOrderBinding(View _root, Button actionButton, TextView titleView, Object _bindingComponent) {
        // The 0 tells the base binding there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.titleView = titleView;
    }

    public abstract void setModel(@Nullable DeletePurchaseOrderViewModel Model);
}
