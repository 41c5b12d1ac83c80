/*
 * Binds a NewPasswordViewModel and its PasswordFormState to the new-password layout used at the
 * sw720dp size. setInputState and the form-state callbacks OR bits into dirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits under the lock, then rewrites only the
 * views whose masks match. The two watchers copy typed text back into whichever form state is
 * current at the time of the edit. Here saveButton invokes the model's process and avatarView its
 * onClose.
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

public final class FragmentNewPasswordBindingSw720dpImpl extends FragmentNewPasswordBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 9 is the title view, reached only through views[9] and given no bindings.
        VIEW_IDS.put(R.id.title, 9);
    }

    /**
     * Created once in executeBindings and reused; later passes only update its viewModel.
     */
    public PrimaryClickListener primaryClickListener;

    public SecondaryClickListener secondaryClickListener;

    // writes the edited text back into the form state (two-way binding)
    public final InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentNewPasswordBinding binding = FragmentNewPasswordBindingSw720dpImpl.this;
            String textString = TextViewBindingAdapter.getTextString(binding.emailInput);
            NewPasswordViewModel viewModel = binding.inputState;
            // With a null model or a null form state, the confirm-password text typed into
            // emailInput is dropped.
            if (viewModel != null) {
                PasswordFormState formState = viewModel.getFormState();
                if (formState != null) {
                    formState.setConfirmPassword(textString);
                }
            }
        }
    };

    /**
     * Copies phoneInput text into the form's password, looking up the model at the moment of the
     * edit and dropping the text when the model or form is null.
     */
    public final InverseBindingListener numberWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentNewPasswordBinding binding = FragmentNewPasswordBindingSw720dpImpl.this;
            String textString = TextViewBindingAdapter.getTextString(binding.phoneInput);
            NewPasswordViewModel viewModel = binding.inputState;
            if (viewModel != null) {
                PasswordFormState formState = viewModel.getFormState();
                if (formState != null) {
                    formState.setPassword(textString);
                }
            }
        }
    };

    /**
     * Bits waiting for the next executeBindings pass; every access is guarded by
     * synchronized(this).
     */
    public long dirtyFlags;

    public FragmentNewPasswordBindingSw720dpImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, bindings(component, view));
    }

    private FragmentNewPasswordBindingSw720dpImpl(View view, DataBindingComponent component, Object[] views) {
        // Each slot is cast to the type of its superclass parameter, so a different view type at a
        // slot throws ClassCastException here.
        super(component, view, (TextInputEditText) views[6],
                (Button) views[7],
                (ImageView) views[1],
                (TextInputEditText) views[4],
                (ProgressBar) views[8],
                (TextView) views[2],
                (TextInputLayout) views[5],
                (TextInputLayout) views[3]);
        ConstraintLayout layout1 = (ConstraintLayout) views[9];
        // Set to all bits before invalidateAll overwrites it with 0x200, so the first pass binds
        // everything, including the watchers.
        this.dirtyFlags = -1L;
        this.emailInput.setTag(null);
        this.saveButton.setTag(null);
        this.avatarView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.phoneInput.setTag(null);
        this.loadingBar.setTag(null);
        this.errorView.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    private static Object[] bindings(DataBindingComponent component, View view) {
        // Ten slots: the root at 0, the eight bound views at 1 through 8, and title at 9.
        return ViewDataBinding.mapBindings(component, view, 10, null, VIEW_IDS);
    }

    @Override
    public final void setInputState(@Nullable NewPasswordViewModel inputState) {
        this.inputState = inputState;
        synchronized(this) {
            // Bit 0x2 is part of every data mask but not the watcher mask 0x200, so a new model
            // refreshes all views without reattaching the watchers.
            dirtyFlags |= 0x2L;
        }
        // 617 is the same id that setVariable accepts for this variable.
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        int num = 0;
        int num4 = 0;
        int num3 = 0;
        int num2 = 0;
        boolean verif = false;
        String str = null;
        boolean verif2 = false;
        String str2 = null;
        String str5 = null;
        String str4 = null;
        String str3 = null;
        long dirty = 0L;
        FragmentNewPasswordBindingSw720dpImpl.PrimaryClickListener l = null;
        FragmentNewPasswordBindingSw720dpImpl.SecondaryClickListener l2 = null;
        NewPasswordViewModel vm = null;
        PasswordFormState form = null;
        // Taking and clearing the bits under the lock lets changes that arrive mid-pass set fresh
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        vm = inputState;
        if ((0x3ffL & dirty) != 0) {
            if ((dirty & 0x202L) != 0) {
                // A null model leaves l and l2 null, so the 0x202 block below removes both click
                // listeners.
                if (vm != null) {
                    FragmentNewPasswordBindingSw720dpImpl.PrimaryClickListener lv = primaryClickListener;
                    if (lv == null) {
                        lv = new FragmentNewPasswordBindingSw720dpImpl.PrimaryClickListener();
                        primaryClickListener = lv;
                    }
                    lv.viewModel = vm;
                    l = lv;
                    FragmentNewPasswordBindingSw720dpImpl.SecondaryClickListener lv2 = secondaryClickListener;
                    if (lv2 == null) {
                        lv2 = new FragmentNewPasswordBindingSw720dpImpl.SecondaryClickListener();
                        secondaryClickListener = lv2;
                    }
                    lv2.viewModel = vm;
                    l2 = lv2;
                }

            }
            form = vm != null ? vm.getFormState() : null;
            // Slot 0 is re-pointed on every pass: a new form replaces the old observer and null
            // drops it.
            updateRegistration(0, form);
            if ((dirty & 0x207L) != 0) {
                boolean passwordVisible = false;
                if (form != null) {
                    passwordVisible = form.getPasswordVisible();
                }
                if ((dirty & 0x207L) != 0) {
                    dirty |= passwordVisible ? 0x800L : 0x400L;
                }
                num = passwordVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirty & 0x283L) != 0) {
                str = null;
                if (form != null) {
                    str = form.getConfirmPassword();
                }
            }
            if ((dirty & 0x223L) != 0) {
                str2 = null;
                if (form != null) {
                    str2 = form.getPassword();
                }
            }
            // Example: with inProgress true, num4 is VISIBLE and num3 is GONE, so the loading bar
            // shows and saveButton hides; with a null form, the reverse holds.
            if ((dirty & 0x303L) != 0) {
                boolean progressVisible = false;
                if (form != null) {
                    progressVisible = form.getInProgress();
                }
                if ((dirty & 0x303L) != 0) {
                    dirty |= progressVisible ? 0xa000L : 0x5000L;
                }
                num4 = progressVisible ? View.VISIBLE : View.GONE;
                num3 = progressVisible ? View.GONE : View.VISIBLE;
            }
            if ((dirty & 0x20bL) != 0) {
                str5 = null;
                if (form != null) {
                    str5 = form.getHint();
                }
            }
            if ((dirty & 0x243L) != 0) {
                String passwordError = null;
                if (form != null) {
                    passwordError = form.getConfirmPasswordError();
                }
                // Errors stay enabled unless the message is exactly empty: null gives true, ""
                // gives false, and any text gives true.
                verif = !(passwordError != null ? passwordError.isEmpty() : false);
                str4 = passwordError;
            }
            if ((dirty & 0x213L) != 0) {
                String passwordError2 = null;
                if (form != null) {
                    passwordError2 = form.getPasswordError();
                }
                // The password error uses the same rule for phoneLayout.
                verif2 = !(passwordError2 != null ? passwordError2.isEmpty() : false);
                str3 = passwordError2;
            }
        }
        if ((dirty & 0x283L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, str);
        }
        // Only invalidation sets 0x200, so the watchers are attached once on the first pass.
        if ((0x200L & dirty) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.numberWatcher);
        }
        // saveButton gets the listener that calls process, and avatarView the one that calls
        // onClose.
        if ((dirty & 0x202L) != 0) {
            this.saveButton.setOnClickListener(l);
            this.avatarView.setOnClickListener(l2);
        }
        if ((dirty & 0x303L) != 0) {
            this.saveButton.setVisibility(num3);
            this.loadingBar.setVisibility(num4);
        }
        if ((dirty & 0x207L) != 0) {
            this.avatarView.setVisibility(num);
        }
        if ((dirty & 0x223L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, str2);
        }
        // errorView displays the form's hint.
        if ((dirty & 0x20bL) != 0) {
            TextViewBindingAdapter.setText(this.errorView, str5);
        }
        if ((dirty & 0x243L) != 0) {
            this.emailLayout.setErrorEnabled(verif);
            BindingAdapters.bindErrorText(this.emailLayout, str4);
        }
        if ((dirty & 0x213L) != 0) {
            this.phoneLayout.setErrorEnabled(verif2);
            BindingAdapters.bindErrorText(this.phoneLayout, str3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns false only when no bit is waiting.
            if(dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns 0x200 instead of ORing it, since that bit alone matches every mask in
            // executeBindings.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object arg1, int key) {
        switch(id) {
            case 0: return onChangeInputstateFormstate((PasswordFormState) arg1, key);
        }
        return false;
    }

    /**
     * Id 0 (all properties) sets 0x1, which every data mask contains. Ids 249, 572, 309, 308, 4, 3
     * and 398 set 0x4 through 0x100, which are read by the passwordVisible (0x207), hint (0x20b),
     * passwordError (0x213), password (0x223), confirmPasswordError (0x243), confirmPassword
     * (0x283) and inProgress (0x303) blocks.
     */
    private boolean onChangeInputstateFormstate(PasswordFormState f, int prop) {
        if(prop == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if(prop == 249) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        if(prop == 572) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        if(prop == 309) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        if(prop == 308) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        if(prop == 4) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        if(prop == 3) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        if(prop == 398) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        // A false result means ViewDataBinding requests no rebind for that id.
        return false;
    }

    @Override
    public final boolean setVariable(int key, @Nullable Object value) {
        // Any value that is not a NewPasswordViewModel throws ClassCastException here; other ids
        // return false.
        if(617 == key) {
            setInputState((NewPasswordViewModel) value);
            return true;
        }
        return false;
    }

    /**
     * Set on saveButton only on passes where the model was non-null; a click forwards the view to
     * process.
     */
    public static final class PrimaryClickListener implements View.OnClickListener {
        public NewPasswordViewModel viewModel;

        @Override
        public final void onClick(View v1) {
            viewModel.process(v1);
        }
    }

    /**
     * Set on avatarView under the same condition; a click forwards the view to onClose.
     */
    public static final class SecondaryClickListener implements View.OnClickListener {
        public NewPasswordViewModel viewModel;

        @Override
        public final void onClick(View v1) {
            viewModel.onClose(v1);
        }
    }
}
