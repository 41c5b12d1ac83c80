/*
 * Declares the view handles and the bindable view model for the beer keg opening form: six
 * buttons, five text inputs, three input layouts and a progress bar. The concrete binding supplies
 * each view from its slot array and implements setModel, which schedules the rebind that a plain
 * field write would not.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.formfields.BeerKegOpeningViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentBeerKegOpeningBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final Button submitButton;

    @NonNull
    public final Button clearButton;

    @NonNull
    public final Button backButton;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button retryButton;

    /**
     * The concrete binding reads this on every pass; assign it through setModel so that it is also
     * marked dirty.
     */
    @Bindable
    public BeerKegOpeningViewModel model;

    @NonNull
    public final TextInputEditText amountInput;

    @NonNull
    public final TextInputEditText pinInput;

    @NonNull
    public final TextInputEditText cardInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final TextInputLayout pinLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    public FragmentBeerKegOpeningBinding(
            Object component,
            View view,
            Button submitButton,
            Button clearButton,
            Button backButton,
            Button nextButton,
            Button cancelButton,
            Button retryButton,
            TextInputEditText amountInput,
            TextInputEditText pinInput,
            TextInputEditText cardInput,
            TextInputEditText phoneInput,
            TextInputEditText emailInput,
            ProgressBar progressBar,
            TextInputLayout amountLayout,
            TextInputLayout pinLayout,
            TextInputLayout phoneLayout) {
        // Reserves two observable slots: the concrete binding watches the loading flag in slot 0
        // and the form data in slot 1.
        super(component, view, 2);
        this.submitButton = submitButton;
        this.clearButton = clearButton;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.cancelButton = cancelButton;
        this.retryButton = retryButton;
        this.amountInput = amountInput;
        this.pinInput = pinInput;
        this.cardInput = cardInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.progressBar = progressBar;
        this.amountLayout = amountLayout;
        this.pinLayout = pinLayout;
        this.phoneLayout = phoneLayout;
    }

    /**
     * Implementations store the model, set its dirty bit, notify id 617 and request a rebind.
     */
    public abstract void setModel(@Nullable BeerKegOpeningViewModel model);
}
