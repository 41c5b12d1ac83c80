/*
 * Declares the abstract data binding for a screen with three text views, a button, two progress
 * bars and a recycler view, each held in a final field the constructor fills, plus a bindable view
 * model field.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import workplace.WorkplaceViewModel;

/**
 * Base binding for the workplace list screen; subclasses bind viewModel through setViewModel.
 */
public abstract class FragmentWorklaceBinding
    extends ViewDataBinding
{

    public static final int NO_VALUE = 0;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView footerText;

    /**
     * Stays null until a subclass sets it, and setViewModel accepts null as well.
     */
    @Bindable
    public WorkplaceViewModel viewModel;

    /**
     * Here the binding component comes first, as in the super call; 2 reserves two observable
     * slots.
     */
    public FragmentWorklaceBinding(Object context, View root, TextView titleText, Button actionButton, ProgressBar loadingIndicator, RecyclerView recyclerView, ProgressBar progressBar, TextView statusText, TextView footerText) {
        super(context, root, 2);

        // The fields are filled in constructor parameter order, so each view must be passed in its
        // matching position. Two ProgressBar and three TextView parameters share a type, so a
        // swapped pair still compiles.
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(@Nullable WorkplaceViewModel viewModel);
}
