/*
 * Keeps a password form in step with a NewPasswordViewModel and its PasswordFormState in both
 * directions. Setters and onFieldChange only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears the flags under the lock, reads only the form-state
 * values whose masks match, and writes them to the views. Each mask pairs one property bit with
 * 0x2 (model replaced) and 0x200 (full rebind), and all but the listener and watcher masks also
 * hold 0x1 (whole form state changed). User edits flow back through the two
 * InverseBindingListeners into the form state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.format.BindingAdapters;
import app.hilt.newpassword.NewPasswordViewModel;
import app.hilt.newpassword.PasswordFormState;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the new-password form (password, confirmation, hint, progress) to a NewPasswordViewModel
 * and its PasswordFormState.
 */
public final class FragmentNewPasswordBindingSw720dpLandImpl extends FragmentNewPasswordBinding {
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Shared inverse listener for emailInput; it copies the typed text into the form state's
     * confirmPassword.
     */
    public final FirstTextListener firstTextListener = new FirstTextListener();
    // Pending-change bits; 0x200 requests a full rebind.
    public long dirtyFlags;
    /**
     * Created lazily by executeBindings on the first pass that has a model, then reused with only
     * its viewModel replaced.
     */
    public SecondaryClickListener secondaryClickListener;
    public PrimaryClickListener primaryClickListener;
    /**
     * Shared inverse listener for phoneInput; it copies the typed text into the form state's
     * password.
     */
    public final SecondTextListener secondTextListener = new SecondTextListener();

    static {
        // Slot 9 is filled only so the 10-slot bindings array lines up with the layout's indices.
        VIEW_ID_MAP.put(R.id.title, 9);
    }

    public FragmentNewPasswordBindingSw720dpLandImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        // Maps the root's views into a 10-slot array, indices 0 to 9, which the private
        // constructor casts to the typed view fields.
        this(root, component, ViewDataBinding.mapBindings(component, root, 10, null, VIEW_ID_MAP));
    }

    private FragmentNewPasswordBindingSw720dpLandImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (TextInputEditText) bindings[6], (Button) bindings[7],
            (ImageView) bindings[1], (TextInputEditText) bindings[4], (ProgressBar) bindings[8],
            (TextView) bindings[2], (TextInputLayout) bindings[5], (TextInputLayout) bindings[3]);
        // All bits are set so hasPendingBindings reports true at once; invalidateAll below then
        // narrows the flags to 0x200.
        this.dirtyFlags = -1L;
        // Each bound view's tag, which mapBindings used to find it, is cleared once the view has
        // been mapped.
        this.emailInput.setTag(null);
        this.saveButton.setTag(null);
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.phoneInput.setTag(null);
        this.loadingBar.setTag(null);
        this.errorView.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setInputState(@Nullable NewPasswordViewModel inputState) {
        this.inputState = inputState;
        synchronized (this) {
            // Bit 0x2 is in every mask that depends on the model, so a new model refreshes all
            // views and click listeners but does not reattach the text watchers.
            this.dirtyFlags |= 0x2L;
        }
        // 617 is the same variable id that setVariable accepts for this model.
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        boolean passwordErrorEnabled = false;
        boolean confirmPasswordErrorEnabled = false;
        String passwordErrorText = null;
        String confirmPasswordErrorText = null;
        String password = null;
        String confirmPassword = null;
        String hint = null;
        // These VISIBLE defaults survive only when their masks are clear, and in that case the
        // matching views are not touched.
        int iconVisibility = View.VISIBLE;
        int buttonVisibility = View.VISIBLE;
        int progressVisibility = View.VISIBLE;
        SecondaryClickListener secondaryClickListener = null;
        PrimaryClickListener primaryClickListener = null;
        long flags;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NewPasswordViewModel inputState = this.inputState;
        // 0x3ff covers every input bit from 0x1 to 0x200, so no form-state value is read when
        // nothing is pending.
        if ((0x3ffL & flags) != 0L) {
            if ((flags & 0x202L) != 0L && inputState != null) {
                // Listeners are reused and only get the model swapped in. With a null model they
                // stay null and the views lose their click handlers.
                if (this.secondaryClickListener == null) {
                    this.secondaryClickListener = new SecondaryClickListener();
                }
                secondaryClickListener = this.secondaryClickListener;
                secondaryClickListener.viewModel = inputState;
                if (this.primaryClickListener == null) {
                    this.primaryClickListener = new PrimaryClickListener();
                }
                primaryClickListener = this.primaryClickListener;
                primaryClickListener.viewModel = inputState;
            }
            // Read on every pass that has input bits; registering it in slot 0 routes its property
            // changes to onFieldChange as localFieldId 0.
            PasswordFormState inputFormState2 = inputState != null ? inputState.getFormState() : null;
            updateRegistration(0, inputFormState2);
            if ((flags & 0x207L) != 0L) {
                boolean passwordVisible = inputFormState2 != null ? inputFormState2.getPasswordVisible() : false;
                flags |= passwordVisible ? 2048L : 1024L;
                // The icon shows only while passwordVisible is set and is GONE (8) otherwise. It
                // is also the view that runs process().
                iconVisibility = passwordVisible ? View.VISIBLE : View.GONE;
            }
            // Example: an edit raising fieldId 3 sets 0x80, and only 0x283 (besides 0x3ff) holds
            // that bit, so only confirmPassword is read and written to emailInput.
            if ((flags & 0x283L) != 0L && inputFormState2 != null) {
                confirmPassword = inputFormState2.getConfirmPassword();
            }
            if ((flags & 0x223L) != 0L && inputFormState2 != null) {
                password = inputFormState2.getPassword();
            }
            if ((flags & 0x303L) != 0L) {
                boolean inProgress = inputFormState2 != null ? inputFormState2.getInProgress() : false;
                // Extra bits set only in the local snapshot; no mask below tests them.
                flags |= inProgress ? 40960L : 20480L;
                progressVisibility = inProgress ? View.VISIBLE : View.GONE;
                // While in progress the action button is GONE (8), so the layout around it shifts
                // while the loading bar shows.
                buttonVisibility = inProgress ? View.GONE : View.VISIBLE;
            }
            // The hint ends up in errorView; with no form state it stays null.
            if ((flags & 0x20bL) != 0L && inputFormState2 != null) {
                hint = inputFormState2.getHint();
            }
            if ((flags & 0x243L) != 0L) {
                confirmPasswordErrorText = inputFormState2 != null ? inputFormState2.getConfirmPasswordError() : null;
                // Null error text leaves errorEnabled true; only an empty string disables it.
                confirmPasswordErrorEnabled =
                    !(confirmPasswordErrorText != null ? confirmPasswordErrorText.isEmpty() : false);
            }
            // Example: fieldId 309 sets 0x10, which only 0x213 matches here and below, so "Too
            // short" turns the phoneLayout error on with that text and "" turns it off.
            if ((flags & 0x213L) != 0L) {
                passwordErrorText = inputFormState2 != null ? inputFormState2.getPasswordError() : null;
                passwordErrorEnabled = !(passwordErrorText != null ? passwordErrorText.isEmpty() : false);
            }
        }
        // Applied with the same mask as the read, so a missing form state passes null text to
        // emailInput.
        if ((flags & 0x283L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, confirmPassword);
        }
        // Watchers are attached once, on a full rebind. They look up inputState when they fire, so
        // a model change does not need them attached again.
        if ((flags & 0x200L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.secondTextListener);
        }
        if ((flags & 0x202L) != 0L) {
            this.saveButton.setOnClickListener(secondaryClickListener);
            this.avatarView.setOnClickListener(primaryClickListener);
        }
        if ((flags & 0x303L) != 0L) {
            // The button and loading bar always get opposite values: the button is GONE exactly
            // while the bar is VISIBLE.
            this.saveButton.setVisibility(buttonVisibility);
            this.loadingBar.setVisibility(progressVisibility);
        }
        if ((flags & 0x207L) != 0L) {
            this.avatarView.setVisibility(iconVisibility);
        }
        if ((flags & 0x223L) != 0L) {
            // The form state's password goes into phoneInput.
            TextViewBindingAdapter.setText(this.phoneInput, password);
        }
        if ((flags & 0x20bL) != 0L) {
            TextViewBindingAdapter.setText(this.errorView, hint);
        }
        if ((flags & 0x243L) != 0L) {
            // errorEnabled is set before the text goes to BindingAdapters.bindErrorText, in the
            // same order for both layouts.
            this.emailLayout.setErrorEnabled(confirmPasswordErrorEnabled);
            BindingAdapters.bindErrorText(this.emailLayout, confirmPasswordErrorText);
        }
        if ((flags & 0x213L) != 0L) {
            this.phoneLayout.setErrorEnabled(passwordErrorEnabled);
            BindingAdapters.bindErrorText(this.phoneLayout, passwordErrorText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Also true right after construction, because the constructor leaves 0x200 set until
            // the first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending property bits; nothing is lost because
            // every mask includes 0x200.
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    // fieldId is the BR id of the changed form-state property.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only registration slot 0, the form state, is observed; any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        // fieldId 0 marks the whole form state as changed and sets 0x1, which every value mask
        // includes.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 249) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        } else if (fieldId == 572) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
        } else if (fieldId == 309) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 308) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        } else if (fieldId == 4) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        } else if (fieldId == 3) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
        } else {
            // Unknown ids return false, so no rebind is requested for them.
            if (fieldId != 398) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Any other variable id is declined by returning false.
        if (617 == variableId) {
            setInputState((NewPasswordViewModel) value);
            return true;
        }
        return false;
    }

    /**
     * Calls onClose on a model with no null check; it is only attached while a model is set.
     */
    public static final class SecondaryClickListener implements View.OnClickListener {
        public NewPasswordViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.onClose(view);
        }
    }

    /**
     * Attached to avatarView; it calls process with no null check on viewModel, which
     * executeBindings sets before attaching it.
     */
    public static final class PrimaryClickListener implements View.OnClickListener {
        public NewPasswordViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.process(view);
        }
    }

    private class SecondTextListener implements InverseBindingListener {

        @Override
        public final void onChange() {
            // Runs on each text change in phoneInput; the edit is not stored while there is no
            // model or no form state.
            String password = TextViewBindingAdapter.getTextString(phoneInput);
            NewPasswordViewModel viewModel = inputState;
            if (viewModel != null) {
                PasswordFormState formState = viewModel.getFormState();
                if (formState != null) {
                    formState.setPassword(password);
                }
            }
        }
    }

    private class FirstTextListener implements InverseBindingListener {

        @Override
        public final void onChange() {
            // Works like the password listener, but reads emailInput and stores into
            // confirmPassword.
            String confirmPassword = TextViewBindingAdapter.getTextString(emailInput);
            NewPasswordViewModel viewModel = inputState;
            if (viewModel != null) {
                PasswordFormState formState = viewModel.getFormState();
                if (formState != null) {
                    formState.setConfirmPassword(confirmPassword);
                }
            }
        }
    }
}
