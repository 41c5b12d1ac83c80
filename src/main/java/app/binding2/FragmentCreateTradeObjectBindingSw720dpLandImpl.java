/*
 * Binds the wide-landscape create-trade-object layout to a CreateEvneVexViewModel and its
 * TradeObjectForm, in both directions. Form changes arrive through onFieldChange as dirty bits,
 * and setViewModel and invalidateAll add bits of their own. executeBindings takes and clears the
 * whole bit set under the object lock, then rereads and pushes only the form values whose masks
 * intersect it. User typing flows back through three InverseBindingListener fields into the form's
 * setters, and three reusable click handlers forward clicks to the view model. The form observer,
 * the watchers and the handlers are only in place after executeBindings has run with a view model
 * set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.format.BindingAdapters;
import app.evnevex.CreateEvneVexViewModel;
import app.evnevex.TradeObjectForm;

public final class FragmentCreateTradeObjectBindingSw720dpLandImpl extends FragmentCreateTradeObjectBinding {

    /**
     * Maps the layout ids that have no binding tag to slots 9 to 11 of the array mapBindings
     * fills, so those views are found in the same pass; this class keeps none of them in a field.
     */
    @Nullable
    public static final SparseIntArray sparseViewIds;

    static {
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.title, 9);
        sparseViewIds.put(R.id.tax_system_text, 10);
        sparseViewIds.put(R.id.tax_systems_input_layout, 11);
    }

    /**
     * Click handlers are created lazily on the first pass that has a view model and are reused
     * afterwards; each pass only points their viewModel field at the current model.
     */
    public SaveClickHandler saveClickListener;
    public CancelClickHandler cancelClickListener;

    @NonNull
    public final TextInputEditText taxSystemInput;

    public TaxSystemsClickHandler taxSystemsClickListener;
    /**
     * Copies the text of loginInput into the form's address whenever the user edits it; if the
     * view model or its form is null at that moment the edit is dropped and the form keeps its old
     * value.
     */
    public final InverseBindingListener addressWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String txt = TextViewBindingAdapter.getTextString(FragmentCreateTradeObjectBindingSw720dpLandImpl.this.loginInput);

            CreateEvneVexViewModel vm = FragmentCreateTradeObjectBindingSw720dpLandImpl.this.mViewModel;
            if (vm != null) {
                TradeObjectForm form = vm.getForm();
                if (form != null) {
                    form.setAddress(txt);
                }
            }
        }
    };

    /**
     * Same pattern for the name, which is read back from passwordInput because that is the view
     * executeBindings writes the name into.
     */
    public final InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String txt = TextViewBindingAdapter.getTextString(FragmentCreateTradeObjectBindingSw720dpLandImpl.this.passwordInput);

            CreateEvneVexViewModel vm = FragmentCreateTradeObjectBindingSw720dpLandImpl.this.mViewModel;
            if (vm != null) {
                TradeObjectForm form = vm.getForm();
                if (form != null) {
                    form.setName(txt);
                }
            }
        }
    };


    /**
     * Same pattern for taxSystemInput and the form's tax systems text; the watcher always reads
     * mViewModel at edit time, so it follows a model swap without being reattached.
     */
    public final InverseBindingListener taxSystemsWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String txt = TextViewBindingAdapter.getTextString(FragmentCreateTradeObjectBindingSw720dpLandImpl.this.taxSystemInput);

            CreateEvneVexViewModel vm = FragmentCreateTradeObjectBindingSw720dpLandImpl.this.mViewModel;
            if (vm != null) {
                TradeObjectForm form = vm.getForm();
                if (form != null) {
                    form.setTaxSystems(txt);
                }
            }
        }
    };

    /**
     * One bit per source of change: 1 form replaced or all its properties, 2 view model, 4
     * submitted, 8 name error, 16 name, 32 address error, 64 address, 128 tax systems, 256
     * loading, 512 full rebind. It holds all ones until the constructor's invalidateAll sets it to
     * 512.
     */
    public long dirtyFlags = -1L;

    public FragmentCreateTradeObjectBindingSw720dpLandImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // 12 is the slot count: slots 0 to 8 hold the tagged views cast below, and slots 9 to 11
        // come from sparseViewIds.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 12, null, sparseViewIds));
    }

    // The views are mapped once and shared by the super call and the tag resets.
    private FragmentCreateTradeObjectBindingSw720dpLandImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (EditText) bindings[5],
                (EditText) bindings[3],
                (ImageView) bindings[1],
                (ProgressBar) bindings[7],
                (Button) bindings[8],
                (TextInputLayout) bindings[2],
                (TextInputLayout) bindings[4]);

        // Binding tags are cleared once the views are mapped; setRootTag then attaches this
        // binding to the root view.
        this.loginInput.setTag(null);

        this.passwordInput.setTag(null);

        this.visibilityIcon.setTag(null);

        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        nestedScrollView.setTag(null);

        this.taxSystemInput = (TextInputEditText) bindings[6];
        this.taxSystemInput.setTag(null);

        this.progressBar.setTag(null);

        this.submitButton.setTag(null);

        this.loginLayout.setTag(null);

        this.passwordLayout.setTag(null);

        setRootTag(view);

        // Sets the full-rebind bit and schedules the first executeBindings; until that pass runs,
        // no text, listener or watcher is set on any view.
        invalidateAll();

    }

    @Override
    public final void setViewModel(@Nullable CreateEvneVexViewModel viewModel) {
        // Bit 2 is part of every mask in executeBindings, so a new model refreshes handlers, form
        // values and errors in the next pass; 617 is the same variable id that setVariable
        // accepts.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change reported during this pass
            // sets fresh bits and asks for another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CreateEvneVexViewModel vm = this.mViewModel;

        String addressValue = null;
        String taxSystemsValue = null;

        SaveClickHandler saveHandler = null;
        String submitTitle = null;
        CancelClickHandler cancelHandler = null;
        TaxSystemsClickHandler taxSystemsHandler = null;

        int submittedIconVisibility = 0;

        int loadingVisibility = 0;

        String nameErrorText = null;

        boolean nameHasError = false;

        String addressErrorText = null;

        boolean addressHasError = false;
        String nameValue = null;

        // 1023 covers bits 1 through 512; if none is set, nothing is read from the model. Example:
        // the name changes, onChangeViewModelForm sets 16, and in this pass only the 531 check
        // (512+16+2+1) matches, so only getName is called and only passwordInput is updated.
        if ((flags & 1023L) != 0) {

            // Mask 514 means view model or full rebind. With a null model the three handler locals
            // stay null, so the later setOnClickListener calls remove the click listeners and the
            // submit button text is set to null.
            if (((flags & 514L) != 0) && (vm != null)) {
                saveHandler = this.saveClickListener;
                if (saveHandler == null) {
                    saveHandler = new SaveClickHandler();
                    this.saveClickListener = saveHandler;
                }
                saveHandler.viewModel = vm;

                submitTitle = vm.getSubmitTitle();

                cancelHandler = this.cancelClickListener;
                if (cancelHandler == null) {
                    cancelHandler = new CancelClickHandler();
                    this.cancelClickListener = cancelHandler;
                }
                cancelHandler.viewModel = vm;

                taxSystemsHandler = this.taxSystemsClickListener;
                if (taxSystemsHandler == null) {
                    taxSystemsHandler = new TaxSystemsClickHandler();
                    this.taxSystemsClickListener = taxSystemsHandler;
                }
                taxSystemsHandler.viewModel = vm;
            }

            TradeObjectForm form = null;
            if (vm != null) {
                form = vm.getForm();
            }

            // Re-registers slot 0 on the current form on each pass, so after the model swaps its
            // form, only the new one reports through onFieldChange; a null form leaves slot 0
            // without an observer.
            this.updateRegistration(0, form);

            if ((flags & 519L) != 0) {
                boolean formSubmitted = false;
                if (form != null) {
                    formSubmitted = form.getSubmitted();
                }

                if ((flags & 519L) != 0) {
                    flags |= formSubmitted ? 2_048L : 1_024L;
                }

                // A null form counts as not submitted; GONE rather than INVISIBLE also frees the
                // icon's space in the layout.
                submittedIconVisibility = formSubmitted ? View.VISIBLE : View.GONE;
            }

            if (((flags & 643L) != 0) && (form != null)) {
                taxSystemsValue = form.getTaxSystems();
            }

            // Mask 523 is the name-error bit plus form, model and full rebind. Example: an error
            // of "" gives nameHasError false, while any non-empty text gives true.
            if ((flags & 523L) != 0) {
                if (form != null) {
                    nameErrorText = form.getNameError();
                }

                // A null error text counts as no error here: isNameErrorEmpty stays true, so
                // error display stays off for null.
                boolean isNameErrorEmpty = true;
                if (nameErrorText != null) {
                    isNameErrorEmpty = nameErrorText.isEmpty();
                }
                nameHasError = !isNameErrorEmpty;
            }

            if ((flags & 547L) != 0) {
                if (form != null) {
                    addressErrorText = form.getAddressError();
                }

                // The same null rule applies to the address error: null leaves error display off.
                boolean isAddressErrorEmpty = true;
                if (addressErrorText != null) {
                    isAddressErrorEmpty = addressErrorText.isEmpty();
                }
                addressHasError = !isAddressErrorEmpty;
            }

            if ((flags & 771L) != 0) {
                boolean formLoading = false;
                if (form != null) {
                    formLoading = form.getLoading();
                }

                if ((flags & 771L) != 0) {
                    flags |= formLoading ? 8_192L : 4_096L;
                }

                // A null form counts as not loading, so the progress bar is removed from the
                // layout.
                loadingVisibility = formLoading ? View.VISIBLE : View.GONE;
            }

            if (((flags & 531L) != 0) && (form != null)) {
                nameValue = form.getName();
            }

            if (((flags & 579L) != 0) && (form != null)) {
                addressValue = form.getAddress();
            }
        }

        if ((flags & 579L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so the
            // address echoed back after typing through addressWatcher does not rewrite the field.
            TextViewBindingAdapter.setText(this.loginInput, addressValue);
        }

        // Watchers are attached only when the full-rebind bit is set, so they are installed once
        // per invalidateAll rather than on every pass, and they stay attached across view model
        // changes.
        if ((flags & 512L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.loginInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.addressWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.taxSystemInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.taxSystemsWatcher);
        }

        if ((flags & 531L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, nameValue);
        }

        if ((flags & 514L) != 0) {
            // onCancel posts the event that opens the tax system choice, and onTaxSystemsClick
            // the one that leaves the screen (see CreateEvneVexFragment).
            this.visibilityIcon.setOnClickListener(taxSystemsHandler);
            this.taxSystemInput.setOnClickListener(cancelHandler);
            TextViewBindingAdapter.setText(this.submitButton, submitTitle);
            this.submitButton.setOnClickListener(saveHandler);
        }

        if ((flags & 519L) != 0) {
            this.visibilityIcon.setVisibility(submittedIconVisibility);
        }

        if ((flags & 643L) != 0) {
            TextViewBindingAdapter.setText(this.taxSystemInput, taxSystemsValue);
        }

        if ((flags & 771L) != 0) {
            this.progressBar.setVisibility(loadingVisibility);
        }

        // Name errors appear on loginLayout even though the name text is in passwordInput,
        // and address errors appear on passwordLayout; the layout's field roles are swapped.
        if ((flags & 523L) != 0) {
            // Enabling and text are applied together, and bindErrorText receives the text even
            // when it is null or empty.
            this.loginLayout.setErrorEnabled(nameHasError);
            BindingAdapters.bindErrorText(this.loginLayout, nameErrorText);
        }

        if ((flags & 547L) != 0) {
            this.passwordLayout.setErrorEnabled(addressHasError);
            BindingAdapters.bindErrorText(this.passwordLayout, addressErrorText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit 512, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 512 is in every mask, so every view
            // update and the watcher setup run in the next pass.
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the form, is the only observable registered; a report from any other slot
        // returns false and is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelForm((TradeObjectForm) object, fieldId);
        }
        return false;
    }

    /**
     * Returning true makes the framework schedule a rebind. fieldId 0 means the whole form changed
     * and sets bit 1, which is in every form mask; each other id sets the one bit whose mask reads
     * that property, for example 305 sets 16 and leads to getName. Unknown ids return false and
     * cause no rebind.
     */
    private boolean onChangeViewModelForm(TradeObjectForm viewModelForm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 249) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 306) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 305) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 344) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 343) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 565) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 398) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (617 == variableId) {
            setViewModel((CreateEvneVexViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Static nested handlers hold only the model they forward to, not the binding; viewModel is
     * assigned before the handler is attached to a view.
     */
    public static final class SaveClickHandler implements View.OnClickListener {
        public CreateEvneVexViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            this.viewModel.save(arg0);
        }
    }

    public static final class CancelClickHandler implements View.OnClickListener {
        public CreateEvneVexViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            this.viewModel.onCancel(arg0);
        }
    }

    public static final class TaxSystemsClickHandler implements View.OnClickListener {
        public CreateEvneVexViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            this.viewModel.onTaxSystemsClick(arg0);
        }
    }
}
