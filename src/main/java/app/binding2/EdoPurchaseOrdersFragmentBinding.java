/*
 * Holds typed references to the views of a purchase-orders screen layout, plus a bindable view
 * model, so that a fragment can reach each view without looking it up. A concrete subclass passes
 * the view instances in through the constructor and implements setViewModel. The view fields are
 * fixed once the object is built, while viewModel can change later.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersViewModel;

public abstract class EdoPurchaseOrdersFragmentBinding extends ViewDataBinding
{
    public static final int bindingVersion;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RecyclerView orderList;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ConstraintLayout searchLayout;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ConstraintLayout filterLayout;
    @NonNull
    public final ImageView filterIcon;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final TextView statusText;
    @Bindable
    public EdoPurchaseOrdersViewModel viewModel;
    
    static
    {
        bindingVersion = 0;
    }
    
    public EdoPurchaseOrdersFragmentBinding(final Object dataBindingComponent, final View root, final ImageView emptyImage, final ConstraintLayout contentLayout, final ProgressBar loadingBar, final RecyclerView orderList, final View overlayView, final ConstraintLayout searchLayout, final ImageView searchIcon, final ConstraintLayout filterLayout, final ImageView filterIcon, final ConstraintLayout bottomLayout, final ConstraintLayout footerLayout, final TextView statusText)
    {
        // The 3 tells the base class how many local observable fields to track for this layout's
        // binding expressions.
        super(dataBindingComponent, root, 3);
        this.emptyImage = emptyImage;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.orderList = orderList;
        this.overlayView = overlayView;
        this.searchLayout = searchLayout;
        this.searchIcon = searchIcon;
        this.filterLayout = filterLayout;
        this.filterIcon = filterIcon;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.statusText = statusText;
    }
    
    /**
     * This method accepts null, so callers may clear the model, and the subclass decides how the
     * bound views respond to that.
     */
    public abstract void setViewModel(@Nullable EdoPurchaseOrdersViewModel viewModel);
}
