/*
 * Abstract data binding for the scales setup screen: it holds the message text, submit button,
 * three input layouts and a progress bar, plus the bindable view model whose form the generated
 * subclass observes and renders.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.hilt.viewbinding.ScalesViewModel;

public abstract class ScalesFragmentBinding extends ViewDataBinding {

    public static final int NONE;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextInputLayout phoneInputLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final TextInputLayout passwordInputLayout;
    /**
     * Set through setVariable; replacing it makes the subclass re-read every view that depends on
     * the form.
     */
    @Bindable
    public ScalesViewModel mViewModel;

    static {
        NONE = 0;
    }

    public ScalesFragmentBinding(Object _bindingComponent, View _root
        , TextView messageText, Button submitButton, TextInputLayout
        phoneInputLayout, ProgressBar progressBar, TextInputLayout
        emailInputLayout, TextInputLayout passwordInputLayout) {
        // One local observable slot is reserved; the subclass registers the view model's form in
        // it, so form property changes reach onFieldChange.
        super(_bindingComponent, _root, 1);
        this.messageText = messageText;
        this.submitButton = submitButton;
        this.phoneInputLayout = phoneInputLayout;
        this.progressBar = progressBar;
        this.emailInputLayout = emailInputLayout;
        this.passwordInputLayout = passwordInputLayout;
    }
}
