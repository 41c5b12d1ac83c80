/*
 * Abstract binding base for the loyalty clients screen. It keeps the fab, container, progress bar
 * and title views handed in by a subclass constructor, and a bindable model field that setModel is
 * left to fill. The subclass maps the views from the inflated layout and drives all updates.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.loyalty.clients.LoyaltyClientsViewModel;

import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentLoyaltyClientsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleView;
    @Bindable
    public LoyaltyClientsViewModel model;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentLoyaltyClientsBinding(Object _bindingComponent, View _root
        , FloatingActionButton fab, ConstraintLayout container, ProgressBar progressBar
        , TextView titleView
    ) {
        // The 3 is the count of observable slots. The implementation registers the clients
        // LiveData, the filter state and the loading flag in slots 0, 1 and 2.
        super(_bindingComponent, _root, 3);
        this.fab = fab;
        this.container = container;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    public abstract void setModel(@Nullable LoyaltyClientsViewModel Model);
}
