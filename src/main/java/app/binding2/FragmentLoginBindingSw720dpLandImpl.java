/*
 * Binds a login screen's views to a LoginViewModel and its LoginFormState, in both directions.
 * setSettingsState, setVariable and onFieldChange only set bits in dirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock, reads just the
 * form values whose bits are set, and writes them to the matching views. Text watchers and a
 * switch listener feed user edits back into the form state, and six cached click-listener classes
 * forward clicks to view model methods. The form state is observed as local field 0, so its
 * property notifications return through onFieldChange.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.R.id;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.format.BindingAdapters;
import app.login.LoginFormState;
import app.login.LoginViewModel;

/**
 * Adds inputField, the dirty-flag word and the click-listener caches to FragmentLoginBinding; the
 * other views reach the superclass constructor from the mapped bindings array.
 */
public final class FragmentLoginBindingSw720dpLandImpl extends FragmentLoginBinding {

    /**
     * Maps the layout ids of views with no binding expression to their slots in the bindings
     * array: title goes to slot 16 and agreementText to slot 17.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Listener caches are created on first need and then reused; a rebind with a new view model
     * only swaps each one's presenter.
     */
    public SubmitClickListener submitListener;
    public BackClickListener backListener;
    public CancelClickListener cancelListener;
    public ConfirmClickListener confirmListener;
    public ClearClickListener clearListener;
    public HelpClickListener helpListener;
    /**
     * One bit per input: 0x1 the form state object, 0x2 the view model variable, 0x4 to 0x1000
     * single form properties as mapped in onFieldChange, and 0x2000 a full refresh. Guarded by
     * this object's monitor.
     */
    public long dirtyFlags;

    /**
     * Two-way path for searchInput: each edit is copied into the form's password. If the view
     * model or its form state is null the edit is dropped.
     */
    public final InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final String value = TextViewBindingAdapter.getTextString(FragmentLoginBindingSw720dpLandImpl.this.searchInput);
            final LoginViewModel viewModel = FragmentLoginBindingSw720dpLandImpl.this.settingsState;
            if (viewModel != null) {
                final LoginFormState formState = viewModel.getFormState();
                if (formState != null) {
                    formState.setPassword(value);
                }
            }
        }
    };
    /**
     * Same path for inputField, writing into the form's pin.
     */
    public final InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final String value = TextViewBindingAdapter.getTextString(FragmentLoginBindingSw720dpLandImpl.this.inputField);
            final LoginViewModel viewModel = FragmentLoginBindingSw720dpLandImpl.this.settingsState;
            if (viewModel != null) {
                final LoginFormState formState = viewModel.getFormState();
                if (formState != null) {
                    formState.setPin(value);
                }
            }
        }
    };
    /**
     * Same path for nameInput, writing into the form's login.
     */
    public final InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final String value = TextViewBindingAdapter.getTextString(FragmentLoginBindingSw720dpLandImpl.this.nameInput);
            final LoginViewModel viewModel = FragmentLoginBindingSw720dpLandImpl.this.settingsState;
            if (viewModel != null) {
                final LoginFormState formState = viewModel.getFormState();
                if (formState != null) {
                    formState.setLogin(value);
                }
            }
        }
    };
    /**
     * Copies the switch state into passwordVisible, then raises property 623, which onFieldChange
     * turns into bit 0x10 and so a rebind of the switch itself.
     */
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean value = FragmentLoginBindingSw720dpLandImpl.this.enabledSwitch.isChecked();
            final LoginViewModel viewModel = FragmentLoginBindingSw720dpLandImpl.this.settingsState;
            if (viewModel != null) {
                final LoginFormState formState = viewModel.getFormState();
                if (formState != null) {
                    formState.setPasswordVisible(value);
                    formState.notifyPropertyChanged(623);
                }
            }
        }
    };
    /**
     * The PIN text field, taken from slot 11 of the bindings array and bound to the form's pin.
     */
    @NonNull
    public final TextInputEditText inputField;

    static {
        VIEW_IDS.put(id.title, 16);
        VIEW_IDS.put(id.agreementText, 17);
    }

    public FragmentLoginBindingSw720dpLandImpl(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // Scans the inflated tree into an array of 18 view slots, using VIEW_IDS for the untagged
        // views, then hands it to the private constructor.
        this(view, component, mapBindings(component, view, 18, (ViewDataBinding.IncludedLayouts) null, FragmentLoginBindingSw720dpLandImpl.VIEW_IDS));
    }

    private FragmentLoginBindingSw720dpLandImpl(final View view, final DataBindingComponent component, final Object[] bindings) {
        // Slot order is fixed by the layout tags; slot 0 is the root NestedScrollView and each
        // cast must match the view type in that slot.
        super(component, view, (TextView) bindings[17], (Button) bindings[7], (TextInputEditText) bindings[9], (TextView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[3], (Button) bindings[6], (TextInputEditText) bindings[13], (ProgressBar) bindings[15], (TextView) bindings[5], (SwitchCompat) bindings[4], (TextView) bindings[14], (TextInputLayout) bindings[12], (TextInputLayout) bindings[8], (TextInputLayout) bindings[10]);
        // type-checked only; this view is not kept by the binding
        final ConstraintLayout content = (ConstraintLayout) bindings[16];
        // All bits set as a placeholder; invalidateAll at the end of the constructor replaces it
        // with the full-refresh bit.
        this.dirtyFlags = -1L;
        // Clears the binding tags the layout put on each bound view, now that they have been
        // mapped to slots.
        this.helpButton.setTag(null);
        this.searchInput.setTag(null);
        this.hintView.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.saveButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        (this.inputField = (TextInputEditText) bindings[11]).setTag(null);
        this.nameInput.setTag(null);
        this.spinner.setTag(null);
        this.statusView.setTag(null);
        this.enabledSwitch.setTag(null);
        this.valueView.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        this.setRootTag(view);
        // Schedules the first executeBindings with bit 0x2000, so every view gets its initial
        // value and the watchers are installed.
        this.invalidateAll();
    }

    @Override
    public final void setSettingsState(@Nullable final LoginViewModel viewModel) {
        // Bit 0x2 is in every mask of executeBindings except the watcher one, so a new view model
        // rewrites all values and click listeners.
        this.settingsState = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // 617 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Snapshot and reset happen in one locked step, so a bit set by another thread during this
        // pass survives for the next one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LoginViewModel viewModel = this.settingsState;
        int spinnerVisibility;
        boolean passwordVisible;
        String passwordError;
        ClearClickListener clearListener;
        String pinError;
        boolean loginErrorEnabled;
        int pinHiddenVisibility;
        int helpButtonVisibility;
        boolean pinErrorEnabled;
        String loginError;
        String pin;
        String password;
        boolean passwordErrorEnabled;
        int leftIconVisibility;
        int pinLayoutVisibility;
        BackClickListener backListener;
        ConfirmClickListener confirmListener;
        CancelClickListener cancelListener;
        SubmitClickListener submitListener;
        HelpClickListener helpListener;
        boolean inputsEnabled;
        String login;
        int saveButtonVisibility;
        // 0x3FFF covers all fourteen flag bits; with none set, every view write below is skipped.
        if ((0x3FFFL & dirtyFlags) != 0x0L) {
            // Listeners are wired only when the view model or a full refresh is dirty and a view
            // model exists; otherwise null listeners are installed later, clearing clicks.
            if ((dirtyFlags & 0x2002L) != 0x0L && viewModel != null) {
                submitListener = this.submitListener;
                if (submitListener == null) {
                    submitListener = new SubmitClickListener();
                    this.submitListener = submitListener;
                }
                submitListener.presenter = viewModel;
                backListener = this.backListener;
                if (backListener == null) {
                    backListener = new BackClickListener();
                    this.backListener = backListener;
                }
                backListener.presenter = viewModel;
                cancelListener = this.cancelListener;
                if (cancelListener == null) {
                    cancelListener = new CancelClickListener();
                    this.cancelListener = cancelListener;
                }
                cancelListener.presenter = viewModel;
                confirmListener = this.confirmListener;
                if (confirmListener == null) {
                    confirmListener = new ConfirmClickListener();
                    this.confirmListener = confirmListener;
                }
                confirmListener.presenter = viewModel;
                clearListener = this.clearListener;
                if (clearListener == null) {
                    clearListener = new ClearClickListener();
                    this.clearListener = clearListener;
                }
                clearListener.presenter = viewModel;
                helpListener = this.helpListener;
                if (helpListener == null) {
                    helpListener = new HelpClickListener();
                    this.helpListener = helpListener;
                }
                helpListener.presenter = viewModel;
            }
            else {
                submitListener = null;
                backListener = null;
                cancelListener = null;
                confirmListener = null;
                clearListener = null;
                helpListener = null;
            }
            LoginFormState formState;
            // The view model is asked for its form state on every pass, so a replaced form state
            // object is picked up whenever the view model bit is set.
            if (viewModel != null) {
                formState = viewModel.getFormState();
            }
            else {
                formState = null;
            }
            // Registers the current form state as observed field 0, replacing any earlier one, so
            // its notifications reach onFieldChange.
            this.updateRegistration(0, formState);
            // Mask 0x200B means form replaced, view model replaced, property 542 or full refresh.
            // Example: pinRequired true gives PIN layout VISIBLE, hintView, statusView and
            // valueView GONE, and both name and password inputs disabled.
            final long pinRequiredFlags = dirtyFlags & 0x200BL;
            if (pinRequiredFlags != 0x0L) {
                boolean pinRequired;
                if (formState != null) {
                    pinRequired = formState.getPinRequired();
                }
                else {
                    // With no form state the screen falls back to the non-PIN layout with inputs
                    // enabled.
                    pinRequired = false;
                }
                if (pinRequiredFlags != 0x0L) {
                    dirtyFlags |= pinRequired ? 33587200L : 16793600L;
                }
                if (pinRequired) {
                    pinHiddenVisibility = 8;
                }
                else {
                    pinHiddenVisibility = 0;
                }
                inputsEnabled = !pinRequired;
                pinLayoutVisibility = pinRequired ? View.VISIBLE : View.GONE;
            }
            else {
                // Defaults in these else branches are never shown, because each write step below
                // tests the same mask as its compute step.
                pinLayoutVisibility = View.VISIBLE;
                pinHiddenVisibility = 0;
                inputsEnabled = false;
            }
            final long helpButtonFlags = dirtyFlags & 0x2043L;
            if (helpButtonFlags != 0x0L) {
                if (helpButtonFlags != 0x0L) {
                    dirtyFlags |= 0x400000L;
                }
                // The form state holds no flag for it (property 453): the help button stays shown,
                // as the default layout's registration entry is.
                helpButtonVisibility = View.VISIBLE;
            }
            else {
                helpButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x2203L) != 0x0L) {
                if (formState != null) {
                    pinError = formState.getPinError();
                }
                else {
                    pinError = null;
                }
                // Error display is turned off only for an empty string; any other value, null
                // included, leaves it on.
                pinErrorEnabled = !(pinError != null ? pinError.isEmpty() : false);
            }
            else {
                pinError = null;
                pinErrorEnabled = false;
            }
            final long submittedFlags = dirtyFlags & 0x2007L;
            if (submittedFlags != 0x0L) {
                boolean submitted;
                if (formState != null) {
                    // The left icon follows the form's logoutVisible value.
                    submitted = formState.getLogoutVisible();
                }
                else {
                    submitted = false;
                }
                if (submittedFlags != 0x0L) {
                    dirtyFlags |= submitted ? 524288L : 262144L;
                }
                // The left icon is visible only while the PIN is asked for. 8 is GONE.
                if (!submitted) {
                    leftIconVisibility = 8;
                }
                else {
                    leftIconVisibility = 0;
                }
            }
            else {
                leftIconVisibility = 0;
            }
            // Example: property 398 sets bit 0x20, matching 0x2023; with loading true the save
            // button becomes INVISIBLE and the spinner VISIBLE.
            final long loadingFlags = dirtyFlags & 0x2023L;
            if (loadingFlags != 0x0L) {
                boolean loading;
                if (formState != null) {
                    loading = formState.getLoading();
                }
                else {
                    loading = false;
                }
                if (loadingFlags != 0x0L) {
                    dirtyFlags |= loading ? 2228224L : 1114112L;
                }
                // INVISIBLE keeps the button's space in the layout, so the spinner does not shift
                // the surrounding views.
                saveButtonVisibility = loading ? View.INVISIBLE : View.VISIBLE;
                if (!loading) {
                    spinnerVisibility = 8;
                }
                else {
                    spinnerVisibility = 0;
                }
            }
            else {
                saveButtonVisibility = View.VISIBLE;
                spinnerVisibility = 0;
            }
            if ((dirtyFlags & 0x2803L) != 0x0L) {
                if (formState != null) {
                    loginError = formState.getLoginError();
                }
                else {
                    loginError = null;
                }
                loginErrorEnabled = !(loginError != null ? loginError.isEmpty() : false);
            }
            else {
                loginError = null;
                loginErrorEnabled = false;
            }
            // A null login reaches setText below and empties nameInput.
            if ((dirtyFlags & 0x3003L) != 0x0L && formState != null) {
                login = formState.getLogin();
            }
            else {
                login = null;
            }
            if ((dirtyFlags & 0x2403L) != 0x0L && formState != null) {
                pin = formState.getPin();
            }
            else {
                pin = null;
            }
            if ((dirtyFlags & 0x2103L) != 0x0L && formState != null) {
                password = formState.getPassword();
            }
            else {
                password = null;
            }
            if ((dirtyFlags & 0x2083L) != 0x0L) {
                if (formState != null) {
                    passwordError = formState.getPasswordError();
                }
                else {
                    passwordError = null;
                }
                passwordErrorEnabled = !(passwordError != null ? passwordError.isEmpty() : false);
            }
            else {
                passwordError = null;
                passwordErrorEnabled = false;
            }
            // Drives the switch; with no form state it is shown unchecked.
            if ((dirtyFlags & 0x2013L) != 0x0L && formState != null) {
                passwordVisible = formState.getPasswordVisible();
            }
            else {
                passwordVisible = false;
            }
        }
        else {
            clearListener = null;
            password = null;
            confirmListener = null;
            helpListener = null;
            saveButtonVisibility = View.VISIBLE;
            submitListener = null;
            backListener = null;
            cancelListener = null;
            helpButtonVisibility = 0;
            inputsEnabled = false;
            pinHiddenVisibility = 0;
            pinLayoutVisibility = View.VISIBLE;
            leftIconVisibility = 0;
            passwordError = null;
            loginError = null;
            login = null;
            pin = null;
            spinnerVisibility = 0;
            passwordVisible = false;
            loginErrorEnabled = false;
            passwordErrorEnabled = false;
            pinErrorEnabled = false;
            pinError = null;
        }
        // Mask 0x2002 leaves out form-state changes, so listeners are rewired only for a new view
        // model or a full refresh. Pairs: help to onRegisterClick, leftIcon to onBackClick,
        // rightIcon to onSupportClick, save to continueLogin, statusView to
        // togglePasswordVisibility, valueView to onNextClick.
        if ((dirtyFlags & 0x2002L) != 0x0L) {
            this.helpButton.setOnClickListener(helpListener);
            this.leftIcon.setOnClickListener(clearListener);
            this.rightIcon.setOnClickListener(confirmListener);
            this.saveButton.setOnClickListener(submitListener);
            this.statusView.setOnClickListener(cancelListener);
            this.valueView.setOnClickListener(backListener);
        }
        if ((dirtyFlags & 0x2043L) != 0x0L) {
            this.helpButton.setVisibility(helpButtonVisibility);
        }
        // The PIN-mode group: both text inputs, three views that hide in PIN mode and the PIN
        // layout itself.
        if ((dirtyFlags & 0x200BL) != 0x0L) {
            this.searchInput.setEnabled(inputsEnabled);
            this.hintView.setVisibility(pinHiddenVisibility);
            this.nameInput.setEnabled(inputsEnabled);
            this.statusView.setVisibility(pinHiddenVisibility);
            this.valueView.setVisibility(pinHiddenVisibility);
            this.thirdLayout.setVisibility(pinLayoutVisibility);
        }
        if ((0x2103L & dirtyFlags) != 0x0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so the watcher round trip does not loop or move the cursor.
            TextViewBindingAdapter.setText(this.searchInput, password);
        }
        // Watchers and the switch listener are attached only on a full refresh, once per
        // invalidateAll, not on every data change.
        if ((0x2000L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.thirdTextListener);
            CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.checkedListener);
        }
        if ((dirtyFlags & 0x2007L) != 0x0L) {
            this.leftIcon.setVisibility(leftIconVisibility);
        }
        if ((dirtyFlags & 0x2023L) != 0x0L) {
            this.saveButton.setVisibility(saveButtonVisibility);
            this.spinner.setVisibility(spinnerVisibility);
        }
        if ((0x2403L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.inputField, pin);
        }
        if ((dirtyFlags & 0x3003L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nameInput, login);
        }
        if ((0x2013L & dirtyFlags) != 0x0L) {
            // Setting the checked state fires checkedListener, which writes back the same value
            // into the form state.
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, passwordVisible);
        }
        if ((dirtyFlags & 0x2803L) != 0x0L) {
            // Login errors go to firstLayout, password errors to secondLayout and PIN errors to
            // thirdLayout, each through BindingAdapters.bindErrorText.
            this.firstLayout.setErrorEnabled(loginErrorEnabled);
            BindingAdapters.bindErrorText(this.firstLayout, loginError);
        }
        if ((0x2083L & dirtyFlags) != 0x0L) {
            this.secondLayout.setErrorEnabled(passwordErrorEnabled);
            BindingAdapters.bindErrorText(this.secondLayout, passwordError);
        }
        if ((dirtyFlags & 0x2203L) != 0x0L) {
            this.thirdLayout.setErrorEnabled(pinErrorEnabled);
            BindingAdapters.bindErrorText(this.thirdLayout, pinError);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bits set after a pass has started.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8192 is 0x2000, a bit every mask in executeBindings contains; assigning rather than
            // OR-ing drops other pending bits, which this one covers anyway.
            this.dirtyFlags = 8192L;
        }
        // Only schedules the work; views change when executeBindings runs.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        final boolean handled = false;
        // Only the form state is observed, as local field 0; anything else is ignored.
        if (localFieldId != 0) {
            return false;
        }
        final LoginFormState formState = (LoginFormState) object;
        // Field id 0 stands for the whole object changing and sets bit 0x1, which every form-value
        // mask contains, so all form values are reread.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        }
        else if (fieldId == 249) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        }
        else if (fieldId == 542) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
        }
        else if (fieldId == 623) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        }
        else if (fieldId == 398) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        }
        else if (fieldId == 453) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        }
        else if (fieldId == 337) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
        }
        else if (fieldId == 336) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
        }
        else if (fieldId == 547) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
        }
        else if (fieldId == 546) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
        }
        else if (fieldId == 284) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
        }
        else {
            // An unmapped property id leaves the flags untouched and returns false, so no rebind
            // follows.
            if (fieldId != 283) {
                return handled;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = false;
        // 617 is the only variable this binding accepts; any other id returns false and the value
        // is ignored.
        if (617 == variableId) {
            this.setSettingsState((LoginViewModel) variable);
            handled = true;
        }
        return handled;
    }

    /**
     * Installed on valueView; forwards to onNextClick. presenter is set before the listener is
     * ever placed on a view.
     */
    public static final class BackClickListener implements View.OnClickListener {
        public LoginViewModel presenter;

        @Override
        public final void onClick(final View view) {
            this.presenter.onNextClick(view);
        }
    }

    /**
     * Installed on statusView; forwards to togglePasswordVisibility.
     */
    public static final class CancelClickListener implements View.OnClickListener {
        public LoginViewModel presenter;

        @Override
        public final void onClick(final View view) {
            this.presenter.togglePasswordVisibility(view);
        }
    }

    /**
     * Installed on leftIcon; forwards to onBackClick.
     */
    public static final class ClearClickListener implements View.OnClickListener {
        public LoginViewModel presenter;

        @Override
        public final void onClick(final View view) {
            this.presenter.onBackClick(view);
        }
    }

    /**
     * Installed on rightIcon; forwards to onSupportClick.
     */
    public static final class ConfirmClickListener implements View.OnClickListener {
        public LoginViewModel presenter;

        @Override
        public final void onClick(final View view) {
            this.presenter.onSupportClick(view);
        }
    }

    /**
     * Installed on helpButton; forwards to onRegisterClick.
     */
    public static final class HelpClickListener implements View.OnClickListener {
        public LoginViewModel presenter;

        @Override
        public final void onClick(final View view) {
            this.presenter.onRegisterClick(view);
        }
    }

    /**
     * Installed on saveButton; forwards to continueLogin without the clicked view.
     */
    public static final class SubmitClickListener implements View.OnClickListener {
        public LoginViewModel presenter;

        @Override
        public final void onClick(final View view) {
            this.presenter.continueLogin();
        }
    }
}
