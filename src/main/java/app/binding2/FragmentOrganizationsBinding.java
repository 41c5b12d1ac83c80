/*
 * Declares the view fields of the organization list screen binding: add button, empty-state image,
 * progress bar, search field and recycler list. It also holds a bindable viewModel, which
 * subclasses set through setViewModel. The subclasses in this package supply the views from their
 * own layouts and keep them updated from the view model.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;

import app.selectorg.nav.SelectOrganizationViewModel;

public abstract class FragmentOrganizationsBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final FloatingActionButton fabButton;

    @Bindable
    public SelectOrganizationViewModel viewModel;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final SearchView searchView;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentOrganizationsBinding(Object obj, View view, FloatingActionButton fabButton,
                                ImageView emptyImage, ProgressBar loadingProgress, SearchView searchView,
                                RecyclerView recyclerView) {
        // Reserves three observable slots; the subclasses register LiveData in slots 0 and 1 and
        // the view model's state object in slot 2.
        super(obj, view, 3);
        this.fabButton = fabButton;
        this.emptyImage = emptyImage;
        this.loadingProgress = loadingProgress;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable SelectOrganizationViewModel viewModel);
}
