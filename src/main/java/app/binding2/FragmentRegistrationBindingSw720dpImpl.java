/*
 * Binds a registration screen's views to a RegistrationViewModel and its RegistrationForm in both
 * directions. setModel, invalidateAll and onFieldChange only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits, re-reads just the form values
 * whose bits are set, and pushes them into the matching views. Edits flow back through the
 * InverseBindingListener fields, which write each text field or the switch into the form of
 * whatever model is current. Clicks on the avatar view and the save button go to two small
 * listener classes that forward to the model.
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
import registration.RegistrationForm;
import registration.RegistrationViewModel;

/**
 * Each form property has its own dirty bit. Every view update is guarded by a mask made of that
 * bit, 0x3 (any form change or a new model) and 0x20000 (full rebind), so a single property change
 * touches only its own view.
 */
public final class FragmentRegistrationBindingSw720dpImpl extends FragmentRegistrationBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Created on the first rebind that has a non-null model, then reused; only its viewModel field
     * is re-pointed when the model changes. The same holds for entranceClickListener.
     */
    public AltClickListener altClickListener;
    public EntranceClickListener entranceClickListener;
    /**
     * Copies nameInput's text into the current form through setFirstName. The watcher reads
     * this.model when it fires, not when it is attached. If the model or its form is null at that
     * moment, the edit is dropped silently; every watcher below follows the same rule.
     */
    public final InverseBindingListener firstNameWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(nameInput);
            RegistrationViewModel model = FragmentRegistrationBindingSw720dpImpl.this.model;
            if (model != null) {
                RegistrationForm form = model.getForm();
                if (form != null) {
                    form.setFirstName(text);
                }
            }
        }
    };
    /**
     * Reads phoneInput and writes setInn; phoneInput in turn displays getInn, so the pair
     * round-trips one property.
     */
    public final InverseBindingListener innWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(phoneInput);
            RegistrationViewModel model = FragmentRegistrationBindingSw720dpImpl.this.model;
            if (model != null) {
                RegistrationForm form = model.getForm();
                if (form != null) {
                    form.setInn(text);
                }
            }
        }
    };
    /**
     * Reads emailInput and writes setPassword; emailInput displays getPassword in executeBindings.
     */
    public final InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(emailInput);
            RegistrationViewModel model = FragmentRegistrationBindingSw720dpImpl.this.model;
            if (model != null) {
                RegistrationForm form = model.getForm();
                if (form != null) {
                    form.setPassword(text);
                }
            }
        }
    };
    /**
     * Reads addressInput and writes setMiddleName; addressInput displays getMiddleName.
     */
    public final InverseBindingListener middleNameWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(addressInput);
            RegistrationViewModel model = FragmentRegistrationBindingSw720dpImpl.this.model;
            if (model != null) {
                RegistrationForm form = model.getForm();
                if (form != null) {
                    form.setMiddleName(text);
                }
            }
        }
    };
    /**
     * Its text comes from pinField, which this class declares itself rather than receiving from
     * the superclass.
     */
    public final InverseBindingListener pinWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(pinField);
            RegistrationViewModel model = FragmentRegistrationBindingSw720dpImpl.this.model;
            if (model != null) {
                RegistrationForm form = model.getForm();
                if (form != null) {
                    form.setLastName(text);
                }
            }
        }
    };
    /**
     * Reads notesInput and writes setPhone; notesInput displays getPhone.
     */
    public final InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(notesInput);
            RegistrationViewModel model = FragmentRegistrationBindingSw720dpImpl.this.model;
            if (model != null) {
                RegistrationForm form = model.getForm();
                if (form != null) {
                    form.setPhone(text);
                }
            }
        }
    };
    /**
     * Stores the switch state directly in form.isNewUser() and then notifies id 623 itself.
     * onFieldChange maps that id to bit 0x8000, which drives setChecked at line 487.
     */
    public final InverseBindingListener agreementListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = enabledSwitch.isChecked();
            RegistrationViewModel model = FragmentRegistrationBindingSw720dpImpl.this.model;
            if (model != null) {
                RegistrationForm form = model.getForm();
                if (form != null) {
                    form.setNewUser(checked);
                    form.notifyPropertyChanged(623);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with the single
     * full-rebind bit before any binding runs. Every read and write of this field happens under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextInputEditText pinField;

    static {
        // The four ids map to slots 17 to 20. Slot 20 becomes the first TextView argument of the
        // superclass constructor.
        VIEW_IDS.put(R.id.title, 17);
        VIEW_IDS.put(R.id.entrance, 18);
        VIEW_IDS.put(R.id.setPinText, 19);
        VIEW_IDS.put(R.id.agreementText, 20);
    }

    public FragmentRegistrationBindingSw720dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks root and fills a 21-element array. The private constructor then casts
        // each slot to the view type the superclass expects, so the slot order must match the
        // layout.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, VIEW_IDS));
    }

    private FragmentRegistrationBindingSw720dpImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[20],
                (TextInputEditText) bindings[9],
                (TextInputEditText) bindings[13],
                (TextInputEditText) bindings[5],
                (TextInputEditText) bindings[11],
                (ImageView) bindings[1],
                (Button) bindings[15],
                (TextInputEditText) bindings[3],
                (ProgressBar) bindings[16],
                (SwitchCompat) bindings[14],
                (TextInputLayout) bindings[8],
                (TextInputLayout) bindings[12],
                (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[2],
                (TextInputLayout) bindings[4],
                (TextInputLayout) bindings[10]);
        // Clears the tags that the data binding layout uses to mark bound views, now that the
        // views are held in fields.
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.emailInput.setTag(null);
        this.addressInput.setTag(null);
        this.avatarView.setTag(null);
        this.saveButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.pinField = (TextInputEditText) bindings[7];
        this.pinField.setTag(null);
        this.notesInput.setTag(null);
        this.progressBar.setTag(null);
        this.enabledSwitch.setTag(null);
        this.nameLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.notesLayout.setTag(null);
        this.codeLayout.setTag(null);

        // invalidateAll sets only the full-rebind bit. The first executeBindings therefore
        // attaches all watchers and listeners and fills every view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only bit 0x2 is set, but every refresh mask includes it. A new model therefore refreshes
     * every form-derived view and both click listeners. The text watchers are not reattached,
     * because bit 0x20000 stays clear. Property id 617 is the same id that setVariable accepts.
     */
    @Override
    public final void setModel(@Nullable RegistrationViewModel model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(617);
        super.requestRebind();
    }

    // Bit 0x20000 requests a full rebind, bit 0x2 a new model, the lower bits single form properties.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The model is read once, so every value in this pass comes from the same model even if
        // setModel runs meanwhile.
        RegistrationViewModel model = this.model;
        String firstNameError;
        String phoneError;
        boolean phoneErrorEnabled;
        boolean lastNameErrorEnabled;
        boolean middleNameErrorEnabled;
        String middleNameError;
        boolean passwordErrorEnabled;
        boolean innErrorEnabled;
        EntranceClickListener entranceListener;
        int avatarVisibility;
        String inn;
        int saveButtonVisibility;
        int progressVisibility;
        String lastNameError;
        String lastName;
        AltClickListener altListener;
        String phone;
        String middleName;
        String innError;
        String passwordError;
        String password;
        String firstName;
        boolean firstNameErrorEnabled;
        boolean newUser;
        // 0x3ffff covers bits 0 through 17, which is every bit that onFieldChange, setModel or
        // invalidateAll can set. When none is set, the defaults in the else branch are never
        // applied, because each view update below tests the same mask as the read of its value.
        if ((0x3ffffL & dirtyFlags) != 0L) {
            // Listeners are built only for a non-null model. Otherwise both stay null, and when
            // bit 0x2 or 0x20000 is set, setOnClickListener(null) removes click handling from the
            // avatar view and the save button.
            if ((dirtyFlags & 0x20002L) != 0L && model != null) {
                altListener = this.altClickListener;
                if (altListener == null) {
                    altListener = new AltClickListener();
                    this.altClickListener = altListener;
                }
                altListener.viewModel = model;
                entranceListener = this.entranceClickListener;
                if (entranceListener == null) {
                    entranceListener = new EntranceClickListener();
                    this.entranceClickListener = entranceListener;
                }
                entranceListener.viewModel = model;
            } else {
                altListener = null;
                entranceListener = null;
            }

            RegistrationForm form;
            if (model != null) {
                form = model.getForm();
            } else {
                form = null;
            }

            // Registers the current form as observed field 0, so its property changes reach
            // onFieldChange with localFieldId 0. This runs on every pass, so a model swap moves
            // observation to the new form.
            this.updateRegistration(0, form);
            firstName = (dirtyFlags & 0x20403L) != 0L && form != null ? form.getFirstName() : null;
            // Starts at 8 (View.GONE) and becomes 0 (VISIBLE) only when loading is true.
            progressVisibility = 8;

            long showErrorsFlags = dirtyFlags & 0x20007L;
            if (showErrorsFlags != 0L) {
                boolean showErrors;
                if (form != null) {
                    showErrors = form.getShowErrors();
                } else {
                    showErrors = false;
                }
                if (showErrorsFlags != 0L) {
                    dirtyFlags |= showErrors ? 2097152L : 1048576L;
                }
                // With a null form, showErrors counts as false, so the avatar view gets 8 and is
                // hidden; showErrors true gives 0.
                if (!showErrors) {
                    avatarVisibility = 8;
                } else {
                    avatarVisibility = 0;
                }
            } else {
                avatarVisibility = 0;
            }

            if ((dirtyFlags & 0x24003L) != 0L && form != null) {
                inn = form.getInn();
            } else {
                inn = null;
            }

            // Example: fieldId 398 sets bit 0x10000, so loadingFlags is non-zero. With
            // getLoading() true, the save button gets 8 and the progress bar 0; with false, the
            // reverse.
            long loadingFlags = dirtyFlags & 0x30003L;
            if (loadingFlags != 0L) {
                boolean loading;
                if (form != null) {
                    loading = form.getLoading();
                } else {
                    loading = false;
                }
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 8912896L : 4456448L;
                }
                if (loading) {
                    saveButtonVisibility = 8;
                } else {
                    saveButtonVisibility = 0;
                }
                if (loading) {
                    progressVisibility = 0;
                }
            } else {
                saveButtonVisibility = 0;
                progressVisibility = 0;
            }

            if ((dirtyFlags & 0x20203L) != 0L) {
                if (form != null) {
                    firstNameError = form.getFirstNameError();
                } else {
                    firstNameError = null;
                }
                // A null error yields true and an empty one false. For null, the ternary gives
                // false, which is negated to true. For "", isEmpty gives true, which is negated to
                // false. Any non-empty text gives true. The five other error flags below follow
                // the same rule.
                firstNameErrorEnabled = !(firstNameError != null ? firstNameError.isEmpty() : false);
            } else {
                firstNameError = null;
                firstNameErrorEnabled = false;
            }

            if ((dirtyFlags & 0x2000bL) != 0L) {
                if (form != null) {
                    // The end of this method applies the error values as follows: phoneError to
                    // addressLayout, innError to phoneLayout, lastNameError to emailLayout,
                    // passwordError to notesLayout, middleNameError to codeLayout and
                    // firstNameError to nameLayout.
                    phoneError = form.getPhoneError();
                } else {
                    phoneError = null;
                }
                phoneErrorEnabled = !(phoneError != null ? phoneError.isEmpty() : false);
            } else {
                phoneError = null;
                phoneErrorEnabled = false;
            }

            if ((dirtyFlags & 0x22003L) != 0L) {
                if (form != null) {
                    innError = form.getInnError();
                } else {
                    innError = null;
                }
                innErrorEnabled = !(innError != null ? innError.isEmpty() : false);
            } else {
                innError = null;
                innErrorEnabled = false;
            }

            if ((dirtyFlags & 0x20013L) != 0L && form != null) {
                phone = form.getPhone();
            } else {
                phone = null;
            }

            if ((dirtyFlags & 0x20083L) != 0L) {
                if (form != null) {
                    lastNameError = form.getLastNameError();
                } else {
                    lastNameError = null;
                }
                lastNameErrorEnabled = !(lastNameError != null ? lastNameError.isEmpty() : false);
            } else {
                lastNameError = null;
                lastNameErrorEnabled = false;
            }

            if ((dirtyFlags & 0x21003L) != 0L && form != null) {
                middleName = form.getMiddleName();
            } else {
                middleName = null;
            }

            if ((dirtyFlags & 0x20043L) != 0L && form != null) {
                password = form.getPassword();
            } else {
                password = null;
            }

            if ((dirtyFlags & 0x20103L) != 0L && form != null) {
                lastName = form.getLastName();
            } else {
                lastName = null;
            }

            if ((dirtyFlags & 0x20803L) != 0L) {
                if (form != null) {
                    middleNameError = form.getMiddleNameError();
                } else {
                    middleNameError = null;
                }
                middleNameErrorEnabled = !(middleNameError != null ? middleNameError.isEmpty() : false);
            } else {
                middleNameError = null;
                middleNameErrorEnabled = false;
            }

            if ((dirtyFlags & 0x20023L) != 0L) {
                if (form != null) {
                    passwordError = form.getPasswordError();
                } else {
                    passwordError = null;
                }
                passwordErrorEnabled = !(passwordError != null ? passwordError.isEmpty() : false);
            } else {
                passwordError = null;
                passwordErrorEnabled = false;
            }

            // newUser falls back to false when the form is null, so the switch is shown unchecked.
            if ((dirtyFlags & 0x28003L) != 0L && form != null) {
                newUser = form.isNewUser();
            } else {
                newUser = false;
            }
        } else {
            middleName = null;
            password = null;
            lastName = null;
            phone = null;
            inn = null;
            firstNameErrorEnabled = false;
            newUser = false;
            progressVisibility = 0;
            altListener = null;
            entranceListener = null;
            firstName = null;
            avatarVisibility = 0;
            saveButtonVisibility = 0;
            middleNameError = null;
            passwordError = null;
            lastNameError = null;
            innError = null;
            innErrorEnabled = false;
            lastNameErrorEnabled = false;
            phoneErrorEnabled = false;
            passwordErrorEnabled = false;
            middleNameErrorEnabled = false;
            firstNameError = null;
            phoneError = null;
        }

        // Runs for fieldId 217 (bit 0x400), for any change of the whole form, for a new model, or
        // on a full rebind.
        if ((dirtyFlags & 0x20403L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, firstName);
        }

        // Text watchers and the switch listener are attached only on a full rebind. They read
        // model at call time, so a model swap does not need them reattached.
        if ((dirtyFlags & 0x20000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher
                    (this.nameInput, null, null, null, this.firstNameWatcher);
            TextViewBindingAdapter.setTextWatcher
                    (this.phoneInput, null, null, null, this.innWatcher);
            TextViewBindingAdapter.setTextWatcher
                    (this.emailInput, null, null, null, this.passwordWatcher);
            TextViewBindingAdapter.setTextWatcher
                    (this.addressInput, null, null, null, this.middleNameWatcher);
            TextViewBindingAdapter.setTextWatcher
                    (this.pinField, null, null, null, this.pinWatcher);
            TextViewBindingAdapter.setTextWatcher
                    (this.notesInput, null, null, null, this.phoneWatcher);
            CompoundButtonBindingAdapter.setListeners
                    (this.enabledSwitch, null, this.agreementListener);
        }

        if ((dirtyFlags & 0x24003L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, inn);
        }

        if ((dirtyFlags & 0x20043L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, password);
        }

        if ((dirtyFlags & 0x21003L) != 0L) {
            TextViewBindingAdapter.setText(this.addressInput, middleName);
        }

        // Click listeners are replaced only on a model change or a full rebind; single form
        // property changes leave them alone.
        if ((dirtyFlags & 0x20002L) != 0L) {
            this.avatarView.setOnClickListener(altListener);
            this.saveButton.setOnClickListener(entranceListener);
        }

        if ((dirtyFlags & 0x20007L) != 0L) {
            this.avatarView.setVisibility(avatarVisibility);
        }

        // Both views are set together from the same loading value, so exactly one of them is
        // visible after each update.
        if ((dirtyFlags & 0x30003L) != 0L) {
            this.saveButton.setVisibility(saveButtonVisibility);
            this.progressBar.setVisibility(progressVisibility);
        }

        // pinField shows form.getLastName(), matching pinWatcher, which writes back through
        // setLastName.
        if ((0x20103L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.pinField, lastName);
        }

        if ((dirtyFlags & 0x20013L) != 0L) {
            TextViewBindingAdapter.setText(this.notesInput, phone);
        }

        if ((0x28003L & dirtyFlags) != 0L) {
            // setChecked runs for bit 0x8000, so the notification from agreementListener pushes
            // the stored value straight back into the switch.
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, newUser);
        }

        // The error flag and the error text are always applied as a pair, from the same read of
        // the form.
        if ((dirtyFlags & 0x20203L) != 0L) {
            this.nameLayout.setErrorEnabled(firstNameErrorEnabled);
            BindingAdapters.setError(this.nameLayout, firstNameError);
        }

        if ((dirtyFlags & 0x22003L) != 0L) {
            this.phoneLayout.setErrorEnabled(innErrorEnabled);
            BindingAdapters.setError(this.phoneLayout, innError);
        }

        if ((dirtyFlags & 0x20083L) != 0L) {
            this.emailLayout.setErrorEnabled(lastNameErrorEnabled);
            BindingAdapters.setError(this.emailLayout, lastNameError);
        }

        if ((dirtyFlags & 0x2000bL) != 0L) {
            this.addressLayout.setErrorEnabled(phoneErrorEnabled);
            BindingAdapters.setError(this.addressLayout, phoneError);
        }

        if ((0x20023L & dirtyFlags) != 0L) {
            this.notesLayout.setErrorEnabled(passwordErrorEnabled);
            BindingAdapters.setError(this.notesLayout, passwordError);
        }

        if ((dirtyFlags & 0x20803L) != 0L) {
            this.codeLayout.setErrorEnabled(middleNameErrorEnabled);
            BindingAdapters.setError(this.codeLayout, middleNameError);
        }
    }

    /**
     * Returns true while any bit is set, including bits set after the last snapshot in
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Assigns rather than ORs. Any pending single-property bits are replaced by 0x20000, which
     * every refresh mask already contains, so no refresh is lost.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 131072L;
        }

        this.requestRebind();
    }

    /**
     * Each known fieldId of the form sets one bit that selects which values executeBindings
     * re-reads. For example, 217 sets 0x400, which only the 0x20403 mask tests, so only
     * nameInput's text is refreshed. fieldId 0 sets bit 0x1, which every form mask includes, so
     * all form-derived views refresh but the click listeners do not. Events from any local field
     * other than 0 return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            RegistrationForm form = (RegistrationForm) object;
            boolean changed = true;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
            } else if (fieldId == 249) {
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
            } else if (fieldId == 284) {
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
            } else if (fieldId == 283) {
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
            } else if (fieldId == 337) {
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
            } else if (fieldId == 336) {
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }
            } else if (fieldId == 275) {
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }
            } else if (fieldId == 274) {
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                }
            } else if (fieldId == 218) {
                synchronized (this) {
                    this.mDirtyFlags |= 512L;
                }
            } else if (fieldId == 217) {
                synchronized (this) {
                    this.mDirtyFlags |= 1024L;
                }
            } else if (fieldId == 340) {
                synchronized (this) {
                    this.mDirtyFlags |= 2048L;
                }
            } else if (fieldId == 339) {
                synchronized (this) {
                    this.mDirtyFlags |= 4096L;
                }
            } else if (fieldId == 262) {
                synchronized (this) {
                    this.mDirtyFlags |= 8192L;
                }
            } else if (fieldId == 260) {
                synchronized (this) {
                    this.mDirtyFlags |= 16384L;
                }
            } else if (fieldId == 623) {
                synchronized (this) {
                    this.mDirtyFlags |= 32768L;
                }
            } else {
                // fieldId 398 sets 0x10000, which only the 0x30003 mask tests, for the save button
                // and progress bar. Any other unlisted id returns false and sets no bit.
                if (fieldId != 398) {
                    changed = false;
                }

                if (changed) {
                    synchronized (this) {
                        this.mDirtyFlags |= 65536L;
                    }
                }
            }

            return changed;
        }
    }

    /**
     * Only variable id 617 is handled. The value is cast to RegistrationViewModel, so an object of
     * another type throws ClassCastException, and null clears the model. Other ids return false
     * and change nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean notHandled = false;
        boolean handled;
        if (617 == variableId) {
            this.setModel((RegistrationViewModel) variable);
            handled = true;
        } else {
            handled = notHandled;
        }

        return handled;
    }

    /**
     * Forwards avatar view clicks to the model's onSkipClick. viewModel is assigned before the
     * listener is attached, and only when the model is non-null.
     */
    public static final class AltClickListener implements View.OnClickListener {
        public RegistrationViewModel viewModel;

        @Override
        public final void onClick(View view) {
            this.viewModel.onSkipClick(view);
        }
    }

    /**
     * Forwards save button clicks to the model's register method, under the same non-null rule as
     * AltClickListener.
     */
    public static final class EntranceClickListener implements View.OnClickListener {
        public RegistrationViewModel viewModel;

        @Override
        public final void onClick(View view) {
            this.viewModel.register(view);
        }
    }
}
