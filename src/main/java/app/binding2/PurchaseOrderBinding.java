/*
 * Declares the abstract binding for a purchase order screen. It keeps final references to three
 * buttons, a root layout, a progress bar, an item list and two text views, plus a bindable view
 * model field that implementations set through setPurchaseOrder.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderViewModel;

public abstract class PurchaseOrderBinding extends ViewDataBinding {

    /**
     * Assigned 0 once in the static block and fixed from then on.
     */
    public static final int DEFAULT_VALUE;

    /**
     * Marked bindable so data binding treats it as a variable; it stays null until it is assigned.
     */
    @Bindable
    public PurchaseOrderViewModel mPurchaseOrder;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final Button thirdButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public PurchaseOrderBinding(Object _bindingComponent, View _root, Button firstButton, Button secondButton,
                                   Button thirdButton, ConstraintLayout rootLayout, ProgressBar progressBar,
                                   RecyclerView itemsList, TextView titleText, TextView totalText) {
        // The 3 tells ViewDataBinding how many observable local fields this binding tracks.
        super(_bindingComponent, _root, 3);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.totalText = totalText;
    }

    /**
     * Implementations receive the view model, which may be null.
     */
    public abstract void setPurchaseOrder(@Nullable PurchaseOrderViewModel PurchaseOrder);

}
