/*
 * Holds the generated data-binding base for the purchase-invoices fragment layout. It keeps the
 * add button, root layout and swipe-refresh view found in the inflated tree, along with the
 * bindable view model, and leaves setViewModel to a concrete subclass that stores the model and
 * rebinds.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;
import purchaseinvoice.PurchaseInvoicesViewModel;

public abstract class FragmentPurchaseInvoicesBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    public PurchaseInvoicesViewModel mViewModel;

    public FragmentPurchaseInvoicesBinding(Object _bindingComponent, View _root,
            FloatingActionButton addButton, ConstraintLayout rootLayout, SwipeRefreshLayout refreshLayout) {
        // The third argument is the number of local observable fields the subclass may register
        // for change tracking.
        super(_bindingComponent, _root, 2);
        this.addButton = addButton;
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable PurchaseInvoicesViewModel viewModel);
}
