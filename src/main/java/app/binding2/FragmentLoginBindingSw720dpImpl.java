/*
 * Keeps the views of a login form layout in step with a LoginViewModel and its LoginFormState, in
 * both directions. Changes are recorded as bits in mDirtyFlags: setSettingsState sets 0x2,
 * invalidateAll sets 0x2000, and onFieldChange turns each form-state property id into one bit.
 * executeBindings takes and clears those bits, re-registers on the current form state, reads only
 * the values whose masks match and pushes them into the matching views. User edits travel the
 * other way through four inverse listeners that write text and the switch state into the form
 * state, while five reusable click holders forward clicks to view-model methods.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.format.BindingAdapters;
import app.login.LoginFormState;
import app.login.LoginViewModel;

/**
 * Binds a LoginViewModel's form state to this layout: each dirty bit in mDirtyFlags marks one
 * input, and executeBindings pushes only the views whose bits are set.
 */
public final class FragmentLoginBindingSw720dpImpl extends FragmentLoginBinding {

    /**
     * Read only by mapBindings in the public constructor, which uses it to put views that are
     * found by id, not by binding tag, into fixed slots of the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with these ids get binding slots 16 and 17 but no expressions; every other slot
        // from 0 to 15 is a tagged bound view.
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.agreementText, 17);
    }

    /**
     * Created on first use in executeBindings once a non-null view model is bound, then kept and
     * only retargeted through its value field. This holder ends up on saveButton.
     */
    public AddClickListener mSettingsStateOnBackClickAndroidViewViewOnClickListener;
    /**
     * Ends up on statusView as its click listener.
     */
    public CancelClickListener mSettingsStateOnConfirmClickAndroidViewViewOnClickListener;
    /**
     * Ends up on rightIcon as its click listener.
     */
    public ConfirmClickListener mSettingsStateOnContinueLoginAndroidViewViewOnClickListener;
    /**
     * Ends up on leftIcon as its click listener.
     */
    public DeleteClickListener mSettingsStateOnRegisterClickAndroidViewViewOnClickListener;
    /**
     * Ends up on helpButton as its click listener.
     */
    public EditClickListener mSettingsStateOnSupportClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    public final InverseBindingListener noteandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in searchInput after the first full bind has installed it
        // through setTextWatcher.
        @Override
        public void onChange() {
            // searchInput text is viewModel.formState.password
            String password = TextViewBindingAdapter.getTextString(searchInput);
            // The field is read once, so the null check and the write below work on the same view
            // model even if setSettingsState swaps it in between.
            LoginViewModel viewModel = settingsState;
            if (viewModel != null) {
                // A view model without a form state drops the edit; nothing is kept for later.
                LoginFormState viewModelFormState = viewModel.getFormState();
                if (viewModelFormState != null) {
                    // Only the form state changes here. The view is refreshed only if the form
                    // state then reports property 336, which sets bit 0x100.
                    viewModelFormState.setPassword(password);
                }
            }
        }
    };
    /**
     * Two-way binding for itemCodeInput2 into formState.pin, skipped while the view model or its
     * form state is null.
     */
    public final InverseBindingListener itemNameandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on text changes in itemCodeInput2, the one view that this class keeps in its own
        // field.
        @Override
        public void onChange() {
            // itemCodeInput2 text is viewModel.formState.pin
            String pin = TextViewBindingAdapter.getTextString(itemCodeInput2);
            LoginViewModel viewModel = settingsState;
            if (viewModel != null) {
                LoginFormState viewModelFormState = viewModel.getFormState();
                if (viewModelFormState != null) {
                    // executeBindings reads this pin back under mask 0x2403, which holds property
                    // 546, and writes it into the same view.
                    viewModelFormState.setPin(pin);
                }
            }
        }
    };
    /**
     * Two-way binding for nameInput into formState.login, skipped while the view model or its form
     * state is null.
     */
    public final InverseBindingListener itemCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on nameInput text changes. The login it stores comes back under mask 0x3003, which
        // holds property 283.
        @Override
        public void onChange() {
            // nameInput text is viewModel.formState.login
            String login = TextViewBindingAdapter.getTextString(nameInput);
            LoginViewModel viewModel = settingsState;
            if (viewModel != null) {
                LoginFormState viewModelFormState = viewModel.getFormState();
                if (viewModelFormState != null) {
                    viewModelFormState.setLogin(login);
                }
            }
        }
    };
    /**
     * Writes the switch state into passwordVisible directly, so it has to raise change 623 by
     * hand; that id sets bit 0x10, which re-binds the switch.
     */
    public final InverseBindingListener activeandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs whenever enabledSwitch changes state, both when the user toggles it and when
        // setChecked in executeBindings changes it.
        @Override
        public void onChange() {
            // enabledSwitch checked state is viewModel.formState.passwordVisible
            boolean passwordVisible = enabledSwitch.isChecked();
            LoginViewModel viewModel = settingsState;
            if (viewModel != null) {
                LoginFormState viewModelFormState = viewModel.getFormState();
                if (viewModelFormState != null) {
                    viewModelFormState.setPasswordVisible(passwordVisible);
                    viewModelFormState.notifyPropertyChanged(623);
                }
            }
        }
    };
    /**
     * Starts with every bit set so a rebind before invalidateAll still counts as pending.
     */
    public long mDirtyFlags = -1L;
    /**
     * Assigned from slot 11 in the private constructor. Unlike the other views it is not passed to
     * the superclass, so this class holds it.
     */
    @NonNull
    public final TextInputEditText itemCodeInput2;

    /**
     * Used with an already inflated root. mapBindings walks the view tree and fills the slot array
     * from the binding tags and sViewsWithIds, and the private constructor then casts each slot.
     */
    public FragmentLoginBindingSw720dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Slot count 18 has to cover the highest index used in the constructor (17).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    /**
     * Each cast assumes the layout places that view type at that slot, so a mismatch throws
     * ClassCastException during construction. Slot 0 is the ConstraintLayout root and slot 11 is
     * itemCodeInput2.
     */
    private FragmentLoginBindingSw720dpImpl(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // The order of these arguments must match the superclass constructor; the bindings[]
        // indices come from the layout tags.
        super(bindingComponent, root0,(TextView) bindings[17],(Button) bindings[7],(TextInputEditText) bindings[9],
                (TextView) bindings[2],(ImageView) bindings[1],(ImageView) bindings[3],(Button) bindings[6],
                (TextInputEditText) bindings[13],(ProgressBar) bindings[15],(TextView) bindings[5],(SwitchCompat) bindings[4],
                (TextView) bindings[14],(TextInputLayout) bindings[12],(TextInputLayout) bindings[8],(TextInputLayout) bindings[10]);

        // The sixteen tagged views, slots 0 to 15, have their binding tags cleared once they are
        // captured.
        this.helpButton.setTag(null);
        this.searchInput.setTag(null);
        this.hintView.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.saveButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Set after the super call because Java requires super to run first and this final field
        // belongs to this class.
        this.itemCodeInput2 = (TextInputEditText) bindings[11];
        this.itemCodeInput2.setTag(null);
        this.nameInput.setTag(null);
        this.spinner.setTag(null);
        this.statusView.setTag(null);
        this.enabledSwitch.setTag(null);
        this.valueView.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        // Stores this binding on the root view's tag so that it can later be looked up from the
        // view.
        setRootTag(root0);
        // Forces the first full bind, which also installs the text watchers gated on bit 0x2000.
        invalidateAll();
    }

    /**
     * Assigning instead of OR-ing drops any pending bits. Nothing is lost, because 0x2000 alone
     * satisfies every mask. requestRebind schedules executeBindings and does not run it here.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2000 is the "everything" bit: every mask tested in executeBindings contains
            // it, so this one value re-binds every view.
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts, including the all-ones start value, so a binding that has never
     * executed reports true.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 617 is the only one this layout takes. A non-LoginViewModel argument throws
     * ClassCastException at the cast. Null is accepted and passed on, which clears the view model.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (617 == variableId) {
            setSettingsState((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the dirty bit, so the pass that requestRebind schedules sees the
     * new view model. With null, the next pass sets null click listeners and unregisters the form
     * state.
     */
    @Override
    public final void setSettingsState(@Nullable LoginViewModel SettingsState) {
        this.settingsState = SettingsState;
        synchronized (this) {
            // Bit 0x2 means the view model reference changed: it rebinds the click listeners and,
            // through masks that contain 0x3, every form-state view.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding object that variable 617 changed. This is separate from
        // the rebind request that follows.
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    /**
     * Receives changes from objects registered through updateRegistration, and only slot 0, the
     * form state, is ever registered. Returning true makes the framework schedule a rebind.
     * Returning false leaves both the flags and the views as they are.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        LoginFormState settingsStateFormState = (LoginFormState) object;
        // Id 0 stands for all properties. Bit 0x1 is in every view mask except the click-listener
        // mask 0x2002, so every form view refreshes but the listeners stay as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == 249) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
        } else if (fieldId == 542) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
        } else if (fieldId == 623) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
        } else if (fieldId == 398) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 453) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
        } else if (fieldId == 337) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
        } else if (fieldId == 336) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
        } else if (fieldId == 547) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
        } else if (fieldId == 546) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
        } else if (fieldId == 284) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
        } else {
            // The last known id, 283, sets 0x1000, the bit in mask 0x3003 that refreshes
            // nameInput's text. Any other id is reported as not handled.
            if (fieldId != 283) {
                return false;
            }
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
        }
        return true;
    }

    /**
     * Runs when a scheduled rebind fires or when pending bindings are executed directly. Most view
     * groups use a mask made of 0x2003 plus one property bit, and a value is read from the form
     * state only when its mask matches. So a change to one property costs one getter call and one
     * view update.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Read and clear the flags under the lock, so a change that arrives during this pass sets
        // new bits and triggers a fresh rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This snapshot makes the whole pass work from one view model, even if setSettingsState
        // replaces the field partway through.
        LoginViewModel settingsState = this.settingsState;
        boolean settingsStateFormStatePasswordVisible;
        String settingsStateFormStatePasswordError;
        EditClickListener supportClickListener;
        String settingsStateFormStatePinError;
        boolean pinErrorEnabled;
        boolean loginErrorEnabled;
        int notPinRequiredVisibility;
        boolean notPinRequired;
        int helpButtonVisibility;
        String settingsStateFormStateLoginError;
        String settingsStateFormStatePin;
        String settingsStateFormStatePassword;
        boolean passwordErrorEnabled;
        int submittedVisibility;
        int pinRequiredVisibility;
        CancelClickListener confirmClickListener;
        int saveButtonVisibility;
        DeleteClickListener registerClickListener;
        ConfirmClickListener continueLoginClickListener;
        AddClickListener backClickListener;
        String settingsStateFormStateLogin;
        int spinnerVisibility;
        // 0x3fff covers all 14 real bits; the high bits OR-ed in below are only read inside this
        // block.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // All five listeners are reused across rebinds and only retargeted. A null view model
            // gives null listeners, which clears the clicks.
            if ((dirtyFlags & 0x2002L) != 0 && settingsState != null) {
                // Each holder is allocated once and reused, so later passes only write the current
                // view model into value.
                backClickListener = mSettingsStateOnBackClickAndroidViewViewOnClickListener;
                if (backClickListener == null) {
                    backClickListener = new AddClickListener();
                    mSettingsStateOnBackClickAndroidViewViewOnClickListener = backClickListener;
                }
                backClickListener.value = settingsState;
                confirmClickListener = mSettingsStateOnConfirmClickAndroidViewViewOnClickListener;
                if (confirmClickListener == null) {
                    confirmClickListener = new CancelClickListener();
                    mSettingsStateOnConfirmClickAndroidViewViewOnClickListener = confirmClickListener;
                }
                confirmClickListener.value = settingsState;
                continueLoginClickListener = mSettingsStateOnContinueLoginAndroidViewViewOnClickListener;
                if (continueLoginClickListener == null) {
                    continueLoginClickListener = new ConfirmClickListener();
                    mSettingsStateOnContinueLoginAndroidViewViewOnClickListener = continueLoginClickListener;
                }
                continueLoginClickListener.value = settingsState;
                registerClickListener = mSettingsStateOnRegisterClickAndroidViewViewOnClickListener;
                if (registerClickListener == null) {
                    registerClickListener = new DeleteClickListener();
                    mSettingsStateOnRegisterClickAndroidViewViewOnClickListener = registerClickListener;
                }
                registerClickListener.value = settingsState;
                supportClickListener = mSettingsStateOnSupportClickAndroidViewViewOnClickListener;
                if (supportClickListener == null) {
                    supportClickListener = new EditClickListener();
                    mSettingsStateOnSupportClickAndroidViewViewOnClickListener = supportClickListener;
                }
                supportClickListener.value = settingsState;
            } else {
                backClickListener = null;
                confirmClickListener = null;
                continueLoginClickListener = null;
                registerClickListener = null;
                supportClickListener = null;
            }

            // read viewModel.formState
            LoginFormState settingsStateFormState;
            // With no view model the form state counts as absent, and every value below falls back
            // to null, false or a default visibility.
            if (settingsState != null) {
                settingsStateFormState = settingsState.getFormState();
            } else {
                settingsStateFormState = null;
            }
            // Re-registers slot 0 on the current form state and drops the old one, so field
            // changes keep arriving after settingsState or formState is swapped.
            updateRegistration(0, settingsStateFormState);
            // GONE is the starting value, and only a true loading flag further down turns the
            // spinner on.
            spinnerVisibility = View.GONE;

            // Mask 0x200b is 0x2000, 0x3 and bit 0x8 for property 542.
            long pinRequiredFlags = dirtyFlags & 0x200bL;
            if (pinRequiredFlags != 0) {
                boolean settingsStateFormStatePinRequired;
                if (settingsStateFormState != null) {
                    settingsStateFormStatePinRequired = settingsStateFormState.getPinRequired();
                } else {
                    settingsStateFormStatePinRequired = false;
                }
                if (pinRequiredFlags != 0) {
                    // The pinRequired branch bits it OR-s in never reach a mask tested later, so
                    // they change no output.
                    dirtyFlags |= settingsStateFormStatePinRequired ? 33587200L : 16793600L;
                }
                // Example: pinRequired true gives GONE for hintView, statusView and valueView,
                // VISIBLE for thirdLayout, and disables searchInput and nameInput. False gives the
                // reverse.
                if (settingsStateFormStatePinRequired) {
                    notPinRequiredVisibility = View.GONE;
                } else {
                    notPinRequiredVisibility = View.VISIBLE;
                }
                // Login and password inputs are disabled exactly when a PIN is required.
                notPinRequired = !settingsStateFormStatePinRequired;
                pinRequiredVisibility = settingsStateFormStatePinRequired ? View.VISIBLE : View.GONE;
            } else {
                // These fallbacks never reach a view, because the setters for this group test the
                // same 0x200b mask.
                pinRequiredVisibility = 0;
                notPinRequiredVisibility = 0;
                notPinRequired = false;
            }

            // the form state holds no flag for the help button (property 453): it stays shown, as
            // the default layout's registration entry is
            long helpButtonFlags = dirtyFlags & 0x2043L;
            if (helpButtonFlags != 0) {
                if (helpButtonFlags != 0) {
                    // The bit added here lies above 0x3fff, and no later mask tests it.
                    dirtyFlags |= 0x400000L;
                }
                helpButtonVisibility = View.VISIBLE;
            } else {
                helpButtonVisibility = 0;
            }

            // Mask 0x2203 holds bit 0x200 for property 547. The resulting error goes to
            // thirdLayout.
            if ((dirtyFlags & 0x2203L) != 0) {
                if (settingsStateFormState != null) {
                    settingsStateFormStatePinError = settingsStateFormState.getPinError();
                } else {
                    settingsStateFormStatePinError = null;
                }
                // A null error counts as enabled and only an empty string disables it. Example:
                // null gives true, "" gives false, "x" gives true.
                pinErrorEnabled = !(settingsStateFormStatePinError != null ? settingsStateFormStatePinError.isEmpty() : false);
            } else {
                settingsStateFormStatePinError = null;
                pinErrorEnabled = false;
            }

            // Mask 0x2007 holds bit 0x4 for property 249. The value read is getLogoutVisible, and
            // it drives leftIcon: false gives GONE, true gives VISIBLE.
            long submittedFlags = dirtyFlags & 0x2007L;
            if (submittedFlags != 0) {
                boolean settingsStateFormStateSubmitted;
                if (settingsStateFormState != null) {
                    settingsStateFormStateSubmitted = settingsStateFormState.getLogoutVisible();
                } else {
                    settingsStateFormStateSubmitted = false;
                }
                if (submittedFlags != 0) {
                    dirtyFlags |= settingsStateFormStateSubmitted ? 524288L : 262144L;
                }
                if (!settingsStateFormStateSubmitted) {
                    submittedVisibility = View.GONE;
                } else {
                    submittedVisibility = View.VISIBLE;
                }
            } else {
                submittedVisibility = 0;
            }

            // Mask 0x2023 holds bit 0x20 for property 398. Example: loading true gives saveButton
            // INVISIBLE and spinner VISIBLE. False gives VISIBLE and GONE.
            long loadingFlags = dirtyFlags & 0x2023L;
            if (loadingFlags != 0) {
                boolean settingsStateFormStateLoading;
                if (settingsStateFormState != null) {
                    settingsStateFormStateLoading = settingsStateFormState.getLoading();
                } else {
                    settingsStateFormStateLoading = false;
                }
                if (loadingFlags != 0) {
                    dirtyFlags |= settingsStateFormStateLoading ? 2228224L : 1114112L;
                }
                // INVISIBLE rather than GONE keeps the button's space while loading, so the layout
                // does not shift when the spinner appears.
                saveButtonVisibility = settingsStateFormStateLoading ? View.INVISIBLE : View.VISIBLE;
                if (settingsStateFormStateLoading) {
                    spinnerVisibility = View.VISIBLE;
                }
            } else {
                saveButtonVisibility = 0;
                // These defaults are never applied, because the setters below use the same mask as
                // this branch.
                spinnerVisibility = 0;
            }

            // Mask 0x2803 holds bit 0x800 for property 284. This login error and its enabled flag
            // go to firstLayout.
            if ((dirtyFlags & 0x2803L) != 0) {
                if (settingsStateFormState != null) {
                    settingsStateFormStateLoginError = settingsStateFormState.getLoginError();
                } else {
                    settingsStateFormStateLoginError = null;
                }
                loginErrorEnabled = !(settingsStateFormStateLoginError != null ? settingsStateFormStateLoginError.isEmpty() : false);
            } else {
                settingsStateFormStateLoginError = null;
                loginErrorEnabled = false;
            }

            // With no form state, the text resets to null rather than keeping stale input.
            if ((dirtyFlags & 0x3003L) != 0 && settingsStateFormState != null) {
                // Property 283 (bit 0x1000) is the login, and it is written into nameInput.
                settingsStateFormStateLogin = settingsStateFormState.getLogin();
            } else {
                settingsStateFormStateLogin = null;
            }

            // Property 546 (bit 0x400) is the pin, and it is bound to itemCodeInput2.
            if ((dirtyFlags & 0x2403L) != 0 && settingsStateFormState != null) {
                settingsStateFormStatePin = settingsStateFormState.getPin();
            } else {
                settingsStateFormStatePin = null;
            }

            // Property 336 (bit 0x100) is the password, and it is bound to searchInput.
            if ((dirtyFlags & 0x2103L) != 0 && settingsStateFormState != null) {
                settingsStateFormStatePassword = settingsStateFormState.getPassword();
            } else {
                settingsStateFormStatePassword = null;
            }

            // Property 337 (bit 0x80) is the password error, shown on secondLayout.
            if ((dirtyFlags & 0x2083L) != 0) {
                if (settingsStateFormState != null) {
                    settingsStateFormStatePasswordError = settingsStateFormState.getPasswordError();
                } else {
                    settingsStateFormStatePasswordError = null;
                }
                passwordErrorEnabled = !(settingsStateFormStatePasswordError != null ? settingsStateFormStatePasswordError.isEmpty() : false);
            } else {
                settingsStateFormStatePasswordError = null;
                passwordErrorEnabled = false;
            }

            // Property 623 (bit 0x10) is passwordVisible, and enabledSwitch mirrors it.
            if ((dirtyFlags & 0x2013L) != 0 && settingsStateFormState != null) {
                settingsStateFormStatePasswordVisible = settingsStateFormState.getPasswordVisible();
            } else {
                settingsStateFormStatePasswordVisible = false;
            }
        } else {
            // This branch runs only when no bit up to 0x2000 is set. Every setter mask below lies
            // inside 0x3fff, so none of these defaults reaches a view.
            supportClickListener = null;
            settingsStateFormStatePassword = null;
            registerClickListener = null;
            spinnerVisibility = 0;
            saveButtonVisibility = 0;
            backClickListener = null;
            confirmClickListener = null;
            continueLoginClickListener = null;
            helpButtonVisibility = 0;
            notPinRequired = false;
            notPinRequiredVisibility = 0;
            pinRequiredVisibility = 0;
            submittedVisibility = 0;
            settingsStateFormStatePasswordError = null;
            settingsStateFormStateLoginError = null;
            settingsStateFormStateLogin = null;
            settingsStateFormStatePin = null;
            settingsStateFormStatePasswordVisible = false;
            loginErrorEnabled = false;
            passwordErrorEnabled = false;
            pinErrorEnabled = false;
            settingsStateFormStatePinError = null;
        }
        // Listeners change only when the view model itself changes (0x2) or on a full rebind.
        if ((dirtyFlags & 0x2002L) != 0) {
            // View.setOnClickListener also makes a view clickable when the listener is not null.
            this.helpButton.setOnClickListener(supportClickListener);
            this.leftIcon.setOnClickListener(registerClickListener);
            this.rightIcon.setOnClickListener(continueLoginClickListener);
            this.saveButton.setOnClickListener(backClickListener);
            this.statusView.setOnClickListener(confirmClickListener);
        }
        if ((dirtyFlags & 0x2043L) != 0) {
            this.helpButton.setVisibility(helpButtonVisibility);
        }
        // Both text inputs share one enabled flag, which is the inverse of pinRequired.
        if ((dirtyFlags & 0x200bL) != 0) {
            this.searchInput.setEnabled(notPinRequired);
            this.hintView.setVisibility(notPinRequiredVisibility);
            this.nameInput.setEnabled(notPinRequired);
            this.statusView.setVisibility(notPinRequiredVisibility);
            this.valueView.setVisibility(notPinRequiredVisibility);
            this.thirdLayout.setVisibility(pinRequiredVisibility);
        }
        if ((dirtyFlags & 0x2103L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. So
            // writing back text the user just typed does not move the cursor or fire the watcher
            // again.
            TextViewBindingAdapter.setText(this.searchInput, settingsStateFormStatePassword);
        }
        // Watchers are installed only on a full rebind (0x2000). They stay attached because later
        // passes never clear that bit.
        if ((dirtyFlags & 0x2000L) != 0) {
            // setTextWatcher keeps the watcher it added before and removes it when adding a new
            // one, so repeated full rebinds do not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, noteandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.itemCodeInput2, null, null, null, itemNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, itemCodeandroidTextAttrChanged);
            // The null argument means no extra checked-change callback is attached, only the
            // inverse listener for passwordVisible.
            CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, null, activeandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x2007L) != 0) {
            this.leftIcon.setVisibility(submittedVisibility);
        }
        if ((dirtyFlags & 0x2023L) != 0) {
            this.saveButton.setVisibility(saveButtonVisibility);
            this.spinner.setVisibility(spinnerVisibility);
        }
        if ((dirtyFlags & 0x2403L) != 0) {
            TextViewBindingAdapter.setText(this.itemCodeInput2, settingsStateFormStatePin);
        }
        if ((dirtyFlags & 0x3003L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, settingsStateFormStateLogin);
        }
        if ((dirtyFlags & 0x2013L) != 0) {
            // setChecked skips a switch that is already in the requested state. This ends the
            // round trip that activeandroidCheckedAttrChanged starts when it raises 623.
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, settingsStateFormStatePasswordVisible);
        }
        if ((dirtyFlags & 0x2803L) != 0) {
            // Error display is turned on or off before bindErrorText receives the message, here
            // the login error.
            this.firstLayout.setErrorEnabled(loginErrorEnabled);
            BindingAdapters.bindErrorText(this.firstLayout, settingsStateFormStateLoginError);
        }
        if ((dirtyFlags & 0x2083L) != 0) {
            this.secondLayout.setErrorEnabled(passwordErrorEnabled);
            BindingAdapters.bindErrorText(this.secondLayout, settingsStateFormStatePasswordError);
        }
        if ((dirtyFlags & 0x2203L) != 0) {
            this.thirdLayout.setErrorEnabled(pinErrorEnabled);
            BindingAdapters.bindErrorText(this.thirdLayout, settingsStateFormStatePinError);
        }
    }
    // Listener Stub Implementations
    public static final class AddClickListener implements View.OnClickListener {
        /**
         * Written by executeBindings before the holder is attached to any view. Afterwards it
         * keeps the most recent non-null view model.
         */
        public LoginViewModel value;

        @Override
        public final void onClick(View arg0) {
            // Throws NullPointerException if clicked before value is assigned. executeBindings
            // always sets value before attaching the listener.
            this.value.onBackClick(arg0);
        }
    }

    /**
     * Passes the clicked view on to onNextClick of the current view model.
     */
    public static final class CancelClickListener implements View.OnClickListener {
        public LoginViewModel value;

        @Override
        public final void onClick(View arg0) {
            this.value.onNextClick(arg0);
        }
    }

    /**
     * Calls continueLogin, which takes no argument, so the clicked view is not used.
     */
    public static final class ConfirmClickListener implements View.OnClickListener {
        public LoginViewModel value;

        @Override
        public final void onClick(View arg0) {
            this.value.continueLogin();
        }
    }

    /**
     * Passes the clicked view on to onRegisterClick.
     */
    public static final class DeleteClickListener implements View.OnClickListener {
        public LoginViewModel value;

        @Override
        public final void onClick(View arg0) {
            this.value.onRegisterClick(arg0);
        }
    }

    /**
     * Passes the clicked view on to onSupportClick.
     */
    public static final class EditClickListener implements View.OnClickListener {
        public LoginViewModel value;

        @Override
        public final void onClick(View arg0) {
            this.value.onSupportClick(arg0);
        }
    }
}
