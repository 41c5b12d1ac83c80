/*
 * Declares the organization-management binding: an add button, the organization list and its
 * swipe-to-refresh wrapper, and the bindable view model that setViewModel stores. The super call
 * reserves two observable slots, which the implementation uses for the organization list and the
 * loading flag.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.management.organizations.OrganizationsManagementViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentOrganizationManagementBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Read on each binding pass; assign it through setViewModel so a rebind is scheduled.
     */
    @Bindable
    public OrganizationsManagementViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentOrganizationManagementBinding(Object obj, View view, FloatingActionButton fab, RecyclerView rv, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 2);
        this.addButton = fab;
        this.recyclerView = rv;
        this.refreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable OrganizationsManagementViewModel model);
}
