/*
 * Binds the password reset views to a ResetPasswordViewModel and its ResetPasswordFormState, using
 * the same dirty-bit scheme as the other binding class for this layout. setViewModel and
 * onFieldChange OR bits into dirtyFlags and request a rebind. executeBindings snapshots and clears
 * the bits, reads only the form values whose mask matches, and then writes the matching views. The
 * submit button and icon get click handlers that call into the view model. titleInverseListener
 * copies text typed into inputField back into the form's phone value. invalidateAll sets 0x80,
 * which every mask contains, so the constructor's call forces a complete first bind.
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

public final class FragmentResetPasswordBindingSw720dpImpl extends FragmentResetPasswordBinding  {

    /**
     * Points the view with id title at slot 7 of the eight-slot bindings array; that slot is not
     * handed to the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.title, 7);
    }
    /**
     * Both handlers are created lazily in executeBindings and reused, with only their viewModel
     * field repointed on later passes.
     */
    public PrimaryClickHandler primaryClickHandler;
    public SecondaryClickHandler secondaryClickHandler;
    /**
     * Guarded by this object's lock. Bit 0x1 is form field id 0, 0x2 a new view model, 0x4 to 0x40
     * single form properties, and 0x80 a full refresh. -1 reads as all bits set until
     * invalidateAll replaces it.
     */
    public long dirtyFlags = -1L;

    public FragmentResetPasswordBindingSw720dpImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated root and fills 8 slots: slot 0 the root ConstraintLayout,
        // slots 1 to 6 the views typed in the private constructor, and slot 7 the title view.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndex));
    }

    private FragmentResetPasswordBindingSw720dpImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[5]
            , (ImageView) bindings[1]
            , (TextInputEditText) bindings[4]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[2]
            , (TextInputLayout) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.submitButton.setTag(null);
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.inputField.setTag(null);
        this.loadingProgress.setTag(null);
        this.statusText.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first bind sees all views assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits, because 0x80 by itself already matches every mask
                // in executeBindings.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means views still need updating.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 617 is the only variable id handled; it routes to setViewModel, and every other id
        // returns false.
        if (617 == variableId) {
            setViewModel((ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ResetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 matches every mask except 0x80, so a new view model refreshes click handlers and
            // all form-driven views but leaves the installed text watcher alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, by updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeForm((ResetPasswordFormState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForm(ResetPasswordFormState form, int fieldId) {
        // Property id to bit: 249 sets 0x4 (icon, mask 0x87), 572 sets 0x8 (status text, 0x8b),
        // 354 sets 0x10 (error, 0x93), 353 sets 0x20 (input text, 0xa3), and 398 sets 0x40
        // (loading, 0xc3). Field id 0 sets 0x1, which every one of those masks contains. Returning
        // false for other ids leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 249) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 572) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 354) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 353) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 398) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping under the lock lets a change arriving mid-pass set a fresh bit for the next
            // pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply whenever the form is null. Enabled reads false (icon GONE), loading
        // reads false (submit VISIBLE, progress GONE), and all texts are null.
        int formInfoEnableInputValidError = 0;
        java.lang.String formError = null;
        boolean formEnabled = false;
        app.passwordreset.ResetPasswordFormState form = null;
        java.lang.String formPhone = null;
        int formLoadingInverseInfoGoneError = 0;

        int formLoadingViewGONE = 0;
        PrimaryClickHandler viewModelProcessAndroidViewViewViewModelOnSubmitClickViewView = null;
        app.passwordreset.ResetPasswordViewModel viewModel = this.viewModel;
        boolean formLoading = false;
        java.lang.String formInfo = null;
        SecondaryClickHandler viewModelOnSubmitClickAndroidViewViewViewModelProcessViewView = null;

        if ((dirtyFlags & 0xffL) != 0) {


                // Handlers stay null when there is no view model, so the views end up with no
                // click listener.
                if ((dirtyFlags & 0x82L) != 0) {
                    if (viewModel != null) {
                        if (secondaryClickHandler == null) {
                            secondaryClickHandler = new SecondaryClickHandler();
                        }
                        secondaryClickHandler.viewModel = viewModel;
                        viewModelOnSubmitClickAndroidViewViewViewModelProcessViewView = secondaryClickHandler;
                        if (primaryClickHandler == null) {
                            primaryClickHandler = new PrimaryClickHandler();
                        }
                        primaryClickHandler.viewModel = viewModel;
                        viewModelProcessAndroidViewViewViewModelOnSubmitClickViewView = primaryClickHandler;
                    }
                }
                form = ((viewModel != null) ? viewModel.getForm() : null);
                // Re-registering each pass moves observation to whichever form the view model
                // returns now, so later form changes arrive through onFieldChange.
                updateRegistration(0, form);


                if ((dirtyFlags & 0x93L) != 0) {
                        if (form != null) {
                            // Reads the error field directly, whereas the other values below go
                            // through getters, apart from info.
                            formError = form.error;
                        }
                }
                if ((dirtyFlags & 0x87L) != 0) {
                        if (form != null) {
                            // Worked case: a change with id 249 sets 0x4, and 0x4 & 0x87 is
                            // nonzero, so enabled is re-read; true gives VISIBLE, false gives
                            // GONE.
                            formEnabled = form.getEnabled();
                        }
                        if (formEnabled) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }

                    formInfoEnableInputValidError = ((formEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xc3L) != 0) {
                        if (form != null) {
                            // Worked case: a change with id 398 sets 0x40, and 0x40 & 0xc3 is
                            // nonzero while 0x40 & 0x87 is zero, so only loading-driven views
                            // change.
                            formLoading = form.getLoading();
                        }
                        if (formLoading) {
                                dirtyFlags |= 0x2800L;
                        }
                        else {
                                dirtyFlags |= 0x1400L;
                        }

                        // the submit button is hidden while the progress bar is shown
                        formLoadingInverseInfoGoneError = ((formLoading) ? (8) : (0));
                        // Opposite of the submit button: 8 and 0 above are the values of View.GONE
                        // and View.VISIBLE.
                        formLoadingViewGONE = ((formLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xa3L) != 0) {
                        if (form != null) {
                            // A null form leaves formPhone null, which then clears the input text.
                            formPhone = form.getPhone();
                        }
                }
                if ((dirtyFlags & 0x8bL) != 0) {
                        if (form != null) {
                            formInfo = form.info;
                        }
                }
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // The submit button calls process and the icon calls onSubmitClick; the handler names
            // do not tell which does which.
            this.submitButton.setOnClickListener(viewModelProcessAndroidViewViewViewModelOnSubmitClickViewView);
            this.iconImage.setOnClickListener(viewModelOnSubmitClickAndroidViewViewViewModelProcessViewView);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            // Writes happen only for masks that matched, so views tied to unchanged values are not
            // touched.
            this.submitButton.setVisibility(formLoadingInverseInfoGoneError);
            this.loadingProgress.setVisibility(formLoadingViewGONE);
        }
        if ((dirtyFlags & 0x87L) != 0) {
            this.iconImage.setVisibility(formInfoEnableInputValidError);
        }
        if ((dirtyFlags & 0xa3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, formPhone);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Only a full refresh (0x80) installs the watcher, which then stays on inputField;
            // before, on and after hooks are null, so only the inverse listener reacts.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleInverseListener);
        }
        if ((dirtyFlags & 0x8bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, formInfo);
        }
        if ((dirtyFlags & 0x93L) != 0) {
            // A null formError is passed through as well, so clearing the form's error reaches the
            // input layout.
            app.format.BindingAdapters.bindErrorText(this.inputLayout, formError);
        }
    }

    /**
     * Forwards clicks on the icon image to the view model's onSubmitClick.
     */
    public static final class SecondaryClickHandler implements View.OnClickListener {

        public app.passwordreset.ResetPasswordViewModel viewModel;

        @Override
        public final void onClick(android.view.View arg0) {
            // viewModel is assigned before this handler is attached, since executeBindings
            // attaches null when there is no view model.
            viewModel.onSubmitClick(arg0) ;
        }
    }
    /**
     * Forwards clicks on the submit button to the view model's process.
     */
    public static final class PrimaryClickHandler implements View.OnClickListener {

        public app.passwordreset.ResetPasswordViewModel viewModel;

        @Override
        public final void onClick(android.view.View arg0) {
            viewModel.process(arg0) ;
        }
    }
    // writes the edited input text back into the form
    public final androidx.databinding.InverseBindingListener titleInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Does nothing when the view model or its form is null; otherwise the typed text
            // becomes the form's phone.
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            app.passwordreset.ResetPasswordViewModel viewModel = FragmentResetPasswordBindingSw720dpImpl.this.viewModel;
            if (viewModel != null) {
                app.passwordreset.ResetPasswordFormState form = viewModel.getForm();
                if (form != null) {
                    form.setPhone(callbackArg0);
                }
            }
        }
    };
}
