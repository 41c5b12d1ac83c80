/*
 * Declares the views and the form variable that a data binding implementation fills in, and leaves
 * setForm for that subclass to provide.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.orders.calretec.CalretecGroupChangeViewModel;

public abstract class FragmentCalretecChangeGroupBinding extends ViewDataBinding {
    public static final int NONE;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * Holds the current form; the subclass assigns it in setForm and reads it when rebinding.
     */
    @Bindable
    public CalretecGroupChangeViewModel mForm;

    static {
        NONE = 0;
    }

    public FragmentCalretecChangeGroupBinding(View _root, Button submitButton, ProgressBar progressBar,
            TextInputLayout inputLayout, Object _bindingComponent) {
        // The 1 is the number of observable slots reserved in the base class; the implementation
        // observes the form's GroupChangeState in slot 0.
        super(_bindingComponent, _root, 1);
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.inputLayout = inputLayout;
    }

    public abstract void setForm(@Nullable CalretecGroupChangeViewModel form);
}
