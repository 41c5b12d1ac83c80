/*
 * Abstract data binding for the route sheets list screen: it keeps the views mapped from the
 * layout and the bound list view model, whose rows LiveData and loading flag the concrete binding
 * observes. The constructor only stores the views it is given. setViewModel is left to the
 * subclass, and getViewModel reads the same field back.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.solvanex.LorreRenListViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.melrinia.cashdesk.android.activity.R;

/**
 * Abstract binding for a list with a floating actions menu, two buttons and an overlay view, bound
 * to the route sheet list view model.
 */
public abstract class FragmentRouteSheetsBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionsMenu actionsMenu;
    @NonNull
    public final FloatingActionButton primaryFab;
    /**
     * The concrete binding sets this layout VISIBLE only when the rows list is non-null and empty,
     * and GONE otherwise.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FloatingActionButton secondaryFab;
    /**
     * isRefreshing follows viewModel.loading, and is false when no view model or flag is bound.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    public LorreRenListViewModel mViewModel;
    @NonNull
    public final View overlay;

    public FragmentRouteSheetsBinding(Object _bindingComponent, View _root,
            FloatingActionsMenu actionsMenu, FloatingActionButton primaryFab,
            ConstraintLayout rootLayout, FloatingActionButton secondaryFab,
            SwipeRefreshLayout refreshLayout, View overlay) {
        // Two observable fields may be registered by the concrete binding.
        super(_bindingComponent, _root, 2);
        this.actionsMenu = actionsMenu;
        this.primaryFab = primaryFab;
        this.rootLayout = rootLayout;
        this.secondaryFab = secondaryFab;
        this.refreshLayout = refreshLayout;
        this.overlay = overlay;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable LorreRenListViewModel viewModel);

    @Nullable
    public LorreRenListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRouteSheetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The returned object is whatever binding DataBindingUtil creates for this layout
        // resource.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_route_sheets, root, attachToRoot);
    }
}
