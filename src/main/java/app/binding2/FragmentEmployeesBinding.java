/*
 * Declares the employees screen binding: the add button, the list and the pull-to-refresh layout,
 * plus the bindable EmployeesViewModel in item. Subclasses must implement setItem so that storing
 * a new model also schedules a rebind.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.employees.EmployeesViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentEmployeesBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    public EmployeesViewModel item;

    public FragmentEmployeesBinding(Object _bindingComponent, View _root,
            FloatingActionButton fab, RecyclerView list, SwipeRefreshLayout refreshLayout) {
        // The 2 is the number of observed fields, used as local id 0 for the items LiveData and
        // local id 1 for the loading flag.
        super(_bindingComponent, _root, 2);
        this.fab = fab;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setItem(@Nullable EmployeesViewModel item);
}
