/*
 * Declares the title, the item list and the action button of the cancel sub-status dialog,
 * together with its bindable model. Applying that model to the views is left to a subclass through
 * setModel.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.cancelsubstatus.CancelOrderSubStatusViewModel;

public abstract class DialogOnlineOrderCancelSubstatusBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView itemsView;
    @NonNull
    public final Button actionButton;
    @Bindable
    public CancelOrderSubStatusViewModel model;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogOnlineOrderCancelSubstatusBinding(Object _bindingComponent, View _root
        , TextView titleView, RecyclerView itemsView, Button actionButton
    ) {
        // Reserves two observable slots; the Kotlin subclass observes the cancel state at id 0 and
        // the items LiveData at id 1.
        super(_bindingComponent, _root, 2);
        this.titleView = titleView;
        this.itemsView = itemsView;
        this.actionButton = actionButton;
    }

    public abstract void setModel(@Nullable CancelOrderSubStatusViewModel Model);
}
