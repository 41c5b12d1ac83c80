/*
 * Two-way binding of a registration form: model values flow into the text fields, switch, error
 * labels, visibilities and click handlers, and user edits flow back into the form. A long bit mask
 * records what changed; setModel, invalidateAll and onFieldChange set bits under a lock, and
 * executeBindings takes a snapshot of the mask, clears it and refreshes only the views whose mask
 * test passes. The RegistrationForm returned by the model is registered as observed object 0, so
 * its property notifications reach onFieldChange. Edits reach the form through the
 * InverseBindingListener fields, and clicks reach the model through two small listener classes
 * that are reused across rebinds.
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

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.format.BindingAdapters;
import registration.RegistrationForm;
import registration.RegistrationViewModel;

/**
 * Concrete binding that owns the dirty-bit bookkeeping and every view update for the registration
 * layout.
 */
public final class FragmentRegistrationBindingImpl
    extends FragmentRegistrationBinding
{

    /**
     * Maps layout view ids to slots 17 to 20 of the 21-slot bindings array that mapBindings fills
     * in the constructor.
     */
    @Nullable
    public static final SparseIntArray idIndexMap;

    static
    {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.title, 17);
        idIndexMap.put(R.id.entrance, 18);
        idIndexMap.put(R.id.setPinText, 19);
        idIndexMap.put(R.id.agreementText, 20);
    }

    /**
     * Kept only in this subclass; it shows the form's last name and feeds edits back through
     * fifthTextListener.
     */
    @NonNull
    public final TextInputEditText pinInput;

    /**
     * Created lazily on the first rebind with a non-null model and then reused, with only its
     * viewModel reference updated.
     */
    public FragmentRegistrationBindingImpl.BackClickListener backClickListener;
    public NextClickListener nextClickListener;
    /**
     * Bit 0 is any form change, bit 1 the model, bit 17 a full invalidation, and bits 2 to 16
     * follow individual form properties as mapped in onFieldChange.
     */
    public long dirtyFlags;
    /**
     * Writes the switch state back into the form's newUser flag and raises property 623, which
     * onFieldChange turns into bit 65536 so the switch is refreshed through the 0x30003 mask.
     */
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = enabledSwitch.isChecked();
            RegistrationViewModel model = FragmentRegistrationBindingImpl.this.model;
            // With no model or no form the edit is dropped, so nothing is written back.
            if (model != null) {
                RegistrationForm formObj = model.getForm();
                if (formObj != null) {
                    formObj.setNewUser(checked);
                    formObj.notifyPropertyChanged(623);
                }
            }
        }
    };
    /**
     * Copies the name field's text into the form's first name; the other text listeners below
     * follow the same null-checked pattern for their own field.
     */
    public final InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String name = TextViewBindingAdapter.getTextString(nameInput);
            RegistrationViewModel model = FragmentRegistrationBindingImpl.this.model;
            if (model != null) {
                RegistrationForm formObj = model.getForm();
                if (formObj != null) {
                    formObj.setFirstName(name);
                }
            }
        }
    };
    /**
     * Routes the address field's text into the form's middle name, the same property that
     * executeBindings writes into addressInput.
     */
    public final InverseBindingListener fourthTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String addressDocument = TextViewBindingAdapter.getTextString(addressInput);
            RegistrationViewModel model = FragmentRegistrationBindingImpl.this.model;
            if (model != null) {
                RegistrationForm formObj = model.getForm();
                if (formObj != null) {
                    formObj.setMiddleName(addressDocument);
                }
            }
        }
    };
    /**
     * Routes pinInput's text into the form's last name, matching the lastNameText value that
     * executeBindings writes into pinInput.
     */
    public final InverseBindingListener fifthTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String CodeDocument = TextViewBindingAdapter.getTextString(pinInput);
            RegistrationViewModel model = FragmentRegistrationBindingImpl.this.model;
            if (model != null) {
                RegistrationForm formObj = model.getForm();
                if (formObj != null) {
                    formObj.setLastName(CodeDocument);
                }
            }
        }
    };
    /**
     * Routes phoneInput's text into the form's inn value, which is also what executeBindings shows
     * in that field.
     */
    public final InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String phone = TextViewBindingAdapter.getTextString(phoneInput);
            RegistrationViewModel model = FragmentRegistrationBindingImpl.this.model;
            if (model != null) {
                RegistrationForm formObj = model.getForm();
                if (formObj != null) {
                    formObj.setInn(phone);
                }
            }
        }
    };
    /**
     * Routes notesInput's text into the form's phone value, the same property that executeBindings
     * shows there.
     */
    public final InverseBindingListener sixthTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String notes = TextViewBindingAdapter.getTextString(notesInput);
            RegistrationViewModel model = FragmentRegistrationBindingImpl.this.model;
            if (model != null) {
                RegistrationForm formObj = model.getForm();
                if (formObj != null) {
                    formObj.setPhone(notes);
                }
            }
        }
    };
    /**
     * Routes emailInput's text into the form's password value, the same property that
     * executeBindings shows there.
     */
    public final InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String email = TextViewBindingAdapter.getTextString(emailInput);
            RegistrationViewModel model = FragmentRegistrationBindingImpl.this.model;
            if (model != null) {
                RegistrationForm formObj = model.getForm();
                if (formObj != null) {
                    formObj.setPassword(email);
                }
            }
        }
    };

    /**
     * Resolves all 21 view slots from the root once, using idIndexMap for views without a binding
     * tag, then delegates to the private constructor.
     */
    public FragmentRegistrationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, idIndexMap));
    }

    // The layout's views are looked up once and handed on to the superclass.
    private FragmentRegistrationBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The array indices chosen here decide which view becomes each superclass field, so the
        // order must match the superclass constructor parameters.
        super(bindingComponent, root, (TextView) bindings[20],
            (TextInputEditText) bindings[10],
            (TextInputEditText) bindings[14],
            (TextInputEditText) bindings[6],
            (TextInputEditText) bindings[12],
            (ImageView) bindings[1],
            (Button) bindings[2],
            (TextInputEditText) bindings[4],
            (ProgressBar) bindings[16],
            (SwitchCompat) bindings[15],
            (TextInputLayout) bindings[9],
            (TextInputLayout) bindings[13],
            (TextInputLayout) bindings[7],
            (TextInputLayout) bindings[3],
            (TextInputLayout) bindings[5],
            (TextInputLayout) bindings[11]);
        // This value is overwritten by invalidateAll at the end of the constructor, which leaves
        // only the full-invalidation bit set.
        this.dirtyFlags = -1;
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.emailInput.setTag(null);
        this.addressInput.setTag(null);
        this.avatarView.setTag(null);
        this.saveButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        // Assigned after super returns, because a final field of this class cannot be set before
        // the superclass constructor has run.
        this.pinInput = (TextInputEditText) bindings[8];
        this.pinInput.setTag(null);
        this.notesInput.setTag(null);
        this.progressBar.setTag(null);
        this.enabledSwitch.setTag(null);
        this.nameLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.notesLayout.setTag(null);
        this.codeLayout.setTag(null);
        // Tags the root so the framework can later find this binding from the root view.
        this.setRootTag(root);
        // Sets bit 17, which every mask in executeBindings contains, so the first pass refreshes
        // every view and installs the text and switch listeners.
        this.invalidateAll();
    }

    @Override
    public final void setModel(@Nullable RegistrationViewModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Property 617 is the same id that setVariable accepts for the model.
        this.notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the same lock means a change flagged during this pass
            // keeps its bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegistrationViewModel model = this.model;
        NextClickListener nextClickListener;
        BackClickListener backClickListener;
        String firstNameText;
        String innText;
        String passwordText;
        String middleNameText;
        String lastNameText;
        String phoneText;
        boolean newUser;
        int avatarVisibility;
        int saveButtonVisibility;
        int progressBarVisibility;
        String firstNameErrorText;
        boolean firstNameErrorEnabled;
        String phoneErrorText;
        boolean phoneErrorEnabled;
        String innErrorText;
        boolean innErrorEnabled;
        String lastNameErrorText;
        boolean lastNameErrorEnabled;
        String middleNameErrorText;
        boolean middleNameErrorEnabled;
        String passwordErrorText;
        boolean passwordErrorEnabled;

        // The low 18 bits cover every tracked input; when none of them is set, the else branch
        // supplies default values that are never written to views anyway.
        if ((0x3ffffL & dirtyFlags) != 0) {

            // Listeners are attached only for a model change or full invalidation with a model
            // present; a null model yields null listeners, which removes the click handlers.
            if ((dirtyFlags & 0x20002L) != 0 && model != null) {
                nextClickListener = this.nextClickListener;
                if (nextClickListener == null) {
                    nextClickListener = new NextClickListener();
                    this.nextClickListener = nextClickListener;
                }
                nextClickListener.viewModel = model;

                backClickListener = this.backClickListener;
                if (backClickListener == null) {
                    backClickListener = new BackClickListener();
                    this.backClickListener = backClickListener;
                }
                backClickListener.viewModel = model;
            } else {
                nextClickListener = null;
                backClickListener = null;
            }
            RegistrationForm form = (model != null) ? model.getForm() : null;
            // Registers the current form as observed object 0, so its property changes call
            // onFieldChange with index 0, or clears the observation when form is null.
            this.updateRegistration(0, form);
            firstNameText = (dirtyFlags & 0x20803L) != 0 && form != null ? form.getFirstName() : null;
            // 8 is View.GONE, so the progress bar starts hidden and only the loading branch below
            // can change that.
            progressBarVisibility = 8;
            long showErrorsDirty = dirtyFlags & 0x20007L;
            if (showErrorsDirty != 0) {
                boolean showErrors;
                if (form != null) {
                    showErrors = form.getShowErrors();
                } else {
                    showErrors = false;
                }
                if (showErrorsDirty != 0) {
                    dirtyFlags |= showErrors ? 2097152L : 1048576L;
                }
                // With showErrors true the avatar is shown, and with no form showErrors defaults
                // to false, which hides it.
                avatarVisibility = showErrors ? View.VISIBLE : View.GONE;
            } else {
                avatarVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x28003L) != 0 && form != null) {
                innText = form.getInn();
            } else {
                innText = null;
            }
            long loadingDirty = dirtyFlags & 0x2000bL;
            if (loadingDirty != 0) {
                boolean loading;
                if (form != null) {
                    loading = form.getLoading();
                } else {
                    loading = false;
                }
                if (loadingDirty != 0) {
                    dirtyFlags |= loading ? 8912896L : 4456448L;
                }
                // Loading hides the save button and sets the progress bar to 0, which is
                // View.VISIBLE; for example loading true gives button GONE and bar VISIBLE, and
                // false gives VISIBLE and GONE.
                saveButtonVisibility = loading ? View.GONE : View.VISIBLE;
                if (loading) {
                    progressBarVisibility = 0;
                }
            } else {
                // Reached only when neither bit 3 nor the base bits are set, in which case the
                // visibility block below is skipped and these values go unused.
                saveButtonVisibility = View.VISIBLE;
                progressBarVisibility = 0;
            }
            if ((dirtyFlags & 0x20403L) != 0) {
                firstNameErrorText = (form != null) ? form.getFirstNameError() : null;
                // A null error text gives true, an empty string gives false, and non-empty text
                // gives true; the same rule applies to each error field below.
                firstNameErrorEnabled = !(firstNameErrorText != null ? firstNameErrorText.isEmpty() : false);
            } else {
                firstNameErrorText = null;
                firstNameErrorEnabled = false;
            }
            if ((dirtyFlags & 0x20013L) != 0) {
                phoneErrorText = (form != null) ? form.getPhoneError() : null;
                phoneErrorEnabled = !(phoneErrorText != null ? phoneErrorText.isEmpty() : false);
            } else {
                phoneErrorText = null;
                phoneErrorEnabled = false;
            }
            if ((dirtyFlags & 0x24003L) != 0) {
                innErrorText = (form != null) ? form.getInnError() : null;
                innErrorEnabled = !(innErrorText != null ? innErrorText.isEmpty() : false);
            } else {
                innErrorText = null;
                innErrorEnabled = false;
            }
            if ((dirtyFlags & 0x20023L) != 0 && form != null) {
                phoneText = form.getPhone();
            } else {
                phoneText = null;
            }
            if ((dirtyFlags & 0x20103L) != 0) {
                lastNameErrorText = (form != null) ? form.getLastNameError() : null;
                lastNameErrorEnabled = !(lastNameErrorText != null ? lastNameErrorText.isEmpty() : false);
            } else {
                lastNameErrorText = null;
                lastNameErrorEnabled = false;
            }
            if ((dirtyFlags & 0x22003L) != 0 && form != null) {
                middleNameText = form.getMiddleName();
            } else {
                middleNameText = null;
            }
            if ((dirtyFlags & 0x20083L) != 0 && form != null) {
                passwordText = form.getPassword();
            } else {
                passwordText = null;
            }
            if ((dirtyFlags & 0x20203L) != 0 && form != null) {
                lastNameText = form.getLastName();
            } else {
                lastNameText = null;
            }
            if ((dirtyFlags & 0x21003L) != 0) {
                middleNameErrorText = (form != null) ? form.getMiddleNameError() : null;
                middleNameErrorEnabled = !(middleNameErrorText != null ? middleNameErrorText.isEmpty() : false);
            } else {
                middleNameErrorText = null;
                middleNameErrorEnabled = false;
            }
            if ((dirtyFlags & 0x20043L) != 0) {
                passwordErrorText = (form != null) ? form.getPasswordError() : null;
                passwordErrorEnabled = !(passwordErrorText != null ? passwordErrorText.isEmpty() : false);
            } else {
                passwordErrorText = null;
                passwordErrorEnabled = false;
            }
            // Bit 16 comes from property 623, the same id that checkedListener raises after
            // writing newUser.
            if ((dirtyFlags & 0x30003L) != 0 && form != null) {
                newUser = form.isNewUser();
            } else {
                newUser = false;
            }
        } else {
            middleNameText = null;
            passwordText = null;
            lastNameText = null;
            phoneText = null;
            innText = null;
            firstNameErrorEnabled = false;
            newUser = false;
            progressBarVisibility = 0;
            nextClickListener = null;
            backClickListener = null;
            firstNameText = null;
            avatarVisibility = View.VISIBLE;
            saveButtonVisibility = View.VISIBLE;
            middleNameErrorText = null;
            passwordErrorText = null;
            lastNameErrorText = null;
            innErrorText = null;
            innErrorEnabled = false;
            lastNameErrorEnabled = false;
            phoneErrorEnabled = false;
            passwordErrorEnabled = false;
            middleNameErrorEnabled = false;
            firstNameErrorText = null;
            phoneErrorText = null;
        }

        // Each view update below repeats the mask used when its value was read, so a view is
        // written only when its source value was actually recomputed.
        if ((dirtyFlags & 0x20803L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, firstNameText);
        }
        // Watchers and the switch listener are installed only on a full invalidation, because the
        // listener objects are final fields that never change.
        if ((dirtyFlags & 0x20000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, thirdTextListener);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, fourthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.pinInput, null, null, null, fifthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.notesInput, null, null, null, sixthTextListener);
            CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, null, checkedListener);
        }
        if ((dirtyFlags & 0x28003L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, innText);
        }
        if ((dirtyFlags & 0x20083L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, passwordText);
        }
        if ((dirtyFlags & 0x22003L) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, middleNameText);
        }
        // The avatar click calls the model's onSkipClick and the save button click calls its
        // register method, through the listener classes at the end of this class.
        if ((dirtyFlags & 0x20002L) != 0) {
            this.avatarView.setOnClickListener(nextClickListener);
            this.saveButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x20007L) != 0) {
            this.avatarView.setVisibility(avatarVisibility);
        }
        if ((dirtyFlags & 0x2000bL) != 0) {
            this.saveButton.setVisibility(saveButtonVisibility);
            // Both visibilities depend on the loading bit, so they are updated together to keep
            // the button and the progress bar in sync.
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((0x20203L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.pinInput, lastNameText);
        }
        if ((dirtyFlags & 0x20023L) != 0) {
            TextViewBindingAdapter.setText(this.notesInput, phoneText);
        }
        if ((0x30003L & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, newUser);
        }
        if ((dirtyFlags & 0x20403L) != 0) {
            // Each TextInputLayout gets its enabled state first and then its text through
            // BindingAdapters.bindErrorText.
            this.nameLayout.setErrorEnabled(firstNameErrorEnabled);
            BindingAdapters.bindErrorText(this.nameLayout, firstNameErrorText);
        }
        if ((dirtyFlags & 0x24003L) != 0) {
            // phoneLayout shows the inn error, and the layouts below likewise show the error of
            // whichever property their mask tracks.
            this.phoneLayout.setErrorEnabled(innErrorEnabled);
            BindingAdapters.bindErrorText(this.phoneLayout, innErrorText);
        }
        if ((dirtyFlags & 0x20103L) != 0) {
            this.emailLayout.setErrorEnabled(lastNameErrorEnabled);
            BindingAdapters.bindErrorText(this.emailLayout, lastNameErrorText);
        }
        if ((dirtyFlags & 0x20013L) != 0) {
            this.addressLayout.setErrorEnabled(phoneErrorEnabled);
            BindingAdapters.bindErrorText(this.addressLayout, phoneErrorText);
        }
        if ((0x20043L & dirtyFlags) != 0) {
            this.notesLayout.setErrorEnabled(passwordErrorEnabled);
            BindingAdapters.bindErrorText(this.notesLayout, passwordErrorText);
        }
        if ((dirtyFlags & 0x21003L) != 0) {
            this.codeLayout.setErrorEnabled(middleNameErrorEnabled);
            BindingAdapters.bindErrorText(this.codeLayout, middleNameErrorText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than adds to, the existing bits; bit 17 alone is enough because
            // every mask includes it.
            dirtyFlags = 131072;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int propertyId) {
        if (index == 0) {
            RegistrationForm obj = (RegistrationForm) object;
            // Property id 0 marks the whole form as changed, setting bit 0 that every read mask
            // includes.
            if (propertyId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            } else if (propertyId == 249) {
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            } else if (propertyId == 398) {
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                return true;
            } else if (propertyId == 284) {
                synchronized (this) {
                    dirtyFlags |= 16;
                }
                return true;
            } else if (propertyId == 283) {
                synchronized (this) {
                    dirtyFlags |= 32;
                }
                return true;
            } else if (propertyId == 337) {
                synchronized (this) {
                    dirtyFlags |= 64;
                }
                return true;
            } else if (propertyId == 336) {
                synchronized (this) {
                    dirtyFlags |= 128;
                }
                return true;
            } else if (propertyId == 275) {
                synchronized (this) {
                    dirtyFlags |= 256;
                }
                return true;
            } else if (propertyId == 274) {
                synchronized (this) {
                    dirtyFlags |= 512;
                }
                return true;
            } else if (propertyId == 218) {
                synchronized (this) {
                    dirtyFlags |= 1024;
                }
                return true;
            } else if (propertyId == 217) {
                synchronized (this) {
                    dirtyFlags |= 2048;
                }
                return true;
            } else if (propertyId == 340) {
                synchronized (this) {
                    dirtyFlags |= 4096;
                }
                return true;
            } else if (propertyId == 339) {
                synchronized (this) {
                    dirtyFlags |= 8192;
                }
                return true;
            } else if (propertyId == 262) {
                synchronized (this) {
                    dirtyFlags |= 16384;
                }
                return true;
            } else if (propertyId == 260) {
                synchronized (this) {
                    dirtyFlags |= 32768;
                }
                return true;
            } else if (propertyId == 623) {
                synchronized (this) {
                    dirtyFlags |= 65536;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean set = true;
        // Only variable id 617 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (617 == variableId) {
            setModel((RegistrationViewModel) variable);
        } else {
            set = false;
        }
        return set;
    }

    /**
     * Forwards clicks to the model's register method; viewModel is set by executeBindings before
     * the listener is attached.
     */
    public static final class BackClickListener implements android.view.View.OnClickListener
    {

        public RegistrationViewModel viewModel;

        @Override
        public final void onClick(android.view.View view) {
            viewModel.register(view);
        }
    }

    public static final class NextClickListener implements android.view.View.OnClickListener
    {

        public RegistrationViewModel viewModel;

        @Override
        public final void onClick(android.view.View view) {
            // Forwards the click view to the model's onSkipClick, through the viewModel reference
            // that is updated on each rebind with a model.
            viewModel.onSkipClick(view);
        }
    }
}
