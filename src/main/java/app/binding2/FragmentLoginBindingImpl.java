/*
 * Binds a LoginViewModel and its LoginFormState to the login form in both directions.
 * setSettingsState and property changes on the observed form state set bits in dirtyFlags.
 * executeBindings turns those bits into text, visibility, error and click-listener updates,
 * touching only the views whose bits changed. In the other direction, three text watchers and a
 * switch listener copy user edits back into the form state. The click listeners are small holders
 * that forward taps to view-model methods; they are reused across passes, and each pass that sees
 * a new view model refreshes their viewModel field.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.format.BindingAdapters;
import app.login.LoginFormState;
import app.login.LoginViewModel;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBindingImpl extends FragmentLoginBinding {
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    @NonNull
    public final TextInputEditText textInput;
    /**
     * The click-listener fields are created on first need in executeBindings and kept for later
     * passes, while the text and checked listeners are created once with the binding.
     */
    public DetailsClickListener detailsClickListener;
    public final FirstTextListener firstTextListener = new FirstTextListener();
    // Pending-change bits; 0x1000 requests a full rebind.
    public long dirtyFlags;
    public ConfirmClickListener confirmClickListener;
    public BackClickListener backClickListener;
    public NextClickListener nextClickListener;
    public CancelClickListener cancelClickListener;
    public final CheckedListener checkedListener = new CheckedListener();
    public final SecondTextListener secondTextListener = new SecondTextListener();
    public final ThirdTextListener thirdTextListener = new ThirdTextListener();

    static {
        VIEW_ID_MAP.put(R.id.title, 15);
        VIEW_ID_MAP.put(R.id.agreementText, 16);
    }

    public FragmentLoginBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        // mapBindings collects the root and its views into a 17-slot array that the private
        // constructor hands out by index.
        this(root, component, ViewDataBinding.mapBindings(component, root, 17, null, VIEW_ID_MAP));
    }

    private FragmentLoginBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (TextView) bindings[16], null, (TextInputEditText) bindings[7],
            (TextView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[3],
            (Button) bindings[13], (TextInputEditText) bindings[12], (ProgressBar) bindings[14],
            (TextView) bindings[5], (SwitchCompat) bindings[4], (TextView) bindings[8],
            (TextInputLayout) bindings[11], (TextInputLayout) bindings[6],
            (TextInputLayout) bindings[9]);
        // Set to all ones, then replaced by invalidateAll with 0x1000, the full-rebind bit.
        this.dirtyFlags = -1L;
        // Tags are cleared once each view has been taken from the mapped array; setRootTag then
        // attaches this binding to the root.
        this.nameInput.setTag(null);
        this.hintView.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.saveButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        // textInput is held here rather than in the base class, and it carries the pin text.
        this.textInput = (TextInputEditText) bindings[10];
        this.textInput.setTag(null);
        this.searchInput.setTag(null);
        this.spinner.setTag(null);
        this.statusView.setTag(null);
        this.enabledSwitch.setTag(null);
        this.valueView.setTag(null);
        this.secondLayout.setTag(null);
        this.firstLayout.setTag(null);
        this.thirdLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setSettingsState(@Nullable LoginViewModel settingsState) {
        // Bit 0x2 is part of every mask in executeBindings except the watcher step, so the next
        // pass re-reads the whole form state and reassigns the click listeners.
        this.settingsState = settingsState;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        boolean loginErrorEnabled = false;
        String loginText = null;
        boolean passwordVisible = false;
        boolean pinErrorEnabled = false;
        boolean notPinRequired = false;
        // These defaults never reach a view by themselves, because each view update uses the same
        // mask as the step that computes its value.
        int backVisibility = View.VISIBLE;
        int buttonVisibility = View.VISIBLE;
        int progressVisibility = View.VISIBLE;
        int fieldsVisibility = View.VISIBLE;
        int pinLayoutVisibility = View.VISIBLE;
        boolean passwordErrorEnabled = false;
        String pinText = null;
        String pinErrorText = null;
        String passwordErrorText = null;
        String loginErrorText = null;
        String passwordText = null;
        DetailsClickListener detailsClickListener = null;
        ConfirmClickListener confirmClickListener = null;
        BackClickListener backClickListener = null;
        NextClickListener nextClickListener = null;
        CancelClickListener cancelClickListener = null;
        long flags;
        // Flags are read and cleared together under the lock, so a change made while views update
        // lands as a new bit and triggers another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginViewModel settingsState = this.settingsState;
        // 0x1fff covers bits 0 through 12, which includes every mask below, so with none of these
        // bits set the pass does nothing.
        if ((0x1fffL & flags) != 0L) {
            // Listeners are reassigned only for a new view model or a full rebind; if
            // settingsState is null the locals stay null, and the listeners on the icons, button
            // and text views are cleared further down.
            if ((flags & 0x1002L) != 0L && settingsState != null) {
                if (this.detailsClickListener == null) {
                    this.detailsClickListener = new DetailsClickListener();
                }
                detailsClickListener = this.detailsClickListener;
                detailsClickListener.viewModel = settingsState;
                if (this.confirmClickListener == null) {
                    this.confirmClickListener = new ConfirmClickListener();
                }
                confirmClickListener = this.confirmClickListener;
                confirmClickListener.viewModel = settingsState;
                if (this.backClickListener == null) {
                    this.backClickListener = new BackClickListener();
                }
                backClickListener = this.backClickListener;
                backClickListener.viewModel = settingsState;
                if (this.nextClickListener == null) {
                    this.nextClickListener = new NextClickListener();
                }
                nextClickListener = this.nextClickListener;
                nextClickListener.viewModel = settingsState;
                if (this.cancelClickListener == null) {
                    this.cancelClickListener = new CancelClickListener();
                }
                cancelClickListener = this.cancelClickListener;
                cancelClickListener.viewModel = settingsState;
            }
            // The form state is fetched once per pass, and that same object supplies every value
            // read below.
            LoginFormState loginFrom = settingsState != null ? settingsState.getFormState() : null;
            // Registering slot 0 on every pass follows a swapped form state; its property changes
            // return through onFieldChange with localFieldId 0, and a null form state drops the
            // old observation.
            updateRegistration(0, loginFrom);
            // Pin mode (bit 0x8, from fieldId 542) hides the hint, status and value views, shows
            // the pin layout and disables the password and login inputs; for example, pinRequired
            // true gives fieldsVisibility GONE, notPinRequired false and pinLayoutVisibility
            // VISIBLE.
            if ((flags & 0x100bL) != 0L) {
                boolean pinRequired = loginFrom != null ? loginFrom.getPinRequired() : false;
                flags |= pinRequired ? 4210688L : 2105344L;
                fieldsVisibility = pinRequired ? View.GONE : View.VISIBLE;
                notPinRequired = !pinRequired;
                pinLayoutVisibility = pinRequired ? View.VISIBLE : View.GONE;
            }
            if ((flags & 0x1083L) != 0L) {
                pinErrorText = loginFrom != null ? loginFrom.getPinError() : null;
                pinErrorEnabled = !(pinErrorText != null ? pinErrorText.isEmpty() : false);
            }
            if ((flags & 0x1007L) != 0L) {
                // The back arrow shows when the screen was opened to add an account (its "back" argument).
                boolean submitted = loginFrom != null ? loginFrom.getLogoutVisible() : false;
                flags |= submitted ? 262144L : 131072L;
                backVisibility = submitted ? View.VISIBLE : View.GONE;
            }
            // While loading (bit 0x800, from fieldId 398) the save button turns INVISIBLE and so
            // keeps its space, and the spinner shows; otherwise the spinner is GONE.
            if ((flags & 0x1803L) != 0L) {
                boolean loading = loginFrom != null ? loginFrom.getLoading() : false;
                flags |= loading ? 1114112L : 557056L;
                buttonVisibility = loading ? View.INVISIBLE : View.VISIBLE;
                progressVisibility = loading ? View.VISIBLE : View.GONE;
            }
            if ((flags & 0x1203L) != 0L) {
                loginErrorText = loginFrom != null ? loginFrom.getLoginError() : null;
                loginErrorEnabled = !(loginErrorText != null ? loginErrorText.isEmpty() : false);
            }
            // Each value here is read only when its own bit, the form state (0x1), the view model
            // (0x2) or a full rebind is set; with a null form state the value stays null or false
            // and that is what gets applied.
            if ((flags & 0x1403L) != 0L && loginFrom != null) {
                loginText = loginFrom.getLogin();
            }
            if ((flags & 0x1103L) != 0L && loginFrom != null) {
                pinText = loginFrom.getPin();
            }
            if ((flags & 0x1043L) != 0L && loginFrom != null) {
                passwordText = loginFrom.getPassword();
            }
            if ((flags & 0x1023L) != 0L) {
                passwordErrorText = loginFrom != null ? loginFrom.getPasswordError() : null;
                passwordErrorEnabled = !(passwordErrorText != null ? passwordErrorText.isEmpty() : false);
            }
            if ((flags & 0x1013L) != 0L && loginFrom != null) {
                passwordVisible = loginFrom.getPasswordVisible();
            }
        }
        // Each apply step below uses the same mask as its read step above, so a view is touched
        // only when the value feeding it may have changed.
        if ((flags & 0x100bL) != 0L) {
            this.nameInput.setEnabled(notPinRequired);
            this.hintView.setVisibility(fieldsVisibility);
            this.searchInput.setEnabled(notPinRequired);
            this.statusView.setVisibility(fieldsVisibility);
            this.valueView.setVisibility(fieldsVisibility);
            this.thirdLayout.setVisibility(pinLayoutVisibility);
        }
        if ((flags & 0x1043L) != 0L) {
            // nameInput carries the password, textInput the pin and searchInput the login,
            // matching the listeners that write each one back.
            TextViewBindingAdapter.setText(this.nameInput, passwordText);
        }
        if ((flags & 0x1000L) != 0L) {
            // Watchers and the switch listener are attached only on a full rebind; the same final
            // instances are reused, and each one reads the current settingsState when it fires.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.textInput, null, null, null, this.secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.thirdTextListener);
            CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, null, this.checkedListener);
        }
        if ((flags & 0x1002L) != 0L) {
            // leftIcon calls onBackClick, rightIcon onSupportClick, saveButton continueLogin,
            // statusView togglePasswordVisibility and valueView onNextClick.
            this.leftIcon.setOnClickListener(cancelClickListener);
            this.rightIcon.setOnClickListener(nextClickListener);
            this.saveButton.setOnClickListener(detailsClickListener);
            this.statusView.setOnClickListener(backClickListener);
            this.valueView.setOnClickListener(confirmClickListener);
        }
        if ((flags & 0x1007L) != 0L) {
            this.leftIcon.setVisibility(backVisibility);
        }
        if ((flags & 0x1803L) != 0L) {
            this.saveButton.setVisibility(buttonVisibility);
            this.spinner.setVisibility(progressVisibility);
        }
        if ((flags & 0x1103L) != 0L) {
            TextViewBindingAdapter.setText(this.textInput, pinText);
        }
        if ((flags & 0x1403L) != 0L) {
            TextViewBindingAdapter.setText(this.searchInput, loginText);
        }
        if ((flags & 0x1013L) != 0L) {
            // Bit 0x10 comes from fieldId 623, which CheckedListener also raises after a toggle,
            // so a user toggle leads to a pass that re-applies the stored value here.
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, passwordVisible);
        }
        if ((flags & 0x1203L) != 0L) {
            // Error display by layout: secondLayout follows the login error (bit 0x200),
            // firstLayout the password error (0x20) and thirdLayout the pin error (0x80).
            this.secondLayout.setErrorEnabled(loginErrorEnabled);
            BindingAdapters.bindErrorText(this.secondLayout, loginErrorText);
        }
        if ((flags & 0x1023L) != 0L) {
            this.firstLayout.setErrorEnabled(passwordErrorEnabled);
            BindingAdapters.bindErrorText(this.firstLayout, passwordErrorText);
        }
        if ((flags & 0x1083L) != 0L) {
            this.thirdLayout.setErrorEnabled(pinErrorEnabled);
            BindingAdapters.bindErrorText(this.thirdLayout, pinErrorText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, the full-rebind bit included.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1000 alone matches every mask in executeBindings, so the next pass refreshes all
            // views and reattaches the watchers.
            dirtyFlags = 4096L;
        }
        requestRebind();
    }

    // fieldId is the BR id of the changed form-state property.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the form state, is observed.
        if (localFieldId != 0) {
            return false;
        }
        // Each form-state property id maps to one bit: 0 to 0x1, 249 to 0x4, 542 to 0x8, 623 to
        // 0x10, 337 to 0x20, 336 to 0x40, 547 to 0x80, 546 to 0x100, 284 to 0x200, 283 to 0x400
        // and 398 to 0x800. executeBindings then reruns only the steps whose masks include that
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 249) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        } else if (fieldId == 542) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
        } else if (fieldId == 623) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 337) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        } else if (fieldId == 336) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        } else if (fieldId == 547) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
        } else if (fieldId == 546) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
        } else if (fieldId == 284) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
        } else if (fieldId == 283) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
        } else {
            // Unknown property ids return false and leave the flags untouched, so no rebind is
            // requested.
            if (fieldId != 398) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // 617 is the same id that setSettingsState raises; any other id is rejected.
        if (617 == variableId) {
            setSettingsState((LoginViewModel) value);
            return true;
        }
        return false;
    }

    public static final class ConfirmClickListener implements View.OnClickListener {
        /**
         * Assigned in executeBindings before the listener is passed to a view.
         */
        public LoginViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.onNextClick(view);
        }
    }

    public static final class BackClickListener implements View.OnClickListener {
        public LoginViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.togglePasswordVisibility(view);
        }
    }

    public static final class NextClickListener implements View.OnClickListener {
        public LoginViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.onSupportClick(view);
        }
    }

    public static final class CancelClickListener implements View.OnClickListener {
        public LoginViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.onBackClick(view);
        }
    }

    public static final class DetailsClickListener implements View.OnClickListener {
        public LoginViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.continueLogin();
        }
    }

    /**
     * Two-way path for the switch: the checked state is written to passwordVisible and fieldId 623
     * is raised, which onFieldChange maps to bit 0x10 so the switch is rebound.
     */
    private class CheckedListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            boolean checked = enabledSwitch.isChecked();
            LoginViewModel viewModel = settingsState;
            if (viewModel != null) {
                LoginFormState loginFormState = viewModel.getFormState();
                if (loginFormState != null) {
                    loginFormState.setPasswordVisible(checked);
                    loginFormState.notifyPropertyChanged(623);
                }
            }
        }
    }

    /**
     * Runs after searchInput's text changes and stores that text as the form state's login; the
     * edit is dropped if the view model or its form state is null.
     */
    private class ThirdTextListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            String login = TextViewBindingAdapter.getTextString(searchInput);
            LoginViewModel viewModel = settingsState;
            if (viewModel != null) {
                LoginFormState loginFormState = viewModel.getFormState();
                if (loginFormState != null) {
                    loginFormState.setLogin(login);
                }
            }
        }
    }

    /**
     * Same path for textInput, whose text becomes the pin.
     */
    private class SecondTextListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            String pin = TextViewBindingAdapter.getTextString(textInput);
            LoginViewModel viewModel = settingsState;
            if (viewModel != null) {
                LoginFormState loginFormState = viewModel.getFormState();
                if (loginFormState != null) {
                    loginFormState.setPin(pin);
                }
            }
        }
    }

    /**
     * Same path for nameInput, whose text becomes the password.
     */
    private class FirstTextListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            String password = TextViewBindingAdapter.getTextString(nameInput);
            LoginViewModel viewModel = settingsState;
            if (viewModel != null) {
                LoginFormState loginFormState = viewModel.getFormState();
                if (loginFormState != null) {
                    loginFormState.setPassword(password);
                }
            }
        }
    }
}
