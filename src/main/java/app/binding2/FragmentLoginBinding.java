/*
 * Holds the views of a login-style form as final fields, plus a bindable LoginViewModel, as the
 * abstract base for a data binding. The constructor stores each view reference, and a subclass
 * supplies setSettingsState and the rebinding logic.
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

import app.login.LoginViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for a settings form of many views, fed by a LoginViewModel.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    /**
     * Plus one, this gives the observed-slot count passed to the parent constructor (0 + 1 = 1),
     * so slot 0 is the only valid local field id.
     */
    public static final int RESOURCE_INDEX = 0;

    public abstract void setSettingsState(@Nullable LoginViewModel l2);

    @NonNull
    public final TextView headerView;

    /**
     * The help button is nullable, unlike every other view here, so callers must check it before
     * use.
     */
    @Nullable
    public final Button helpButton;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final ProgressBar spinner;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final SwitchCompat enabledSwitch;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final TextInputLayout secondLayout;

    @NonNull
    public final TextInputLayout thirdLayout;

    @Bindable
    public LoginViewModel settingsState;

    public FragmentLoginBinding(Object a, View v, TextView v2, Button b3, TextInputEditText t4, TextView v3, ImageView i1, ImageView i2, Button b4, TextInputEditText t5, ProgressBar p6, TextView v4, SwitchCompat s7, TextView v5, TextInputLayout t6, TextInputLayout t7, TextInputLayout t8) {
        // One observed field slot is reserved for the subclass.
        super(a, v, RESOURCE_INDEX + 1);
        this.headerView = v2;
        // This is the only view allowed to be null.
        this.helpButton = b3;
        this.searchInput = t4;
        this.hintView = v3;
        this.leftIcon = i1;
        this.rightIcon = i2;
        this.saveButton = b4;
        this.nameInput = t5;
        this.spinner = p6;
        this.statusView = v4;
        this.enabledSwitch = s7;
        this.valueView = v5;
        this.firstLayout = t6;
        this.secondLayout = t7;
        this.thirdLayout = t8;
    }
}
