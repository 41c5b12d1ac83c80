/*
 * Shows the title and subtitle strings of a LoyaltyCardItemModel's displayModel pair in two text
 * views, and observes that pair as local slot 0 so that edits to it redraw the row. setVariable
 * and onFieldChange set bits in dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, re-reads displayModel, re-registers it and writes only the
 * texts whose mask matches. The bits are 0x1 for the whole pair, 0x2 for the variable, 0x4 for the
 * title, 0x8 for the subtitle and 0x10 for invalidate all.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import textpair.LoyaltyCardItemModel;
import textpair.TextPair;

/**
 * Shows the first and second strings of the view model's displayModel as title and subtitle.
 */
public final class ItemLayoutClientLoyaltyCardBindingImpl extends ItemLayoutClientLoyaltyCardBinding {
    /**
     * The field starts at zero, so nothing is pending and nothing is drawn until setVariable or
     * invalidateAll sets a bit.
     */
    public long dirtyFlags;

    public ItemLayoutClientLoyaltyCardBindingImpl(View root, TextView titleText, TextView subtitleText, ConstraintLayout containerItem, Object component) {
        super(root, titleText, subtitleText, containerItem, component);
    }

    /**
     * This assigns rather than ORs, so earlier bits are dropped. That loses nothing, because 0x10
     * passes both text masks.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x10 is the full-rebind bit. Both text masks (0x17, 0x1b) include it.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (266 == variableId) {
            this.viewModel = (LoyaltyCardItemModel) variable;
            synchronized(this) {
                // Bit 0x2 re-reads displayModel and re-registers it as observed slot 0.
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(266);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only slot 0, the pair registered in executeBindings, is handled. Any other slot returns
     * false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayModel((TextPair) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 (whole pair) sets 0x1, 578 (first) sets 0x4, and 606 (second) sets 0x8. The 0x1 and
     * 0x2 bits refresh both texts.
     */
    private boolean onChangeViewModelDisplayModel(TextPair ViewModelDisplayModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 578) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 606) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other field id leaves the flags unchanged and reports the change as not consumed.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidDatabindingViewModelDisplayModelSecond = null;
        textpair.LoyaltyCardItemModel androidDatabindingViewModel = viewModel;
        textpair.TextPair androidDatabindingViewModelDisplayModel = null;
        java.lang.String androidDatabindingViewModelDisplayModelFirst = null;

        // Any of the five bits lands here. A title-only change of 0x4 still re-reads displayModel
        // and re-registers it.
        if ((dirtyFlags & 0x1fL) != 0) {



                // read viewModel.displayModel
                androidDatabindingViewModelDisplayModel = androidDatabindingViewModel != null ? androidDatabindingViewModel.getDisplayModel() : null;
            // Registering again on each pass moves the observer from an old pair to a new one, and
            // a null pair just unregisters.
            updateRegistration(0, androidDatabindingViewModelDisplayModel);


                // For example, a title change gives 0x4 & 0x17 = 0x4, so the title is read, while
                // 0x4 & 0x1b = 0 skips the subtitle.
                if ((dirtyFlags & 0x17L) != 0) {

                    // With a null displayModel both texts are set to null, which clears the views.
                    if(androidDatabindingViewModelDisplayModel != null) {
                        // read viewModel.displayModel.title
                        androidDatabindingViewModelDisplayModelFirst = androidDatabindingViewModelDisplayModel.title;
                    }
                }
                // A subtitle change gives 0x8 & 0x1b = 0x8 and 0x8 & 0x17 = 0, so only the
                // subtitle is read.
                if ((dirtyFlags & 0x1bL) != 0) {

                    if(androidDatabindingViewModelDisplayModel != null) {
                        // read viewModel.displayModel.subtitle
                        androidDatabindingViewModelDisplayModelSecond = androidDatabindingViewModelDisplayModel.subtitle;
                    }
                }
        }
        // These tests repeat the read masks, so a string left null by a skipped read is never
        // written over the shown text.
        if ((dirtyFlags & 0x17L) != 0) {

                TextViewBindingAdapter.setText(this.titleText, androidDatabindingViewModelDisplayModelFirst);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

                TextViewBindingAdapter.setText(this.subtitleText, androidDatabindingViewModelDisplayModelSecond);
        }
    }
}
