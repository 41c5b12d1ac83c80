/*
 * Defines the abstract data-binding base for a reset-password screen, holding final references to
 * six views and a bindable view model field. Concrete subclasses map the layout's views, pass them
 * up through the constructor, and implement setViewModel to store the model.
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

import app.passwordreset.ResetPasswordViewModel;

/**
 * Base binding for the reset-password screen, holding its input, icon, status text and submit
 * button.
 */
public abstract class FragmentResetPasswordBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final Button submitButton;

    /**
     * Not final, unlike the view fields: it changes each time a view model is bound, and is null
     * until one is set or after null is bound.
     */
    @Bindable
    public ResetPasswordViewModel viewModel;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextInputLayout inputLayout;

    public FragmentResetPasswordBinding(Object obj, View view, Button submitButton,
                                 ImageView iconImage,
                                 TextInputEditText inputField, ProgressBar loadingProgress, TextView statusText,
                                 TextInputLayout inputLayout) {
        // One observable slot is reserved; the subclass must register at index 0 only.
        super(obj, view, 1);
        // Each view is assigned exactly once here, and the fields are final, so the views never
        // change after construction.
        this.submitButton = submitButton;
        this.iconImage = iconImage;
        this.inputField = inputField;
        this.loadingProgress = loadingProgress;
        this.statusText = statusText;
        this.inputLayout = inputLayout;
    }

    /**
     * Marked nullable, so a caller may pass null to clear the bound model.
     */
    public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);
}
