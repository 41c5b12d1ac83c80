/*
 * Keeps the receipts filter checkboxes in step with the FilterOptions object held by a
 * ReceiptsFilterViewModel. setFilter and invalidateAll raise bits and request a rebind.
 * executeBindings then observes filter.filterState under slot 0, reads every option and re-checks
 * only the boxes whose masks match. Property changes on filterState come back through
 * onFieldChange, where each known field id raises one bit. The InverseBindingListener fields run
 * the other way: each writes a clicked box into filterState and announces its field id, which
 * returns through that same path as a targeted refresh.
 */
package app.binding2;

import androidx.annotation.Nullable;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterViewModel;

/**
 * Data binding for the receipts filter screen: fourteen checkboxes, all but checkbox 13 (not
 * synced: hidden, with no option, kept unchecked) mirroring boolean options on
 * filter.filterState, with two-way updates for eight of them. Dirty bits: 0x1
 * is the whole filterState object, 0x2 the filter variable, 0x4 to 0x8000 single option fields,
 * and 0x10000 forces every binding after invalidateAll.
 */
public final class FragmentReceiptsFilterBindingImpl extends ReceiptsFilterBinding {
    // Inverse Binding Event Handlers
    
    public final androidx.databinding.InverseBindingListener firstCheckedListener = new androidx.databinding.InverseBindingListener() {
        // Copies checkbox 1 back into closed and announces field 116, which
        // onChangeFilterFilterState maps to bit 0x100, so executeBindings re-applies only checkbox
        // 1. With no filter or no filterState the click is dropped and the model stays unchanged.
        @Override
        public void onChange() {
            // Inverse of filter.filterState.closed
            boolean firstNew = filterCheckBox1.isChecked();
            // localize variables for thread safety
            // filter
            ReceiptsFilterViewModel filter = mFilter;
            // filter != null
            boolean filterJavaLangObjectNull = false;
            // filter.filterState != null
            boolean filterFilterStateJavaLangObjectNull = false;
            // filter.filterState
            ui.receipts.filter.FilterOptions filterFilterState = null;
            
            filterJavaLangObjectNull = (filter) != (null);
            if (filterJavaLangObjectNull) {
                filterFilterState = filter.filterState;
                filterFilterStateJavaLangObjectNull = (filterFilterState) != (null);
                if (filterFilterStateJavaLangObjectNull) {
                    filterFilterState.setClosed(firstNew);
                    // This id must have a branch in onChangeFilterFilterState. An id without one
                    // would raise no bit, and this box would not be re-applied.
                    filterFilterState.notifyPropertyChanged(116);
                }
            }
        }
    };
    /**
     * Writes checkbox 7 into pay and announces field 341 (bit 0x80). The listener name counts
     * bound listeners, not checkbox numbers, so fourth pairs with checkbox 7.
     */
    public final androidx.databinding.InverseBindingListener fourthCheckedListener = new androidx.databinding.InverseBindingListener() {
        // It reads isChecked on the box rather than taking a value from the callback, so the
        // stored value is whatever the box shows when onChange runs.
        @Override
        public void onChange() {
            // Inverse of filter.filterState.pay
            boolean fourthNew = filterCheckBox7.isChecked();
            // localize variables for thread safety
            // filter
            ReceiptsFilterViewModel filter = mFilter;
            // filter != null
            boolean filterJavaLangObjectNull = false;
            // filter.filterState != null
            boolean filterFilterStateJavaLangObjectNull = false;
            // filter.filterState
            ui.receipts.filter.FilterOptions filterFilterState = null;
            
            filterJavaLangObjectNull = (filter) != (null);
            if (filterJavaLangObjectNull) {
                filterFilterState = filter.filterState;
                filterFilterStateJavaLangObjectNull = (filterFilterState) != (null);
                if (filterFilterStateJavaLangObjectNull) {
                    filterFilterState.setPay(fourthNew);
                    // Trace: ticking checkbox 7 makes pay true and 341 raises 0x80. Mask 0x10083
                    // then makes the next pass call setChecked on checkbox 7 with the value just
                    // stored.
                    filterFilterState.notifyPropertyChanged(341);
                }
            }
        }
    };
    /**
     * Writes checkbox 8 into purchase and announces field 404 (bit 0x10).
     */
    public final androidx.databinding.InverseBindingListener fifthCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of filter.filterState.purchase
            boolean fifthNew = filterCheckBox8.isChecked();
            // localize variables for thread safety
            // filter
            ReceiptsFilterViewModel filter = mFilter;
            // filter != null
            boolean filterJavaLangObjectNull = false;
            // filter.filterState != null
            boolean filterFilterStateJavaLangObjectNull = false;
            // filter.filterState
            ui.receipts.filter.FilterOptions filterFilterState = null;
            
            filterJavaLangObjectNull = (filter) != (null);
            if (filterJavaLangObjectNull) {
                filterFilterState = filter.filterState;
                filterFilterStateJavaLangObjectNull = (filterFilterState) != (null);
                if (filterFilterStateJavaLangObjectNull) {
                    filterFilterState.setPurchase(fifthNew);
                    // 404 raises 0x10, and 0x10013 is the only mask holding it, so checkbox 8 is
                    // the only box written on that pass.
                    filterFilterState.notifyPropertyChanged(404);
                }
            }
        }
    };
    /**
     * Writes checkbox 2 into deleted and announces field 159 (bit 0x200).
     */
    public final androidx.databinding.InverseBindingListener secondCheckedListener = new androidx.databinding.InverseBindingListener() {
        // Local declaration order differs between listeners, but the steps are the same: read the
        // box, check filter, check filterState, set, announce.
        @Override
        public void onChange() {
            // Inverse of filter.filterState.deleted
            boolean secondNew = filterCheckBox2.isChecked();
            // localize variables for thread safety
            // filter.filterState
            ui.receipts.filter.FilterOptions filterFilterState = null;
            // filter.filterState != null
            boolean filterFilterStateJavaLangObjectNull = false;
            // filter
            ReceiptsFilterViewModel filter = mFilter;
            // filter != null
            boolean filterJavaLangObjectNull = false;
            
            filterJavaLangObjectNull = (filter) != (null);
            if (filterJavaLangObjectNull) {
                filterFilterState = filter.filterState;
                filterFilterStateJavaLangObjectNull = (filterFilterState) != (null);
                if (filterFilterStateJavaLangObjectNull) {
                    filterFilterState.setDeleted(secondNew);
                    // 159 raises 0x200, matched only by 0x10203, so checkbox 2 alone is written
                    // back.
                    filterFilterState.notifyPropertyChanged(159);
                }
            }
        }
    };
    /**
     * Writes checkbox 11 into saleReturn and announces field 478 (bit 0x8).
     */
    public final androidx.databinding.InverseBindingListener eighthCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of filter.filterState.saleReturn
            boolean eighthNew = filterCheckBox11.isChecked();
            // localize variables for thread safety
            // filter.filterState != null
            boolean filterFilterStateJavaLangObjectNull = false;
            // filter
            ReceiptsFilterViewModel filter = mFilter;
            // filter != null
            boolean filterJavaLangObjectNull = false;
            // filter.filterState
            ui.receipts.filter.FilterOptions filterFilterState = null;
            
            filterJavaLangObjectNull = (filter) != (null);
            if (filterJavaLangObjectNull) {
                filterFilterState = filter.filterState;
                filterFilterStateJavaLangObjectNull = (filterFilterState) != (null);
                if (filterFilterStateJavaLangObjectNull) {
                    filterFilterState.setSaleReturn(eighthNew);
                    // 478 raises 0x8, which combines with 0x3 into the mask 0x1000b that guards
                    // checkbox 11.
                    filterFilterState.notifyPropertyChanged(478);
                }
            }
        }
    };
    /**
     * Writes checkbox 6 into entry and announces field 204 (bit 0x40).
     */
    public final androidx.databinding.InverseBindingListener thirdCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of filter.filterState.entry
            boolean thirdNew = filterCheckBox6.isChecked();
            // localize variables for thread safety
            // filter != null
            boolean filterJavaLangObjectNull = false;
            // filter.filterState
            ui.receipts.filter.FilterOptions filterFilterState = null;
            // filter.filterState != null
            boolean filterFilterStateJavaLangObjectNull = false;
            // filter
            ReceiptsFilterViewModel filter = mFilter;
            
            filterJavaLangObjectNull = (filter) != (null);
            if (filterJavaLangObjectNull) {
                filterFilterState = filter.filterState;
                filterFilterStateJavaLangObjectNull = (filterFilterState) != (null);
                if (filterFilterStateJavaLangObjectNull) {
                    filterFilterState.setEntry(thirdNew);
                    // 204 raises 0x40, and mask 0x10043 re-applies checkbox 6, one of the two
                    // boxes a full rebind sets VISIBLE.
                    filterFilterState.notifyPropertyChanged(204);
                }
            }
        }
    };
    /**
     * Writes checkbox 10 into sale and announces field 477 (bit 0x4).
     */
    public final androidx.databinding.InverseBindingListener seventhCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of filter.filterState.sale
            boolean seventhNew = filterCheckBox10.isChecked();
            // localize variables for thread safety
            // filter
            ReceiptsFilterViewModel filter = mFilter;
            // filter.filterState
            ui.receipts.filter.FilterOptions filterFilterState = null;
            // filter != null
            boolean filterJavaLangObjectNull = false;
            // filter.filterState != null
            boolean filterFilterStateJavaLangObjectNull = false;
            
            filterJavaLangObjectNull = (filter) != (null);
            if (filterJavaLangObjectNull) {
                filterFilterState = filter.filterState;
                filterFilterStateJavaLangObjectNull = (filterFilterState) != (null);
                if (filterFilterStateJavaLangObjectNull) {
                    filterFilterState.setSale(seventhNew);
                    // 477 raises 0x4, which merges with 0x3 into mask 0x10007 for checkbox 10.
                    filterFilterState.notifyPropertyChanged(477);
                }
            }
        }
    };
    /**
     * Writes checkbox 9 into purchaseReturn and announces field 432 (bit 0x20).
     */
    public final androidx.databinding.InverseBindingListener sixthCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of filter.filterState.purchaseReturn
            boolean sixthNew = filterCheckBox9.isChecked();
            // localize variables for thread safety
            // filter.filterState != null
            boolean filterFilterStateJavaLangObjectNull = false;
            // filter != null
            boolean filterJavaLangObjectNull = false;
            // filter
            ReceiptsFilterViewModel filter = mFilter;
            // filter.filterState
            ui.receipts.filter.FilterOptions filterFilterState = null;
            
            filterJavaLangObjectNull = (filter) != (null);
            if (filterJavaLangObjectNull) {
                filterFilterState = filter.filterState;
                filterFilterStateJavaLangObjectNull = (filterFilterState) != (null);
                if (filterFilterStateJavaLangObjectNull) {
                    filterFilterState.setPurchaseReturn(sixthNew);
                    // 432 raises 0x20, matched by mask 0x10023 for checkbox 9.
                    filterFilterState.notifyPropertyChanged(432);
                }
            }
        }
    };
    /**
     * Slot 1 of the bindings. A full rebind passes it to bindVisibility with false, as it does
     * checkboxes 1 to 5 and 13.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout container;
    /**
     * The start value -1 marks everything pending until the constructor's invalidateAll replaces
     * it with 0x10000. Bits 0x20000 and above only appear in the local copy inside
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    public FragmentReceiptsFilterBindingImpl(@androidx.annotation.NonNull android.view.View root, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills sixteen slots with no included layouts and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, null));
    }
    private FragmentReceiptsFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
            // Slots 2 to 15 are the checkboxes, handed to the base class in the order shown rather
            // than numeric order. Slot 6 is the only AppCompatCheckBox; the others are
            // MaterialCheckBox.
            super(bindingComponent, root,
                (com.google.android.material.checkbox.MaterialCheckBox) bindings[8], (com.google.android.material.checkbox.MaterialCheckBox) bindings[9], (com.google.android.material.checkbox.MaterialCheckBox) bindings[13], (com.google.android.material.checkbox.MaterialCheckBox) bindings[14], (com.google.android.material.checkbox.MaterialCheckBox) bindings[15], (androidx.appcompat.widget.AppCompatCheckBox) bindings[6], (com.google.android.material.checkbox.MaterialCheckBox) bindings[7], (com.google.android.material.checkbox.MaterialCheckBox) bindings[4], (com.google.android.material.checkbox.MaterialCheckBox) bindings[5], (com.google.android.material.checkbox.MaterialCheckBox) bindings[2], (com.google.android.material.checkbox.MaterialCheckBox) bindings[3], (com.google.android.material.checkbox.MaterialCheckBox) bindings[11], (com.google.android.material.checkbox.MaterialCheckBox) bindings[12], (com.google.android.material.checkbox.MaterialCheckBox) bindings[10]
            );
        // Each tag is cleared after mapBindings has read it; the root and container get the same
        // treatment below.
        this.filterCheckBox1.setTag(null);
        this.filterCheckBox2.setTag(null);
        this.filterCheckBox3.setTag(null);
        this.filterCheckBox4.setTag(null);
        this.filterCheckBox5.setTag(null);
        this.filterCheckBox6.setTag(null);
        this.filterCheckBox7.setTag(null);
        this.filterCheckBox8.setTag(null);
        this.filterCheckBox9.setTag(null);
        this.filterCheckBox10.setTag(null);
        this.filterCheckBox11.setTag(null);
        this.filterCheckBox12.setTag(null);
        this.filterCheckBox13.setTag(null);
        this.filterCheckBox14.setTag(null);
        // The root is a ScrollView.
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Unlike the checkboxes, the container is held by this class rather than passed to the
        // base class.
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        setRootTag(root);
        // Called last so the first pass sees 0x10000 and attaches listeners and visibilities. No
        // later pass does that unless invalidateAll runs again.
        invalidateAll();
    }
    
    /**
     * Replaces all pending bits with 0x10000, which every mask in executeBindings includes. The
     * next pass therefore re-reads all options, re-applies every box and re-attaches listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10000L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the all-ones start value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 617 is the filter's variable id; setFilter announces the same id.
            if (617 == variableId) {
                setFilter((ReceiptsFilterViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFilter(@Nullable ReceiptsFilterViewModel Filter) {
        // mFilter is stored before the bit is raised, so the rebind that follows reads the new
        // filter.
        this.mFilter = Filter;
        synchronized(this) {
            // 0x2 is in every setChecked mask, so a new filter re-applies all fourteen boxes.
            // Listeners are not re-attached, because they read mFilter at click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, by updateRegistration in executeBindings, so any
        // other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterFilterState((ui.receipts.filter.FilterOptions) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterFilterState(ui.receipts.filter.FilterOptions FilterFilterState, int fieldId) {
        // Field id 0 raises 0x1, and with 0x3 in every mask, all boxes are re-applied.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 477) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 478) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 404) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 432) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 204) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 341) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 562) {
            // No listener in this class announces 562. It raises 0x400, matched only by 0x10403,
            // which refreshes checkbox 14 from synced.
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 443) {
            // 443 raises 0x800 for checkbox 12 (ready), which is shown one way only.
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 117) {
            // 117 raises 0x1000, whose only setChecked mask 0x11003 guards checkbox 13, so this id
            // leads only to setChecked(false) on that box.
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 442) {
            // 442 raises 0x2000 for checkbox 3 (queue).
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 316) {
            // 316 raises 0x4000 for checkbox 4 (onRegistration).
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 454) {
            // 454 raises 0x8000 for checkbox 5 (rejected).
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        // An unmatched id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Swapping the bits out under the lock lets a change during this pass raise fresh bits
            // for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        // field names
        ReceiptsFilterViewModel filter = mFilter;
        // read filter.filterState.rejected
        boolean filterFilterStateOption5 = false;
        // read filter.filterState.sale
        boolean filterFilterStateOption10 = false;
        // read filter.filterState.ready
        boolean filterFilterStateOption12 = false;
        // read filter.filterState.saleReturn
        boolean filterFilterStateOption11 = false;
        // read filter.filterState.entry
        boolean filterFilterStateOption6 = false;
        // read filter.filterState.purchase
        boolean filterFilterStateOption8 = false;
        // read filter.filterState
        ui.receipts.filter.FilterOptions filterFilterState = null;
        // read filter.filterState.purchaseReturn
        boolean filterFilterStateOption9 = false;
        // read filter.filterState.queue
        boolean filterFilterStateOption3 = false;
        // read filter.filterState.synced
        boolean filterFilterStateOption14 = false;
        // read filter.filterState.onRegistration
        boolean filterFilterStateOption4 = false;
        // read filter.filterState.pay
        boolean filterFilterStateOption7 = false;
        // read filter.filterState.deleted
        boolean filterFilterStateOption2 = false;
        // read filter.filterState.closed
        boolean filterFilterStateOption1 = false;

        // 0x1ffff covers every bit the class raises, so any pending change re-reads all options,
        // even when only one box will be written.
        if ((dirtyFlags & 0x1ffffL) != 0) {


                if (filter != null) {
                    // read filter.filterState
                    filterFilterState = filter.filterState;
                }
                // Moves the slot 0 observer to the current filterState, or removes it when the
                // filter or its state is null. That observer is what calls onFieldChange with
                // localFieldId 0.
                updateRegistration(0, filterFilterState);


                // With no filterState every option stays false, so each box written on this pass
                // ends up unchecked.
                if (filterFilterState != null) {
                    // read filter.filterState.rejected
                    filterFilterStateOption5 = filterFilterState.getRejected();
                    // read filter.filterState.sale
                    filterFilterStateOption10 = filterFilterState.getSale();
                    // read filter.filterState.purchase
                    filterFilterStateOption8 = filterFilterState.getPurchase();
                    // read filter.filterState.saleReturn
                    filterFilterStateOption11 = filterFilterState.getSaleReturn();
                    // read filter.filterState.ready
                    filterFilterStateOption12 = filterFilterState.getReady();
                    // read filter.filterState.queue
                    filterFilterStateOption3 = filterFilterState.getQueue();
                    // read filter.filterState.entry
                    filterFilterStateOption6 = filterFilterState.getEntry();
                    // read filter.filterState.onRegistration
                    filterFilterStateOption4 = filterFilterState.getOnRegistration();
                    // read filter.filterState.purchaseReturn
                    filterFilterStateOption9 = filterFilterState.getPurchaseReturn();
                    // read filter.filterState.pay
                    filterFilterStateOption7 = filterFilterState.getPay();
                    // read filter.filterState.deleted
                    filterFilterStateOption2 = filterFilterState.getDeleted();
                    // read filter.filterState.synced
                    filterFilterStateOption14 = filterFilterState.getSynced();
                    // read filter.filterState.closed
                    filterFilterStateOption1 = filterFilterState.getClosed();
                }
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // flags left over from the constant bindings; nothing reads them later
            app.util.BuildConfig appConfig = app.util.BuildConfig.INSTANCE;
            dirtyFlags |= 0x20000L;
            dirtyFlags |= 0x80000L;
        }
        // Runs only on a full rebind. Boxes 1, 2 and 6 to 11 get inverse listeners, boxes 6 and 7
        // are set VISIBLE, and boxes 1 to 5, 13 and the container go through
        // bindVisibility(false). Boxes 8 to 12 and 14 keep whatever visibility the layout gives
        // them.
        if ((dirtyFlags & 0x10000L) != 0) {

                app.format.BindingAdapters.bindVisibility(this.filterCheckBox1, false);
            // The null OnCheckedChangeListener leaves the inverse listener as the only code that
            // hears this box change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.filterCheckBox1, (android.widget.CompoundButton.OnCheckedChangeListener)null, firstCheckedListener);
                app.format.BindingAdapters.bindVisibility(this.filterCheckBox2, false);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.filterCheckBox2, (android.widget.CompoundButton.OnCheckedChangeListener)null, secondCheckedListener);
                app.format.BindingAdapters.bindVisibility(this.filterCheckBox3, false);
                app.format.BindingAdapters.bindVisibility(this.filterCheckBox4, false);
                app.format.BindingAdapters.bindVisibility(this.filterCheckBox5, false);
                // Boxes 6 and 7 use setVisibility directly rather than bindVisibility.
                this.filterCheckBox6.setVisibility(android.view.View.VISIBLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.filterCheckBox6, (android.widget.CompoundButton.OnCheckedChangeListener)null, thirdCheckedListener);
                this.filterCheckBox7.setVisibility(android.view.View.VISIBLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.filterCheckBox7, (android.widget.CompoundButton.OnCheckedChangeListener)null, fourthCheckedListener);
            // Boxes 8 to 11 get listeners but no visibility call here.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.filterCheckBox8, (android.widget.CompoundButton.OnCheckedChangeListener)null, fifthCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.filterCheckBox9, (android.widget.CompoundButton.OnCheckedChangeListener)null, sixthCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.filterCheckBox10, (android.widget.CompoundButton.OnCheckedChangeListener)null, seventhCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.filterCheckBox11, (android.widget.CompoundButton.OnCheckedChangeListener)null, eighthCheckedListener);
                app.format.BindingAdapters.bindVisibility(this.filterCheckBox13, false);
                app.format.BindingAdapters.bindVisibility(this.container, false);
        }
        // Each mask is 0x10000 plus 0x3 (filter or whole state) plus that checkbox's field bit;
        // 0x10103 adds 0x100 for closed.
        if ((dirtyFlags & 0x10103L) != 0) {
            // Checkbox 1 shows closed, and 0x100 comes only from field 116.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCheckBox1, filterFilterStateOption1);
        }
        if ((dirtyFlags & 0x10203L) != 0) {
            // 0x10203 adds the deleted bit 0x200 from field 159.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCheckBox2, filterFilterStateOption2);
        }
        if ((dirtyFlags & 0x12003L) != 0) {
            // Checkboxes 3, 4, 5, 12 and 14 have no inverse listener. A click changes only the
            // box, and the next pass that matches its mask puts the model's value back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCheckBox3, filterFilterStateOption3);
        }
        if ((dirtyFlags & 0x14003L) != 0) {
            // 0x14003 adds the onRegistration bit 0x4000 from field 316.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCheckBox4, filterFilterStateOption4);
        }
        if ((dirtyFlags & 0x18003L) != 0) {
            // 0x18003 adds 0x8000, the highest field bit; 0x10000 sits just above it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCheckBox5, filterFilterStateOption5);
        }
        if ((dirtyFlags & 0x10043L) != 0) {
            // 0x10043 adds entry's 0x40 from field 204.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCheckBox6, filterFilterStateOption6);
        }
        if ((dirtyFlags & 0x10083L) != 0) {
            // 0x10083 adds pay's 0x80 from field 341.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCheckBox7, filterFilterStateOption7);
        }
        if ((dirtyFlags & 0x10013L) != 0) {
            // 0x10013 adds purchase's 0x10 from field 404.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCheckBox8, filterFilterStateOption8);
        }
        if ((dirtyFlags & 0x10023L) != 0) {
            // 0x10023 adds purchaseReturn's 0x20 from field 432.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCheckBox9, filterFilterStateOption9);
        }
        if ((dirtyFlags & 0x10007L) != 0) {
            // 0x10007 looks unlike the rest because sale's bit 0x4 merges with 0x3 into 7.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCheckBox10, filterFilterStateOption10);
        }
        if ((dirtyFlags & 0x1000bL) != 0) {
            // 0x1000b: saleReturn's 0x8 plus 0x3 gives b.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCheckBox11, filterFilterStateOption11);
        }
        if ((dirtyFlags & 0x10803L) != 0) {
            // 0x10803 adds the ready bit 0x800 from field 443.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCheckBox12, filterFilterStateOption12);
        }
        // Checkbox 13 is always set unchecked and no flag is read for it.
        if ((dirtyFlags & 0x11003L) != 0) {
            // A whole-state, filter, full or field-117 change lands here and writes unchecked
            // again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCheckBox13, false);
        }
        if ((dirtyFlags & 0x10403L) != 0) {
            // Checkbox 14 shows synced, and its mask adds 0x400, the bit for field 562.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCheckBox14, filterFilterStateOption14);
        }
    }
}
