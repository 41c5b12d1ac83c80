/*
 * Declares the views of a supply document row and the nullable model it shows; the implementation
 * reads mModel during executeBindings and writes four derived strings into the text views.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.supply.SupplyItemModel;

/**
 * Base binding of a supply document row (item_layout_supply): its date, responsible person, number
 * and status; ItemLayoutSupplyBindingImpl binds them to the row's SupplyItemModel.
 */
public abstract class ItemLayoutSupplyBinding extends ViewDataBinding {
    /**
     * No binding expression writes to this container; it is only held for access.
     */
    @NonNull
    public final ConstraintLayout coordinatorLayout;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView responsiblePersonView;
    @NonNull
    public final TextView documentNumberView;
    @NonNull
    public final TextView statusView;

    /**
     * Null is allowed: the implementation then sets all four texts to null instead of failing.
     */
    @Bindable
    @Nullable
    public SupplyItemModel mModel;

    public ItemLayoutSupplyBinding(Object _bindingComponent, View _root, ConstraintLayout coordinatorLayout,
            TextView dateView, TextView responsiblePersonView, TextView documentNumberView, TextView statusView) {
        // Zero observable slots, so the model's own property changes are not watched; texts
        // refresh only when mModel is reassigned or everything is invalidated.
        super(_bindingComponent, _root, 0);
        this.coordinatorLayout = coordinatorLayout;
        this.dateView = dateView;
        this.responsiblePersonView = responsiblePersonView;
        this.documentNumberView = documentNumberView;
        this.statusView = statusView;
    }
}
