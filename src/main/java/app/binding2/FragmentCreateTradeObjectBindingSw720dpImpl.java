/*
 * Binds a CreateEvneVexViewModel and its TradeObjectForm to a form layout built on a
 * NestedScrollView root: address, name and tax systems text, error states, icon and progress
 * visibility, the submit title and click handlers, and it writes edited text back into the form.
 * setViewModel and form property callbacks only set bits in mDirtyFlags under this object's lock
 * and request a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose mask overlaps them. updateRegistration ties the current form to slot 0, so its
 * property changes arrive through onFieldChange and onChangeViewModelForm. The constructor's casts
 * require mapBindings to return the 12 slots in the layout's order.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.format.BindingAdapters;
import app.evnevex.CreateEvneVexViewModel;
import app.evnevex.TradeObjectForm;

/**
 * Binds a trade object form: address, name and tax systems inputs with two-way text, errors,
 * progress and buttons.
 */
public final class FragmentCreateTradeObjectBindingSw720dpImpl extends FragmentCreateTradeObjectBinding {

    @Nullable
    public static final SparseIntArray sIdsWithViews;

    static {
        // Views without binding expressions; numbers are slots in the 12-view array.
        sIdsWithViews = new SparseIntArray();
        sIdsWithViews.put(R.id.title, 9);
        sIdsWithViews.put(R.id.tax_system_text, 10);
        sIdsWithViews.put(R.id.tax_systems_input_layout, 11);
    }

    /**
     * Bound both ways: executeBindings sets its text from form.taxSystems under mask 0x283,
     * thirdTextAttrChanged writes edits back, and a click reaches onTaxSystemsClick through
     * mSecondClickListener.
     */
    @NonNull
    public final TextInputEditText taxSystemsInput;
    /**
     * Created on the first pass that sees a non-null view model with bit 0x2 or 0x200 set, then
     * kept for the life of the binding; later passes only reset its value.
     */
    public SubmitClickListenerImpl mFirstClickListener;
    public CancelClickListenerImpl mSecondClickListener;
    public BackClickListenerImpl mThirdClickListener;
    // writes the edited address back into viewModel.form
    public final InverseBindingListener firstTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Note that loginInput holds the address and passwordInput the name in this layout.
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(loginInput);
            // The field is read at call time, so after setViewModel this watcher writes into the
            // new model's form without being attached again.
            CreateEvneVexViewModel viewModel = mViewModel;
            // Edits made with no view model or form are dropped.
            if (viewModel != null) {
                TradeObjectForm viewModelForm = viewModel.getForm();
                if (viewModelForm != null) {
                    viewModelForm.setAddress(callbackArg0);
                }
            }
        }
    };
    // writes the edited name back into viewModel.form
    public final InverseBindingListener secondTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(passwordInput);
            CreateEvneVexViewModel viewModel = mViewModel;
            if (viewModel != null) {
                TradeObjectForm viewModelForm = viewModel.getForm();
                if (viewModelForm != null) {
                    viewModelForm.setName(callbackArg0);
                }
            }
        }
    };
    // writes the edited tax systems back into viewModel.form
    public final InverseBindingListener thirdTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(taxSystemsInput);
            CreateEvneVexViewModel viewModel = mViewModel;
            if (viewModel != null) {
                TradeObjectForm viewModelForm = viewModel.getForm();
                if (viewModelForm != null) {
                    viewModelForm.setTaxSystems(callbackArg0);
                }
            }
        }
    };

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x200 before any
     * pass runs; every method here reads or writes it under this object's lock.
     */
    public long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for 12 slots with no included layouts; the constructor casts slots 0 to 8,
     * and the ids in sIdsWithViews fill 9 to 11.
     */
    public FragmentCreateTradeObjectBindingSw720dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sIdsWithViews));
    }

    /**
     * The casts expect slot 5 for loginInput, 3 for passwordInput, 1 for the icon, 7 for progress,
     * 8 for submit, 2 and 4 for the input layouts and 0 for the NestedScrollView; any other slot
     * order fails with a ClassCastException, or binds the wrong view when the types happen to
     * match.
     */
    private FragmentCreateTradeObjectBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (EditText) views[5], (EditText) views[3], (ImageView) views[1],
              (ProgressBar) views[7],
              (Button) views[8], (TextInputLayout) views[2], (TextInputLayout) views[4]
        );
        // Clearing each binding tag marks the view as already handled, so a later mapBindings pass
        // over the same hierarchy skips it.
        this.loginInput.setTag(null);
        this.passwordInput.setTag(null);
        this.visibilityIcon.setTag(null);
        ((NestedScrollView) views[0]).setTag(null);
        // taxSystemsInput is declared here, not in the base class, so it is taken from slot 6
        // directly.
        this.taxSystemsInput = (TextInputEditText) views[6];
        this.taxSystemsInput.setTag(null);
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        this.loginLayout.setTag(null);
        this.passwordLayout.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it from
        // that view.
        setRootTag(root);
        // Runs last, because executeBindings reads the fields assigned above and the full rebind
        // bit is what attaches the three text watchers.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full rebind bit; all masks in executeBindings include it.
                mDirtyFlags = 0x200L;
        }
        // Schedules a pass of executeBindings; any bits set before that pass runs are handled
        // together in it.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Uses the same lock that executeBindings clears the flags under, so true means some bit
        // is set and no pass has taken it yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 617 matches the id sent to notifyPropertyChanged in setViewModel; any other id leaves
        // the binding untouched and reports false.
        if (617 == variableId) {
            setViewModel((CreateEvneVexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CreateEvneVexViewModel ViewModel) {
        // The field is set before the rebind is requested, so the pass triggered below reads this
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 dirties every block, since all masks include it along with 0x200.
            mDirtyFlags |= 0x2L;
        }
        // Tells any property observers of this binding that variable 617 changed.
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, by updateRegistration in executeBindings, so any other
        // slot is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelForm((TradeObjectForm) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole form changed; other ids map one form property each to its own bit
     * 0x4 to 0x100.
     */
    private boolean onChangeViewModelForm(TradeObjectForm ViewModelForm, int fieldId) {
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
        else if (fieldId == 306) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 305) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 344) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 343) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 565) {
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
        // Ids not listed above return false, and no rebind is requested for them.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block in this pass works with the same model even if
        // setViewModel runs meanwhile.
        CreateEvneVexViewModel viewModel = mViewModel;
        SubmitClickListenerImpl firstClickListener;
        java.lang.String submitTitle;
        BackClickListenerImpl thirdClickListener;
        CancelClickListenerImpl secondClickListener;
        int viewModelSubmitted0InvalidVISIBLEInvalidGONE;
        java.lang.String viewModelTaxSystems;
        java.lang.String viewModelNameError;
        boolean nameErrorInvalidFalse;
        java.lang.String viewModelAddressError;
        boolean addressErrorInvalidFalse;
        int viewModelLoadingVISIBLEVISIBILITY;
        java.lang.String viewModelName;
        java.lang.String viewModelAddress;

        // After invalidateAll the flags are 0x200, which passes this test and every mask below, so
        // all values are read and all setters run; with none of 0x1 to 0x200 set, the else branch
        // fills placeholders that no setter applies, since every setter mask lies inside 0x3ff.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Listeners are reused and only their target view model is swapped, so no new objects
            // are made per rebind.
            if ((dirtyFlags & 0x202L) != 0 && viewModel != null) {
                // Only bits 0x2 and 0x200 lead here; a form property change alone keeps the
                // listeners and submit title from the last such pass, because their setters also
                // need 0x202.
                firstClickListener = mFirstClickListener;
                if (firstClickListener == null) {
                    firstClickListener = new SubmitClickListenerImpl();
                    mFirstClickListener = firstClickListener;
                }
                firstClickListener.value = viewModel;
                // read viewModel.getSubmitTitle()
                submitTitle = viewModel.getSubmitTitle();
                thirdClickListener = mThirdClickListener;
                if (thirdClickListener == null) {
                    thirdClickListener = new BackClickListenerImpl();
                    mThirdClickListener = thirdClickListener;
                }
                thirdClickListener.value = viewModel;
                secondClickListener = mSecondClickListener;
                if (secondClickListener == null) {
                    secondClickListener = new CancelClickListenerImpl();
                    mSecondClickListener = secondClickListener;
                }
                secondClickListener.value = viewModel;
            } else {
                // When a null view model arrives under 0x202, these nulls reach the setters below,
                // which clears the click handlers and empties the button text.
                firstClickListener = null;
                submitTitle = null;
                thirdClickListener = null;
                secondClickListener = null;
            }

            // read viewModel.form
            TradeObjectForm viewModelForm = viewModel != null ? viewModel.getForm() : null;
            // Slot 0 matches case 0 in onFieldChange; passing null drops the earlier form's
            // observer.
            updateRegistration(0, viewModelForm);

            // Bit 0x4 is form property 249; together with 0x1, 0x2 and 0x200 it decides whether
            // submitted is read again.
            if ((dirtyFlags & 0x207L) != 0) {
                // read viewModel.form.submitted
                boolean viewModelSubmitted = viewModelForm != null ? viewModelForm.getSubmitted() : false;
                // Bits 0x400 and 0x800 record which branch was taken; no block tests them.
                dirtyFlags |= viewModelSubmitted ? 0x800L : 0x400L;
                // View.GONE before submission, so the icon takes no layout space until then.
                viewModelSubmitted0InvalidVISIBLEInvalidGONE = viewModelSubmitted ? View.VISIBLE : View.GONE;
            } else {
                viewModelSubmitted0InvalidVISIBLEInvalidGONE = 0;
            }

            // read viewModel.form.taxSystems
            viewModelTaxSystems = (dirtyFlags & 0x283L) != 0 && viewModelForm != null ? viewModelForm.getTaxSystems() : null;

            if ((dirtyFlags & 0x20bL) != 0) {
                // read viewModel.form.nameError
                viewModelNameError = viewModelForm != null ? viewModelForm.getNameError() : null;
                // Error is enabled when the text is null or non-empty; only an empty string
                // disables it.
                nameErrorInvalidFalse = !(viewModelNameError != null ? viewModelNameError.isEmpty() : false);
            } else {
                viewModelNameError = null;
                nameErrorInvalidFalse = false;
            }

            if ((dirtyFlags & 0x223L) != 0) {
                // read viewModel.form.addressError
                viewModelAddressError = viewModelForm != null ? viewModelForm.getAddressError() : null;
                // Same rule as the name error: a null address error enables the error area, and
                // only an empty string disables it.
                addressErrorInvalidFalse = !(viewModelAddressError != null ? viewModelAddressError.isEmpty() : false);
            } else {
                viewModelAddressError = null;
                addressErrorInvalidFalse = false;
            }

            // Bit 0x100 is property 398; loading is read again only when it, the whole form, the
            // model or a full rebind is dirty.
            if ((dirtyFlags & 0x303L) != 0) {
                // read viewModel.form.loading
                boolean viewModelFormLoading = viewModelForm != null ? viewModelForm.getLoading() : false;
                // 0x1000 and 0x2000 record the loading branch in the same way.
                dirtyFlags |= viewModelFormLoading ? 0x2000L : 0x1000L;
                viewModelLoadingVISIBLEVISIBILITY = viewModelFormLoading ? View.VISIBLE : View.GONE;
            } else {
                viewModelLoadingVISIBLEVISIBILITY = 0;
            }

            // read viewModel.form.name
            viewModelName = (dirtyFlags & 0x213L) != 0 && viewModelForm != null ? viewModelForm.getName() : null;
            // read viewModel.form.address
            viewModelAddress = (dirtyFlags & 0x243L) != 0 && viewModelForm != null ? viewModelForm.getAddress() : null;
        } else {
            viewModelAddress = null;
            viewModelName = null;
            viewModelLoadingVISIBLEVISIBILITY = 0;
            firstClickListener = null;
            submitTitle = null;
            viewModelSubmitted0InvalidVISIBLEInvalidGONE = 0;
            thirdClickListener = null;
            secondClickListener = null;
            viewModelTaxSystems = null;
            viewModelNameError = null;
            nameErrorInvalidFalse = false;
            viewModelAddressError = null;
            addressErrorInvalidFalse = false;
        }

        // loginInput receives form.address under mask 0x243, which contains bit 0x40 for property
        // 343.
        if ((dirtyFlags & 0x243L) != 0) {
            TextViewBindingAdapter.setText(this.loginInput, viewModelAddress);
        }
        // Watchers are attached only on a full rebind; a text change then writes back through the
        // inverse listeners.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.loginInput, null, null, null, firstTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, secondTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.taxSystemsInput, null, null, null, thirdTextAttrChanged);
        }
        // passwordInput receives form.name under mask 0x213, which contains bit 0x10 for property
        // 305.
        if ((dirtyFlags & 0x213L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelName);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // visibilityIcon forwards clicks to onCancel, taxSystemsInput to onTaxSystemsClick and
            // submitButton to save, all on the model read in this pass.
            this.visibilityIcon.setOnClickListener(thirdClickListener);
            // Clicking the tax systems field opens a choice rather than only editing text.
            this.taxSystemsInput.setOnClickListener(secondClickListener);
            TextViewBindingAdapter.setText(this.submitButton, submitTitle);
            this.submitButton.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x207L) != 0) {
            // The icon is shown only after the form is submitted.
            this.visibilityIcon.setVisibility(viewModelSubmitted0InvalidVISIBLEInvalidGONE);
        }
        if ((dirtyFlags & 0x283L) != 0) {
            TextViewBindingAdapter.setText(this.taxSystemsInput, viewModelTaxSystems);
        }
        if ((dirtyFlags & 0x303L) != 0) {
            this.progressBar.setVisibility(viewModelLoadingVISIBLEVISIBILITY);
        }
        if ((dirtyFlags & 0x20bL) != 0) {
            // The enabled state is set before bindErrorText so that the layout's error state is
            // already in place when the message is applied.
            this.loginLayout.setErrorEnabled(nameErrorInvalidFalse);
            BindingAdapters.bindErrorText(this.loginLayout, viewModelNameError);
        }
        if ((dirtyFlags & 0x223L) != 0) {
            this.passwordLayout.setErrorEnabled(addressErrorInvalidFalse);
            BindingAdapters.bindErrorText(this.passwordLayout, viewModelAddressError);
        }
    }

    /**
     * Its value is assigned in executeBindings; one instance stays attached to submitButton across
     * rebinds, and only value changes.
     */
    public static final class SubmitClickListenerImpl implements View.OnClickListener {
        public CreateEvneVexViewModel value;

        @Override
        public final void onClick(View arg0) {
            // Throws if clicked before a view model is bound; executeBindings only attaches
            // listeners with a non-null value.
            value.save(arg0);
        }
    }
    /**
     * Forwards taxSystemsInput clicks to value.onTaxSystemsClick; executeBindings retargets value
     * whenever the view model is replaced.
     */
    public static final class CancelClickListenerImpl implements View.OnClickListener {
        public CreateEvneVexViewModel value;

        @Override
        public final void onClick(View arg0) {
            value.onTaxSystemsClick(arg0);
        }
    }
    /**
     * Attached to visibilityIcon; forwards the click to value.onCancel and, like the others,
     * throws if value is still null.
     */
    public static final class BackClickListenerImpl implements View.OnClickListener {
        public CreateEvneVexViewModel value;

        @Override
        public final void onClick(View arg0) {
            value.onCancel(arg0);
        }
    }
}
