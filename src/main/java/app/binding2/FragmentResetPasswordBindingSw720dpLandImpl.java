/*
 * Keeps the reset-password form views in step with a ResetPasswordViewModel and its
 * ResetPasswordFormState. setViewModel and onFieldChange only OR bits into mDirtyFlags under a
 * lock and ask for a rebind. executeBindings later takes and clears those bits, reads the form
 * once, and writes each value only to the views whose mask matched. The form is registered in
 * observable slot 0, so its property changes come back through onFieldChange as more bits. Text
 * typed into inputField flows the other way, through inputFieldandroidTextAttrChanged into the
 * form's phone.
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
import app.passwordreset.ResetPasswordFormState;
import app.passwordreset.ResetPasswordViewModel;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentResetPasswordBindingSw720dpLandImpl extends FragmentResetPasswordBinding {
    /**
     * Gives the view with R.id.title index 7 in the array from mapBindings; the base constructor
     * below takes only indexes 0 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
    }
    /**
     * The listener objects are cached across rebinds; executeBindings reuses them and only swaps
     * the view model they call.
     */
    public FirstClickListener mViewModelProcessAndroidViewViewOnClickListener;
    public SecondClickListener mViewModelOnSubmitClickAndroidViewViewOnClickListener;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings is true even before the
     * constructor's invalidateAll replaces it with 0x80.
     */
    public long mDirtyFlags = -1L;

    public FragmentResetPasswordBindingSw720dpLandImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots are mapped: indexes 0 to 6 for the views handed to the base class, and 7 for
        // the title.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Maps the layout views only once before handing them to the base binding
    private FragmentResetPasswordBindingSw720dpLandImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[5], (ImageView) bindings[1],
                (TextInputEditText) bindings[4], (ProgressBar) bindings[6], (TextView) bindings[2],
                (TextInputLayout) bindings[3]);
        // Clears the tags that mapBindings used to find these views.
        this.submitButton.setTag(null);
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.inputField.setTag(null);
        this.loadingProgress.setTag(null);
        this.statusText.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees 0x80, fills every view and attaches the text
        // watcher.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so this one bit makes
                // every block run. Plain assignment is enough because the bit already covers
                // everything the other bits would.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 617 is the only variable id this binding accepts. Any other id changes nothing and
        // returns false, so the caller can tell it was not handled.
        if (617 == variableId) {
            setViewModel((ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ResetPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model. It is in every mask, so a swap rebuilds the
            // listeners, re-reads the form and refreshes all views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the form registered in executeBindings. Any other slot returns false, so the
        // base binding schedules no rebind for it.
        switch (localFieldId) {
            case 0 :
                return onChangeForm((ResetPasswordFormState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForm(ResetPasswordFormState Form, int fieldId) {
        // Field id 0 means the whole form reported a change and sets 0x1, a bit shared by every
        // form-value mask. Each other id sets one bit that only its own mask contains: 249→0x4
        // (enabled, 0x87), 572→0x8 (info, 0x8b), 354→0x10 (error, 0x93), 353→0x20 (phone, 0xa3),
        // 398→0x40 (loading, 0xc3).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 249) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 572) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 354) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 353) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 398) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unknown field ids set no bit and return false.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change that arrives while the views are
        // being written then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResetPasswordViewModel viewModel = this.viewModel;
        FirstClickListener viewModelProcessListener;
        SecondClickListener viewModelOnSubmitClickListener;
        int iconImageVisibilityFormEnabledVISIBLEGONE;
        int loadingProgressVisibilityLoadingVISIBLEGONE;
        int submitButtonVisibilityLoadingGONEVISIBLE;
        String formInfo;
        String formPhone;
        String formError;

        // 0xff covers every bit the other methods can set. Example: a phone change (353) leaves
        // only 0x20. The listeners stay null, and of the value masks only 0xa3 matches, so the
        // only view write is setText on inputField.
        if ((dirtyFlags & 0xffL) != 0) {
            // Listeners are rebuilt only for a new view model or a full refresh. A null view model
            // gives null listeners, which removes the click handlers.
            if ((dirtyFlags & 0x82L) != 0 && viewModel != null) {
                // read viewModel::process
                viewModelProcessListener = mViewModelProcessAndroidViewViewOnClickListener;
                if (viewModelProcessListener == null) {
                    viewModelProcessListener = new FirstClickListener();
                    mViewModelProcessAndroidViewViewOnClickListener = viewModelProcessListener;
                }
                viewModelProcessListener.value = viewModel;
                // read viewModel::onSubmitClick
                viewModelOnSubmitClickListener = mViewModelOnSubmitClickAndroidViewViewOnClickListener;
                if (viewModelOnSubmitClickListener == null) {
                    viewModelOnSubmitClickListener = new SecondClickListener();
                    mViewModelOnSubmitClickAndroidViewViewOnClickListener = viewModelOnSubmitClickListener;
                }
                viewModelOnSubmitClickListener.value = viewModel;
            } else {
                viewModelProcessListener = null;
                viewModelOnSubmitClickListener = null;
            }

            // read viewModel.form
            ResetPasswordFormState form = (viewModel != null) ? viewModel.getForm() : null;
            // Registering on every pass moves the observation to a new form object when the view
            // model's form changes, and drops it when form is null.
            updateRegistration(0, form);

            // read viewModel.form.error
            formError = ((dirtyFlags & 0x93L) != 0 && form != null) ? form.error : null;

            if ((dirtyFlags & 0x87L) != 0) {
                // read viewModel.form.enabled
                boolean formEnabled = (form != null) ? form.getEnabled() : false;
                if(formEnabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // read viewModel.form.enabled ? View.VISIBLE : View.GONE
                iconImageVisibilityFormEnabledVISIBLEGONE = ((formEnabled) ? (View.VISIBLE) : (View.GONE));
            } else {
                iconImageVisibilityFormEnabledVISIBLEGONE = 0;
            }

            if ((dirtyFlags & 0xc3L) != 0) {
                // read viewModel.form.loading
                boolean formLoading = (form != null) ? form.getLoading() : false;
                if(formLoading) {
                        dirtyFlags |= 0x2800L;
                }
                else {
                        dirtyFlags |= 0x1400L;
                }
                // read viewModel.form.loading ? View.VISIBLE : View.GONE
                loadingProgressVisibilityLoadingVISIBLEGONE = ((formLoading) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.form.loading ? View.GONE : View.VISIBLE
                submitButtonVisibilityLoadingGONEVISIBLE = ((formLoading) ? (View.GONE) : (View.VISIBLE));
            } else {
                loadingProgressVisibilityLoadingVISIBLEGONE = 0;
                submitButtonVisibilityLoadingGONEVISIBLE = 0;
            }

            // read viewModel.form.phone
            formPhone = ((dirtyFlags & 0xa3L) != 0 && form != null) ? form.getPhone() : null;
            // read viewModel.form.info
            formInfo = ((dirtyFlags & 0x8bL) != 0 && form != null) ? form.info : null;
        } else {
            formInfo = null;
            viewModelProcessListener = null;
            viewModelOnSubmitClickListener = null;
            iconImageVisibilityFormEnabledVISIBLEGONE = 0;
            submitButtonVisibilityLoadingGONEVISIBLE = 0;
            formError = null;
            loadingProgressVisibilityLoadingVISIBLEGONE = 0;
            formPhone = null;
        }

        // submitButton gets the listener that calls process, and iconImage gets the one that calls
        // onSubmitClick. Both are replaced together under the same mask.
        if ((dirtyFlags & 0x82L) != 0) {
            this.submitButton.setOnClickListener(viewModelProcessListener);
            this.iconImage.setOnClickListener(viewModelOnSubmitClickListener);
        }
        // Loading drives two views in opposite ways. When loading is true, loadingProgress is
        // VISIBLE and submitButton is GONE; when false, the reverse.
        if ((dirtyFlags & 0xc3L) != 0) {
            this.submitButton.setVisibility(submitButtonVisibilityLoadingGONEVISIBLE);
            this.loadingProgress.setVisibility(loadingProgressVisibilityLoadingVISIBLEGONE);
        }
        if ((dirtyFlags & 0x87L) != 0) {
            this.iconImage.setVisibility(iconImageVisibilityFormEnabledVISIBLEGONE);
        }
        if ((dirtyFlags & 0xa3L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, formPhone);
        }
        // The watcher is attached only on a full refresh (0x80), so ordinary rebinds do not stack
        // extra watchers on inputField.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x8bL) != 0) {
            TextViewBindingAdapter.setText(this.statusText, formInfo);
        }
        if ((dirtyFlags & 0x93L) != 0) {
            // The error text goes to the TextInputLayout through the project adapter, not to the
            // edit field itself.
            BindingAdapters.bindErrorText(this.inputLayout, formError);
        }
    }
    /**
     * Runs when inputField's text changes and copies it into form.phone. If there is no view model
     * or no form, the text is dropped.
     */
    public final InverseBindingListener inputFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.phone
            String phoneFieldText = TextViewBindingAdapter.getTextString(inputField);
            ResetPasswordViewModel viewModel = FragmentResetPasswordBindingSw720dpLandImpl.this.viewModel;
            if (viewModel != null) {
                ResetPasswordFormState viewModelForm = viewModel.getForm();
                if (viewModelForm != null) {
                    viewModelForm.setPhone(phoneFieldText);
                }
            }
        }
    };
    /**
     * Calls process on the view model it holds. value is always assigned in executeBindings before
     * this listener is set on a view.
     */
    public static final class FirstClickListener implements View.OnClickListener {
        public ResetPasswordViewModel value;

        @Override
        public void onClick(View view) {
            this.value.process(view);
        }
    }
    /**
     * Same pattern, calling onSubmitClick instead.
     */
    public static final class SecondClickListener implements View.OnClickListener {
        public ResetPasswordViewModel value;

        @Override
        public void onClick(View view) {
            this.value.onSubmitClick(view);
        }
    }
}
