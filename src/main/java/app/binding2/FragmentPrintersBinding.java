/*
 * Holds a floating action button and a RecyclerView for a printers list screen, passed in by a
 * subclass that maps them from the layout; the subclass fills them from viewModel once
 * setViewModel stores one and a rebind runs.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;

import app.navigation.printers.PrintersViewModel;

/**
 * Base binding for the printers list with a floating action button.
 */
public abstract class FragmentPrintersBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final FloatingActionButton fabButton;

    @Bindable
    public PrintersViewModel viewModel;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentPrintersBinding(Object obj, View view, FloatingActionButton fabButton,
                             RecyclerView recyclerView) {
        // Reserves one observable slot, index 0, for the subclass.
        super(obj, view, 1);
        this.fabButton = fabButton;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations store the argument in viewModel and request a rebind, because the field is
     * read only during binding.
     */
    public abstract void setViewModel(@Nullable PrintersViewModel viewModel);
}
