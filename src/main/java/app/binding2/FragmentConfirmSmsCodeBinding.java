/*
 * Declares the view references and the bindable ConfirmCodeViewModel variable for an SMS-code
 * confirmation layout, leaving setData to a concrete subclass. The constructor receives each view
 * already located and stores it in a final field, so callers reach views directly without lookups.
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

import confirmcode.ConfirmCodeViewModel;

public abstract class FragmentConfirmSmsCodeBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    @Bindable
    public ConfirmCodeViewModel data;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final ProgressBar progressBar;
    public static final int NO_ID = 0;

    /**
     * Declared here and implemented by the concrete binding.
     */
    public abstract void setData(@Nullable ConfirmCodeViewModel data2);

    public FragmentConfirmSmsCodeBinding(Object bindingComponent, View root, Button submitButton2, TextInputEditText firstInput2, ImageView iconView2, TextView labelView2, TextInputEditText secondInput2, ProgressBar progressBar2, TextView errorText2, TextView hintText2, TextInputLayout inputLayout2, TextView footerText2) {
        // The 1 reserves one observable local-field slot in ViewDataBinding for
        // updateRegistration.
        super(bindingComponent, root, 1);
        this.submitButton = submitButton2;
        this.firstInput = firstInput2;
        this.iconView = iconView2;
        this.labelView = labelView2;
        this.secondInput = secondInput2;
        this.progressBar = progressBar2;
        this.errorText = errorText2;
        this.hintText = hintText2;
        this.inputLayout = inputLayout2;
        this.footerText = footerText2;
    }
}
