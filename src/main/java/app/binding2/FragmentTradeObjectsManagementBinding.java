/*
 * Declares the abstract binding for a refreshable list screen. It holds the add button, the list
 * and the swipe-refresh container passed in by a subclass, plus the BelroRexViewModel set through
 * setState.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import belrorex.BelroRexViewModel;

/**
 * Base binding for a refreshable list with an add button, bound to a BelroRexViewModel.
 */
public abstract class FragmentTradeObjectsManagementBinding extends ViewDataBinding {
    public static final int NONE;

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Written by the implementation's setState before it requests a rebind, and read once at the
     * start of each bind pass.
     */
    @Bindable
    public BelroRexViewModel mState;

    static {
        NONE = 0;
    }

    public FragmentTradeObjectsManagementBinding(Object _bindingComponent, View _root,
            FloatingActionButton addButton, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        // The 2 reserves two observable slots, which the implementation uses for the list LiveData
        // and the loading flag.
        super(_bindingComponent, _root, 2);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setState(@Nullable BelroRexViewModel state);
}
