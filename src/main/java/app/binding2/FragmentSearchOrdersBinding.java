/*
 * Declares the abstract binding for the search-orders layout. It holds the list, the progress bar
 * and the empty-state text as final fields, plus a bindable SearchOrdersViewModel. The constructor
 * reserves two local observable slots, which the subclass uses for the orders LiveData and the
 * loading flag, and setViewModel is implemented there as well.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.nav.searchorders.SearchOrdersViewModel;

public abstract class FragmentSearchOrdersBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView emptyText;
    @Bindable
    public SearchOrdersViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentSearchOrdersBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView, ProgressBar progressBar, TextView emptyText) {
        super(_bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(@Nullable SearchOrdersViewModel viewModel);

}
