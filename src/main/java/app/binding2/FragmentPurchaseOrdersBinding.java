/*
 * Declares the data-binding class for R.layout.fragment_purchase_orders. It holds the floating
 * action button, the container and the swipe-refresh layout as non-null final fields, plus a
 * bindable PurchaseOrdersViewModel that subclasses store through setModel. inflate hands the
 * layout to DataBindingUtil, which builds the binding for it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.nav.PurchaseOrdersViewModel;

import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentPurchaseOrdersBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    public PurchaseOrdersViewModel model;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentPurchaseOrdersBinding(View _root, ConstraintLayout container, SwipeRefreshLayout refreshLayout
        , FloatingActionButton fab, Object _bindingComponent
    ) {
        // The 2 is the number of observed fields this binding can watch;
        // FragmentPurchaseOrdersBindingImpl registers displayedItems in slot 0 and loading in slot
        // 1, matching its onFieldChange cases.
        super(_bindingComponent, _root, 2);
        this.fab = fab;
        this.container = container;
        this.refreshLayout = refreshLayout;
    }

    /**
     * FragmentPurchaseOrdersBindingImpl stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setModel(@Nullable PurchaseOrdersViewModel Model);

  @NonNull
  public static FragmentPurchaseOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows the usual LayoutInflater rule: with true the inflated view is added to
    // root, which must then be non-null.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_purchase_orders, root, attachToRoot);
  }
}
