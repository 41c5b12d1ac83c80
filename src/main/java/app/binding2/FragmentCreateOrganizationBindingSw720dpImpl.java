/*
 * Binds a create-organization form layout to a CreateOrganizationViewModel and to the ViewState
 * object that model exposes, in both directions. Model and property changes set bits in a shared
 * dirtyFlags mask while holding the instance lock. requestRebind then schedules executeBindings,
 * which snapshots and clears the mask, reads only the ViewState values whose bits are set, and
 * writes them into the matching views. The seven InverseBindingListener fields carry user edits
 * back from the text views into ViewState setters. Three nested OnClickListener classes forward
 * clicks to the view model; they are created once and then repointed at whichever model is
 * current.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.format.BindingAdapters;
import app.nav.organization.CreateOrganizationViewModel;
import app.nav.organization.ViewState;
import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Variant of FragmentCreateOrganizationBinding that holds the dirty-bit bookkeeping, the two-way
 * text listeners and the click forwarding for this layout's 20 bound views.
 */
public final class FragmentCreateOrganizationBindingSw720dpImpl extends FragmentCreateOrganizationBinding
{
    /**
     * Maps the title view's id to slot 21 of the array built by mapBindings, so that view is found
     * by id rather than by tag; slot 21 is not passed to the superclass constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The click listeners are cached here and reused across rebinds; executeBindings only swaps
     * their viewModel field when a model is bound.
     */
    public CancelClickListener cancelClickListener;
    public SubmitClickListener submitClickListener;
    public ResetClickListener resetClickListener;
    /**
     * Two-way path for the name field: it reads the current text of nameInput and stores it with
     * setCaption, the same property executeBindings reads back into nameInput. If state or its
     * form state is null, the edit is dropped, not queued.
     */
    public final InverseBindingListener firstFieldWatcher = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            FragmentCreateOrganizationBinding binding = FragmentCreateOrganizationBindingSw720dpImpl.this;
            String value = TextViewBindingAdapter.getTextString(binding.nameInput);
            CreateOrganizationViewModel model = binding.state;
            if(model != null)
            {
                ViewState formState = model.getFormState();
                if(formState != null)
                {
                    formState.setCaption(value);
                }
            }
        }
    };
    /**
     * Same pattern for codeInput, writing through setBody; body is the value executeBindings later
     * shows in codeInput.
     */
    public final InverseBindingListener secondFieldWatcher = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            FragmentCreateOrganizationBinding binding = FragmentCreateOrganizationBindingSw720dpImpl.this;
            String value = TextViewBindingAdapter.getTextString(binding.codeInput);
            CreateOrganizationViewModel model = binding.state;
            if(model != null)
            {
                ViewState formState = model.getFormState();
                if(formState != null)
                {
                    formState.setBody(value);
                }
            }
        }
    };
    /**
     * Stores priceInput text via setTitle, which pairs with title being read back into priceInput.
     */
    public final InverseBindingListener thirdFieldWatcher = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            FragmentCreateOrganizationBinding binding = FragmentCreateOrganizationBindingSw720dpImpl.this;
            String value = TextViewBindingAdapter.getTextString(binding.priceInput);
            CreateOrganizationViewModel model = binding.state;
            if(model != null)
            {
                ViewState formState = model.getFormState();
                if(formState != null)
                {
                    formState.setTitle(value);
                }
            }
        }
    };
    /**
     * Stores quantityInput text via setFooter; footer is read back into quantityInput.
     */
    public final InverseBindingListener fourthFieldWatcher = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            FragmentCreateOrganizationBinding binding = FragmentCreateOrganizationBindingSw720dpImpl.this;
            String value = TextViewBindingAdapter.getTextString(binding.quantityInput);
            CreateOrganizationViewModel model = binding.state;
            if(model != null)
            {
                ViewState formState = model.getFormState();
                if(formState != null)
                {
                    formState.setFooter(value);
                }
            }
        }
    };
    /**
     * Stores noteInput text via setDetail; detail is read back into noteInput.
     */
    public final InverseBindingListener fifthFieldWatcher = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            FragmentCreateOrganizationBinding binding = FragmentCreateOrganizationBindingSw720dpImpl.this;
            String value = TextViewBindingAdapter.getTextString(binding.noteInput);
            CreateOrganizationViewModel model = binding.state;
            if(model != null)
            {
                ViewState formState = model.getFormState();
                if(formState != null)
                {
                    formState.setDetail(value);
                }
            }
        }
    };
    /**
     * Stores searchInput text via setHint; hint is read back into searchInput.
     */
    public final InverseBindingListener sixthFieldWatcher = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            FragmentCreateOrganizationBinding binding = FragmentCreateOrganizationBindingSw720dpImpl.this;
            String value = TextViewBindingAdapter.getTextString(binding.searchInput);
            CreateOrganizationViewModel model = binding.state;
            if(model != null)
            {
                ViewState formState = model.getFormState();
                if(formState != null)
                {
                    formState.setHint(value);
                }
            }
        }
    };
    /**
     * Watches errorView, a plain TextView, and stores its text via setMessage; message is read
     * back into errorView, so both directions of this pair go through the same property.
     */
    public final InverseBindingListener seventhFieldWatcher = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            FragmentCreateOrganizationBinding binding = FragmentCreateOrganizationBindingSw720dpImpl.this;
            String value = TextViewBindingAdapter.getTextString(binding.errorView);
            CreateOrganizationViewModel model = binding.state;
            if(model != null)
            {
                ViewState formState = model.getFormState();
                if(formState != null)
                {
                    formState.setMessage(value);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 means the whole ViewState changed, 0x2 means the state variable changed, 0x4
     * through 0x80000 are single ViewState properties set in onFieldChange, and 0x100000 means
     * full invalidation. The field starts with every bit set; the constructor then replaces it
     * with 0x100000 through invalidateAll.
     */
    public long dirtyFlags = -1L;
    
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Slot 21 is the last of the 22 slots reserved in the public constructor.
        sViewsWithIds.put(R.id.title, 21);
    }
    
    public FragmentCreateOrganizationBindingSw720dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent)
    {
        // Reserves 22 slots: slot 0 is the root ConstraintLayout, 1 to 20 are the bound views, and
        // 21 is the id-mapped title view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    
    private FragmentCreateOrganizationBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The slot order here must match the view order the superclass constructor expects;
        // swapping two indexes would cast the wrong view or throw ClassCastException.
        super(bindingComponent, root, (EditText) bindings[12], (EditText) bindings[14], (EditText) bindings[4], (EditText) bindings[16], (EditText) bindings[10], (EditText) bindings[18], (ImageView) bindings[7], (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[6], (ProgressBar) bindings[19], (ProgressBar) bindings[5], (Button) bindings[20], (TextView) bindings[8], (TextInputLayout) bindings[11], (TextInputLayout) bindings[13], (TextInputLayout) bindings[3], (TextInputLayout) bindings[15], (TextInputLayout) bindings[9], (TextInputLayout) bindings[17]);
        // Clears the tags that mapBindings used to find each view, so they do not stay on the
        // views after binding.
        this.nameInput.setTag(null);
        this.codeInput.setTag(null);
        this.priceInput.setTag(null);
        this.quantityInput.setTag(null);
        this.noteInput.setTag(null);
        this.searchInput.setTag(null);
        this.clearIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.scanIcon.setTag(null);
        this.buttonsRow.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.saveProgress.setTag(null);
        this.loadProgress.setTag(null);
        this.submitButton.setTag(null);
        this.errorView.setTag(null);
        this.nameLayout.setTag(null);
        this.codeLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.quantityLayout.setTag(null);
        this.noteLayout.setTag(null);
        this.searchLayout.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later;
        // invalidateAll then schedules the first full bind.
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    /**
     * Sets bit 0x2, which the listener mask and every formState-derived mask include, so a new
     * model refreshes every view on the next pass. 617 is the same variable id that setVariable
     * accepts.
     */
    @Override
    public final void setState(@Nullable CreateOrganizationViewModel state)
    {
        this.state = state;
        synchronized(this)
        {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(617);
        super.requestRebind();
    }
    
    /**
     * Runs on the rebind pass. Each view is touched only if its mask intersects the snapshot. For
     * example, fieldId 260 sets 0x10, which only 0x100013 contains, so just title is read and
     * priceInput updated.
     */
    @Override
    public final void executeBindings()
    {
        long localDirtyFlags = 0L;
        String caption = null;
        String code = null;
        String price = null;
        String quantity = null;
        String note = null;
        String search = null;
        String error = null;
        String captionError = null;
        String codeError = null;
        String priceError = null;
        String quantityError = null;
        String noteError = null;
        String searchError = null;
        boolean hasCaptionError = false;
        boolean hasCodeError = false;
        boolean hasPriceError = false;
        boolean hasQuantityError = false;
        boolean hasNoteError = false;
        boolean hasSearchError = false;
        int activeFlag = 0;
        int enabledFlag = 0;
        int loadingFlag = 0;
        int visibleFlag = 0;
        Drawable iconDrawable = null;
        String actionLabel = null;
        SubmitClickListener submitClickListener = null;
        ResetClickListener resetClickListener = null;
        CancelClickListener cancelClickListener = null;

        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this)
        {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final CreateOrganizationViewModel model = this.state;
        // 0x1FFFFF covers bits 0 to 20, which include every bit that setState, onFieldChange and
        // invalidateAll can set, so any pending change enters the value-reading phase.
        if ((localDirtyFlags & 0x1FFFFFL) != 0L)
        {
            // 0x100002 is state replacement or full invalidation only; a ViewState property change
            // neither reassigns the listeners nor rereads the button label.
            if ((localDirtyFlags & 0x100002L) != 0L)
            {
                boolean hasModel = model != null;
                // With a null model the three listener locals and actionLabel stay null, so the
                // views below get null listeners and submitButton gets null text, which clears the
                // clicks instead of keeping the old model.
                if (hasModel)
                {
                    submitClickListener = this.submitClickListener;
                    if (submitClickListener == null)
                    {
                        submitClickListener = new SubmitClickListener();
                        this.submitClickListener = submitClickListener;
                    }
                    // Repointing the cached listener makes clicks reach the current model without
                    // allocating a new listener on each bind.
                    submitClickListener.viewModel = model;
                    actionLabel = model.getActionLabel();
                    resetClickListener = this.resetClickListener;
                    if (resetClickListener == null)
                    {
                        resetClickListener = new ResetClickListener();
                        this.resetClickListener = resetClickListener;
                    }
                    resetClickListener.viewModel = model;
                    cancelClickListener = this.cancelClickListener;
                    if (cancelClickListener == null)
                    {
                        cancelClickListener = new CancelClickListener();
                        this.cancelClickListener = cancelClickListener;
                    }
                    cancelClickListener.viewModel = model;
                }
            }

            // A null model gives a null formState. updateRegistration on slot 0 then drops any
            // observer on the previous ViewState, or, for a non-null one, registers this binding
            // so that its property changes reach onFieldChange as localFieldId 0.
            ViewState formState = model != null ? model.getFormState() : null;
            this.updateRegistration(0, formState);

            // Each block below reads one ViewState property when its own bit, bit 0x1, bit 0x2 or
            // 0x100000 is set. Otherwise the local keeps its default and the matching view is not
            // written.
            if ((localDirtyFlags & 0x108003L) != 0L)
            {
                if (formState != null)
                {
                    quantityError = formState.pendingFooter;
                }
                // An empty pending string gives false, which later turns off the error display of
                // quantityLayout.
                hasQuantityError = !(quantityError != null ? quantityError.isEmpty() : false);
            }
            if ((localDirtyFlags & 0x100007L) != 0L)
            {
                boolean active = false;
                if (formState != null)
                {
                    active = formState.active;
                }
                if ((localDirtyFlags & 0x100007L) != 0L)
                {
                    localDirtyFlags |= active ? 0x4000000L : 0x2000000L;
                }
                // Booleans map to VISIBLE or GONE rather than INVISIBLE, so a hidden searchIcon
                // also gives up its layout space.
                activeFlag = active ? View.VISIBLE : View.GONE;
            }
            if ((localDirtyFlags & 0x100013L) != 0L)
            {
                price = (formState != null) ? formState.title : null;
            }
            if ((localDirtyFlags & 0x120003L) != 0L)
            {
                if (formState != null)
                {
                    searchError = formState.pendingHint;
                }
                hasSearchError = !(searchError != null ? searchError.isEmpty() : false);
            }
            if ((localDirtyFlags & 0x100203L) != 0L)
            {
                if (formState != null)
                {
                    noteError = formState.pendingDetail;
                }
                hasNoteError = !(noteError != null ? noteError.isEmpty() : false);
            }
            if ((localDirtyFlags & 0x180003L) != 0L)
            {
                boolean enabled = false;
                if (formState != null)
                {
                    enabled = formState.enabled;
                }
                if ((localDirtyFlags & 0x180003L) != 0L)
                {
                    localDirtyFlags |= enabled ? 0x10000000L : 0x8000000L;
                }
                enabledFlag = enabled ? View.VISIBLE : View.GONE;
            }
            if ((localDirtyFlags & 0x100023L) != 0L)
            {
                boolean expanded = false;
                if (formState != null)
                {
                    expanded = formState.expanded;
                }
                if ((localDirtyFlags & 0x100023L) != 0L)
                {
                    localDirtyFlags |= expanded ? 0x1000000L : 0x800000L;
                }
                loadingFlag = expanded ? View.VISIBLE : View.GONE;
            }
            if ((localDirtyFlags & 0x100403L) != 0L)
            {
                note = (formState != null) ? formState.detail : null;
            }
            if ((localDirtyFlags & 0x101003L) != 0L)
            {
                caption = (formState != null) ? formState.caption : null;
            }
            if ((localDirtyFlags & 0x110003L) != 0L)
            {
                quantity = (formState != null) ? formState.footer : null;
            }
            // The price error comes from subtitle, tracked by bit 0x8, rather than from a pending
            // field like the other five layouts.
            if ((localDirtyFlags & 0x10000BL) != 0L)
            {
                if (formState != null)
                {
                    priceError = formState.subtitle;
                }
                hasPriceError = !(priceError != null ? priceError.isEmpty() : false);
            }
            if ((localDirtyFlags & 0x100103L) != 0L)
            {
                error = (formState != null) ? formState.message : null;
            }
            if ((localDirtyFlags & 0x100803L) != 0L)
            {
                if (formState != null)
                {
                    captionError = formState.pendingCaption;
                }
                hasCaptionError = !(captionError != null ? captionError.isEmpty() : false);
            }
            if ((localDirtyFlags & 0x140003L) != 0L)
            {
                search = (formState != null) ? formState.hint : null;
            }
            // The drawable is passed through as is; a null formState clears clearIcon's image.
            if ((localDirtyFlags & 0x100083L) != 0L)
            {
                iconDrawable = formState != null ? formState.icon : null;
            }
            if ((localDirtyFlags & 0x102003L) != 0L)
            {
                if (formState != null)
                {
                    codeError = formState.pendingBody;
                }
                hasCodeError = !(codeError != null ? codeError.isEmpty() : false);
            }
            if ((localDirtyFlags & 0x100043L) != 0L)
            {
                boolean visible = false;
                if (formState != null)
                {
                    visible = formState.visible;
                }
                if ((localDirtyFlags & 0x100043L) != 0L)
                {
                    localDirtyFlags |= visible ? 0x400000L : 0x200000L;
                }
                visibleFlag = visible ? View.VISIBLE : View.GONE;
            }
            if ((localDirtyFlags & 0x104003L) != 0L)
            {
                code = (formState != null) ? formState.body : null;
            }
        }

        // Views are written only after every value has been read, and each write uses the same
        // mask as its read, so a view is never set from a local default that was not recomputed.
        if ((localDirtyFlags & 0x101003L) != 0L)
        {
            TextViewBindingAdapter.setText(this.nameInput, caption);
        }
        // 0x100000 is the flag set by invalidateAll()
        if ((localDirtyFlags & 0x100000L) != 0L)
        {
            // The inverse listeners are attached only on full invalidation, so they are installed
            // once per invalidateAll instead of on every pass. The three null arguments leave the
            // before, on and after text hooks unset, so only the inverse path is attached.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.firstFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.secondFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.priceInput, null, null, null, this.thirdFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.quantityInput, null, null, null, this.fourthFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, this.fifthFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.sixthFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.errorView, null, null, null, this.seventhFieldWatcher);
        }
        if ((localDirtyFlags & 0x104003L) != 0L)
        {
            TextViewBindingAdapter.setText(this.codeInput, code);
        }
        if ((localDirtyFlags & 0x100013L) != 0L)
        {
            TextViewBindingAdapter.setText(this.priceInput, price);
        }
        if ((localDirtyFlags & 0x110003L) != 0L)
        {
            TextViewBindingAdapter.setText(this.quantityInput, quantity);
        }
        if ((localDirtyFlags & 0x100403L) != 0L)
        {
            TextViewBindingAdapter.setText(this.noteInput, note);
        }
        if ((localDirtyFlags & 0x140003L) != 0L)
        {
            TextViewBindingAdapter.setText(this.searchInput, search);
        }
        if ((localDirtyFlags & 0x100083L) != 0L)
        {
            ImageViewBindingAdapter.setImageDrawable(this.clearIcon, iconDrawable);
        }
        // Listeners and the button label share the state-only mask because they depend on the
        // model object, not on ViewState properties.
        if ((localDirtyFlags & 0x100002L) != 0L)
        {
            this.searchIcon.setOnClickListener(cancelClickListener);
            this.scanIcon.setOnClickListener(resetClickListener);
            TextViewBindingAdapter.setText(this.submitButton, actionLabel);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((localDirtyFlags & 0x100007L) != 0L)
        {
            // Visibility sources: searchIcon follows active, buttonsRow follows visible,
            // saveProgress follows enabled and loadProgress follows expanded.
            this.searchIcon.setVisibility(activeFlag);
        }
        if ((localDirtyFlags & 0x100043L) != 0L)
        {
            this.buttonsRow.setVisibility(visibleFlag);
        }
        if ((localDirtyFlags & 0x180003L) != 0L)
        {
            this.saveProgress.setVisibility(enabledFlag);
        }
        if ((localDirtyFlags & 0x100023L) != 0L)
        {
            this.loadProgress.setVisibility(loadingFlag);
        }
        if ((localDirtyFlags & 0x100103L) != 0L)
        {
            TextViewBindingAdapter.setText(this.errorView, error);
        }
        // Each TextInputLayout takes its error toggle and its error text from the same local, so
        // the two are always updated together in one pass.
        if ((localDirtyFlags & 0x100803L) != 0L)
        {
            this.nameLayout.setErrorEnabled(hasCaptionError);
            BindingAdapters.bindErrorText(this.nameLayout, captionError);
        }
        if ((localDirtyFlags & 0x102003L) != 0L)
        {
            this.codeLayout.setErrorEnabled(hasCodeError);
            BindingAdapters.bindErrorText(this.codeLayout, codeError);
        }
        if ((localDirtyFlags & 0x10000BL) != 0L)
        {
            this.priceLayout.setErrorEnabled(hasPriceError);
            BindingAdapters.bindErrorText(this.priceLayout, priceError);
        }
        if ((localDirtyFlags & 0x108003L) != 0L)
        {
            this.quantityLayout.setErrorEnabled(hasQuantityError);
            BindingAdapters.bindErrorText(this.quantityLayout, quantityError);
        }
        if ((localDirtyFlags & 0x100203L) != 0L)
        {
            this.noteLayout.setErrorEnabled(hasNoteError);
            BindingAdapters.bindErrorText(this.noteLayout, noteError);
        }
        if ((localDirtyFlags & 0x120003L) != 0L)
        {
            this.searchLayout.setErrorEnabled(hasSearchError);
            BindingAdapters.bindErrorText(this.searchLayout, searchError);
        }
    }
    
    /**
     * Reports pending work whenever any bit remains, including the full-invalidation bit before
     * the first bind has run.
     */
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(this.dirtyFlags != 0L)
            {
                return true;
            }
            return false;
        }
    }
    
    /**
     * Assigns rather than ORs the mask: 0x100000 alone is enough because every mask tested in
     * executeBindings includes it, so the next pass rereads everything and reattaches the text
     * listeners.
     */
    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            this.dirtyFlags = 1048576L;
        }
        this.requestRebind();
    }
    
    /**
     * Only slot 0, the ViewState registered by updateRegistration, is observed, so any other
     * localFieldId returns false. Each recognized property id ORs one bit, and fieldId 0 marks the
     * whole object. For example, fieldId 22 sets 0x1000, which only 0x101003 contains, so only
     * caption is reread into nameInput. An unrecognized id returns false and sets no bit.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        boolean hasChanged = false;
        if(localFieldId != 0)
        {
            return false;
        }
        ViewState viewState = (ViewState) object;
        // fieldId values are the generated property ids of ViewState
        if(fieldId == 0)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 1L;
            }
            hasChanged = true;
        }
        else if(fieldId == 249)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 4L;
            }
            hasChanged = true;
        }
        else if(fieldId == 262)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 8L;
            }
            hasChanged = true;
        }
        else if(fieldId == 260)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x10L;
            }
            hasChanged = true;
        }
        else if(fieldId == 400)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x20L;
            }
            hasChanged = true;
        }
        else if(fieldId == 277)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x40L;
            }
            hasChanged = true;
        }
        else if(fieldId == 255)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x80L;
            }
            hasChanged = true;
        }
        else if(fieldId == 259)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x100L;
            }
            hasChanged = true;
        }
        else if(fieldId == 306)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x200L;
            }
            hasChanged = true;
        }
        else if(fieldId == 305)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x400L;
            }
            hasChanged = true;
        }
        else if(fieldId == 23)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x800L;
            }
            hasChanged = true;
        }
        else if(fieldId == 22)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x1000L;
            }
            hasChanged = true;
        }
        else if(fieldId == 198)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x2000L;
            }
            hasChanged = true;
        }
        else if(fieldId == 197)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x4000L;
            }
            hasChanged = true;
        }
        else if(fieldId == 273)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x8000L;
            }
            hasChanged = true;
        }
        else if(fieldId == 272)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x10000L;
            }
            hasChanged = true;
        }
        else if(fieldId == 334)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x20000L;
            }
            hasChanged = true;
        }
        else if(fieldId == 333)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x40000L;
            }
            hasChanged = true;
        }
        else if(fieldId == 398)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 0x80000L;
            }
            hasChanged = true;
        }
        return hasChanged;
    }
    
    /**
     * Only variable id 617 is accepted, and any other id returns false so the caller can tell this
     * layout does not use it. A value that is not a CreateOrganizationViewModel throws
     * ClassCastException in the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value)
    {
        boolean found = false;
        if(617 == variableId)
        {
            this.setState((CreateOrganizationViewModel) value);
            found = true;
        }
        return found;
    }

    /**
     * Sends submitButton clicks to onCreateClick. executeBindings sets viewModel to a non-null
     * model before attaching this listener.
     */
    public final static class SubmitClickListener implements android.view.View.OnClickListener
    {
        public CreateOrganizationViewModel viewModel;
        
        @Override
        public final void onClick(View view)
        {
            this.viewModel.onCreateClick(view);
        }
    }
    
    /**
     * Sends scanIcon clicks to onBackClick, with viewModel set the same way before attachment.
     */
    public final static class ResetClickListener implements android.view.View.OnClickListener
    {
        public CreateOrganizationViewModel viewModel;
        
        @Override
        public final void onClick(View view)
        {
            this.viewModel.onBackClick(view);
        }
    }
    
    /**
     * Sends searchIcon clicks to onCancelClick, with viewModel set the same way before attachment.
     */
    public final static class CancelClickListener implements android.view.View.OnClickListener
    {
        public CreateOrganizationViewModel viewModel;
        
        @Override
        public final void onClick(View view)
        {
            this.viewModel.onCancelClick(view);
        }
    }
}
