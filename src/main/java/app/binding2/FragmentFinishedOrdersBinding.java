/*
 * Base for the fragment_finished_orders binding. It keeps the list, its swipe-to-refresh container
 * and an empty text, plus a bindable FinishedOrdersViewModel. A subclass supplies setListState and
 * the binding logic, and inflate obtains that subclass through DataBindingUtil from the layout
 * resource. RESOURCE_INDEX only feeds the observed-field count passed to the superclass.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.hilt.base.FinishedOrdersViewModel;
import com.melrinia.cashdesk.android.activity.R;

/**
 * Binding for a pull-to-refresh list with an empty-state text view.
 */
public abstract class FragmentFinishedOrdersBinding extends ViewDataBinding {
    public static final int RESOURCE_INDEX = 0;

    /**
     * Receives the view model that listState holds, and the annotation allows null.
     */
    public abstract void setListState(@Nullable FinishedOrdersViewModel f4);

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyView;

    @Bindable
    public FinishedOrdersViewModel listState;

    /**
     * Arguments come in the order list, refresh layout, empty text, and each is stored in the
     * field of the same type.
     */
    public FragmentFinishedOrdersBinding(Object a, View v, RecyclerView r1, SwipeRefreshLayout s1, TextView v2) {
        // Two observed field slots are reserved for the subclass.
        super(a, v, RESOURCE_INDEX + 2);
        this.recyclerView = r1;
        this.refreshLayout = s1;
        this.emptyView = v2;
    }

    @NonNull
    public static FragmentFinishedOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_finished_orders, root, attachToRoot);
    }
}
