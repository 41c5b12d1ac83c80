/*
 * Holds the typed views of a form screen (a submit button, an input field inside a
 * TextInputLayout, a progress bar and ten text views) plus the bindable view model, as the
 * abstract base that FragmentStrongAlcoholOpeningFragmentBindingImpl extends. The subclass passes
 * every view in from its mapped binding array and implements setData, which stores the model in
 * mData and schedules a rebind.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.alcoholopening.StrongAlcoholOpeningViewModel;

public abstract class FragmentStrongAlcoholOpeningFragmentBinding extends ViewDataBinding {
    /**
     * Hidden while the view model reports loading, with progressBar shown in its place.
     */
    public @NonNull
    final Button submitButton;
    public @NonNull
    final TextInputEditText inputField;
    public @NonNull
    final ProgressBar progressBar;
    public @NonNull
    final TextView labelView;
    public @NonNull
    final TextView valueView;
    public @NonNull
    final TextInputLayout inputLayout;
    public @NonNull
    final TextView errorView;
    public @NonNull
    final TextView hintView;
    public @NonNull
    final TextView helperView;
    public @NonNull
    final TextView counterView;
    public @NonNull
    final TextView actionView;
    public @NonNull
    final TextView footerView;
    // variables
    @Bindable
    public StrongAlcoholOpeningViewModel mData;
    public FragmentStrongAlcoholOpeningFragmentBinding(Object _bindingComponent, View _root, Button submitButton, TextInputEditText inputField, ProgressBar progressBar, TextView labelView, TextView valueView, TextInputLayout inputLayout, TextView errorView, TextView hintView, TextView helperView, TextView counterView, TextView actionView, TextView footerView) {
        // The count of 2 reserves two observer slots, which the subclass fills with the model's
        // loading flag (slot 0) and its state (slot 1).
        super(_bindingComponent, _root, 2);
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.progressBar = progressBar;
        this.labelView = labelView;
        this.valueView = valueView;
        this.inputLayout = inputLayout;
        this.errorView = errorView;
        this.hintView = hintView;
        this.helperView = helperView;
        this.counterView = counterView;
        this.actionView = actionView;
        this.footerView = footerView;
    }

    /**
     * A null model is accepted: on the next pass loading counts as false, the texts become null
     * and the product and price views are hidden.
     */
    public abstract void setData(@Nullable StrongAlcoholOpeningViewModel data);

    public static final int defaultValue = 0;
}
