/*
 * Concrete binding that connects a NewPasswordViewModel and its PasswordFormState to the default
 * new-password layout in both directions. setInputState and the form's property callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and rewrites only the views whose masks match. Text typed into the two inputs
 * flows back into the current form state through the inverse listeners. The form state is observed
 * at registration slot 0, which is re-pointed on every pass, so a replaced form stops triggering
 * updates.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.hilt.newpassword.NewPasswordViewModel;

import com.melrinia.cashdesk.android.activity.R;

public final class FragmentNewPasswordBindingImpl extends FragmentNewPasswordBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title view is reached only through slot 9. It is not passed to the superclass and
        // gets no bindings.
        sViewsWithIds.put(R.id.title, 9);
    }

    /**
     * Each handler is created once and then reused; every pass that binds bit 0x2 with a non-null
     * model only swaps its value to the current model.
     */
    public AcceptClickHandler mAndroidViewViewOnClickAcceptHandler;
    public CancelClickHandler mAndroidViewViewOnClickCancelHandler;

    /**
     * Attached to emailInput on passes that carry bit 0x200. It looks up inputState at the moment
     * of each edit, so a model set later is still reached without reattaching the watcher.
     */
    public final androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back as the form's confirm password
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            boolean inputStateJavaLangObjectNull = false;
            app.hilt.newpassword.PasswordFormState inputStatePasswordForm = null;
            boolean inputStatePasswordFormJavaLangObjectNull = false;
            app.hilt.newpassword.NewPasswordViewModel inputState = FragmentNewPasswordBindingImpl.this.inputState;
            inputStateJavaLangObjectNull = (inputState) != (null);
            // With a null model or a null form state, the typed text is dropped rather than
            // stored.
            if (inputStateJavaLangObjectNull) {

                inputStatePasswordForm = inputState.getFormState();

                inputStatePasswordFormJavaLangObjectNull = (inputStatePasswordForm) != (null);
                if (inputStatePasswordFormJavaLangObjectNull) {

                    inputStatePasswordForm.setConfirmPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Attached to phoneInput in the same pass and follows the same lookup and null rules as
     * nameListener.
     */
    public final androidx.databinding.InverseBindingListener descriptionListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back as the form's password
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            app.hilt.newpassword.PasswordFormState inputStatePasswordForm = null;
            boolean inputStatePasswordFormJavaLangObjectNull = false;
            boolean inputStateJavaLangObjectNull = false;
            app.hilt.newpassword.NewPasswordViewModel inputState = FragmentNewPasswordBindingImpl.this.inputState;
            inputStateJavaLangObjectNull = (inputState) != (null);
            if (inputStateJavaLangObjectNull) {

                inputStatePasswordForm = inputState.getFormState();

                inputStatePasswordFormJavaLangObjectNull = (inputStatePasswordForm) != (null);
                if (inputStatePasswordFormJavaLangObjectNull) {

                    inputStatePasswordForm.setPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * All bits are set at first; the constructor's invalidateAll then overwrites them with 0x200.
     */
    public long mDirtyFlags = -1L;
    public FragmentNewPasswordBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Ten slots: the root at 0, the eight bound views at 1 through 8, and title at 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private  FragmentNewPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of its superclass parameter, so a layout that puts another
        // view type at a slot fails here with ClassCastException.
        super(bindingComponent, root, (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.emailInput.setTag(null);
        this.saveButton.setTag(null);
        this.avatarView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.phoneInput.setTag(null);
        this.loadingBar.setTag(null);
        this.errorView.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);
        setRootTag(root);
        // The first pass has to run with bit 0x200 so that the text watchers get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x200 by itself lies inside every mask that
                // executeBindings checks, so every view is rewritten on the next pass.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting, including the 0x200 left by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 617 is the id this binding uses for inputState; setInputState passes the same id to
        // notifyPropertyChanged.
        if (617 == variableId) {
            setInputState((app.hilt.newpassword.NewPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputState(@Nullable app.hilt.newpassword.NewPasswordViewModel InputState) {
        this.inputState = InputState;
        synchronized(this) {
            // Bit 0x2 is part of every mask in executeBindings except the watcher mask 0x200, so a
            // new model refreshes handlers, texts, visibilities and errors but does not reattach
            // the watchers.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding learn about the new variable before the views are
        // rebound.
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration; executeBindings fills it with the current
        // PasswordFormState.
        switch (localFieldId) {
            case 0 :
                return onChangeInputState((app.hilt.newpassword.PasswordFormState) object, fieldId);
        }
        return false;
    }
    /**
     * Each form property id maps to one bit. Id 0 (all properties) sets 0x1, which every data mask
     * contains. Ids 249, 572, 309, 308, 4, 3 and 398 set 0x4 through 0x100, which are read by the
     * passwordVisible, hint, passwordError, password, confirmPasswordError, confirmPassword and
     * inProgress blocks respectively.
     */
    private boolean onChangeInputState(app.hilt.newpassword.PasswordFormState InputState, int fieldId) {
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
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 308) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 398) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Returning false for unknown ids means that ViewDataBinding requests no rebind for them.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being written sets fresh bits and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputStateConfirmPassword = null;
        java.lang.String inputStateConfirmPasswordError = null;
        boolean inputStateConfirmPasswordErrorJavaLangObjectNullBooleanTrueBooleanFalseEmailLayoutBooleanErrorEnabledAndroidInputTextConfirmPasswordTextError0x243L = false;
        app.hilt.newpassword.NewPasswordViewModel inputState = this.inputState;
        int AnchorSpinnerAnchorSpinnerJavaLangObjectNullViewGONEViewVISIBLEPasswordformInProgressViewGONEViewVISIBLESaveButtonPasswordformInProgressViewVISIBLEViewGONE = 0;
        int inputStatePasswordFormInProgressViewVISIBLEViewGONE = 0;
        boolean inputStatePasswordVisibleBooleanTrue = false;
        int passwordformPasswordVisibleViewVISIBLEViewGONE = 0;
        boolean inputStateConfirmPasswordErrorJavaLangObjectNull = false;
        java.lang.String inputStatePassword = null;
        java.lang.String inputStatePasswordError = null;
        boolean inputStatePasswordErrorJavaLangObjectNullBooleanTrueBooleanFalsePhoneLayoutBooleanErrorEnabledAndroidInputTextPasswordTextError0x213L = false;
        boolean inputStatePasswordErrorJavaLangObjectNull = false;
        java.lang.String inputStateHint = null;
        boolean inputStatePasswordFormInProgress = false;
        app.hilt.newpassword.PasswordFormState inputStatePasswordForm = null;
        AcceptClickHandler androidViewViewOnClickAcceptHandler = null;
        CancelClickHandler androidViewViewOnClickCancelHandler = null;

        // 0x3ff covers every bit that setInputState, invalidateAll or a form callback can set;
        // when none is present, nothing is read from the model.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // With a null model, the handler locals stay null, so the 0x202 block below removes
            // both click listeners.
            if (((dirtyFlags & 0x202L) != 0) && (inputState) != (null)) {


                if (mAndroidViewViewOnClickAcceptHandler == null) {
                    mAndroidViewViewOnClickAcceptHandler = new AcceptClickHandler();
                }
                androidViewViewOnClickAcceptHandler = mAndroidViewViewOnClickAcceptHandler;
                androidViewViewOnClickAcceptHandler.value = inputState;

                if (mAndroidViewViewOnClickCancelHandler == null) {
                    mAndroidViewViewOnClickCancelHandler = new CancelClickHandler();
                }
                androidViewViewOnClickCancelHandler = mAndroidViewViewOnClickCancelHandler;
                androidViewViewOnClickCancelHandler.value = inputState;
            }
            // The form is read on any dirty pass, even one that only touched the handlers, because
            // the registration below needs the current form.
            if (inputState != null) {
                inputStatePasswordForm = inputState.getFormState();
            }
            // Re-registers slot 0 on every pass: a new form replaces the old observer and null
            // drops it, so only the current form's changes reach onChangeInputState.
            updateRegistration(0, inputStatePasswordForm);

            // Example: when passwordVisible changes, id 249 sets 0x4. Since 0x4 & 0x207 is
            // non-zero, this block runs, while 0x283, 0x223 and the other masks miss and their
            // views are left untouched.
            if ((dirtyFlags & 0x207L) != 0) {

                if (inputStatePasswordForm != null) {
                    inputStatePasswordVisibleBooleanTrue = inputStatePasswordForm.getPasswordVisible();
                }
                if ((dirtyFlags & 0x207L) != 0) {
                    dirtyFlags |= inputStatePasswordVisibleBooleanTrue ? 0x800L : 0x400L;
                }
                passwordformPasswordVisibleViewVISIBLEViewGONE = inputStatePasswordVisibleBooleanTrue ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x283L) != 0) {

                        if (inputStatePasswordForm != null) {
                            inputStateConfirmPassword = inputStatePasswordForm.getConfirmPassword();
                        }
            }
            if ((dirtyFlags & 0x223L) != 0) {

                        if (inputStatePasswordForm != null) {
                            inputStatePassword = inputStatePasswordForm.getPassword();
                        }
            }
            // With a null form, inProgress stays false, so the save button is shown and the
            // loading bar is hidden.
            if ((dirtyFlags & 0x303L) != 0) {

                        if (inputStatePasswordForm != null) {
                            inputStatePasswordFormInProgress = inputStatePasswordForm.getInProgress();
                        }
                        if ((dirtyFlags & 0x303L) != 0) {
                            dirtyFlags |= inputStatePasswordFormInProgress ? 0xa000L : 0x5000L;
                        }
                // while in progress the loading bar replaces the button
                inputStatePasswordFormInProgressViewVISIBLEViewGONE = inputStatePasswordFormInProgress ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // The save button is shown only while not in progress, the opposite of the loading
                // bar.
                AnchorSpinnerAnchorSpinnerJavaLangObjectNullViewGONEViewVISIBLEPasswordformInProgressViewGONEViewVISIBLESaveButtonPasswordformInProgressViewVISIBLEViewGONE = inputStatePasswordFormInProgress ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // Id 572 sets 0x8, which only this mask and the broad 0x3ff contain, so a hint change
            // rewrites errorView alone.
            if ((dirtyFlags & 0x20bL) != 0) {

                        if (inputStatePasswordForm != null) {
                            inputStateHint = inputStatePasswordForm.getHint();
                        }
            }
            if ((dirtyFlags & 0x243L) != 0) {

                        if (inputStatePasswordForm != null) {
                            inputStateConfirmPasswordError = inputStatePasswordForm.getConfirmPasswordError();
                        }


                        inputStateConfirmPasswordErrorJavaLangObjectNull = (inputStateConfirmPasswordError) != (null);
                        // The error is enabled unless the message is an empty string: null gives
                        // !(false) = true, "" gives !(true) = false, and "Too short" gives true.
                        inputStateConfirmPasswordErrorJavaLangObjectNullBooleanTrueBooleanFalseEmailLayoutBooleanErrorEnabledAndroidInputTextConfirmPasswordTextError0x243L = !(inputStateConfirmPasswordErrorJavaLangObjectNull ? (inputStateConfirmPasswordError).isEmpty() : false);
                    }
            if ((dirtyFlags & 0x213L) != 0) {

                        if (inputStatePasswordForm != null) {
                            inputStatePasswordError = inputStatePasswordForm.getPasswordError();
                        }


                        inputStatePasswordErrorJavaLangObjectNull = (inputStatePasswordError) != (null);
                        // The password error follows the same rule: only an empty string turns the
                        // error off.
                        inputStatePasswordErrorJavaLangObjectNullBooleanTrueBooleanFalsePhoneLayoutBooleanErrorEnabledAndroidInputTextPasswordTextError0x213L = !(inputStatePasswordErrorJavaLangObjectNull ? (inputStatePasswordError).isEmpty() : false);
                    }
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, which keeps
        // the cursor and stops an echo of the user's own edit back through nameListener.
        if ((dirtyFlags & 0x283L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, inputStateConfirmPassword);
        }
        // Only invalidation carries 0x200, so the watchers are attached on the first pass and are
        // not reattached when the model changes.
        if ((dirtyFlags & 0x200L) != 0) {

            // Passing null for the three plain callbacks leaves the inverse listener as the only
            // thing that reacts to edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionListener);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            // saveButton calls onClose and avatarView calls process, despite the handler class
            // names.
            this.saveButton.setOnClickListener(androidViewViewOnClickAcceptHandler);
            this.avatarView.setOnClickListener(androidViewViewOnClickCancelHandler);
        }
        if ((dirtyFlags & 0x303L) != 0) {

            this.saveButton.setVisibility(AnchorSpinnerAnchorSpinnerJavaLangObjectNullViewGONEViewVISIBLEPasswordformInProgressViewGONEViewVISIBLESaveButtonPasswordformInProgressViewVISIBLEViewGONE);
            this.loadingBar.setVisibility(inputStatePasswordFormInProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x207L) != 0) {

            // The avatarView follows passwordVisible, shown when true and gone when false.
            this.avatarView.setVisibility(passwordformPasswordVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x223L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, inputStatePassword);
        }
        // errorView shows the form's hint rather than either error string.
        if ((dirtyFlags & 0x20bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorView, inputStateHint);
        }
        if ((dirtyFlags & 0x243L) != 0) {

            this.emailLayout.setErrorEnabled(inputStateConfirmPasswordErrorJavaLangObjectNullBooleanTrueBooleanFalseEmailLayoutBooleanErrorEnabledAndroidInputTextConfirmPasswordTextError0x243L);
            app.format.BindingAdapters.bindErrorText(this.emailLayout, inputStateConfirmPasswordError);
        }
        if ((dirtyFlags & 0x213L) != 0) {

            this.phoneLayout.setErrorEnabled(inputStatePasswordErrorJavaLangObjectNullBooleanTrueBooleanFalsePhoneLayoutBooleanErrorEnabledAndroidInputTextPasswordTextError0x213L);
            app.format.BindingAdapters.bindErrorText(this.phoneLayout, inputStatePasswordError);
        }
    }
    /**
     * Set on saveButton only on passes where the model was non-null; value is refreshed on each
     * such pass.
     */
    public static final class AcceptClickHandler implements android.view.View.OnClickListener{
        public NewPasswordViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClose(arg0); 
        }
    }
    /**
     * Set on avatarView under the same condition; a click forwards the clicked view to the model's
     * process.
     */
    public static final class CancelClickHandler implements android.view.View.OnClickListener{
        public NewPasswordViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.process(arg0); 
        }
    }
}
