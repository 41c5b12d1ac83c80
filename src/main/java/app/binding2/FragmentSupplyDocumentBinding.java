/*
 * Declares the abstract binding for the supply document layout. A subclass maps the inflated views
 * and passes them to the constructor, which stores each one in a final field. The static inflate
 * goes through DataBindingUtil, so the binding it returns is whichever subclass that utility
 * creates for this layout. The bindable viewModel starts out null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import app.supply.document.SupplyDocumentViewModel;
import com.melrinia.cashdesk.android.activity.R;

/**
 * Base binding for a supply document screen with a floating action menu and a list. Two observable
 * slots are reserved for the view model's fields.
 */
public abstract class FragmentSupplyDocumentBinding extends ViewDataBinding
{
    public static final int LAYOUT_VERSION;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final View anchorView;
    @NonNull
    public final FloatingActionButton cancelButton;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final FloatingActionsMenu fabMenu;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    /**
     * The constructor leaves this null. The subclass's setVariable assigns it for variable id 617
     * and then requests a rebind, so any read before that sees null.
     */
    @Bindable
    public SupplyDocumentViewModel viewModel;
    
    static {
        LAYOUT_VERSION = 0;
    }
    
    /**
     * The bindingComponent comes last here, unlike the other bindings, and is handed to the
     * superclass first. Subclasses must pass the arguments in this order.
     */
    public FragmentSupplyDocumentBinding(final View view, final View anchorView, final Button primaryButton, final Button secondaryButton, final ProgressBar progressBar, final TextView titleView, final TextView subtitleView, final TextView messageView, final TextView footerView, final ConstraintLayout rootLayout, final RecyclerView recyclerView, final FloatingActionButton addButton, final FloatingActionButton cancelButton, final FloatingActionsMenu fabMenu, final Object bindingComponent) {
        // The 2 is the count of local observable fields. The subclass uses them as registration
        // slot 0 for progressState and slot 1 for the itemsView LiveData.
        super(bindingComponent, view, 2);
        // The parameters arrive in a different order from the fields, and each one is assigned to
        // the field of the same name. A subclass that swaps two arguments of the same type swaps
        // those views without any error.
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.addButton = addButton;
        this.cancelButton = cancelButton;
        this.fabMenu = fabMenu;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.messageView = messageView;
        this.footerView = footerView;
        this.anchorView = anchorView;
    }

    @NonNull
    public static FragmentSupplyDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The generic result is cast to this type at the call site, so a binding that does not
        // extend this class fails with a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_supply_document, root, attachToRoot);
    }
}
