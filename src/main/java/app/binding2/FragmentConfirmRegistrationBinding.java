/*
 * Declares the typed binding for a registration confirmation form, made of eight views the
 * subclass passes in once and that stay fixed. A bindable model field is also held, which the
 * abstract setModel is left to store and rebind.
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

import app.registration.confirm.RegistrationConfirmViewModel;

import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentConfirmRegistrationBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final TextInputEditText input;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final TextView hintView;
    @Bindable
    public RegistrationConfirmViewModel model;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentConfirmRegistrationBinding(Object _bindingComponent, View _root
        , TextInputEditText input, ImageView icon, Button submitButton, TextView titleView
        , ProgressBar progressBar, TextView subtitleView, TextView errorView, TextView hintView
    ) {
        // Parameters follow the field order, and the count of 1 reserves one observable slot in
        // the base binding, the one the subclass registers the model's form state under.
        super(_bindingComponent, _root, 1);
        this.input = input;
        this.icon = icon;
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.errorView = errorView;
        this.hintView = hintView;
    }

    public abstract void setModel(@Nullable RegistrationConfirmViewModel Model);
}
