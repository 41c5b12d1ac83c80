/*
 * Binds a layout of ten buttons, a logo, title, subtitle and footer texts and two included layouts
 * to a PinViewModel and its PinState, using 20 binding slots with the content container found by
 * id at slot 18. setItem and the field-change callbacks record pending work as bits in dirtyFlags
 * and request a rebind. executeBindings takes and clears those bits, reads only the PinState
 * values the bits call for, and updates the matching views. Three reusable click listeners forward
 * taps to the view model, and two inverse listeners write edited subtitle and footer text back
 * into PinState.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.melrinia.cashdesk.android.activity.R;

import app.pin.PinState;
import app.pin.PinViewModel;

public final class FragmentPinBindingSw720dpImpl extends FragmentPinBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        // Twenty slots, which must equal the count passed to mapBindings; the two include layouts
        // inside the view at slot 3 fill slots 16 and 17, with the three arrays kept
        // index-aligned.
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        INCLUDES.setIncludes(3, 
            new String[] {"include_first_pin_input", "include_second_pin_input"},
            new int[] {16, 17},
            new int[] {R.layout.include_first_pin_input,
                R.layout.include_second_pin_input});
        // Views found by id rather than by tag: the sw350 view becomes slot 18 and the grid layout
        // slot 19; the constructor reads slot 18 but never reads slot 19.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.sw350, 18);
        VIEW_IDS.put(R.id.gridLayout, 19);
    }

    /**
     * Runs when subtitleText changes through the watcher installed on a full rebind and copies its
     * text into PinState.setMessage; it does nothing when item or item.pinState is null.
     */
    public final InverseBindingListener firstPinWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // item.pinState.message
            String item_pinStateMessage = TextViewBindingAdapter.getTextString(subtitleText);
            // item.pinState
            PinState item_pinState = null;
            // item
            PinViewModel item = FragmentPinBindingSw720dpImpl.this.item;
            // item != null
            boolean itemPinStateJavaLangObjectNull = false;

            itemPinStateJavaLangObjectNull = (item != null);
            if (itemPinStateJavaLangObjectNull) {
                item_pinState = item.pinState;
                // item.pinState != null
                boolean itemPinStateJavaLangObjectNull1 = false;

                itemPinStateJavaLangObjectNull1 = (item_pinState) != (null);
                if (itemPinStateJavaLangObjectNull1) {
                    item_pinState.setMessage(((String) (item_pinStateMessage)));
                }
            }
        }
    };
    /**
     * Same path for footerText, copying its text into PinState.setPrompt under the same null
     * checks.
     */
    public final InverseBindingListener secondPinWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // item.pinState.prompt
            String item_pinStatePrompt = TextViewBindingAdapter.getTextString(footerText);
            // item.pinState
            PinState item_pinState = null;
            // item
            PinViewModel item = FragmentPinBindingSw720dpImpl.this.item;
            // item != null
            boolean itemPinStateJavaLangObjectNull = false;

            itemPinStateJavaLangObjectNull = (item != null);
            if (itemPinStateJavaLangObjectNull) {
                item_pinState = item.pinState;
                // item.pinState != null
                boolean itemPinStateJavaLangObjectNull1 = false;

                itemPinStateJavaLangObjectNull1 = (item_pinState) != (null);
                if (itemPinStateJavaLangObjectNull1) {
                    item_pinState.setPrompt(((String) (item_pinStatePrompt)));
                }
            }
        }
    };

    // listeners
    public PrimaryClickListener primaryClickListener;
    /**
     * Created lazily in executeBindings and reused afterwards, so later passes only replace the
     * view model each one calls.
     */
    public SecondaryClickListener secondaryClickListener;
    public TertiaryClickListener tertiaryClickListener;

    public FragmentPinBindingSw720dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills the 20-slot array from the root view, consulting INCLUDES and
        // VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_IDS));
    }

    private FragmentPinBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must match the tables above, and the argument order must follow the
        // superclass constructor; contentLayout is the view at slot 18.
        super(bindingComponent, root, ((Button) bindings[4]),
            ((Button) bindings[14]),
            ((Button) bindings[5]),
            ((Button) bindings[6]),
            ((Button) bindings[7]),
            ((Button) bindings[8]),
            ((Button) bindings[9]),
            ((Button) bindings[10]),
            ((Button) bindings[11]),
            ((Button) bindings[12]),
            ((ImageView) bindings[15]),
            ((TextView) bindings[13]),
            ((TextView) bindings[2]),
            ((IncludeFirstPinInputBinding) bindings[16]),
            ((TextView) bindings[1]),
            ((IncludeSecondPinInputBinding) bindings[17]),
            ((LinearLayout) bindings[18]));
        // Clears the tags that were used to locate each view, now that the fields hold the
        // references.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.fifthButton.setTag(null);
        this.sixthButton.setTag(null);
        this.seventhButton.setTag(null);
        this.eighthButton.setTag(null);
        this.ninthButton.setTag(null);
        this.tenthButton.setTag(null);
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Registers both included bindings as children of this binding.
        setContainedBinding(this.toolbarInclude);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[3]).setTag(null);
        this.footerText.setTag(null);
        setContainedBinding(gridInclude);
        // setRootTag links the root to this binding; invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Pending-update bits guarded by synchronized(this), using the same layout as the bit comments
     * below. The -1 start means every bit is set until the constructor's invalidateAll replaces it
     * with 128 (0x80).
     */
    public long dirtyFlags = -1L;
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns 0x80 rather than ORing it; 0x80 lies inside every mask in executeBindings,
            // so the next pass refreshes all views and reinstalls the text watchers. Both children
            // are invalidated as well.
            dirtyFlags = 128L;
        }
        toolbarInclude.invalidateAll();
        gridInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked under the lock and the children afterwards; a pending change in
        // either child also makes this binding report pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (gridInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 617 is accepted and handed to setItem; other ids return false, and a
        // wrong value type fails at the cast.
        if (617 == variableId) {
            setItem((PinViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        // Gives both included bindings the same lifecycle owner as this one.
        gridInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setItem(@Nullable PinViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // 0x8 falls inside 0x88, so the next pass also rebinds click listeners and the models
            // of the included layouts.
            dirtyFlags |= 8L;
        }
        // notifyPropertyChanged tells observers that variable 617 changed; requestRebind only
        // schedules executeBindings.
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id; local field 2 is handled inline with bit 0x4, which no
        // mask in executeBindings tests.
        switch (localFieldId) {
            case 0 :
                return onFirstPinChanged(fieldId);
            case 1 :
                return onDataChanged(fieldId);
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Marks 0x1 for field id 0; 0x1 falls in none of the masks, so the resulting pass only runs
     * the included bindings.
     */
    public final boolean onFirstPinChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles pinState changes (local field 1): 0 sets 0x2, inside every mask; 360 sets 0x10, only
     * in 0x9a (footer prompt); 359 sets 0x20, only in 0xaa (subtitle text and text visibilities);
     * 225 sets 0x40, only in 0xca (included roots' visibility).
     */
    public final boolean onDataChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 360) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 359) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 225) {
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
            // The local copy shadows the field; the field is cleared inside the same lock, so
            // changes made during this pass set fresh bits and trigger another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // item
        PinViewModel item = FragmentPinBindingSw720dpImpl.this.item;
        // item.pinState
        PinState item_pinState = null;
        // item.pinState.prompt
        String itemPinStatePrompt = null;
        // item.pinState.message
        String itemPinStateMessage = null;
        // item.pinState.entryComplete
        boolean itemPinStateEntryComplete = false;
        // item.pinState.message.empty
        boolean itemPinStateMessageEmpty = false;
        // item.pinState.entryComplete ? View.GONE : View.VISIBLE
        int itemPinStateEntryCompleteViewGONEViewVISIBLE = 0;
        // item.pinState.entryComplete ? View.VISIBLE : View.GONE
        int itemPinStateEntryCompleteViewVISIBLEViewGONE = 0;
        // item.pinState.message.empty ? View.GONE : View.VISIBLE
        int itemPinStateMessageEmptyViewGONEViewVISIBLE = 0;
        // item.pinState.message.empty ? View.VISIBLE : View.GONE
        int itemPinStateMessageEmptyViewVISIBLEViewGONE = 0;
        PrimaryClickListener itemOnBackspaceClickedAndroidViewViewOnClickListener = null;
        SecondaryClickListener itemOnDigitClickedAndroidViewViewOnClickListener = null;
        TertiaryClickListener itemResetInputAndroidViewViewOnClickListener = null;

        // 0xfa combines 0x2, 0x8, 0x10, 0x20, 0x40 and 0x80; without any of these bits nothing is
        // read from the view model.
        if ((dirtyFlags & 0xfaL) != 0) {
            // With a null item the three listener locals stay null, and the 0x88 block below then
            // removes the click handlers from every view.
            if ((dirtyFlags & 0x88L) != 0 && item != null) {
                if (primaryClickListener == null) {
                    primaryClickListener = new PrimaryClickListener();
                }
                primaryClickListener.value = item;
                itemOnBackspaceClickedAndroidViewViewOnClickListener = primaryClickListener;
                if (secondaryClickListener == null) {
                    secondaryClickListener = new SecondaryClickListener();
                }
                secondaryClickListener.value = item;
                itemOnDigitClickedAndroidViewViewOnClickListener = secondaryClickListener;
                if (tertiaryClickListener == null) {
                    tertiaryClickListener = new TertiaryClickListener();
                }
                tertiaryClickListener.value = item;
                itemResetInputAndroidViewViewOnClickListener = tertiaryClickListener;
            }
            if (item != null) {
                // read item.pinState
                item_pinState = item.pinState;
            }
            // Re-points local field 1 at the current pinState on every pass through this block, so
            // its property changes reach onDataChanged; a null pinState drops the old
            // registration.
            updateRegistration(1, item_pinState);
            // Example: field id 360 alone gives 0x10, and 0x10 & 0x9a is non-zero, so only the
            // prompt is read and later set on footerText.
            if ((dirtyFlags & 0x9aL) != 0 && item_pinState != null) {
                // read item.pinState.prompt
                itemPinStatePrompt = item_pinState.prompt;
            }
            // A null pinState leaves entryComplete false, which shows the toolbarInclude root and
            // hides the gridInclude root.
            if ((dirtyFlags & 0xcaL) != 0) {
                if (item_pinState != null) {
                    // read item.pinState.entryComplete
                    itemPinStateEntryComplete = item_pinState.entryComplete;
                }
                if((dirtyFlags & 0xcaL) != 0) {
                    if(itemPinStateEntryComplete) {
                            dirtyFlags |= 0x8800L;
                    }
                    else {
                            dirtyFlags |= 0x4400L;
                    }
                }
                itemPinStateEntryCompleteViewGONEViewVISIBLE = ((itemPinStateEntryComplete) ? (View.GONE) : (View.VISIBLE));
                itemPinStateEntryCompleteViewVISIBLEViewGONE = ((itemPinStateEntryComplete) ? (View.VISIBLE) : (View.GONE));
            }
            // Example: message "" makes the empty check true, hiding subtitleText and showing
            // footerText; a null message skips the check, so subtitleText stays VISIBLE and
            // footerText GONE.
            if ((dirtyFlags & 0xaaL) != 0) {
                if (item_pinState != null) {
                    // read item.pinState.message
                    itemPinStateMessage = item_pinState.message;
                }
                if (itemPinStateMessage != null) {
                    // read item.pinState.message.empty
                    itemPinStateMessageEmpty = itemPinStateMessage.isEmpty();
                }
                if((dirtyFlags & 0xaaL) != 0) {
                    if(itemPinStateMessageEmpty) {
                            dirtyFlags |= 0x2200L;
                    }
                    else {
                            dirtyFlags |= 0x1100L;
                    }
                }
                itemPinStateMessageEmptyViewVISIBLEViewGONE = ((itemPinStateMessageEmpty) ? (View.VISIBLE) : (View.GONE));
                itemPinStateMessageEmptyViewGONEViewVISIBLE = ((itemPinStateMessageEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // One digit listener serves all ten buttons; onDigitClicked receives the tapped view.
        if ((dirtyFlags & 0x88L) != 0) {
            this.firstButton.setOnClickListener(itemOnDigitClickedAndroidViewViewOnClickListener);
            this.secondButton.setOnClickListener(itemOnDigitClickedAndroidViewViewOnClickListener);
            this.thirdButton.setOnClickListener(itemOnDigitClickedAndroidViewViewOnClickListener);
            this.fourthButton.setOnClickListener(itemOnDigitClickedAndroidViewViewOnClickListener);
            this.fifthButton.setOnClickListener(itemOnDigitClickedAndroidViewViewOnClickListener);
            this.sixthButton.setOnClickListener(itemOnDigitClickedAndroidViewViewOnClickListener);
            this.seventhButton.setOnClickListener(itemOnDigitClickedAndroidViewViewOnClickListener);
            this.eighthButton.setOnClickListener(itemOnDigitClickedAndroidViewViewOnClickListener);
            this.ninthButton.setOnClickListener(itemOnDigitClickedAndroidViewViewOnClickListener);
            this.tenthButton.setOnClickListener(itemOnDigitClickedAndroidViewViewOnClickListener);
            // Here logoImage triggers onBackspaceClicked and titleText triggers resetInput.
            this.logoImage.setOnClickListener(itemOnBackspaceClickedAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(itemResetInputAndroidViewViewOnClickListener);
            // Hands the view model to both included bindings, which apply it when they run at the
            // end of this method.
            this.toolbarInclude.setModel(item);
            this.gridInclude.setItem(item);
        }
        if ((dirtyFlags & 0xaaL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, itemPinStateMessage);
            this.subtitleText.setVisibility(itemPinStateMessageEmptyViewGONEViewVISIBLE);
            this.footerText.setVisibility(itemPinStateMessageEmptyViewVISIBLEViewGONE);
        }
        // Only invalidateAll sets 0x80, so these watchers, which drive the inverse listeners, are
        // installed on the first pass and after each full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.subtitleText, null, null, null, firstPinWatcher);
            TextViewBindingAdapter.setTextWatcher(this.footerText, null, null, null, secondPinWatcher);
        }
        // Exactly one included root is visible: toolbarInclude until entry is complete,
        // gridInclude after.
        if ((dirtyFlags & 0xcaL) != 0) {
            this.toolbarInclude.getRoot().setVisibility(itemPinStateEntryCompleteViewGONEViewVISIBLE);
            this.gridInclude.getRoot().setVisibility(itemPinStateEntryCompleteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9aL) != 0) {
            TextViewBindingAdapter.setText(this.footerText, itemPinStatePrompt);
        }
        // Runs the included layouts' pending bindings in this same pass, after their models were
        // updated above.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
        ViewDataBinding.executeBindingsOn(gridInclude);
    }

    // Listener Stub Implementations
    public static final class PrimaryClickListener implements View.OnClickListener {
        public PinViewModel value;
        @Override
        public final void onClick(View arg0) {
            // Forwards the click and the tapped view to onBackspaceClicked; this listener is
            // attached to logoImage.
            this.value.onBackspaceClicked(arg0); 
        }
    }
    public static final class SecondaryClickListener implements View.OnClickListener {
        public PinViewModel value;
        @Override
        public final void onClick(View arg0) {
            // Forwards to onDigitClicked for whichever of the ten buttons was tapped.
            this.value.onDigitClicked(arg0); 
        }
    }
    public static final class TertiaryClickListener implements View.OnClickListener {
        public PinViewModel value;
        @Override
        public final void onClick(View arg0) {
            // Forwards to resetInput; this listener is attached to titleText.
            this.value.resetInput(arg0); 
        }
    }
}
