/*
 * Declares the abstract binding for a list screen. It holds the floating action button, container,
 * progress bar and recycler view found in the layout, plus a bindable view model that a concrete
 * subclass applies through setItem.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.talsalin.ListBeerKegOpeningViewModel;

import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentListBeerKegOpeningBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Public and mutable so a subclass can store it in setItem; reading it gives whatever was last
     * set, which may be null.
     */
    @Bindable
    public ListBeerKegOpeningViewModel item;

    public FragmentListBeerKegOpeningBinding(Object _bindingComponent, View _root,
            FloatingActionButton fab, ConstraintLayout container, ProgressBar progressBar,
            RecyclerView recyclerView) {
        // The 2 passed to ViewDataBinding is the number of observable fields that a subclass may
        // register for change tracking.
        super(_bindingComponent, _root, 2);
        this.fab = fab;
        this.container = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(@Nullable ListBeerKegOpeningViewModel item);
}
