/*
 * Declares the views and the bindable SalesGroupFilterViewModel that the sales group filter layout
 * exposes, for an implementation to fill in. inflate hands the layout
 * fragment_sales_group_filter_fragment to DataBindingUtil, which builds the concrete binding; that
 * binding passes its found views into this constructor. The 1 given to ViewDataBinding is the
 * number of local observable fields an implementation may register, under id 0.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.groups.SalesGroupFilterViewModel;

import com.melrinia.cashdesk.android.activity.R;

import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentSalesGroupFilterFragmentBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @Bindable
    public SalesGroupFilterViewModel model;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentSalesGroupFilterFragmentBinding(Object _bindingComponent, View _root
        , FloatingActionButton fab, ConstraintLayout container, LinearLayout contentLayout
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, 1);
        this.fab = fab;
        this.container = container;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
    }

    /**
     * An implementation is expected to store the model and schedule a rebind, as the shown one
     * does.
     */
    public abstract void setModel(@Nullable SalesGroupFilterViewModel Model);

    @NonNull
    public static FragmentSalesGroupFilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sales_group_filter_fragment, root, attachToRoot);
    }
}
