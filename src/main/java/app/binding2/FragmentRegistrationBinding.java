/*
 * Declares the typed view handles and the bindable view-model slot for a registration form screen,
 * leaving the actual wiring to a concrete subclass. A subclass constructor receives every view
 * already resolved from the layout and hands them to this constructor, which stores each one in a
 * final field. Callers then attach a RegistrationViewModel through setModel, whose implementation
 * schedules the rebinding that pushes model values into these views.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import registration.RegistrationViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract base whose public final fields give direct, typed access to the form's views; the
 * values they show come from the subclass binding logic.
 */
public abstract class FragmentRegistrationBinding extends ViewDataBinding {
    /**
     * Assigned only in the static block below, so its value is always 0.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText addressInput;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final TextInputEditText notesInput;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SwitchCompat enabledSwitch;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout addressLayout;
    @NonNull
    public final TextInputLayout notesLayout;
    @NonNull
    public final TextInputLayout codeLayout;
    /**
     * Bindable model slot read by the subclass when it rebinds; it is written through setModel
     * rather than directly.
     */
    @Bindable
    public RegistrationViewModel model;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Every view argument must be non-null, matching the NonNull annotations on the fields they
     * are stored in.
     */
    public FragmentRegistrationBinding(Object _bindingComponent, View _root
        , TextView titleView, TextInputEditText nameInput, TextInputEditText phoneInput
        , TextInputEditText emailInput, TextInputEditText addressInput, ImageView avatarView
        , Button saveButton, TextInputEditText notesInput, ProgressBar progressBar
        , SwitchCompat enabledSwitch, TextInputLayout nameLayout, TextInputLayout phoneLayout
        , TextInputLayout emailLayout, TextInputLayout addressLayout, TextInputLayout notesLayout
        , TextInputLayout codeLayout
    ) {
        // The third argument tells ViewDataBinding to reserve one observed-object slot, which the
        // subclass uses for the form at index 0.
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.addressInput = addressInput;
        this.avatarView = avatarView;
        this.saveButton = saveButton;
        this.notesInput = notesInput;
        this.progressBar = progressBar;
        this.enabledSwitch = enabledSwitch;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.addressLayout = addressLayout;
        this.notesLayout = notesLayout;
        this.codeLayout = codeLayout;
    }

    /**
     * Implementations store the model and request a rebind; a null model is allowed and leaves the
     * views cleared or defaulted.
     */
    public abstract void setModel(@Nullable RegistrationViewModel Model);
}
