/*
 * Keeps the screen's views in step with a CreateEvneVexViewModel and its TradeObjectForm, and
 * writes user edits back into the form. setViewModel and form change notifications only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the form values whose bits are set, and pushes them into the views. The form is
 * observed through slot 0, which is re-registered on every pass. Three cached click listeners
 * forward to view-model methods, and three text watchers copy edited text back into form setters.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.format.BindingAdapters;
import app.evnevex.CreateEvneVexViewModel;
import app.evnevex.TradeObjectForm;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the form of a CreateEvneVexViewModel to three text inputs, a progress bar, an icon and
 * a submit button. Bit 0x1 is the form object, 0x2 the view model, 0x4 to 0x100 single form
 * fields, and 0x200 forces a full rebind.
 */
public final class FragmentCreateTradeObjectBindingImpl extends FragmentCreateTradeObjectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three layout ids to binding slots 9 to 11, so mapBindings finds those views by id; they
     * fill the array, but no field keeps them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.tax_system_text, 10);
        sViewsWithIds.put(R.id.tax_systems_input_layout, 11);
    }

    /**
     * Listener instances cached across rebinds: executeBindings creates each one once and
     * afterwards only swaps the view model it points at.
     */
    public EditClickListener mOldViewModelGetEditListener;
    public DeleteClickListener mOldViewModelGetDeleteListener;
    public SaveClickListener mOldViewModelGetSaveListener;

    @NonNull
    public final TextInputEditText mboundView6;

    public FragmentCreateTradeObjectBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // mapBindings returns 12 slots; the private constructor casts slots 0 to 8 into fields,
        // and slots 9 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentCreateTradeObjectBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[5], (EditText) bindings[3], (ImageView) bindings[1], (ProgressBar) bindings[7], (Button) bindings[8], (TextInputLayout) bindings[2], (TextInputLayout) bindings[4]);
        // Clearing the tags removes the markers that mapBindings read, and setRootTag then ties
        // the root view to this binding.
        this.loginInput.setTag(null);
        this.passwordInput.setTag(null);
        this.visibilityIcon.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        this.loginLayout.setTag(null);
        this.passwordLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets every view and installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 512 is 0x200 alone; every mask tested in executeBindings includes 0x200, so this one bit
        // makes each view update run.
        synchronized (this) { mDirtyFlags = 512; }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed object, registered as the form in executeBindings; any
            // other slot reports no change.
            case 0: return onChangeForm((TradeObjectForm) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object data) {
        boolean handled = false;
        // 617 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false.
        if (617 == variableId) {
            final CreateEvneVexViewModel toCasted = (CreateEvneVexViewModel) data;
            handled = true;
            setViewModel(toCasted);
        }
        return handled;
    }

    @Override
    public final void setViewModel(@Nullable final CreateEvneVexViewModel viewModel_) {
        this.mViewModel = viewModel_;
        synchronized (this) {
            // Every view-update mask except the watcher mask 0x200 contains 0x2, so a new view
            // model refreshes all text, errors, visibilities and listeners, while the watchers
            // stay as the full rebind installed them.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    /**
     * Turns a form property id into its dirty bit and returns true so a rebind is scheduled;
     * fieldId 0 means all properties changed and marks the whole form. For example, fieldId 306
     * sets 0x8, which only the mask 0x20b tests, so only loginLayout's error is refreshed. An
     * unlisted id returns false, and nothing is rebound.
     */
    private boolean onChangeForm(final TradeObjectForm form, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 249) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 305) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 344) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 343) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 565) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 398) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change notified while the views
            // are being set lands in mDirtyFlags and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CreateEvneVexViewModel viewModel = this.mViewModel;
        EditClickListener editListener;
        java.lang.String submitTitle;
        DeleteClickListener deleteListener;
        SaveClickListener saveListener;
        int visibilityIconVisibility;
        java.lang.String formTaxSystems;
        java.lang.String formLoginError;
        boolean loginErrorEnabled;
        java.lang.String formName;
        java.lang.String formAddress;
        int progressBarVisibility;
        java.lang.String formPasswordError;
        boolean passwordErrorEnabled;
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Without bit 0x2 or 0x200, or without a view model, the listeners and the title
            // become null. They are applied only under the same 0x202 mask, so a field-only pass
            // never clears them, but a null view model under that mask removes the click handlers.
            if ((dirtyFlags & 0x202L) != 0 && viewModel != null) {
                editListener = mOldViewModelGetEditListener;
                if (editListener == null) {
                    editListener = new EditClickListener();
                    mOldViewModelGetEditListener = editListener;
                }
                editListener.value = viewModel;
                submitTitle = viewModel.getSubmitTitle();
                deleteListener = mOldViewModelGetDeleteListener;
                if (deleteListener == null) {
                    deleteListener = new DeleteClickListener();
                    mOldViewModelGetDeleteListener = deleteListener;
                }
                deleteListener.value = viewModel;
                saveListener = mOldViewModelGetSaveListener;
                if (saveListener == null) {
                    saveListener = new SaveClickListener();
                    mOldViewModelGetSaveListener = saveListener;
                }
                saveListener.value = viewModel;
            } else {
                editListener = null;
                submitTitle = null;
                deleteListener = null;
                saveListener = null;
            }
            final TradeObjectForm form = (viewModel != null) ? viewModel.getForm() : null;
            // Registering on every pass replaces the slot-0 observation, so the form of a new view
            // model is watched and the old one dropped; a null form only removes it.
            updateRegistration(0, form);
            if ((dirtyFlags & 0x207L) != 0) {
                final boolean formSubmitted = (form != null) ? form.getSubmitted() : false;
                dirtyFlags |= formSubmitted ? 0x800L : 0x400L;
                // Example: a submitted form shows visibilityIcon, while a form that is not
                // submitted, or no form at all, gives GONE.
                visibilityIconVisibility = formSubmitted ? View.VISIBLE : View.GONE;
            } else {
                // This zero is never applied, because the visibility is only set under the same
                // 0x207 mask.
                visibilityIconVisibility = 0;
            }
            // Read only when the form, the view model, a full rebind or field bit 0x80 is dirty;
            // otherwise it stays null, and the same mask keeps that null from being written.
            formTaxSystems = ((dirtyFlags & 0x283L) != 0) && (form != null) ? form.getTaxSystems() : null;
            if ((dirtyFlags & 0x20bL) != 0) {
                formLoginError = (form != null) ? form.getNameError() : null;
                // The error is shown only for a non-empty message; a null message counts as
                // no error, as an empty string does.
                loginErrorEnabled = !((formLoginError != null) ? formLoginError.isEmpty() : true);
            } else {
                formLoginError = null;
                loginErrorEnabled = false;
            }
            if ((dirtyFlags & 0x223L) != 0) {
                formPasswordError = (form != null) ? form.getAddressError() : null;
                // Same null-or-empty rule as the name error, here for the address error that goes
                // to passwordLayout.
                passwordErrorEnabled = !((formPasswordError != null) ? formPasswordError.isEmpty() : true);
            } else {
                formPasswordError = null;
                passwordErrorEnabled = false;
            }
            if ((dirtyFlags & 0x303L) != 0) {
                // Example: loading true gives VISIBLE, and loading false or a missing form gives
                // GONE.
                final boolean formProgressVisible = (form != null) ? form.getLoading() : false;
                dirtyFlags |= formProgressVisible ? 0x2000L : 0x1000L;
                progressBarVisibility = formProgressVisible ? View.VISIBLE : View.GONE;
            } else {
                progressBarVisibility = 0;
            }
            // The name is later written into passwordInput and the address into loginInput, as the
            // setters below show.
            formName = ((dirtyFlags & 0x213L) != 0) && (form != null) ? form.getName() : null;
            formAddress = ((dirtyFlags & 0x243L) != 0) && (form != null) ? form.getAddress() : null;
        } else {
            formAddress = null;
            formName = null;
            progressBarVisibility = 0;
            editListener = null;
            submitTitle = null;
            visibilityIconVisibility = 0;
            deleteListener = null;
            saveListener = null;
            formTaxSystems = null;
            formLoginError = null;
            loginErrorEnabled = false;
            formPasswordError = null;
            passwordErrorEnabled = false;
        }
        if ((dirtyFlags & 0x243L) !=  0) {
            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // so text the user typed and a watcher wrote back does not return to reset the field.
            TextViewBindingAdapter.setText(this.loginInput, formAddress);
        }
        if ((dirtyFlags & 0x200L) !=  0) {
            // Watchers are attached only on a full rebind; they look up mViewModel when they fire,
            // so a new view model needs no new watchers.
            TextViewBindingAdapter.setTextWatcher(this.loginInput, null, null, null, this.nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.codeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, this.rateWatcher);
        }
        if ((dirtyFlags & 0x213L) !=  0) {
            TextViewBindingAdapter.setText(this.passwordInput, formName);
        }
        if ((dirtyFlags & 0x202L) !=  0) {
            // Clicks on visibilityIcon go to onTaxSystemsClick, clicks on mboundView6 go to
            // onCancel and clicks on the submit button go to save, each through a cached listener
            // that holds the current view model.
            this.visibilityIcon.setOnClickListener(deleteListener);
            this.mboundView6.setOnClickListener(saveListener);
            TextViewBindingAdapter.setText(this.submitButton, submitTitle);
            this.submitButton.setOnClickListener(editListener);
        }
        if ((dirtyFlags & 0x207L) !=  0) {
            this.visibilityIcon.setVisibility(visibilityIconVisibility);
        }
        if ((dirtyFlags & 0x283L) !=  0) {
            TextViewBindingAdapter.setText(this.mboundView6, formTaxSystems);
        }
        if ((dirtyFlags & 0x303L) !=  0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x20bL) !=  0) {
            // The enabled state and the message come from the same read, so a null or empty error
            // turns the error off.
            this.loginLayout.setErrorEnabled(loginErrorEnabled);
            BindingAdapters.bindErrorText(this.loginLayout, formLoginError);
        }
        if ((dirtyFlags & 0x223L) !=  0) {
            this.passwordLayout.setErrorEnabled(passwordErrorEnabled);
            BindingAdapters.bindErrorText(this.passwordLayout, formPasswordError);
        }
    }

    /**
     * Calls save on value; executeBindings sets value before it attaches the listener to a view.
     */
    public static final class EditClickListener implements android.view.View.OnClickListener {
        public CreateEvneVexViewModel value;

        @Override
        public final void onClick(android.view.View view) {
            value.save(view);
        }
    }
    public static final class DeleteClickListener implements android.view.View.OnClickListener {
        public CreateEvneVexViewModel value;

        @Override
        public final void onClick(android.view.View view) {
            value.onTaxSystemsClick(view);
        }
    }
    public static final class SaveClickListener implements android.view.View.OnClickListener {
        public CreateEvneVexViewModel value;

        @Override
        public final void onClick(android.view.View view) {
            value.onCancel(view);
        }
    }
    // Writes the edited address back into the form
    public final InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Looks up the view model when the text changes instead of keeping one, so an edit
            // goes to whichever view model is current; with no view model or no form, the edit is
            // dropped.
            final java.lang.String text = TextViewBindingAdapter.getTextString(loginInput);
            final CreateEvneVexViewModel viewModel = FragmentCreateTradeObjectBindingImpl.this.mViewModel;
            if (viewModel != null) {
                final TradeObjectForm form = viewModel.getForm();
                if (form != null) {
                    form.setAddress(text);
                }
            }
        }
    };
    // Writes the edited name back into the form
    public final InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final java.lang.String text = TextViewBindingAdapter.getTextString(passwordInput);
            final CreateEvneVexViewModel viewModel = FragmentCreateTradeObjectBindingImpl.this.mViewModel;
            if (viewModel != null) {
                final TradeObjectForm form = viewModel.getForm();
                if (form != null) {
                    form.setName(text);
                }
            }
        }
    };
    // Writes the edited tax systems text back into the form
    public final InverseBindingListener rateWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final java.lang.String text = TextViewBindingAdapter.getTextString(mboundView6);
            final CreateEvneVexViewModel viewModel = FragmentCreateTradeObjectBindingImpl.this.mViewModel;
            if (viewModel != null) {
                final TradeObjectForm form = viewModel.getForm();
                if (form != null) {
                    form.setTaxSystems(text);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
