/*
 * Declares the binding for a settings form: a submit button, a progress bar and seven text-input
 * layouts, plus a bindable view-model slot. A concrete subclass maps the views, passes them into
 * this constructor and implements setModel to store the model and schedule a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.settings.utm.UtmViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentUtmBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The views are fixed for the binding's lifetime; the 1 passed to the base constructor is the
     * number of observable slots, matching the subclass's use of slot index 0 for the form.
     */
    public FragmentUtmBinding(
        Object bindingComponent,
        View view,
        Button submitButton,
        ProgressBar progressBar,
        TextInputLayout amountLayout,
        TextInputLayout codeLayout,
        TextInputLayout phoneLayout,
        TextInputLayout emailLayout,
        TextInputLayout addressLayout,
        TextInputLayout commentLayout,
        TextInputLayout noteLayout
    ) {
        super(bindingComponent, view, 1);
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.amountLayout = amountLayout;
        this.codeLayout = codeLayout;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.addressLayout = addressLayout;
        this.commentLayout = commentLayout;
        this.noteLayout = noteLayout;
    }

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final TextInputLayout codeLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final TextInputLayout commentLayout;

    @NonNull
    public final TextInputLayout noteLayout;

    /**
     * The implementation in this package stores the model, marks it dirty and requests a rebind;
     * null is accepted, and the next pass then writes null text and removes the click listener.
     */
    public abstract void setModel(@Nullable UtmViewModel model);

    @Bindable
    public UtmViewModel model;
}
