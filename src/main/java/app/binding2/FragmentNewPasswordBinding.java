/*
 * Abstract binding for the new-password form. It keeps final references to the two text inputs
 * with their TextInputLayouts, the save button, the image view, the progress bar and the text
 * view, all supplied by a size-specific subclass, plus the bindable NewPasswordViewModel. In both
 * implementations below, emailInput carries the confirm password, phoneInput the password, and
 * errorView the form hint.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.hilt.newpassword.NewPasswordViewModel;

public abstract class FragmentNewPasswordBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView errorView;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    /**
     * Set through setInputState. The subclasses read it at bind time and again inside their text
     * listeners, so while it is null, edits are not stored anywhere.
     */
    @Bindable
    public NewPasswordViewModel inputState;

    public FragmentNewPasswordBinding(Object _bindingComponent, View _root,
            TextInputEditText emailInput, Button saveButton, ImageView avatarView,
            TextInputEditText phoneInput, ProgressBar loadingBar, TextView errorView,
            TextInputLayout emailLayout, TextInputLayout phoneLayout) {
        // One observable slot, used by the subclasses for the view model's PasswordFormState at
        // slot 0.
        super(_bindingComponent, _root, 1);
        this.emailInput = emailInput;
        this.saveButton = saveButton;
        this.avatarView = avatarView;
        this.phoneInput = phoneInput;
        this.loadingBar = loadingBar;
        this.errorView = errorView;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
    }

    public abstract void setInputState(@Nullable NewPasswordViewModel inputState);

}
