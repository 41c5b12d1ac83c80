/*
 * Declares the abstract binding for the supply documents list layout. It exposes the layout's
 * views and the observable model variable, plus an inflate helper that lets DataBindingUtil create
 * the implementation for that layout.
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

import com.getbase.floatingactionbutton.FloatingActionButton;

import app.supply.SupplyDocumentsViewModel;
import com.melrinia.cashdesk.android.activity.R;

public abstract class FragmentSupplyDocumentsBinding
    extends ViewDataBinding
{

    public static final int NO_VALUE = 0;
    @Bindable
    public SupplyDocumentsViewModel model;
    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentSupplyDocumentsBinding(View root, ConstraintLayout container, SwipeRefreshLayout refreshLayout, FloatingActionButton fab, Object bindingComponent) {
        // The count 2 passed to ViewDataBinding reserves two observer slots, which the
        // implementation uses for the visible items LiveData and the loading flag.
        super(bindingComponent, root, 2);
        this.fab = fab;
        this.container = container;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentSupplyDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_supply_documents, root, attachToRoot);
    }

}
