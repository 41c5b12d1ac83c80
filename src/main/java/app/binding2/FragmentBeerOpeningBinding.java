/*
 * Declares the base data-binding class for an EGAIS product form, which subclasses extend to fill
 * in the bindings. A subclass passes the form's views to the constructor, which stores each one in
 * a final field. The viewModel field is the only mutable state. Subclasses write it through
 * setViewModel.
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

import app.beer.EgaisProductViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for an EGAIS product form, holding its views and the bound viewModel.
 */
public abstract class FragmentBeerOpeningBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static initializer below rather than inline.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView hintText;

    /**
     * Left null until setViewModel assigns it, so subclass binding code has to handle a missing
     * view model.
     */
    @Bindable
    public EgaisProductViewModel viewModel;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order differs from the field declaration order, so a subclass must pass views
     * position by position to match this signature. The inputLayoutVar parameter is stored in
     * inputLayout.
     */
    public FragmentBeerOpeningBinding(Object obj, View view, Button submitButton, TextInputEditText inputField, ProgressBar progressBar, TextView titleText, TextInputLayout inputLayoutVar, TextView errorText, TextView hintText, TextView labelText, TextView counterText, TextView valueText) {
        // The 2 is the number of observable local fields that subclasses may register.
        super(obj, view, 2);
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.inputLayout = inputLayoutVar;
        this.errorText = errorText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.counterText = counterText;
        this.valueText = valueText;
    }

    /**
     * Implementations store vModel in viewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable EgaisProductViewModel vModel);
}
