/*
 * Holds the views of a route-sheet search dialog and the FindLorreRenViewModel they show. A
 * subclass writes mViewModel in setViewModel and reads it during binding, while getViewModel
 * exposes the same field to callers. inflate builds the concrete binding from the
 * dialog_find_route_sheet layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrinia.cashdesk.android.activity.R;

import app.lorreren.find.FindLorreRenViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the route-sheet search: the input and its layout, the label and hint texts, and
 * a progress bar.
 */
public abstract class DialogFindRouteSheetBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    /**
     * Stays null until a subclass's setViewModel stores a model, so every reader must handle null.
     */
    @Bindable
    public FindLorreRenViewModel mViewModel;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputField;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ProgressBar progressBar;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Unlike the sibling bindings, the arguments arrive in the same order as the fields they fill.
     */
    public DialogFindRouteSheetBinding(Object _bindingComponent, View _root, com.google.android.material.textfield.TextInputEditText inputField
        , com.google.android.material.textfield.TextInputLayout inputLayout, TextView labelText, TextView hintText
        , ProgressBar progressBar
    ) {
        // There is one observable slot, so a subclass can track a single field.
        super(_bindingComponent, _root, 1);
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
        this.hintText = hintText;
        this.progressBar = progressBar;
    }

    /**
     * A subclass stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable FindLorreRenViewModel viewModel);

    /**
     * Returns the raw field, so it reflects the last setViewModel call and can be null.
     */
    @Nullable
    public FindLorreRenViewModel getViewModel() { return mViewModel; }

    @NonNull
    public static DialogFindRouteSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic return type lets DataBindingUtil's result be returned without an explicit
        // cast, and with attachToRoot true the inflated view is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_find_route_sheet, root, attachToRoot);
    }
}
