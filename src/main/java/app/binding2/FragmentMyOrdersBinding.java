/*
 * Abstract binding for an orders list layout. It holds the two floating action buttons, the
 * recycler view, the swipe-refresh container and the empty-state text that a concrete subclass
 * passes in, plus a bindable MyOrderViewModel that subclasses receive through setViewState.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.orders.my.MyOrderViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentMyOrdersBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final FloatingActionButton secondaryFab;
    @Bindable
    public MyOrderViewModel viewState;

    public FragmentMyOrdersBinding(Object _bindingComponent, View _root,
            FloatingActionButton fab, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
            TextView emptyText, FloatingActionButton secondaryFab) {
        // The 3 tells ViewDataBinding how many observable objects a subclass may register for
        // change callbacks.
        super(_bindingComponent, _root, 3);
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.secondaryFab = secondaryFab;
    }

    public abstract void setViewState(@Nullable MyOrderViewModel viewState);
}
